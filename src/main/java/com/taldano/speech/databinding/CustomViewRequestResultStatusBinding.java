/*
 * Binds the custom_view_request_result_status layout, an ImageView and two TextViews under a
 * LinearLayout root, to typed fields. inflate creates the tree and passes it to bind. bind checks
 * the three children in order and throws NullPointerException naming the first one that is not
 * found.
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
import androidx.viewbinding.ViewBinding;

import com.taldano.speech.R;

public final class CustomViewRequestResultStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView layoutRequestResultStatusIv;

  @NonNull
  public final TextView layoutRequestResultStatusTvAction;

  @NonNull
  public final TextView layoutRequestResultStatusTvHint;

  private CustomViewRequestResultStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView layoutRequestResultStatusIv,
      @NonNull TextView layoutRequestResultStatusTvAction,
      @NonNull TextView layoutRequestResultStatusTvHint) {
    this.rootView = rootView;
    this.layoutRequestResultStatusIv = layoutRequestResultStatusIv;
    this.layoutRequestResultStatusTvAction = layoutRequestResultStatusTvAction;
    this.layoutRequestResultStatusTvHint = layoutRequestResultStatusTvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same LinearLayout that bind received, cast once at construction.
    return rootView;
  }

  @NonNull
  public static CustomViewRequestResultStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so parent layout params are not applied and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewRequestResultStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, never by inflate, so root is always the layout's own
    // root. A true attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.custom_view_request_result_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewRequestResultStatusBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it set to the child that was missing.
    missingId: {
      id = R.id.layout_request_result_status_iv;
      ImageView layoutRequestResultStatusIv = rootView.findViewById(id);
      if (layoutRequestResultStatusIv == null) {
        break missingId;
      }

      id = R.id.layout_request_result_status_tv_action;
      TextView layoutRequestResultStatusTvAction = rootView.findViewById(id);
      if (layoutRequestResultStatusTvAction == null) {
        break missingId;
      }

      id = R.id.layout_request_result_status_tv_hint;
      TextView layoutRequestResultStatusTvHint = rootView.findViewById(id);
      if (layoutRequestResultStatusTvHint == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast fails if the layout root is not a
      // LinearLayout.
      return new CustomViewRequestResultStatusBinding((LinearLayout) rootView,
          layoutRequestResultStatusIv, layoutRequestResultStatusTvAction,
          layoutRequestResultStatusTvHint);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
