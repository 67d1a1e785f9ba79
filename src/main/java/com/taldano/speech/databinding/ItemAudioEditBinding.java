/*
 * Base binding for the audio-edit list item. It exposes ten views as public final fields, filled
 * once by the subclass constructor. Every inflate and bind factory routes to ViewDataBinding with
 * R.layout.item_audio_edit. The overloads without a component supply DataBindingUtil's default
 * component.
 */
package com.taldano.speech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldano.speech.R;

public abstract class ItemAudioEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCut;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final SeekBar sbPosition;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Fields are assigned straight from the parameters. _localFieldCount is the number of fields the
   * subclass observes, which is 0 for this layout.
   */
  protected ItemAudioEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCut, CheckBox checkBox, ConstraintLayout clRoot, ImageView iv, SeekBar sbPosition,
      TextView tvDuration, TextView tvEndTime, TextView tvStartTime, TextView tvTime,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCut = btnCut;
    this.checkBox = checkBox;
    this.clRoot = clRoot;
    this.iv = iv;
    this.sbPosition = sbPosition;
    this.tvDuration = tvDuration;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemAudioEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAudioEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_audio_edit and returns whatever binding the component creates for that layout.
    // The result is cast to this type, so the layout id and the type must stay paired.
    return ViewDataBinding.<ItemAudioEditBinding>inflateInternal(inflater, R.layout.item_audio_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAudioEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is returned unattached and without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAudioEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<ItemAudioEditBinding>inflateInternal(inflater, R.layout.item_audio_edit, null, false, component);
  }

  public static ItemAudioEditBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one. The view must come
    // from item_audio_edit, or the cast fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAudioEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding looked up for R.layout.item_audio_edit being this type.
    return (ItemAudioEditBinding)bind(component, view, R.layout.item_audio_edit);
  }
}
