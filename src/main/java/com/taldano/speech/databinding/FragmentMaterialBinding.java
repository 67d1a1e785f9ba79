/*
 * Binds layout fragment_material with view binding. bind looks up four child views by id and
 * stores them, along with the RelativeLayout root, in final fields. inflate always inflates
 * detached, adds the root to the parent itself when asked, and then calls bind. bind tries each id
 * in turn, and the first one it cannot find ends the method with a NullPointerException naming
 * that id.
 */
package com.taldano.speech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taldano.speech.R;
import com.taldano.speech.widget.RequestResultStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMaterialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RequestResultStatusView emptyView;

  @NonNull
  public final ImageView ivToVip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * The same object as rootView: bind casts the root view once for each field.
   */
  @NonNull
  public final RelativeLayout swpRefresh;

  private FragmentMaterialBinding(@NonNull RelativeLayout rootView,
      @NonNull RequestResultStatusView emptyView, @NonNull ImageView ivToVip,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout srl,
      @NonNull RelativeLayout swpRefresh) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivToVip = ivToVip;
    this.recyclerView = recyclerView;
    this.srl = srl;
    this.swpRefresh = swpRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get its layout params, while false makes inflate return the
    // layout's own root instead of the parent. If attachToParent is true and parent is null,
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaterialBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so the code after the labeled block can name the view that was
    // missing.
    int id;
    // Any break leaves this block before construction and falls through to the throw.
    missingId: {
      id = R.id.emptyView;
      RequestResultStatusView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_to_vip;
      ImageView ivToVip = rootView.findViewById(id);
      if (ivToVip == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout swpRefresh = (RelativeLayout) rootView;

      return new FragmentMaterialBinding((RelativeLayout) rootView, emptyView, ivToVip, recyclerView,
          srl, swpRefresh);
    }
    // getResourceName returns the full package:type/entry name. If iv_to_vip is absent, for
    // example, the message ends with that full name for iv_to_vip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
