/*
 * Abstract data-binding class for layout fragment_word_to_audio. It exposes the layout's views as
 * typed final fields: an EditTextWithScrollView for input, two SeekBars, a WaveformView, a
 * SegmentTabLayout, two RecyclerViews, many TextViews, and an included layout held as a nested
 * LayoutRemindVipBinding. The inflate and bind overloads route the fragment_word_to_audio layout
 * id through ViewDataBinding's inflateInternal or bind, and the shorter forms supply
 * DataBindingUtil's default component.
 */
package com.taldano.speech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taldano.speech.R;
import com.taldano.speech.widget.EditTextWithScrollView;
import com.taldano.speech.widget.musicspectrumbar.WaveformView;
import com.flyco.tablayout.SegmentTabLayout;

public abstract class FragmentWordToAudioBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView butSynthesis;

  @NonNull
  public final RelativeLayout clTitle;

  @NonNull
  public final EditTextWithScrollView etInfo;

  @NonNull
  public final RelativeLayout flWv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final WaveformView mWvRecording;

  /**
   * A nested binding rather than a View. Its views are reached through its own fields or getRoot.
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

  /**
   * Declared as an ImageView, so text setters are not available on it.
   */
  @NonNull
  public final ImageView tvEndTime;

  @NonNull
  public final TextView tvFast;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvIntonation;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvMusic;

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

  @NonNull
  public final LinearLayout viewLine2;

  @NonNull
  public final ImageView voiceSet;

  /**
   * Parameters follow alphabetical field order. Most of them are TextViews, so a subclass that
   * passes two of them in the wrong positions still compiles but binds the wrong views, for
   * example tvFast and tvSlow.
   */
  protected FragmentWordToAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSave, TextView butSynthesis, RelativeLayout clTitle, EditTextWithScrollView etInfo,
      RelativeLayout flWv, ImageView ivBack, LinearLayout llList, WaveformView mWvRecording,
      LayoutRemindVipBinding remindVip, RecyclerView rvItem, RecyclerView rvItem1,
      SeekBar sbIntonationSize, SeekBar sbSpeechSize, NestedScrollView scrollView,
      SegmentTabLayout stFN, TextView tvBgmusic, TextView tvDefault, TextView tvDefault0,
      ImageView tvEndTime, TextView tvFast, TextView tvHigh, TextView tvIntonation, TextView tvLow,
      TextView tvMusic, TextView tvSlow, TextView tvSpeech, TextView tvStartTime, TextView tvSub,
      TextView tvTitle, LinearLayout viewLine2, ImageView voiceSet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.butSynthesis = butSynthesis;
    this.clTitle = clTitle;
    this.etInfo = etInfo;
    this.flWv = flWv;
    this.ivBack = ivBack;
    this.llList = llList;
    this.mWvRecording = mWvRecording;
    this.remindVip = remindVip;
    // Links the included binding to this one, so its rebind requests pass through this binding
    // instead of being scheduled alone.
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
    this.tvMusic = tvMusic;
    this.tvSlow = tvSlow;
    this.tvSpeech = tvSpeech;
    this.tvStartTime = tvStartTime;
    this.tvSub = tvSub;
    this.tvTitle = tvTitle;
    this.viewLine2 = viewLine2;
    this.voiceSet = voiceSet;
  }

  @NonNull
  public static FragmentWordToAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWordToAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the library adds the inflated layout to root.
    return ViewDataBinding.<FragmentWordToAudioBinding>inflateInternal(inflater, R.layout.fragment_word_to_audio, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWordToAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWordToAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view whose root has no parent LayoutParams.
    return ViewDataBinding.<FragmentWordToAudioBinding>inflateInternal(inflater, R.layout.fragment_word_to_audio, null, false, component);
  }

  public static FragmentWordToAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWordToAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from fragment_word_to_audio.
    return (FragmentWordToAudioBinding)bind(component, view, R.layout.fragment_word_to_audio);
  }
}
