/*
 * Binds the login layout's root LinearLayout to twelve entries: two EditTexts, an ImageView, a
 * CheckBox, six TextViews, a nested LinearLayout and an included title bar, which is wrapped in
 * its own ToobarTitleBinding. bind looks each entry up in a fixed order and stops at the first
 * missing ID, throwing with that resource's name. An instance is built only when all twelve
 * entries are found. Both inflate overloads end in bind.
 */
package com.taldano.speech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taldano.speech.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final CheckBox checkAgree;

  @NonNull
  public final EditText inputEtCode;

  @NonNull
  public final EditText inputEtPhone;

  @NonNull
  public final ImageView inputIvDel;

  @NonNull
  public final TextView inputTvGetVerifyCode;

  @NonNull
  public final TextView ivLoginByQQ;

  @NonNull
  public final TextView ivLoginByWx;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * This field holds a nested binding rather than a view, so the title bar's children are reached
   * through that binding's fields, not through this class.
   */
  @NonNull
  public final ToobarTitleBinding titleLayout;

  @NonNull
  public final TextView xieyi;

  @NonNull
  public final TextView yinsi;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLogin,
      @NonNull CheckBox checkAgree, @NonNull EditText inputEtCode, @NonNull EditText inputEtPhone,
      @NonNull ImageView inputIvDel, @NonNull TextView inputTvGetVerifyCode,
      @NonNull TextView ivLoginByQQ, @NonNull TextView ivLoginByWx, @NonNull LinearLayout llBottom,
      @NonNull ToobarTitleBinding titleLayout, @NonNull TextView xieyi, @NonNull TextView yinsi) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.checkAgree = checkAgree;
    this.inputEtCode = inputEtCode;
    this.inputEtPhone = inputEtPhone;
    this.inputIvDel = inputIvDel;
    this.inputTvGetVerifyCode = inputTvGetVerifyCode;
    this.ivLoginByQQ = ivLoginByQQ;
    this.ivLoginByWx = ivLoginByWx;
    this.llBottom = llBottom;
    this.titleLayout = titleLayout;
    this.xieyi = xieyi;
    this.yinsi = yinsi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the returned root is left for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches afterwards, so the inflater returns the layout
    // root rather than the parent. If attachToParent is true, parent must be non-null, or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after any break it holds exactly the ID that
    // failed.
    missingId: {
      id = R.id.btnLogin;
      TextView btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.checkAgree;
      CheckBox checkAgree = rootView.findViewById(id);
      if (checkAgree == null) {
        break missingId;
      }

      id = R.id.input_et_code;
      EditText inputEtCode = rootView.findViewById(id);
      if (inputEtCode == null) {
        break missingId;
      }

      id = R.id.input_et_phone;
      EditText inputEtPhone = rootView.findViewById(id);
      if (inputEtPhone == null) {
        break missingId;
      }

      id = R.id.input_iv_del;
      ImageView inputIvDel = rootView.findViewById(id);
      if (inputIvDel == null) {
        break missingId;
      }

      id = R.id.input_tv_get_verify_code;
      TextView inputTvGetVerifyCode = rootView.findViewById(id);
      if (inputTvGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.ivLoginByQQ;
      TextView ivLoginByQQ = rootView.findViewById(id);
      if (ivLoginByQQ == null) {
        break missingId;
      }

      id = R.id.ivLoginByWx;
      TextView ivLoginByWx = rootView.findViewById(id);
      if (ivLoginByWx == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // The included title bar is found as a plain View under its include ID and only then
      // wrapped, because its own children belong to the nested binding.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested bind runs before xieyi and yinsi are checked. If either of those is missing,
      // the exception below is thrown and this nested binding is discarded.
      ToobarTitleBinding binding_titleLayout = ToobarTitleBinding.bind(titleLayout);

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

      // The root is cast to LinearLayout, so binding a view of any other type throws a
      // ClassCastException, but only after all twelve lookups succeed.
      return new ActivityLoginBinding((LinearLayout) rootView, btnLogin, checkAgree, inputEtCode,
          inputEtPhone, inputIvDel, inputTvGetVerifyCode, ivLoginByQQ, ivLoginByWx, llBottom,
          binding_titleLayout, xieyi, yinsi);
    }
    // For example, if input_et_code is absent, the lookups stop there, id equals
    // R.id.input_et_code, and the message names that resource. The later views, including the
    // title bar, are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
