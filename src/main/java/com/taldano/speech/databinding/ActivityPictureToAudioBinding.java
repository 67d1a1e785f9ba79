/*
 * Holds non-null references to the views of the activity_picture_to_audio layout and offers static
 * factories that create or attach such a binding. A concrete subclass finds the views and passes
 * them to the protected constructor, which stores them in public final fields. The included
 * remindVip layout is kept as its own nested binding rather than as a view. The inflate overloads
 * inflate the layout resource, and the bind overloads wrap a view tree already inflated from it;
 * overloads without a component argument use DataBindingUtil's default component.
 */
package com.taldano.speech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldano.speech.R;
import com.taldano.speech.widget.EditTextWithScrollView;

public abstract class ActivityPictureToAudioBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnTry;

  @NonNull
  public final Button btnTryDone;

  @NonNull
  public final ConstraintLayout clEdit;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditTextWithScrollView etInfo;

  @NonNull
  public final ImageView ivBack;

  /**
   * Nested binding for the included layout, so its views are reached through that binding's own
   * fields.
   */
  @NonNull
  public final LayoutRemindVipBinding remindVip;

  @NonNull
  public final SeekBar sbTextSize;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvImportDoc;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvSwitchAnchor;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  /**
   * _localFieldCount tells the base class how many observed local fields the subclass tracks; the
   * subclass passes one, for remindVip. Each view argument goes to the field of the same name.
   */
  protected ActivityPictureToAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, Button btnTry, Button btnTryDone, ConstraintLayout clEdit,
      ConstraintLayout clTitle, EditTextWithScrollView etInfo, ImageView ivBack,
      LayoutRemindVipBinding remindVip, SeekBar sbTextSize, NestedScrollView scrollView,
      TextView tvCopy, TextView tvEndTime, TextView tvImportDoc, TextView tvStartTime,
      TextView tvSwitchAnchor, TextView tvTitle, View viewLine, View viewLine1, View viewLine2,
      View viewLine3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.btnTry = btnTry;
    this.btnTryDone = btnTryDone;
    this.clEdit = clEdit;
    this.clTitle = clTitle;
    this.etInfo = etInfo;
    this.ivBack = ivBack;
    this.remindVip = remindVip;
    // Registers remindVip as contained in this binding, so its pending bindings run as part of
    // this binding's rebind instead of being scheduled on their own.
    setContainedBinding(this.remindVip);
    this.sbTextSize = sbTextSize;
    this.scrollView = scrollView;
    this.tvCopy = tvCopy;
    this.tvEndTime = tvEndTime;
    this.tvImportDoc = tvImportDoc;
    this.tvStartTime = tvStartTime;
    this.tvSwitchAnchor = tvSwitchAnchor;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  @NonNull
  public static ActivityPictureToAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPictureToAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_picture_to_audio through DataBindingUtil and
    // casts the resulting binding to this type.
    return ViewDataBinding.<ActivityPictureToAudioBinding>inflateInternal(inflater, R.layout.activity_picture_to_audio, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPictureToAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPictureToAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no container layout parameters and is returned
    // detached.
    return ViewDataBinding.<ActivityPictureToAudioBinding>inflateInternal(inflater, R.layout.activity_picture_to_audio, null, false, component);
  }

  @NonNull
  public static ActivityPictureToAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPictureToAudioBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_picture_to_audio; DataBindingUtil picks the binding by that
    // layout id, and the cast assumes it.
    return (ActivityPictureToAudioBinding)bind(component, view, R.layout.activity_picture_to_audio);
  }
}
