/*
 * Declares the typed view fields shared by bindings of fragment_audio_edit; the constructor copies
 * six views into them and passes the rest to ViewDataBinding. Each static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with this layout id and casts the
 * result to this type, and the non-deprecated forms supply DataBindingUtil.getDefaultComponent()
 * as the component.
 */
package com.taldano.speech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taldano.speech.R;

public abstract class FragmentAudioEditBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCommit;

  @NonNull
  public final ConstraintLayout clDeal;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final View viewLine;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields it watches; the views are
   * stored as given, with no null checks.
   */
  protected FragmentAudioEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCommit, ConstraintLayout clDeal, EditText etSearch, RecyclerView rvItem,
      TextView tvCheck, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.clDeal = clDeal;
    this.etSearch = etSearch;
    this.rvItem = rvItem;
    this.tvCheck = tvCheck;
    this.viewLine = viewLine;
  }

  @NonNull
  public static FragmentAudioEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudioEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root, but the binding returned
    // still wraps the inflated layout's own root view.
    return ViewDataBinding.<FragmentAudioEditBinding>inflateInternal(inflater, R.layout.fragment_audio_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAudioEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudioEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attach false mean the caller must place getRoot() in a container itself.
    return ViewDataBinding.<FragmentAudioEditBinding>inflateInternal(inflater, R.layout.fragment_audio_edit, null, false, component);
  }

  public static FragmentAudioEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAudioEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from fragment_audio_edit.
    return (FragmentAudioEditBinding)bind(component, view, R.layout.fragment_audio_edit);
  }
}
