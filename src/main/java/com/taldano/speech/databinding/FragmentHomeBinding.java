/*
 * Abstract base for bindings of fragment_home, exposing ten views, among them an app bar, a
 * toolbar, two lists, two text views and three images, as final fields set once in the
 * constructor. All static factories reach ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_home and cast to this class; the deprecated ones let a caller choose the
 * binding component and the rest use DataBindingUtil.getDefaultComponent().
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taldano.speech.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView allAudio;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivRecordToWord;

  @NonNull
  public final LinearLayout llAllFile;

  @NonNull
  public final RecyclerView rvAllFiles;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAllFiles;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of views in the
   * layout, and each field simply takes the argument in its position, so a subclass must pass the
   * views in exactly this order.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView allAudio, AppBarLayout appBar, ImageView ivBanner, ImageView ivRecordToWord,
      LinearLayout llAllFile, RecyclerView rvAllFiles, RecyclerView rvItem, Toolbar toolbar,
      TextView tvAllFiles, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allAudio = allAudio;
    this.appBar = appBar;
    this.ivBanner = ivBanner;
    this.ivRecordToWord = ivRecordToWord;
    this.llAllFile = llAllFile;
    this.rvAllFiles = rvAllFiles;
    this.rvItem = rvItem;
    this.toolbar = toolbar;
    this.tvAllFiles = tvAllFiles;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding, never the parent, even when attachToRoot adds the layout to root.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the caller adds getRoot() to a container later.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_home layout for the cast to succeed.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
