/*
 * Binds the dialog_bottom_setting layout to typed fields: three SeekBars, an ImageView, a
 * ConstraintLayout and fourteen TextViews under a LinearLayout root. inflate builds the view tree
 * and passes it to bind. bind looks up nineteen children in a fixed order and builds the instance
 * only when each one is found. Otherwise it throws NullPointerException naming the first id that
 * was missing.
 */
package com.taldano.speech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taldano.speech.R;

public final class DialogBottomSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the rtClose of DialogBottomSelectBinding, which is a TextView, this field is an
   * ImageView.
   */
  @NonNull
  public final ImageView rtClose;

  @NonNull
  public final TextView rtOk;

  @NonNull
  public final SeekBar sbIntonationSize;

  @NonNull
  public final SeekBar sbMusic;

  @NonNull
  public final SeekBar sbSpeechSize;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvDefault0;

  @NonNull
  public final TextView tvDefault1;

  @NonNull
  public final TextView tvFast;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvIntonation;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvMusic;

  @NonNull
  public final TextView tvMusicHigh;

  @NonNull
  public final TextView tvMusicLow;

  @NonNull
  public final TextView tvSlow;

  @NonNull
  public final TextView tvSpeech;

  /**
   * Despite its prefix, this field is a TextView, and bind looks it up as one.
   */
  @NonNull
  public final TextView viewDefault;

  /**
   * A ConstraintLayout, not a plain View, and bind looks it up with that type.
   */
  @NonNull
  public final ConstraintLayout viewLine2;

  /**
   * Parameters are assigned one to one, and bind passes them in this same order, so adding a view
   * means changing the field, this signature and the call in bind together.
   */
  private DialogBottomSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView rtClose,
      @NonNull TextView rtOk, @NonNull SeekBar sbIntonationSize, @NonNull SeekBar sbMusic,
      @NonNull SeekBar sbSpeechSize, @NonNull TextView tvDefault, @NonNull TextView tvDefault0,
      @NonNull TextView tvDefault1, @NonNull TextView tvFast, @NonNull TextView tvHigh,
      @NonNull TextView tvIntonation, @NonNull TextView tvLow, @NonNull TextView tvMusic,
      @NonNull TextView tvMusicHigh, @NonNull TextView tvMusicLow, @NonNull TextView tvSlow,
      @NonNull TextView tvSpeech, @NonNull TextView viewDefault,
      @NonNull ConstraintLayout viewLine2) {
    this.rootView = rootView;
    this.rtClose = rtClose;
    this.rtOk = rtOk;
    this.sbIntonationSize = sbIntonationSize;
    this.sbMusic = sbMusic;
    this.sbSpeechSize = sbSpeechSize;
    this.tvDefault = tvDefault;
    this.tvDefault0 = tvDefault0;
    this.tvDefault1 = tvDefault1;
    this.tvFast = tvFast;
    this.tvHigh = tvHigh;
    this.tvIntonation = tvIntonation;
    this.tvLow = tvLow;
    this.tvMusic = tvMusic;
    this.tvMusicHigh = tvMusicHigh;
    this.tvMusicLow = tvMusicLow;
    this.tvSlow = tvSlow;
    this.tvSpeech = tvSpeech;
    this.viewDefault = viewDefault;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind received and cast.
    return rootView;
  }

  @NonNull
  public static DialogBottomSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so parent layout params are not applied and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches the view; addView does it below, so root is always the layout root. A
    // true attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.dialog_bottom_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and stop at the first null, with id still holding that child's id.
    // For example, if tvFast and tvLow are both absent, the loop breaks at tvFast and the message
    // names only tvFast.
    missingId: {
      id = R.id.rt_close;
      ImageView rtClose = rootView.findViewById(id);
      if (rtClose == null) {
        break missingId;
      }

      id = R.id.rt_ok;
      TextView rtOk = rootView.findViewById(id);
      if (rtOk == null) {
        break missingId;
      }

      id = R.id.sbIntonationSize;
      // The assignment fails with ClassCastException if the view under this id is not a SeekBar;
      // the same holds for the other two SeekBar lookups.
      SeekBar sbIntonationSize = rootView.findViewById(id);
      if (sbIntonationSize == null) {
        break missingId;
      }

      id = R.id.sbMusic;
      SeekBar sbMusic = rootView.findViewById(id);
      if (sbMusic == null) {
        break missingId;
      }

      id = R.id.sbSpeechSize;
      SeekBar sbSpeechSize = rootView.findViewById(id);
      if (sbSpeechSize == null) {
        break missingId;
      }

      id = R.id.tvDefault;
      TextView tvDefault = rootView.findViewById(id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tvDefault0;
      TextView tvDefault0 = rootView.findViewById(id);
      if (tvDefault0 == null) {
        break missingId;
      }

      id = R.id.tvDefault1;
      TextView tvDefault1 = rootView.findViewById(id);
      if (tvDefault1 == null) {
        break missingId;
      }

      id = R.id.tvFast;
      TextView tvFast = rootView.findViewById(id);
      if (tvFast == null) {
        break missingId;
      }

      id = R.id.tvHigh;
      TextView tvHigh = rootView.findViewById(id);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tvIntonation;
      TextView tvIntonation = rootView.findViewById(id);
      if (tvIntonation == null) {
        break missingId;
      }

      id = R.id.tvLow;
      TextView tvLow = rootView.findViewById(id);
      if (tvLow == null) {
        break missingId;
      }

      id = R.id.tvMusic;
      TextView tvMusic = rootView.findViewById(id);
      if (tvMusic == null) {
        break missingId;
      }

      id = R.id.tvMusicHigh;
      TextView tvMusicHigh = rootView.findViewById(id);
      if (tvMusicHigh == null) {
        break missingId;
      }

      id = R.id.tvMusicLow;
      TextView tvMusicLow = rootView.findViewById(id);
      if (tvMusicLow == null) {
        break missingId;
      }

      id = R.id.tvSlow;
      TextView tvSlow = rootView.findViewById(id);
      if (tvSlow == null) {
        break missingId;
      }

      id = R.id.tvSpeech;
      TextView tvSpeech = rootView.findViewById(id);
      if (tvSpeech == null) {
        break missingId;
      }

      id = R.id.viewDefault;
      TextView viewDefault = rootView.findViewById(id);
      if (viewDefault == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      // The last required lookup; passing it means all nineteen children were found.
      ConstraintLayout viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; the arguments follow the
      // constructor's parameter order.
      return new DialogBottomSettingBinding((LinearLayout) rootView, rtClose, rtOk,
          sbIntonationSize, sbMusic, sbSpeechSize, tvDefault, tvDefault0, tvDefault1, tvFast, tvHigh,
          tvIntonation, tvLow, tvMusic, tvMusicHigh, tvMusicLow, tvSlow, tvSpeech, viewDefault,
          viewLine2);
    }
    // Turns the failed id into its resource name, so the exception names the exact child that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
