/*
 * Declares the data-binding class for activity_word_to_audio. It exposes two buttons, an
 * EditTextWithScrollView, two seek bars, two RecyclerViews, a WaveformView, a SegmentTabLayout,
 * several text views and an included LayoutRemindVipBinding as final fields. Being abstract, it is
 * never constructed directly. The static inflate and bind methods pass the layout id to
 * ViewDataBinding, and the library supplies the concrete binding, which locates the views and
 * calls the protected constructor. Methods without a component argument substitute
 * DataBindingUtil.getDefaultComponent() and forward to the overload that takes one.
 */
package com.taldano.speech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taldano.speech.R;
import com.taldano.speech.widget.EditTextWithScrollView;
import com.taldano.speech.widget.musicspectrumbar.WaveformView;
import com.flyco.tablayout.SegmentTabLayout;

public abstract class ActivityWordToAudioBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button butSynthesis;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditTextWithScrollView etInfo;

  @NonNull
  public final RelativeLayout flWv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final WaveformView mWvRecording;

  /**
   * Holds the binding of an included layout, not a plain view, so that layout's own views are
   * reached through this field.
   */
  @NonNull
  public final LayoutRemindVipBinding remindVip;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final RecyclerView rvItem1;

  @NonNull
  public final SeekBar sbIntonationSize;

  @NonNull
  public final SeekBar sbSpeechSize;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SegmentTabLayout stFN;

  @NonNull
  public final TextView tvBgmusic;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvDefault0;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvFast;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvIntonation;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvSlow;

  @NonNull
  public final TextView tvSpeech;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so a caller that needs a specific widget type must cast it.
   */
  @NonNull
  public final View viewLine2;

  /**
   * The views arrive already located and are stored unchanged. The only extra step is linking the
   * included binding.
   */
  protected ActivityWordToAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, Button butSynthesis, ConstraintLayout clTitle, EditTextWithScrollView etInfo,
      RelativeLayout flWv, ImageView ivBack, WaveformView mWvRecording,
      LayoutRemindVipBinding remindVip, RecyclerView rvItem, RecyclerView rvItem1,
      SeekBar sbIntonationSize, SeekBar sbSpeechSize, NestedScrollView scrollView,
      SegmentTabLayout stFN, TextView tvBgmusic, TextView tvDefault, TextView tvDefault0,
      TextView tvEndTime, TextView tvFast, TextView tvHigh, TextView tvIntonation, TextView tvLow,
      TextView tvSlow, TextView tvSpeech, TextView tvStartTime, TextView tvSub, TextView tvTitle,
      View viewLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.butSynthesis = butSynthesis;
    this.clTitle = clTitle;
    this.etInfo = etInfo;
    this.flWv = flWv;
    this.ivBack = ivBack;
    this.mWvRecording = mWvRecording;
    this.remindVip = remindVip;
    // setContainedBinding links the included binding to this one as its container. It reads the
    // field, so it must run after remindVip is assigned.
    setContainedBinding(this.remindVip);
    this.rvItem = rvItem;
    this.rvItem1 = rvItem1;
    this.sbIntonationSize = sbIntonationSize;
    this.sbSpeechSize = sbSpeechSize;
    this.scrollView = scrollView;
    this.stFN = stFN;
    this.tvBgmusic = tvBgmusic;
    this.tvDefault = tvDefault;
    this.tvDefault0 = tvDefault0;
    this.tvEndTime = tvEndTime;
    this.tvFast = tvFast;
    this.tvHigh = tvHigh;
    this.tvIntonation = tvIntonation;
    this.tvLow = tvLow;
    this.tvSlow = tvSlow;
    this.tvSpeech = tvSpeech;
    this.tvStartTime = tvStartTime;
    this.tvSub = tvSub;
    this.tvTitle = tvTitle;
    this.viewLine2 = viewLine2;
  }

  @NonNull
  public static ActivityWordToAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is forwarded unchanged, and the component comes from DataBindingUtil's default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_word_to_audio, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityWordToAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here chooses which concrete binding the library builds.
    return ViewDataBinding.<ActivityWordToAudioBinding>inflateInternal(inflater, R.layout.activity_word_to_audio, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWordToAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_word_to_audio, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityWordToAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attach set to false, so the returned root is detached and has no
    // container layout params.
    return ViewDataBinding.<ActivityWordToAudioBinding>inflateInternal(inflater, R.layout.activity_word_to_audio, null, false, component);
  }

  public static ActivityWordToAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityWordToAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_word_to_audio, since the library picks
    // the binding type from that layout id.
    return (ActivityWordToAudioBinding)bind(component, view, R.layout.activity_word_to_audio);
  }
}
