/*
 * Declares the data-binding holder for the import-audio screen: eleven typed view fields,
 * including a title bar, a search EditText, six ImageViews, a SlidingTabLayout, a plain View and a
 * ViewPager, all filled by a concrete subclass. Every inflate and bind overload ends in
 * ViewDataBinding, which inflates or maps R.layout.activity_import_audio and picks the
 * implementation through the data binding mapper. The non-deprecated overloads pass
 * DataBindingUtil's default component. The deprecated ones let the caller supply a component
 * instead.
 */
package com.taldano.speech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.taldano.speech.R;
import com.flyco.tablayout.SlidingTabLayout;

public abstract class ActivityImportAudioBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivAll;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImport;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final ImageView ivQQ;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final SlidingTabLayout stLayout;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The subclass passes
   * 0, and the view arguments arrive already cast from its bindings array.
   */
  protected ActivityImportAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, EditText etSearch, ImageView ivAll, ImageView ivBack,
      ImageView ivImport, ImageView ivOther, ImageView ivQQ, ImageView ivWx,
      SlidingTabLayout stLayout, View viewLine, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.etSearch = etSearch;
    this.ivAll = ivAll;
    this.ivBack = ivBack;
    this.ivImport = ivImport;
    this.ivOther = ivOther;
    this.ivQQ = ivQQ;
    this.ivWx = ivWx;
    this.stLayout = stLayout;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityImportAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImportAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding that the mapper builds for the layout ID.
    return ViewDataBinding.<ActivityImportAudioBinding>inflateInternal(inflater, R.layout.activity_import_audio, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImportAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImportAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This call is the same as the root-taking overload with a null root and attachToRoot false,
    // so the caller attaches the returned root itself.
    return ViewDataBinding.<ActivityImportAudioBinding>inflateInternal(inflater, R.layout.activity_import_audio, null, false, component);
  }

  @NonNull
  public static ActivityImportAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImportAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The call delegates to ViewDataBinding's static bind with this layout's ID and casts the
    // binding it returns to this type.
    return (ActivityImportAudioBinding)bind(component, view, R.layout.activity_import_audio);
  }
}
