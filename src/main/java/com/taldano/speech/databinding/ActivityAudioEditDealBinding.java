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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldano.speech.R;
import com.taldano.speech.widget.musicspectrumbar.MusicSpectrumBar;

public abstract class ActivityAudioEditDealBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCut;

  @NonNull
  public final ConstraintLayout clCut;

  @NonNull
  public final ConstraintLayout clPlay;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final MusicSpectrumBar musicBar;

  @NonNull
  public final SeekBar sbPosition;

  @NonNull
  public final SeekBar sbPosition1;

  @NonNull
  public final Button tvEnd;

  @NonNull
  public final TextView tvEndCut;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final Button tvStart;

  @NonNull
  public final TextView tvStartCut;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewEnd;

  @NonNull
  public final View viewMiddle;

  @NonNull
  public final View viewStart;

  @NonNull
  public final View viewTop;

  protected ActivityAudioEditDealBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnCut, ConstraintLayout clCut,
      ConstraintLayout clPlay, ConstraintLayout clRoot, ConstraintLayout clTitle, ImageView iv,
      ImageView ivBack, ImageView ivPlay, MusicSpectrumBar musicBar, SeekBar sbPosition,
      SeekBar sbPosition1, Button tvEnd, TextView tvEndCut, TextView tvEndTime, TextView tvName,
      TextView tvSetting, Button tvStart, TextView tvStartCut, TextView tvStartTime, View viewBottom,
      View viewEnd, View viewMiddle, View viewStart, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnCut = btnCut;
    this.clCut = clCut;
    this.clPlay = clPlay;
    this.clRoot = clRoot;
    this.clTitle = clTitle;
    this.iv = iv;
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.musicBar = musicBar;
    this.sbPosition = sbPosition;
    this.sbPosition1 = sbPosition1;
    this.tvEnd = tvEnd;
    this.tvEndCut = tvEndCut;
    this.tvEndTime = tvEndTime;
    this.tvName = tvName;
    this.tvSetting = tvSetting;
    this.tvStart = tvStart;
    this.tvStartCut = tvStartCut;
    this.tvStartTime = tvStartTime;
    this.viewBottom = viewBottom;
    this.viewEnd = viewEnd;
    this.viewMiddle = viewMiddle;
    this.viewStart = viewStart;
    this.viewTop = viewTop;
  }

  @NonNull
  public static ActivityAudioEditDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioEditDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioEditDealBinding>inflateInternal(inflater, R.layout.activity_audio_edit_deal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioEditDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioEditDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioEditDealBinding>inflateInternal(inflater, R.layout.activity_audio_edit_deal, null, false, component);
  }

  public static ActivityAudioEditDealBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioEditDealBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAudioEditDealBinding)bind(component, view, R.layout.activity_audio_edit_deal);
  }
}
