/*
 * Abstract binding for the activity_audio_trans layout. It holds a final reference to each of its
 * nine id'd views, assigned once by the constructor that the generated subclass calls. The inflate
 * overloads build the tree through ViewDataBinding.inflateInternal, and bind adopts a root that is
 * already inflated; forms without a component use DataBindingUtil's default component.
 */
package com.taldano.speech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taldano.speech.R;

public abstract class ActivityAudioTransBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextView tvFromLanguage;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToLanguage;

  /**
   * Views come in already found; _localFieldCount tells ViewDataBinding how many observable fields
   * to track.
   */
  protected ActivityAudioTransBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, ImageView ivBack, ImageView ivRecord, ImageView ivSwitch,
      RecyclerView rvItem, TextView tvFromLanguage, TextView tvSave, TextView tvTitle,
      TextView tvToLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivRecord = ivRecord;
    this.ivSwitch = ivSwitch;
    this.rvItem = rvItem;
    this.tvFromLanguage = tvFromLanguage;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvToLanguage = tvToLanguage;
  }

  /**
   * The (LayoutInflater, ViewGroup, boolean) form is the one BaseFragment.inflateBinding looks up
   * by name and parameter types.
   */
  @NonNull
  public static ActivityAudioTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root.
    return ViewDataBinding.<ActivityAudioTransBinding>inflateInternal(inflater, R.layout.activity_audio_trans, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is not attached.
    return ViewDataBinding.<ActivityAudioTransBinding>inflateInternal(inflater, R.layout.activity_audio_trans, null, false, component);
  }

  public static ActivityAudioTransBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioTransBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding class registered for the layout id and binds the existing view.
    return (ActivityAudioTransBinding)bind(component, view, R.layout.activity_audio_trans);
  }
}
