/*
 * Gives typed references to the views of the activity_wxlogin layout, so callers reach them
 * without repeated lookups. inflate builds the view tree and hands it to bind. bind looks up seven
 * required children by id in a fixed order and builds the instance only when all of them are
 * found. The first child not found stops the lookup and raises NullPointerException with that id's
 * resource name.
 */
package com.taldano.speech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taldano.speech.R;

public final class ActivityWxloginBinding implements ViewBinding {
  /**
   * getRoot returns this view, and bind casts the passed view to RelativeLayout, so the layout's
   * root must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkAgree;

  @NonNull
  public final LinearLayout llBottomLg;

  @NonNull
  public final LinearLayout logoView;

  @NonNull
  public final TextView mobileLogin;

  @NonNull
  public final ImageView wxLogin;

  @NonNull
  public final TextView xieyi;

  @NonNull
  public final TextView yinsi;

  private ActivityWxloginBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkAgree,
      @NonNull LinearLayout llBottomLg, @NonNull LinearLayout logoView,
      @NonNull TextView mobileLogin, @NonNull ImageView wxLogin, @NonNull TextView xieyi,
      @NonNull TextView yinsi) {
    this.rootView = rootView;
    this.checkAgree = checkAgree;
    this.llBottomLg = llBottomLg;
    this.logoView = logoView;
    this.mobileLogin = mobileLogin;
    this.wxLogin = wxLogin;
    this.xieyi = xieyi;
    this.yinsi = yinsi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxloginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so parent layout params are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here and attaching is done by addView below, so root is the layout's
    // own root rather than the parent. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_wxlogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxloginBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out while id still holds the id that
    // failed; a full run returns from inside the block.
    missingId: {
      id = R.id.checkAgree;
      CheckBox checkAgree = rootView.findViewById(id);
      if (checkAgree == null) {
        break missingId;
      }

      id = R.id.ll_bottom_lg;
      LinearLayout llBottomLg = rootView.findViewById(id);
      if (llBottomLg == null) {
        break missingId;
      }

      id = R.id.logoView;
      LinearLayout logoView = rootView.findViewById(id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.mobileLogin;
      TextView mobileLogin = rootView.findViewById(id);
      if (mobileLogin == null) {
        break missingId;
      }

      id = R.id.wxLogin;
      ImageView wxLogin = rootView.findViewById(id);
      if (wxLogin == null) {
        break missingId;
      }

      id = R.id.xieyi;
      TextView xieyi = rootView.findViewById(id);
      if (xieyi == null) {
        break missingId;
      }

      id = R.id.yinsi;
      TextView yinsi = rootView.findViewById(id);
      if (yinsi == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new ActivityWxloginBinding((RelativeLayout) rootView, checkAgree, llBottomLg,
          logoView, mobileLogin, wxLogin, xieyi, yinsi);
    }
    // Turns the failed numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
