/*
 * Declares the typed fields for layout_file_share_dialog on top of the data binding library's
 * ViewDataBinding, leaving the rebinding logic to a subclass. Every inflate overload ends in
 * inflateInternal with this layout id, and every bind overload ends in ViewDataBinding's bind with
 * the same id. The overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent.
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
import androidx.recyclerview.widget.RecyclerView;

import com.taldano.speech.R;

@SuppressWarnings("unused")
public abstract class LayoutFileShareDialogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * _localFieldCount is forwarded to ViewDataBinding unchanged; the subclass in this package
   * passes 0, because the layout observes no fields.
   */
  protected LayoutFileShareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvItem, TextView tvCancel, TextView tvTitle, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvItem = rvItem;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @NonNull
  public static LayoutFileShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component comes from DataBindingUtil.getDefaultComponent, and the deprecated overload
    // below does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFileShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through to the library, so attaching happens inside inflateInternal
    // rather than through an addView here.
    return ViewDataBinding.<LayoutFileShareDialogBinding>inflateInternal(inflater, R.layout.layout_file_share_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFileShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFileShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and without attaching, so it has no layout params from a
    // parent.
    return ViewDataBinding.<LayoutFileShareDialogBinding>inflateInternal(inflater, R.layout.layout_file_share_dialog, null, false, component);
  }

  public static LayoutFileShareDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFileShareDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind is keyed by this layout's id, and its result is cast to this type.
    return (LayoutFileShareDialogBinding) bind(component, view, R.layout.layout_file_share_dialog);
  }
}
