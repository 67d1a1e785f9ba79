/*
 * Binds the layout_deal_baidu_trans layout, a FrameLayout root with three TextViews. inflate
 * creates the tree, attaches it to the parent only when asked, and hands it to bind. bind finds
 * tvDel, tvFullScreen and tvTrans by id, in that order, and throws with the resource name of the
 * first one absent.
 */
package com.taldano.speech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taldano.speech.R;

public final class LayoutDealBaiduTransBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvFullScreen;

  @NonNull
  public final TextView tvTrans;

  private LayoutDealBaiduTransBinding(@NonNull FrameLayout rootView, @NonNull TextView tvDel,
      @NonNull TextView tvFullScreen, @NonNull TextView tvTrans) {
    this.rootView = rootView;
    this.tvDel = tvDel;
    this.tvFullScreen = tvFullScreen;
    this.tvTrans = tvTrans;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDealBaiduTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDealBaiduTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false, so the parent only gives layout params. When attachToParent is
    // true, the addView below attaches the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_deal_baidu_trans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDealBaiduTransBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    // A failed lookup leaves id on that child's id and breaks out of this block, so the throw
    // after it reports exactly one missing view.
    missingId: {
      id = R.id.tvDel;
      TextView tvDel = rootView.findViewById(id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tvFullScreen;
      TextView tvFullScreen = rootView.findViewById(id);
      if (tvFullScreen == null) {
        break missingId;
      }

      id = R.id.tvTrans;
      TextView tvTrans = rootView.findViewById(id);
      if (tvTrans == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other type throws ClassCastException.
      return new LayoutDealBaiduTransBinding((FrameLayout) rootView, tvDel, tvFullScreen, tvTrans);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
