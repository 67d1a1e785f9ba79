/*
 * Base binding for the host list item. Instead of exposing views, it holds one bindable HostBean
 * in mData, which the subclass writes through setData and reads when binding. Every inflate and
 * bind factory resolves to R.layout.item_host_item, and the overloads without a component use
 * DataBindingUtil's default component.
 */
package com.taldano.speech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldano.speech.R;
import com.taldano.speech.bean.HostBean;

public abstract class ItemHostItemBinding extends ViewDataBinding {
  /**
   * Protected so the subclass can assign it directly in setData. It is null until setData runs,
   * and getData returns it unchanged.
   */
  @Bindable
  protected HostBean mData;

  /**
   * No views are passed up, because the subclass keeps all of this layout's views in private
   * fields.
   */
  protected ItemHostItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations are expected to store the bean and schedule a rebind, as the subclass does.
   * Null is accepted.
   */
  public abstract void setData(@Nullable HostBean data);

  @Nullable
  public HostBean getData() {
    return mData;
  }

  @NonNull
  public static ItemHostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view joins root or only takes its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding for R.layout.item_host_item is cast to this type.
    return ViewDataBinding.<ItemHostItemBinding>inflateInternal(inflater, R.layout.item_host_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHostItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHostItemBinding>inflateInternal(inflater, R.layout.item_host_item, null, false, component);
  }

  public static ItemHostItemBinding bind(@NonNull View view) {
    // Wraps an existing item_host_item view instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHostItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails for a view from any other layout.
    return (ItemHostItemBinding)bind(component, view, R.layout.item_host_item);
  }
}
