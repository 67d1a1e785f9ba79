/*
 * Binds the splash layout, whose FrameLayout root holds one required ImageView, to a typed
 * reference. inflate builds the tree and defers to bind, which throws if the image is absent.
 */
package com.taldano.speech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taldano.speech.R;

public final class ActivitySplashTencentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView oneshotImage;

  private ActivitySplashTencentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView oneshotImage) {
    this.rootView = rootView;
    this.oneshotImage = oneshotImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashTencentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashTencentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash_tencent, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; the inflate overload without a parent always passes
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashTencentBinding bind(@NonNull View rootView) {
    int id;
    // Same labelled-block pattern as the larger bindings: with a single lookup, a missing
    // R.id.oneshot_image is the only way to reach the throw.
    missingId: {
      id = R.id.oneshot_image;
      ImageView oneshotImage = rootView.findViewById(id);
      if (oneshotImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a FrameLayout.
      return new ActivitySplashTencentBinding((FrameLayout) rootView, oneshotImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
