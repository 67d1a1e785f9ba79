/*
 * Abstract binding for the activity_audio_to_word layout. It holds a final reference to each id'd
 * view, set once by the constructor that the generated subclass calls. The static inflate
 * overloads build the view tree through ViewDataBinding.inflateInternal, and bind wraps a tree
 * already inflated from this layout; the overloads without a component pass DataBindingUtil's
 * default component.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldano.speech.R;
import com.taldano.speech.widget.EditTextWithScrollView;
import com.taldano.speech.widget.musicspectrumbar.WaveformView;

public abstract class ActivityAudioToWordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  /**
   * The editor is the EditTextWithScrollView imported from com.taldano.speech.widget, not the
   * class of that name in cn.talbedor.utils.widget.
   */
  @NonNull
  public final EditTextWithScrollView etInfo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivStartZwz;

  @NonNull
  public final WaveformView mWvRecording;

  @NonNull
  public final SeekBar sbPosition;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndTime0;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartTime0;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views arrive
   * already found in the inflated tree.
   */
  protected ActivityAudioToWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, EditTextWithScrollView etInfo, ImageView ivBack, ImageView ivPlay,
      ImageView ivStartZwz, WaveformView mWvRecording, SeekBar sbPosition,
      NestedScrollView scrollView, TextView tvCopy, TextView tvEndTime, TextView tvEndTime0,
      TextView tvStartTime, TextView tvStartTime0, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etInfo = etInfo;
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.ivStartZwz = ivStartZwz;
    this.mWvRecording = mWvRecording;
    this.sbPosition = sbPosition;
    this.scrollView = scrollView;
    this.tvCopy = tvCopy;
    this.tvEndTime = tvEndTime;
    this.tvEndTime0 = tvEndTime0;
    this.tvStartTime = tvStartTime;
    this.tvStartTime0 = tvStartTime0;
    this.tvTitle = tvTitle;
  }

  /**
   * This three-argument form is the signature that BaseFragment.inflateBinding finds by
   * reflection.
   */
  @NonNull
  public static ActivityAudioToWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioToWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that the registered mapper
    // creates for it.
    return ViewDataBinding.<ActivityAudioToWordBinding>inflateInternal(inflater, R.layout.activity_audio_to_word, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioToWordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioToWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioToWordBinding>inflateInternal(inflater, R.layout.activity_audio_to_word, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from this layout.
   */
  public static ActivityAudioToWordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioToWordBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind finds the binding class for the layout id through the mapper.
    return (ActivityAudioToWordBinding)bind(component, view, R.layout.activity_audio_to_word);
  }
}
