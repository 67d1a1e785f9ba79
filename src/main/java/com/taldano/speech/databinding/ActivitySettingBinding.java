/*
 * Binds the settings screen layout to typed view references. Either inflate builds the tree from
 * R.layout.activity_setting, or bind takes a tree that already exists. bind then looks up the
 * thirteen child views by ID and hands them, together with the LinearLayout root, to the private
 * constructor. A layout that lacks any of those IDs makes bind throw, rather than produce an
 * object with unset fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.taldano.speech.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; bind fills it by casting the view it is
   * given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOutLogin;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlVersion;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final RelativeLayout toScore;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvCancel;

  /**
   * A RelativeLayout despite its prefix: bind fetches R.id.tv_clear with that type, so code using
   * this field gets container methods, not TextView ones.
   */
  @NonNull
  public final RelativeLayout tvClear;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so instances come only from bind, which reaches this only after every argument was
   * found in the layout.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOutLogin,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlVersion, @NonNull NestedScrollView scroll,
      @NonNull RelativeLayout toScore, @NonNull TextView tvAgreement, @NonNull TextView tvCacheSize,
      @NonNull TextView tvCancel, @NonNull RelativeLayout tvClear, @NonNull TextView tvPrivacy,
      @NonNull TextView tvTitle, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnOutLogin = btnOutLogin;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.rlVersion = rlVersion;
    this.scroll = scroll;
    this.toScore = toScore;
    this.tvAgreement = tvAgreement;
    this.tvCacheSize = tvCacheSize;
    this.tvCancel = tvCancel;
    this.tvClear = tvClear;
    this.tvPrivacy = tvPrivacy;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes from the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent serves only to build layout
    // parameters; attaching is done separately below when asked for.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException, so callers
      // that attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, so id still holds
    // the ID that was not found when the throw below runs.
    missingId: {
      id = R.id.btnOutLogin;
      TextView btnOutLogin = rootView.findViewById(id);
      if (btnOutLogin == null) {
        break missingId;
      }

      id = R.id.clTitle;
      ConstraintLayout clTitle = rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_version;
      RelativeLayout rlVersion = rootView.findViewById(id);
      if (rlVersion == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.to_score;
      RelativeLayout toScore = rootView.findViewById(id);
      if (toScore == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = rootView.findViewById(id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      RelativeLayout tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the view passed in is not a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, btnOutLogin, clTitle, ivBack,
          rlVersion, scroll, toScore, tvAgreement, tvCacheSize, tvCancel, tvClear, tvPrivacy,
          tvTitle, tvVersion);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the error message
    // names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
