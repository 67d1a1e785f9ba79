/*
 * Binds the item_vip_list layout, a FrameLayout root holding a ConstraintLayout item container and
 * three TextViews. The one-argument inflate forwards to the three-argument form with no parent and
 * no attaching. That form inflates the layout and then calls bind, which resolves the four
 * children by id and builds the binding only when every one is present.
 */
package com.taldano.speech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taldano.speech.R;

public final class ItemVipListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubDes;

  private ItemVipListBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clItem,
      @NonNull TextView tvDes, @NonNull TextView tvName, @NonNull TextView tvSubDes) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.tvDes = tvDes;
    this.tvName = tvName;
    this.tvSubDes = tvSubDes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only gives layout params. Attaching happens solely
    // through the addView that follows, and it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_vip_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    // Lookups run clItem, tvDes, tvName, tvSubDes. If clItem is absent, the block exits on the
    // first check and the message names clItem even when other children are also absent.
    missingId: {
      id = R.id.clItem;
      ConstraintLayout clItem = rootView.findViewById(id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSubDes;
      TextView tvSubDes = rootView.findViewById(id);
      if (tvSubDes == null) {
        break missingId;
      }

      // The cast needs the item_vip_list root to be a FrameLayout; a different root type throws
      // ClassCastException.
      return new ItemVipListBinding((FrameLayout) rootView, clItem, tvDes, tvName, tvSubDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
