/*
 * Wraps the item_r_voice_type layout, whose root is itself the only bound view, a TextView.
 * inflate builds the tree and hands it to bind, which needs no id lookups.
 */
package com.taldano.speech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taldano.speech.R;

public final class ItemRVoiceTypeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvName;

  private ItemRVoiceTypeBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRVoiceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRVoiceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_r_voice_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRVoiceTypeBinding bind(@NonNull View rootView) {
    // A null view fails here with the message rootView, rather than later at the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvName and the root are the same TextView object; a root of any other view type throws
    // ClassCastException at this cast.
    TextView tvName = (TextView) rootView;

    return new ItemRVoiceTypeBinding((TextView) rootView, tvName);
  }
}
