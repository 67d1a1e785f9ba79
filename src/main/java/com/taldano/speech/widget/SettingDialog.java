package com.taldano.speech.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.taldano.speech.databinding.DialogBottomSettingBinding;

/**
 * 底部配音设置弹窗：语速、语调、背景音乐音量
 */
public class SettingDialog extends Dialog {
    private final OnSettingSubmitListener listener;
    private DialogBottomSettingBinding binding;

    public SettingDialog(@NonNull Context context, int themeResId, OnSettingSubmitListener listener) {
        super(context, themeResId);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding exists only after the dialog has been created, i.e. after it is first shown.
        binding = DialogBottomSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // This is applied after setContentView, giving a full-width sheet anchored to the bottom.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // The reset values are speed 0, intonation 0 and music volume 50.
        binding.tvDefault.setOnClickListener(v -> binding.sbSpeechSize.setProgress(0));
        binding.tvDefault0.setOnClickListener(v -> binding.sbIntonationSize.setProgress(0));
        binding.tvDefault1.setOnClickListener(v -> binding.sbMusic.setProgress(50));
        binding.rtClose.setOnClickListener(v -> dismiss());
        binding.rtOk.setOnClickListener(v -> {
            // The argument order is music, speed, intonation, matching onSubmit rather than the
            // order in the layout.
            listener.onSubmit(binding.sbMusic.getProgress(), binding.sbSpeechSize.getProgress(), binding.sbIntonationSize.getProgress());
            dismiss();
        });
    }

    public interface OnSettingSubmitListener {
        void onSubmit(int musicVolume, int speed, int intonation);
    }
}
