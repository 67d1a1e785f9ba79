/*
 * Declares the data-binding class for the URL-to-text screen. It holds final references to twelve
 * child views plus a @Bindable view-model field, and leaves setVm to the implementing subclass.
 * Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_uri_to_word. When no component is given, they use DataBindingUtil's default
 * component.
 */
package com.taldano.speech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.jzvd.JzvdStd;
import cn.talbedor.utils.widget.EditTextWithScrollView;

import com.taldano.speech.R;
import com.taldano.speech.uri_to_word.UriToWordVM;

public abstract class ActivityUriToWordBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditTextWithScrollView etResult;

  @NonNull
  public final EditTextWithScrollView etUrl;

  @NonNull
  public final JzvdStd player;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvGetWord;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSaveVideo;

  @NonNull
  public final TextView tvTrans;

  @NonNull
  public final TextView tvVideoTitle;

  @Bindable
  protected UriToWordVM mVm;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields it may track; the
   * implementation passes 1, for the view model's msg LiveData.
   */
  protected ActivityUriToWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, EditTextWithScrollView etResult, EditTextWithScrollView etUrl,
      JzvdStd player, NestedScrollView scrollView, TextView tvCopy, TextView tvGetWord,
      TextView tvResult, TextView tvSave, TextView tvSaveVideo, TextView tvTrans,
      TextView tvVideoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.etResult = etResult;
    this.etUrl = etUrl;
    this.player = player;
    this.scrollView = scrollView;
    this.tvCopy = tvCopy;
    this.tvGetWord = tvGetWord;
    this.tvResult = tvResult;
    this.tvSave = tvSave;
    this.tvSaveVideo = tvSaveVideo;
    this.tvTrans = tvTrans;
    this.tvVideoTitle = tvVideoTitle;
  }

  /**
   * Abstract so that the subclass, besides storing the model, can mark the binding dirty and
   * schedule a rebind.
   */
  public abstract void setVm(@Nullable UriToWordVM vm);

  @Nullable
  public UriToWordVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityUriToWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUriToWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the matching binding; with attachToRoot
    // true, the view is also added to root.
    return ViewDataBinding.<ActivityUriToWordBinding>inflateInternal(inflater, R.layout.activity_uri_to_word, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUriToWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUriToWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUriToWordBinding>inflateInternal(inflater, R.layout.activity_uri_to_word, null, false, component);
  }

  public static ActivityUriToWordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUriToWordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.activity_uri_to_word, since that layout ID is what the base
    // bind is asked to bind before the cast.
    return (ActivityUriToWordBinding)bind(component, view, R.layout.activity_uri_to_word);
  }
}
