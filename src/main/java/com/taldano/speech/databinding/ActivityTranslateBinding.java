/*
 * Binds the translate screen layout to typed view references. inflate builds the tree from
 * R.layout.activity_translate without attaching it, adds it to a parent when asked, and passes it
 * to bind. bind looks up the eight child views in declaration order. It constructs the binding
 * only when all of them are present, so every public field is non-null; otherwise it throws,
 * naming the first missing ID.
 */
package com.taldano.speech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taldano.speech.R;

public final class ActivityTranslateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copy1;

  @NonNull
  public final ImageView ivTranslateBut;

  @NonNull
  public final TextView translateCopy;

  @NonNull
  public final TextView translateInput;

  @NonNull
  public final TextView translateSave;

  @NonNull
  public final TextView tvTargetLanguage;

  /**
   * tvTextContext and tvTranslateContext are typed as EditText, whose getText returns an Editable;
   * the other text fields, translateInput included, are plain TextViews.
   */
  @NonNull
  public final EditText tvTextContext;

  @NonNull
  public final EditText tvTranslateContext;

  /**
   * Private; reached only from bind, after every lookup has succeeded.
   */
  private ActivityTranslateBinding(@NonNull LinearLayout rootView, @NonNull TextView copy1,
      @NonNull ImageView ivTranslateBut, @NonNull TextView translateCopy,
      @NonNull TextView translateInput, @NonNull TextView translateSave,
      @NonNull TextView tvTargetLanguage, @NonNull EditText tvTextContext,
      @NonNull EditText tvTranslateContext) {
    this.rootView = rootView;
    this.copy1 = copy1;
    this.ivTranslateBut = ivTranslateBut;
    this.translateCopy = translateCopy;
    this.translateInput = translateInput;
    this.translateSave = translateSave;
    this.tvTargetLanguage = tvTargetLanguage;
    this.tvTextContext = tvTextContext;
    this.tvTranslateContext = tvTranslateContext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout_* attributes are not applied and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind receives the layout root itself; with true,
    // LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranslateBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A null from any lookup breaks out of this block past the return, leaving id at the missing
    // ID. For example, a layout without R.id.translate_save exits after five lookups.
    missingId: {
      id = R.id.copy1;
      TextView copy1 = rootView.findViewById(id);
      if (copy1 == null) {
        break missingId;
      }

      id = R.id.iv_translate_but;
      ImageView ivTranslateBut = rootView.findViewById(id);
      if (ivTranslateBut == null) {
        break missingId;
      }

      id = R.id.translate_copy;
      TextView translateCopy = rootView.findViewById(id);
      if (translateCopy == null) {
        break missingId;
      }

      id = R.id.translate_input;
      TextView translateInput = rootView.findViewById(id);
      if (translateInput == null) {
        break missingId;
      }

      id = R.id.translate_save;
      TextView translateSave = rootView.findViewById(id);
      if (translateSave == null) {
        break missingId;
      }

      id = R.id.tv_target_language;
      TextView tvTargetLanguage = rootView.findViewById(id);
      if (tvTargetLanguage == null) {
        break missingId;
      }

      id = R.id.tv_text_context;
      EditText tvTextContext = rootView.findViewById(id);
      if (tvTextContext == null) {
        break missingId;
      }

      id = R.id.tv_translate_context;
      EditText tvTranslateContext = rootView.findViewById(id);
      if (tvTranslateContext == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root passed to bind is not a LinearLayout.
      return new ActivityTranslateBinding((LinearLayout) rootView, copy1, ivTranslateBut,
          translateCopy, translateInput, translateSave, tvTargetLanguage, tvTextContext,
          tvTranslateContext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
