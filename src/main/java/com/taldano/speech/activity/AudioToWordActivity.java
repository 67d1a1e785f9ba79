/*
 * Plays one audio file and turns it into editable text with the NativeNui file transcriber, then
 * stores that text as a script record. initView reads the path, id, title and content extras. With
 * content present it shows that text; otherwise, once permissions are granted, doInit sets up the
 * transcriber. The transcribe button calls startInFile when mInit is true, or sets onClick and
 * calls doInit, which starts the job itself after a successful init. Results come back on the SDK
 * callback, are posted to the UI thread, and saveFile writes the text, file name, end-time label
 * and duration.
 */
package com.taldano.speech.activity;

import android.Manifest;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.idst.nui.AsrResult;
import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeFileTransCallback;
import com.alibaba.idst.nui.NativeNui;
import com.taldano.speech.R;
import com.taldano.speech.RecordApplication;
import com.taldano.speech.base.BaseActivity;
import com.taldano.speech.bean.AlVoiceBean;
import com.taldano.speech.bean.ScriptBean;
import com.taldano.speech.databinding.ActivityAudioToWordBinding;
import com.taldano.speech.db.DataHelper;
import com.taldano.speech.loading.Auth;
import com.taldano.speech.utils.TimeUtils;
import com.taldano.speech.utils.Utils;
import com.taldano.speech.utils.about_net.NetworkUtils;
import com.taldano.speech.utils.toast_utils.ToastUtils;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

import permison.PermissonUtil;
import permison.listener.PermissionListener;

/**
 * @description:  音频转文字页面
 */
public class AudioToWordActivity extends BaseActivity<ActivityAudioToWordBinding> {

    private String path;//音频文件地址
    private MediaPlayer mediaPlayer = new MediaPlayer();
    private Timer mTimer = null;
    /**
     * Length in whole seconds, from getDuration()/1000; saveFile multiplies it back by 1000, so
     * 65432 ms is stored as 65000.
     */
    private int duration;
    /**
     * Kept in step with the text box by the TextWatcher and read by the result callback to choose
     * the button states.
     */
    private String msg;
    private TextWatcher textWatcher;
    /**
     * Zero means no id was passed, and saveFile then keys the record by the current time.
     */
    private long id;

    private NativeNui nui_instance = new NativeNui();// 直接初始化
    /**
     * Buffer handed to startFileTranscriber on each start.
     */
    private byte[] task_id = new byte[32];
    /**
     * True only when nui_instance.initialize returned 0 in doInit.
     */
    private boolean mInit;

    /**
     * Set by the transcribe button and cleared by doInit once it has acted on it, so doInit starts
     * a job only when the user asked for one.
     */
    private boolean onClick;//用户是否点击了转文字

    @Override
    protected void initView() {
        viewBinding.ivBack.setOnClickListener(v -> finish());
        path = getIntent().getStringExtra("path");
        id = getIntent().getLongExtra("id", 0);

        String name = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");
        if (!TextUtils.isEmpty(name)) {
            viewBinding.tvTitle.setText(name);
        }

        // Transcription setup waits for the permission result; on refusal the passed content,
        // which may be null, is still shown.
        PermissonUtil.checkPermission(this, new PermissionListener() {
            @Override
            public void havePermission() {
                if (!TextUtils.isEmpty(content)) {//获取st文件内容
                    viewBinding.etInfo.setText(content);
                } else {//解析音频文件
                    doInit();
                }
            }

            @Override
            public void requestPermissionFail() {
                viewBinding.etInfo.setText(content);
                ToastUtils.show("请授予相应权限，否则无法识别语音");
            }
        }, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

        viewBinding.ivStartZwz.setOnClickListener(view -> {
            // A null path becomes an empty path, so the existence check fails and shows a toast
            // instead of throwing.
            File file = new File(path == null ? "" : path);
            if (!file.exists()) {
                ToastUtils.show("音频文件地址过期");
                return;
            }
            // Both a connection and a successful ping are required before any transcription
            // attempt.
            if (NetworkUtils.isConnected(this)) {
                if (NetworkUtils.isAvailableByPing()) {
                    onClick = true;
                    // If init failed or never ran, doInit is retried and starts the job itself
                    // because onClick is now set.
                    if (mInit) {
                        loadingDialog.show();
                        viewBinding.ivStartZwz.setVisibility(View.GONE);
                        startInFile(path);
                    } else {
                        doInit();
                    }
                } else {
                    ToastUtils.show("当前手机网络不可用");
                }
            } else {
                ToastUtils.show("当前手机没有连接网络");
            }
        });

        viewBinding.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing and seeking to 0 makes the next tap replay from the start; the timer is
                // cancelled so the position label stops.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    mediaPlayer.seekTo(0);
                    if (mTimer != null) {
                        mTimer.cancel();
                    }
                    viewBinding.ivPlay.setImageResource(R.mipmap.icon_yicj_playyp);
                } else {
                    if (!mediaPlayer.isPlaying()) {
                        mediaPlayer.start();
                        getPlayPosition();
                    }
                }
            }
        });


        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // msg always holds the current text of the box, including text set from code.
                msg = s.toString();
            }
        };
        viewBinding.etInfo.addTextChangedListener(textWatcher);

        viewBinding.btnSave.setOnClickListener(view -> saveFile());

        viewBinding.tvCopy.setOnClickListener(view -> {
            if (viewBinding.etInfo.getText().toString().isEmpty()) {
                ToastUtils.show("请先转写内容");
                return;
            }
            Utils.copyContentToClipboard(AudioToWordActivity.this, viewBinding.etInfo.getText().toString());
        });

        // Runs after the listeners are set; with no usable file the player is left unprepared.
        initPlayer(path);
    }

    /**
     * Sets up the transcriber only when connected and a ping succeeds: copies the SDK assets,
     * creates a timestamped debug folder in the external cache, initializes with the callback and
     * genInitParams, then applies genParams. Afterwards it starts a pending button request or
     * reports failure for it.
     */
    private void doInit() {
        if (NetworkUtils.isConnected(this)) {
            if (NetworkUtils.isAvailableByPing()) {
                CommonUtils.copyAssetsData(this);
                String debugPath = this.getExternalCacheDir().getAbsolutePath() + "/debug_" + System.currentTimeMillis();
                Utils.createDir(debugPath);
                int ret = nui_instance.initialize(new INativeFileTransCallback() {
                    @Override
                    public void onFileTransEventCallback(Constants.NuiEvent nuiEvent, int resultCode, int arg2, AsrResult asrResult, String taskId) {
                        if (nuiEvent == Constants.NuiEvent.EVENT_FILE_TRANS_UPLOADED) {

                        } else if (nuiEvent == Constants.NuiEvent.EVENT_FILE_TRANS_RESULT) {
                            // The SDK result is JSON parsed with Gson; only sentences with
                            // channel_id 1 are appended, with no separator, after two leading
                            // tabs. With channels 0 "a", 1 "b", 1 "c" the text becomes two tabs
                            // plus "bc".
                            AlVoiceBean bean = new Gson().fromJson(asrResult.asrResult, AlVoiceBean.class);
                            StringBuilder sb = new StringBuilder();
                            sb.append("\t\t");
                            if (bean != null && bean.getFlash_result() != null && bean.getFlash_result().getSentences() != null) {
                                for (AlVoiceBean.Sentences sen : bean.getFlash_result().getSentences()) {
                                    if (sen.getChannel_id() == 1) {
                                        sb.append(sen.getText());
                                    }
                                }
                            }
                            // The callback is not on the UI thread, so view changes are posted
                            // there.
                            runOnUiThread(() -> {
                                loadingDialog.hide();
                                viewBinding.etInfo.setText(sb.toString());
                                // setText runs the TextWatcher first, so msg already holds the new
                                // text here; empty text shows the transcribe button again and
                                // greys the save button, other text hides it and turns save blue.
                                if (TextUtils.isEmpty(msg)) {
                                    viewBinding.ivStartZwz.setVisibility(View.VISIBLE);
                                    viewBinding.btnSave.setTextColor(getResources().getColor(R.color.colorGray0));
                                    viewBinding.btnSave.setBackgroundResource(R.drawable.shape_bg_gray_5);
                                } else {
                                    viewBinding.ivStartZwz.setVisibility(View.GONE);
                                    viewBinding.btnSave.setTextColor(getResources().getColor(R.color.colorWhite));
                                    viewBinding.btnSave.setBackgroundResource(R.drawable.shape_bg_blue_5);
                                }
                            });
                        } else if (nuiEvent == Constants.NuiEvent.EVENT_ASR_ERROR) {
                            runOnUiThread(() -> {
                                loadingDialog.hide();
                                ToastUtils.show("识别失败～");
                            });
                        }
                    }
                }, genInitParams(CommonUtils.getModelPath(this), debugPath), Constants.LogLevel.LOG_LEVEL_NONE);
                // Runs whatever initialize returned; only ret decides mInit.
                nui_instance.setParams(genParams());
                if (ret == 0) {
                    mInit = true;
                } else {
                    mInit = false;
                }
                // A pending button request starts now and onClick is cleared, so a later doInit
                // does not start it again.
                if (mInit && onClick) {
                    loadingDialog.show();
                    viewBinding.ivStartZwz.setVisibility(View.GONE);
                    onClick = false;
                    startInFile(path);
                }
                if (!mInit && onClick) {
                    ToastUtils.show("识别失败～");
                    onClick = false;
                }
            } else {
                ToastUtils.show("当前手机网络不可用");
            }
        } else {
            ToastUtils.show("当前手机没有连接网络");
        }
    }

    /**
     * Builds {"nls_config":{}}; if fastjson throws, the empty string is returned.
     */
    private String genParams() {
        String params = "";
        try {
            JSONObject asrNlsConfig = new JSONObject();

            JSONObject dataJson = new JSONObject();
            dataJson.put("nls_config", asrNlsConfig);
            params = dataJson.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded each time the page comes to the front so the flags follow login changes made
        // elsewhere.
        isVip = RecordApplication.getInstance().isVip();
        isLogin = RecordApplication.getInstance().isLogin();
    }

    /**
     * 初始化
     */
    private void initPlayer(String path) {
        // On an empty path or a missing file it returns early, leaving duration at 0 and the seek
        // bar and end label unset.
        if (TextUtils.isEmpty(path)) {
            ToastUtils.show("暂未发现可播放音频，请先转换音频");
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            ToastUtils.show("该文件不存在，请确认是否已删除");
            return;
        }
        // reset puts the player back in its idle state, which setDataSource requires.
        mediaPlayer.reset();//重置为初始状态
        // The player reads through the descriptor; try-with-resources closes the stream after
        // prepare returns.
        try (FileInputStream fis = new FileInputStream(new File(path))) {
            //使用MediaPlayer加载指定的声音文件。
            mediaPlayer.setDataSource(fis.getFD());
            //准备声音
            mediaPlayer.prepare();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // getDuration is in milliseconds and integer division truncates: 125900 ms gives 125 s,
        // which is the seek bar maximum and the end label.
        duration = mediaPlayer.getDuration() / 1000;//时长
        viewBinding.sbPosition.setMax(duration);
        viewBinding.tvEndTime.setText(TimeUtils.getDuration(duration));

    }

    /**
     * Shows progress from elapsed real time since the tap, not from the player's position, ticking
     * every 1000 ms with no initial delay.
     */
    private void getPlayPosition() {
        viewBinding.sbPosition.setProgress(0);
        long start = SystemClock.elapsedRealtime();
        // A cancelled Timer cannot be rescheduled, so any old one is cancelled and a fresh one
        // made, which keeps a single ticker running.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = new Timer();
        } else {
            mTimer = new Timer();
        }
        mTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                long end = SystemClock.elapsedRealtime();
                // Whole seconds since start, split into hours, minutes and seconds with two digits
                // each: 3725 s gives 01:02:05.
                int position = (int) ((end - start) / 1000);
                DecimalFormat df = new DecimalFormat("00");
                String hh = df.format(position / 3600);
                String mm = df.format(position % 3600 / 60);
                String ss = df.format(position % 60);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        viewBinding.tvStartTime.setText(hh + ":" + mm + ":" + ss);
                        viewBinding.sbPosition.setProgress(position);
                        viewBinding.ivPlay.setImageResource(R.mipmap.icon_yicj_stopbf);
                    }
                });

                // Runs on the timer thread; the timer stops once the formatted elapsed time equals
                // the end label's text, and the play icon is restored.
                if (viewBinding.tvEndTime.getText().toString().equals(hh + ":" + mm + ":" + ss)) {
                    mTimer.cancel();
                    runOnUiThread(() -> viewBinding.ivPlay.setImageResource(R.mipmap.icon_yicj_playyp));
                }
            }
        }, 0, 1000);
    }

    private void startInFile(String path) {
        nui_instance.startFileTranscriber(genDialogParams(path), task_id);
    }

    private void cancelInFile() {
        nui_instance.cancelFileTranscriber(task_id.toString());
    }

    private boolean isVip;
    private boolean isLogin;

    /**
     * Builds {"file_path": path, "nls_config": {"format": "mp3"}}; the format is always mp3
     * whatever the file's extension, and on a fastjson exception the empty string is returned.
     */
    private String genDialogParams(String path) {
        String params = "";
        try {
            JSONObject inputJson = new JSONObject();
            inputJson.put("file_path", path);
            JSONObject nlsConfig = new JSONObject();
            nlsConfig.put("format", "mp3");
            inputJson.put("nls_config", nlsConfig);
            params = inputJson.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    // 用于FileTrans的识别过程
    private String genInitParams(String workpath, String debugpath) {
        String str = "";
        try {
            // The ticket JSON from Auth for the app key is extended with the recognizer url,
            // device id, model workspace and debug folder.
            JSONObject tokenJso = Auth.getAliYunTicket(com.taldano.speech.base.Constants.aliAppkey);
            tokenJso.put("url", "https://nls-gateway.cn-shanghai.aliyuncs.com/stream/v1/FlashRecognizer");
            tokenJso.put("device_id", Utils.getDeviceId());
            tokenJso.put("workspace", workpath);
            tokenJso.put("debug_path", debugpath);
            str = tokenJso.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return str;
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Leaving the page stops playback and the ticker and resets the icon, so returning starts
        // from position 0.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            mediaPlayer.seekTo(0);
            if (mTimer != null) {
                mTimer.cancel();
            }
            viewBinding.ivPlay.setImageResource(R.mipmap.icon_yicj_playyp);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both native resources are released when the page is destroyed.
        nui_instance.release();
        mediaPlayer.release();
    }

    private void saveFile() {
        long currentTime;
        // Saving an opened record reuses its id, so it keys the same entry; a new record uses the
        // current time in milliseconds.
        if (id != 0) {
            currentTime = id;
        } else {
            currentTime = System.currentTimeMillis(); //获取当前时间，毫秒级的
        }
        // The owner is the logged-in account, or the device's unique id when not logged in; the
        // time is passed both as the key and as a string, and the text length is passed as a
        // string.
        DataHelper.Companion.putScriptData(this, new ScriptBean(
                currentTime,
                RecordApplication.getInstance().getLoginData() == null ? Utils.getUniqueID(this) : RecordApplication.getInstance().getLoginData().getAccount(),
                new File(path == null ? "" : path).getName(),
                viewBinding.etInfo.getText().toString().length() + "",
                currentTime + "",
                viewBinding.tvEndTime.getText().toString(),
                path,
                viewBinding.etInfo.getText().toString(), "0", duration * 1000L));
    }
}
