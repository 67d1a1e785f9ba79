/*
 * Picker for background audio. It lists device audio once storage read permission is granted.
 * Tapping a row returns that file's path, name and duration with RESULT_OK and finishes. The back
 * button finishes without setting any result.
 */
package com.taldano.speech.music;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.taldano.speech.R;
import com.taldano.speech.adapter.AudioItemAdapter;
import com.taldano.speech.bean.AudioBean;
import com.taldano.speech.utils.Utils;
import com.taldano.speech.utils.toast_utils.ToastUtils;

import permison.PermissonUtil;
import permison.listener.PermissionListener;

/**
 * 选择背景音乐：返回 path/name/duration
 */
public class MusicActivity extends AppCompatActivity {

    private final AudioItemAdapter audioAdapter = new AudioItemAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        RecyclerView rvItem = findViewById(R.id.rvItem);
        rvItem.setLayoutManager(new LinearLayoutManager(this));
        rvItem.setAdapter(audioAdapter);
        audioAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes the adapter's own data, which is the list filled in
            // havePermission.
            AudioBean audioBean = audioAdapter.getData().get(position);
            Intent intent = new Intent();
            intent.putExtra("path", audioBean.getPath());
            intent.putExtra("name", audioBean.getName());
            intent.putExtra("duration", audioBean.getDuration());
            setResult(RESULT_OK, intent);
            finish();
        });
        // The list stays empty until permission is granted. On refusal only a toast is shown, and
        // the user can still go back.
        PermissonUtil.checkPermission(this, new PermissionListener() {
            @Override
            public void havePermission() {
                audioAdapter.setList(Utils.getAudioList(MusicActivity.this));
            }

            @Override
            public void requestPermissionFail() {
                ToastUtils.show("无存储权限，无法获取音频列表");
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE);
    }
}
