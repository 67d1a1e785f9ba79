/*
 * Binds the item_vip layout: a RelativeLayout root plus nine children, which are an ImageView, a
 * LinearLayout, a second RelativeLayout whose id is rootView, and six TextViews. inflate creates
 * the tree, adds it to the parent only when asked, and delegates to bind. bind resolves the
 * children one by one and builds the binding only if all nine are found; otherwise it throws with
 * the first missing id.
 */
package com.taldano.speech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taldano.speech.R;

public final class ItemVipBinding implements ViewBinding {
  /**
   * This is the layout root returned by getRoot, the very view passed to bind; it is not the child
   * held in the public rootView field.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final LinearLayout llv;

  /**
   * This is the child looked up by the id rootView, kept apart from the root field; getRoot
   * returns the other field.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyMu;

  @NonNull
  public final TextView tvMoneyYear;

  @NonNull
  public final TextView tvNowPrice;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeName;

  private ItemVipBinding(@NonNull RelativeLayout root, @NonNull ImageView ivHot,
      @NonNull LinearLayout llv, @NonNull RelativeLayout rootView, @NonNull TextView tvMoney,
      @NonNull TextView tvMoneyMu, @NonNull TextView tvMoneyYear, @NonNull TextView tvNowPrice,
      @NonNull TextView tvType, @NonNull TextView tvTypeName) {
    this.root = root;
    this.ivHot = ivHot;
    this.llv = llv;
    this.rootView = rootView;
    this.tvMoney = tvMoney;
    this.tvMoneyMu = tvMoneyMu;
    this.tvMoneyYear = tvMoneyYear;
    this.tvNowPrice = tvNowPrice;
    this.tvType = tvType;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is passed false, so the parent only provides layout params. When attachToParent
    // is true the addView below attaches the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    missingId: {
      id = R.id.ivHot;
      ImageView ivHot = rootView.findViewById(id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.llv;
      LinearLayout llv = rootView.findViewById(id);
      if (llv == null) {
        break missingId;
      }

      // The local is named rootView_ because the parameter is already called rootView; its result
      // fills the public rootView field.
      id = R.id.rootView;
      RelativeLayout rootView_ = rootView.findViewById(id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvMoneyMu;
      TextView tvMoneyMu = rootView.findViewById(id);
      if (tvMoneyMu == null) {
        break missingId;
      }

      id = R.id.tvMoneyYear;
      TextView tvMoneyYear = rootView.findViewById(id);
      if (tvMoneyYear == null) {
        break missingId;
      }

      id = R.id.tvNowPrice;
      TextView tvNowPrice = rootView.findViewById(id);
      if (tvNowPrice == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvTypeName;
      TextView tvTypeName = rootView.findViewById(id);
      if (tvTypeName == null) {
        break missingId;
      }

      // The arguments follow the constructor's order: the parameter view, cast to RelativeLayout,
      // becomes root, and rootView_ fills the rootView field.
      return new ItemVipBinding((RelativeLayout) rootView, ivHot, llv, rootView_, tvMoney,
          tvMoneyMu, tvMoneyYear, tvNowPrice, tvType, tvTypeName);
    }
    // getResourceName turns the saved numeric id back into a package:type/entry name for the
    // message; this line is reached only after a lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
