/*
 * Wraps the dialog_language_select layout in a view-binding holder with direct references to its
 * root frame and its RecyclerView. The inflate overloads build the tree and pass it to bind, which
 * finds the list by id and fails at once if it is absent; the root object is stored as both
 * rootView and rflLg.
 */
package com.taldano.speech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taldano.speech.R;

public final class DialogLanguageSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rflLg;

  @NonNull
  public final RecyclerView rlMarketplace;

  private DialogLanguageSelectBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rflLg,
      @NonNull RecyclerView rlMarketplace) {
    this.rootView = rootView;
    this.rflLg = rflLg;
    this.rlMarketplace = rlMarketplace;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view afterwards, so the binding always wraps the
    // inflated root rather than the parent; parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_language_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageSelectBinding bind(@NonNull View rootView) {
    // The root view itself is the rflLg frame
    FrameLayout rflLg = (FrameLayout) rootView;
    RecyclerView rlMarketplace = rootView.findViewById(R.id.rl_marketplace);
    if (rlMarketplace == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rl_marketplace);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new DialogLanguageSelectBinding(rflLg, rflLg, rlMarketplace);
  }
}
