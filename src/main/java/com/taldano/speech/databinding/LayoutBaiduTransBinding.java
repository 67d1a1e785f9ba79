/*
 * Binds the layout_baidu_trans layout: a ConstraintLayout root holding a CharIndexView, a
 * RelativeLayout, a RecyclerView and a TextView. inflate inflates the tree, attaches it only on
 * request and passes it to bind. bind looks up the four children in turn and constructs the
 * binding once all are found; otherwise it throws, naming the first id it could not find.
 */
package com.taldano.speech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taldano.speech.R;
import com.taldano.speech.widget.CharIndexView;

public final class LayoutBaiduTransBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CharIndexView ivMain;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextView tvIndex;

  private LayoutBaiduTransBinding(@NonNull ConstraintLayout rootView,
      @NonNull CharIndexView ivMain, @NonNull RelativeLayout rl, @NonNull RecyclerView rvItem,
      @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.ivMain = ivMain;
    this.rl = rl;
    this.rvItem = rvItem;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaiduTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaiduTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only lends layout params. The optional addView is the
    // one place the view joins the parent, and it throws if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.layout_baidu_trans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaiduTransBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    missingId: {
      id = R.id.ivMain;
      // The view with this id must be a CharIndexView or a subclass of it; findViewById's generic
      // result is cast on assignment and throws ClassCastException for any other type.
      CharIndexView ivMain = rootView.findViewById(id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rvItem;
      // The view with this id must be a RecyclerView or a subclass; the assignment casts
      // findViewById's result and throws ClassCastException otherwise.
      RecyclerView rvItem = rootView.findViewById(id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the four children are passed in field order.
      return new LayoutBaiduTransBinding((ConstraintLayout) rootView, ivMain, rl, rvItem, tvIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
