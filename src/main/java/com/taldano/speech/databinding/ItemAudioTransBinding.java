/*
 * Base binding for the translation list item. It exposes two row containers, item1 and item2, each
 * with an edit icon and from/to message texts; the second set carries the suffix 1. Every factory
 * resolves to R.layout.item_audio_trans, and the overloads without a component use
 * DataBindingUtil's default component.
 */
package com.taldano.speech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldano.speech.R;

public abstract class ItemAudioTransBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout item1;

  @NonNull
  public final LinearLayout item2;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivEdit1;

  @NonNull
  public final TextView tvFromMsg;

  @NonNull
  public final TextView tvFromMsg1;

  @NonNull
  public final TextView tvToMsg;

  @NonNull
  public final TextView tvToMsg1;

  /**
   * The eight views are stored in parameter order. The two rows share a field name and differ only
   * by the 1 suffix, so swapping parameters here would cross the rows silently.
   */
  protected ItemAudioTransBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout item1, LinearLayout item2, ImageView ivEdit, ImageView ivEdit1,
      TextView tvFromMsg, TextView tvFromMsg1, TextView tvToMsg, TextView tvToMsg1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item1 = item1;
    this.item2 = item2;
    this.ivEdit = ivEdit;
    this.ivEdit1 = ivEdit1;
    this.tvFromMsg = tvFromMsg;
    this.tvFromMsg1 = tvFromMsg1;
    this.tvToMsg = tvToMsg;
    this.tvToMsg1 = tvToMsg1;
  }

  @NonNull
  public static ItemAudioTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAudioTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding created for R.layout.item_audio_trans, cast to this type.
    return ViewDataBinding.<ItemAudioTransBinding>inflateInternal(inflater, R.layout.item_audio_trans, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAudioTransBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the returned view is detached and has no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAudioTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same call as the four-argument form with null root and attachToRoot false.
    return ViewDataBinding.<ItemAudioTransBinding>inflateInternal(inflater, R.layout.item_audio_trans, null, false, component);
  }

  public static ItemAudioTransBinding bind(@NonNull View view) {
    // Wraps an already inflated item_audio_trans view rather than creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAudioTransBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_audio_trans.
    return (ItemAudioTransBinding)bind(component, view, R.layout.item_audio_trans);
  }
}
