/*
 * Binds the material-tab layout, whose root is a LinearLayout, to an ImageView, a search TextView,
 * a custom TabLayout, a RelativeLayout title, two more TextViews and a ViewPager. bind looks these
 * up by ID in order and throws, naming the first one absent. swpRefresh is not looked up but taken
 * from the root itself, so it and getRoot return the same object. Both inflate overloads end in
 * bind.
 */
package com.taldano.speech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.taldano.speech.R;
import com.taldano.speech.widget.tab.TabLayout;

public final class ActivityMaterialTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView edtSearch;

  /**
   * This field is the same object as rootView, assigned directly in bind rather than found as a
   * child.
   */
  @NonNull
  public final LinearLayout swpRefresh;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMaterialTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView edtSearch, @NonNull LinearLayout swpRefresh, @NonNull TabLayout tabLayout,
      @NonNull RelativeLayout title, @NonNull TextView tvCommit, @NonNull TextView tvTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.close = close;
    this.edtSearch = edtSearch;
    this.swpRefresh = swpRefresh;
    this.tabLayout = tabLayout;
    this.title = title;
    this.tvCommit = tvCommit;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the returned root is left unattached for the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches afterwards, so the inflater returns the layout
    // root that bind expects. If attachToParent is true, parent must be non-null, or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_material_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialTabBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the failure path below can name the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      TextView edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      // The root layout itself is the refresh container
      LinearLayout swpRefresh = (LinearLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout both for swpRefresh and here. A root of another type
      // throws a ClassCastException at the earlier cast, right after close and edtSearch have been
      // found.
      return new ActivityMaterialTabBinding((LinearLayout) rootView, close, edtSearch, swpRefresh,
          tabLayout, title, tvCommit, tvTitle, viewPager);
    }
    // For example, if tabLayout is absent, id equals R.id.tabLayout and the message names it, and
    // title, tvCommit, tvTitle and viewPager are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
