/*
 * Shows the text passed in the content extra full screen and closes when that text is tapped.
 */
package com.taldano.speech.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.taldano.speech.databinding.ActivityFullScreenBinding;

public class FullScreenActivity extends Activity {
    private ActivityFullScreenBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFullScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String content = getIntent().getStringExtra("content");
        getIntent().getStringExtra("lOrR");
        // A missing or empty extra shows blank text rather than null.
        binding.tvContent.setText(TextUtils.isEmpty(content) ? "" : content);
        binding.tvContent.setOnClickListener(v -> finish());
    }
}
