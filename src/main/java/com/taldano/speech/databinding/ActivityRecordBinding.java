/*
 * Exposes non-null references to the ten views of the activity_record layout as public final
 * fields, plus static factories for it. A concrete subclass locates the views and passes them to
 * the protected constructor. The inflate overloads inflate R.layout.activity_record, and the bind
 * overloads wrap a view tree already inflated from it; those without a component use
 * DataBindingUtil's default.
 */
package com.taldano.speech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldano.speech.R;
import com.taldano.speech.widget.musicspectrumbar.WaveformView;

public abstract class ActivityRecordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnReRecord;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout clControl;

  @NonNull
  public final FrameLayout clSound;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRecor;

  @NonNull
  public final WaveformView mWvRecording;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount goes to the base class, which sizes its observed-field tracking from it; each
   * view argument is stored in the field of the same name.
   */
  protected ActivityRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnReRecord, Button btnSave, ConstraintLayout clControl, FrameLayout clSound,
      ConstraintLayout clTitle, ImageView ivBack, ImageView ivRecor, WaveformView mWvRecording,
      TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReRecord = btnReRecord;
    this.btnSave = btnSave;
    this.clControl = clControl;
    this.clSound = clSound;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivRecor = ivRecor;
    this.mWvRecording = mWvRecording;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true the inflated view
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_record through DataBindingUtil and casts the
    // resulting binding to this type.
    return ViewDataBinding.<ActivityRecordBinding>inflateInternal(inflater, R.layout.activity_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view is returned detached.
    return ViewDataBinding.<ActivityRecordBinding>inflateInternal(inflater, R.layout.activity_record, null, false, component);
  }

  @NonNull
  public static ActivityRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // DataBindingUtil resolves the binding from the view by the activity_record layout id; the
    // cast assumes the view came from that layout.
    return (ActivityRecordBinding)bind(component, view, R.layout.activity_record);
  }
}
