/*
 * Abstract data-binding class for layout fragment_tools. It exposes ten views, among them a
 * CircleImageView from the hdodenhof library, a RecyclerView and two TextViews. The inflate and
 * bind overloads pass the fragment_tools layout id to ViewDataBinding's inflateInternal or bind,
 * and the shorter forms supply DataBindingUtil's default component. The concrete instance comes
 * out of those library calls.
 */
package com.taldano.speech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taldano.speech.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentToolsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView allAudio;

  @NonNull
  public final ImageView exportOutAudio;

  @NonNull
  public final ImageView ivBuy;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivRecordToWord;

  @NonNull
  public final ImageView ivToWord;

  @NonNull
  public final ImageView linkToWord;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters are in alphabetical field order, not layout order, and subclasses must pass views
   * in exactly this order. Seven of the parameters are ImageView or a subtype of it, so swapping
   * two of them still compiles but wires the wrong views.
   */
  protected FragmentToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView allAudio, ImageView exportOutAudio, ImageView ivBuy, CircleImageView ivHead,
      ImageView ivRecordToWord, ImageView ivToWord, ImageView linkToWord, RecyclerView rvItem,
      TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allAudio = allAudio;
    this.exportOutAudio = exportOutAudio;
    this.ivBuy = ivBuy;
    this.ivHead = ivHead;
    this.ivRecordToWord = ivRecordToWord;
    this.ivToWord = ivToWord;
    this.linkToWord = linkToWord;
    this.rvItem = rvItem;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through to the library inflate, which attaches to root when true.
    return ViewDataBinding.<FragmentToolsBinding>inflateInternal(inflater, R.layout.fragment_tools, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the layout detached.
    return ViewDataBinding.<FragmentToolsBinding>inflateInternal(inflater, R.layout.fragment_tools, null, false, component);
  }

  public static FragmentToolsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view whose layout is fragment_tools.
    return (FragmentToolsBinding)bind(component, view, R.layout.fragment_tools);
  }
}
