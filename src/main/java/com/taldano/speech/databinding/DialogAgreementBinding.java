/*
 * Binds the dialog_agreement layout, six TextViews under a LinearLayout root, to typed fields that
 * the dialog code reads. inflate creates the view tree and hands it to bind. bind resolves the
 * children in a fixed order, from btnCancel through yinsi, and builds the instance only if every
 * one is present. Otherwise it throws NullPointerException naming the first id that was missing.
 */
package com.taldano.speech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taldano.speech.R;

public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnKnow;

  @NonNull
  public final TextView checkAgree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView xieyi;

  @NonNull
  public final TextView yinsi;

  private DialogAgreementBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnKnow, @NonNull TextView checkAgree, @NonNull TextView tvContent,
      @NonNull TextView xieyi, @NonNull TextView yinsi) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnKnow = btnKnow;
    this.checkAgree = checkAgree;
    this.tvContent = tvContent;
    this.xieyi = xieyi;
    this.yinsi = yinsi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind received and cast.
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so parent layout params are not applied and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate itself never attaches; addView does it below, so root is the layout root. A true
    // attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits with id set to the failing lookup; when every lookup succeeds, the
    // block returns before reaching the throw.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnKnow;
      TextView btnKnow = rootView.findViewById(id);
      if (btnKnow == null) {
        break missingId;
      }

      id = R.id.checkAgree;
      // Typed as TextView here, so any TextView or subclass under this id is accepted.
      TextView checkAgree = rootView.findViewById(id);
      if (checkAgree == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.xieyi;
      TextView xieyi = rootView.findViewById(id);
      if (xieyi == null) {
        break missingId;
      }

      id = R.id.yinsi;
      TextView yinsi = rootView.findViewById(id);
      if (yinsi == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DialogAgreementBinding((LinearLayout) rootView, btnCancel, btnKnow, checkAgree,
          tvContent, xieyi, yinsi);
    }
    // Builds the message from the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
