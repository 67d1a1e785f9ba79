/*
 * Gives typed, non-null access to the views of the activity_vip layout. A caller either inflates
 * the layout with one of the inflate methods, both of which end in bind, or passes an already
 * inflated root straight to bind. bind looks up each required child by id in a fixed order. Only
 * when every lookup succeeds does it build the binding through the private constructor. The first
 * missing view stops the search and raises an exception naming that id. Instances hold only final
 * references, so a binding never changes after it is built.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taldano.speech.R;

public final class ActivityVipBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to RelativeLayout, so the
   * layout's root must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bb;

  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final ImageView imag1;

  @NonNull
  public final ImageView imag2;

  @NonNull
  public final ImageView ivAli;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final RelativeLayout llAliPay;

  @NonNull
  public final RelativeLayout llWxPay;

  @NonNull
  public final NestedScrollView nesl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvJian;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final ImageView v1;

  /**
   * Private so that instances come only from bind, after every view has been found non-null. The
   * arguments are stored unchanged.
   */
  private ActivityVipBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bb,
      @NonNull ImageView btnLeft, @NonNull ImageView imag1, @NonNull ImageView imag2,
      @NonNull ImageView ivAli, @NonNull ImageView ivClose, @NonNull ImageView ivWx,
      @NonNull RelativeLayout llAliPay, @NonNull RelativeLayout llWxPay,
      @NonNull NestedScrollView nesl, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout title, @NonNull ImageView topBg, @NonNull TextView tvComment,
      @NonNull TextView tvDetail, @NonNull TextView tvJian, @NonNull TextView tvPay,
      @NonNull ImageView v1) {
    this.rootView = rootView;
    this.bb = bb;
    this.btnLeft = btnLeft;
    this.imag1 = imag1;
    this.imag2 = imag2;
    this.ivAli = ivAli;
    this.ivClose = ivClose;
    this.ivWx = ivWx;
    this.llAliPay = llAliPay;
    this.llWxPay = llWxPay;
    this.nesl = nesl;
    this.recyclerView = recyclerView;
    this.title = title;
    this.topBg = topBg;
    this.tvComment = tvComment;
    this.tvDetail = tvDetail;
    this.tvJian = tvJian;
    this.tvPay = tvPay;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below, so the parent here only
    // supplies layout params. When attachToParent is true the parent must be non-null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout that lacks a view fails only after its root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block works as an early exit. Every break skips the constructor call and falls
    // through to the error path after the block, with id still holding the view that was not
    // found. For example, if bb is found but btnLeft is not, id equals R.id.btnLeft and the
    // message names that resource.
    missingId: {
      id = R.id.bb;
      LinearLayout bb = rootView.findViewById(R.id.bb);
      if (bb == null) {
        break missingId;
      }

      id = R.id.btnLeft;
      ImageView btnLeft = rootView.findViewById(R.id.btnLeft);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.imag1;
      ImageView imag1 = rootView.findViewById(R.id.imag1);
      if (imag1 == null) {
        break missingId;
      }

      id = R.id.imag2;
      ImageView imag2 = rootView.findViewById(R.id.imag2);
      if (imag2 == null) {
        break missingId;
      }

      id = R.id.ivAli;
      ImageView ivAli = rootView.findViewById(R.id.ivAli);
      if (ivAli == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivWx;
      ImageView ivWx = rootView.findViewById(R.id.ivWx);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.llAliPay;
      RelativeLayout llAliPay = rootView.findViewById(R.id.llAliPay);
      if (llAliPay == null) {
        break missingId;
      }

      id = R.id.llWxPay;
      RelativeLayout llWxPay = rootView.findViewById(R.id.llWxPay);
      if (llWxPay == null) {
        break missingId;
      }

      id = R.id.nesl;
      NestedScrollView nesl = rootView.findViewById(R.id.nesl);
      if (nesl == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.topBg;
      ImageView topBg = rootView.findViewById(R.id.topBg);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = rootView.findViewById(R.id.tvComment);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = rootView.findViewById(R.id.tvDetail);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvJian;
      TextView tvJian = rootView.findViewById(R.id.tvJian);
      if (tvJian == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = rootView.findViewById(R.id.tvPay);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.v1;
      ImageView v1 = rootView.findViewById(R.id.v1);
      if (v1 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view. The cast throws ClassCastException if
      // the root view passed to bind is not a RelativeLayout.
      return new ActivityVipBinding((RelativeLayout) rootView, bb, btnLeft, imag1, imag2, ivAli,
          ivClose, ivWx, llAliPay, llWxPay, nesl, recyclerView, title, topBg, tvComment, tvDetail,
          tvJian, tvPay, v1);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable name and not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
