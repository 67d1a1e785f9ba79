/*
 * Holds non-null references to the 22 views of the activity_record_to_word layout and static
 * factories that inflate the layout or bind an existing view tree to it. A concrete subclass finds
 * the views and passes them in the order of the protected constructor's parameters, which stores
 * each in a public final field. Factories without a component argument use DataBindingUtil's
 * default component; the ones that take one are deprecated.
 */
package com.taldano.speech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldano.speech.R;
import com.taldano.speech.widget.EditTextWithScrollView;
import com.taldano.speech.widget.musicspectrumbar.WaveformView;

public abstract class ActivityRecordToWordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView chNum;

  @NonNull
  public final ConstraintLayout clControl;

  @NonNull
  public final FrameLayout clSound;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditTextWithScrollView etInfo;

  @NonNull
  public final FrameLayout flCoperation;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCloseRemind;

  @NonNull
  public final ImageView ivCloseSmall;

  @NonNull
  public final ImageView ivRecor;

  @NonNull
  public final LinearLayout llSmallVoice;

  @NonNull
  public final LinearLayout llVipRemind;

  @NonNull
  public final WaveformView mWvRecording;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each view argument is assigned to the field of the same name, so swapping two arguments of the
   * same type would bind the wrong views without any error; _localFieldCount goes to the base
   * class.
   */
  protected ActivityRecordToWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, TextView chNum, ConstraintLayout clControl, FrameLayout clSound,
      ConstraintLayout clTitle, EditTextWithScrollView etInfo, FrameLayout flCoperation,
      ImageView ivBack, ImageView ivCloseRemind, ImageView ivCloseSmall, ImageView ivRecor,
      LinearLayout llSmallVoice, LinearLayout llVipRemind, WaveformView mWvRecording,
      NestedScrollView scrollView, TextView stateTv, TextView tvCopy, TextView tvLanguage,
      TextView tvShare, TextView tvSign, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.chNum = chNum;
    this.clControl = clControl;
    this.clSound = clSound;
    this.clTitle = clTitle;
    this.etInfo = etInfo;
    this.flCoperation = flCoperation;
    this.ivBack = ivBack;
    this.ivCloseRemind = ivCloseRemind;
    this.ivCloseSmall = ivCloseSmall;
    this.ivRecor = ivRecor;
    this.llSmallVoice = llSmallVoice;
    this.llVipRemind = llVipRemind;
    this.mWvRecording = mWvRecording;
    this.scrollView = scrollView;
    this.stateTv = stateTv;
    this.tvCopy = tvCopy;
    this.tvLanguage = tvLanguage;
    this.tvShare = tvShare;
    this.tvSign = tvSign;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityRecordToWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true the inflated view
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordToWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_record_to_word via inflateInternal; the type argument only casts
    // the binding it returns.
    return ViewDataBinding.<ActivityRecordToWordBinding>inflateInternal(inflater, R.layout.activity_record_to_word, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordToWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload below, so the layout is inflated with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordToWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root is returned on its own, with no container layout
    // parameters.
    return ViewDataBinding.<ActivityRecordToWordBinding>inflateInternal(inflater, R.layout.activity_record_to_word, null, false, component);
  }

  @NonNull
  public static ActivityRecordToWordBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, the same one the inflate overloads without a
    // component pass.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordToWordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_record_to_word; DataBindingUtil
    // picks the binding by that layout id.
    return (ActivityRecordToWordBinding)bind(component, view, R.layout.activity_record_to_word);
  }
}
