/*
 * Holds the seven typed views of the fragment_files layout as final fields filled by the
 * constructor, which hands the binding component, root and observable-field count on to
 * ViewDataBinding. Every static inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_files and casts the outcome to
 * this class; the non-deprecated ones pass DataBindingUtil.getDefaultComponent() as the component.
 */
package com.taldano.speech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taldano.speech.R;

public abstract class FragmentFilesBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ConstraintLayout clDeal;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout llT;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextView tvDeal;

  @NonNull
  public final TextView tvNumb;

  protected FragmentFilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, ConstraintLayout clDeal, ImageView ivClose, RelativeLayout llT,
      RecyclerView rvItem, TextView tvDeal, TextView tvNumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.clDeal = clDeal;
    this.ivClose = ivClose;
    this.llT = llT;
    this.rvItem = rvItem;
    this.tvDeal = tvDeal;
    this.tvNumb = tvNumb;
  }

  @NonNull
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; root is also used to
    // resolve the layout params of the tree's top view.
    return ViewDataBinding.<FragmentFilesBinding>inflateInternal(inflater, R.layout.fragment_files, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the top view's XML layout params are not resolved against a container
    // and nothing is attached.
    return ViewDataBinding.<FragmentFilesBinding>inflateInternal(inflater, R.layout.fragment_files, null, false, component);
  }

  public static FragmentFilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to come from fragment_files.
    return (FragmentFilesBinding)bind(component, view, R.layout.fragment_files);
  }
}
