/*
 * Binds layout fragment_my with view binding, holding thirteen child views and the FrameLayout
 * root in final fields. The inflate overloads inflate the layout detached, attach it to the parent
 * on request, and hand the root to bind. bind looks up each id in a fixed order. The first missing
 * view jumps past construction to a NullPointerException that names its resource, so any object
 * this class returns has every field set.
 */
package com.taldano.speech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.taldano.speech.R;

public final class FragmentMyBinding implements ViewBinding {
  /**
   * Private; callers reach it only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fAvatar;

  /**
   * bind assigns the result of findViewById to this type. If a view exists under ivAvatar but has
   * another class, the assignment throws ClassCastException instead of taking the missing-id path.
   */
  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVipLogo;

  /**
   * A TextView, unlike the other my_ rows, which are LinearLayouts. The declared type here must
   * match the tag used in the layout.
   */
  @NonNull
  public final TextView myAbout;

  @NonNull
  public final LinearLayout myHelp;

  @NonNull
  public final LinearLayout myService;

  @NonNull
  public final LinearLayout mySetting;

  @NonNull
  public final LinearLayout myVip;

  @NonNull
  public final RelativeLayout rlToLogin;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvHead;

  /**
   * Private: only bind creates instances, and only after every lookup has returned a view.
   */
  private FragmentMyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fAvatar,
      @NonNull ImageFilterView ivAvatar, @NonNull ImageView ivClose, @NonNull ImageView ivVip,
      @NonNull ImageView ivVipLogo, @NonNull TextView myAbout, @NonNull LinearLayout myHelp,
      @NonNull LinearLayout myService, @NonNull LinearLayout mySetting,
      @NonNull LinearLayout myVip, @NonNull RelativeLayout rlToLogin, @NonNull TextView tvDes,
      @NonNull TextView tvHead) {
    this.rootView = rootView;
    this.fAvatar = fAvatar;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivVip = ivVip;
    this.ivVipLogo = ivVipLogo;
    this.myAbout = myAbout;
    this.myHelp = myHelp;
    this.myService = myService;
    this.mySetting = mySetting;
    this.myVip = myVip;
    this.rlToLogin = rlToLogin;
    this.tvDes = tvDes;
    this.tvHead = tvHead;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent type to build LayoutParams
    // from. Prefer the three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attaching, so the returned view is the layout root that
    // bind expects rather than the parent.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order. When several views are missing, only the first one in this
    // sequence is reported.
    missingId: {
      id = R.id.fAvatar;
      FrameLayout fAvatar = rootView.findViewById(id);
      if (fAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageFilterView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.iv_vip_logo;
      ImageView ivVipLogo = rootView.findViewById(id);
      if (ivVipLogo == null) {
        break missingId;
      }

      id = R.id.my_about;
      TextView myAbout = rootView.findViewById(id);
      if (myAbout == null) {
        break missingId;
      }

      id = R.id.my_help;
      LinearLayout myHelp = rootView.findViewById(id);
      if (myHelp == null) {
        break missingId;
      }

      id = R.id.my_service;
      LinearLayout myService = rootView.findViewById(id);
      if (myService == null) {
        break missingId;
      }

      id = R.id.my_setting;
      LinearLayout mySetting = rootView.findViewById(id);
      if (mySetting == null) {
        break missingId;
      }

      id = R.id.my_vip;
      LinearLayout myVip = rootView.findViewById(id);
      if (myVip == null) {
        break missingId;
      }

      id = R.id.rlToLogin;
      RelativeLayout rlToLogin = rootView.findViewById(id);
      if (rlToLogin == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = rootView.findViewById(id);
      if (tvHead == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentMyBinding((FrameLayout) rootView, fAvatar, ivAvatar, ivClose, ivVip,
          ivVipLogo, myAbout, myHelp, myService, mySetting, myVip, rlToLogin, tvDes, tvHead);
    }
    // Reached only through a break, when id still holds the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
