/*
 * Base binding for the audio list item. It exposes the duration, time and title text views as
 * public final fields. Each inflate and bind factory resolves to R.layout.item_audio_item, and the
 * overloads without a component use DataBindingUtil's default component.
 */
package com.taldano.speech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldano.speech.R;

public abstract class ItemAudioItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the three text views handed over by the subclass, in parameter order.
   */
  protected ItemAudioItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView duration, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.duration = duration;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemAudioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot controls whether the new view is added to root or only takes its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAudioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type, so R.layout.item_audio_item must produce an
    // ItemAudioItemBinding.
    return ViewDataBinding.<ItemAudioItemBinding>inflateInternal(inflater, R.layout.item_audio_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAudioItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAudioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to passing root null and attachToRoot false.
    return ViewDataBinding.<ItemAudioItemBinding>inflateInternal(inflater, R.layout.item_audio_item, null, false, component);
  }

  public static ItemAudioItemBinding bind(@NonNull View view) {
    // Binds an existing view from item_audio_item instead of inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAudioItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails with ClassCastException if the view's layout binds to another type.
    return (ItemAudioItemBinding)bind(component, view, R.layout.item_audio_item);
  }
}
