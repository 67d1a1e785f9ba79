/*
 * Binds the activity_vip_old layout, whose root is a ConstraintLayout, to nine typed view
 * references. Both inflate methods end in bind. bind checks each required child by id in a fixed
 * order and then either builds the immutable binding through the private constructor or throws,
 * naming the first id it could not find.
 */
package com.taldano.speech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taldano.speech.R;

public final class ActivityVipOldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageFilterView, so callers can use that class's methods without a cast. The field
   * name is the camel-cased form of the id MyFragment_iv_avatar, and snake_case ids such as
   * iv_vip_logo and tv_des map to field names the same way.
   */
  @NonNull
  public final ImageFilterView MyFragmentIvAvatar;

  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final ImageView ivVipLogo;

  @NonNull
  public final RelativeLayout rlToLogin;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvXy;

  @NonNull
  public final TextView vipOpen;

  @NonNull
  public final RecyclerView vipRy;

  /**
   * Private so that a binding exists only once bind has confirmed that all nine views are present.
   */
  private ActivityVipOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView MyFragmentIvAvatar, @NonNull RelativeLayout back,
      @NonNull ImageView ivVipLogo, @NonNull RelativeLayout rlToLogin, @NonNull TextView tvDes,
      @NonNull TextView tvHead, @NonNull TextView tvXy, @NonNull TextView vipOpen,
      @NonNull RecyclerView vipRy) {
    this.rootView = rootView;
    this.MyFragmentIvAvatar = MyFragmentIvAvatar;
    this.back = back;
    this.ivVipLogo = ivVipLogo;
    this.rlToLogin = rlToLogin;
    this.tvDes = tvDes;
    this.tvHead = tvHead;
    this.tvXy = tvXy;
    this.vipOpen = vipOpen;
    this.vipRy = vipRy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipOldBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false. Any attach happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vip_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipOldBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id set to that view, so the first absent view in this
    // order is the one reported. For example, a layout lacking both tv_head and vipRy reports
    // tv_head.
    missingId: {
      id = R.id.MyFragment_iv_avatar;
      ImageFilterView MyFragmentIvAvatar = rootView.findViewById(R.id.MyFragment_iv_avatar);
      if (MyFragmentIvAvatar == null) {
        break missingId;
      }

      id = R.id.back;
      RelativeLayout back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_vip_logo;
      ImageView ivVipLogo = rootView.findViewById(R.id.iv_vip_logo);
      if (ivVipLogo == null) {
        break missingId;
      }

      id = R.id.rlToLogin;
      RelativeLayout rlToLogin = rootView.findViewById(R.id.rlToLogin);
      if (rlToLogin == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(R.id.tv_des);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = rootView.findViewById(R.id.tv_head);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tvXy;
      TextView tvXy = rootView.findViewById(R.id.tvXy);
      if (tvXy == null) {
        break missingId;
      }

      id = R.id.vip_open;
      TextView vipOpen = rootView.findViewById(R.id.vip_open);
      if (vipOpen == null) {
        break missingId;
      }

      id = R.id.vipRy;
      RecyclerView vipRy = rootView.findViewById(R.id.vipRy);
      if (vipRy == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view. Casting the root throws
      // ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ActivityVipOldBinding((ConstraintLayout) rootView, MyFragmentIvAvatar, back,
          ivVipLogo, rlToLogin, tvDes, tvHead, tvXy, vipOpen, vipRy);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
