/*
 * Holds the views of the item_r_voice layout, a ConstraintLayout root with two ImageView and two
 * TextView children. The inflate overloads create the view tree, add it to a parent only when
 * asked, and then pass it to bind. bind looks up each child by id and calls the private
 * constructor only after all four are found, so every instance holds all four views.
 */
package com.taldano.speech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taldano.speech.R;

public final class ItemRVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivImgBg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  private ItemRVoiceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImg,
      @NonNull ImageView ivImgBg, @NonNull TextView tvName, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivImgBg = ivImgBg;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params; the
    // addView below is the single point where the view joins the parent, and it throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_r_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRVoiceBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the missing child's
    // id, so the code after the block runs only on failure.
    missingId: {
      id = R.id.ivImg;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivImgBg;
      ImageView ivImgBg = rootView.findViewById(id);
      if (ivImgBg == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The cast requires the root of item_r_voice to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ItemRVoiceBinding((ConstraintLayout) rootView, ivImg, ivImgBg, tvName, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
