/*
 * Gives typed access to the views of layout fragment_import_audio_item through the data binding
 * library, exposing its single RecyclerView as rvItem. Every inflate and bind overload passes the
 * layout id to ViewDataBinding's inflateInternal or bind, and the shorter forms add
 * DataBindingUtil's default component. The class is abstract, so the objects returned are concrete
 * subclasses created inside those library calls.
 */
package com.taldano.speech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taldano.speech.R;

public abstract class FragmentImportAudioItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvItem;

  /**
   * Subclasses supply the already-located RecyclerView; the shown subclass passes 0 for
   * _localFieldCount, so no observable fields are tracked.
   */
  protected FragmentImportAudioItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvItem = rvItem;
  }

  @NonNull
  public static FragmentImportAudioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImportAudioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentImportAudioItemBinding>inflateInternal(inflater, R.layout.fragment_import_audio_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImportAudioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImportAudioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attach return the inflated view detached, leaving placement to
    // the caller.
    return ViewDataBinding.<FragmentImportAudioItemBinding>inflateInternal(inflater, R.layout.fragment_import_audio_item, null, false, component);
  }

  public static FragmentImportAudioItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImportAudioItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_import_audio_item, because the
    // library picks the binding by that layout id.
    return (FragmentImportAudioItemBinding)bind(component, view, R.layout.fragment_import_audio_item);
  }
}
