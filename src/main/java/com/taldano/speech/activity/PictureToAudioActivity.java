/*
 * Converts the text in the input box, which can be prefilled from an "ocr" intent extra, into
 * speech with the native NUI TTS engine. Each audio chunk the engine returns is sent to
 * AudioPlayer for live playback and also appended to a cache file, and saving copies that file
 * into app storage as a .wav record. The engine is initialised once the model assets are copied,
 * and each run goes startSynthesis, initSet, a permission check, clearOldData, initStream and then
 * startTts. After that the engine callbacks drive playback and update the shared flags onStart and
 * canSave, which decide how the stop, save and back actions behave.
 */
package com.taldano.speech.activity;

import android.Manifest;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeTtsCallback;
import com.alibaba.idst.nui.NativeNui;
import com.taldano.speech.R;
import com.taldano.speech.RecordApplication;
import com.taldano.speech.base.BaseActivity;
import com.taldano.speech.bean.ScriptBean;
import com.taldano.speech.bean.VoiceBean;
import com.taldano.speech.databinding.ActivityPictureToAudioBinding;
import com.taldano.speech.db.DataHelper;
import com.taldano.speech.dialog.DialogUtil;
import com.taldano.speech.loading.Auth;
import com.taldano.speech.utils.Utils;
import com.taldano.speech.utils.audio_player.AudioPlayer;
import com.taldano.speech.utils.audio_player.AudioPlayerCallback;
import com.taldano.speech.utils.toast_utils.ToastUtils;
import com.taldano.speech.widget.BottomPopupOption;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

import permison.PermissonUtil;
import permison.listener.PermissionListener;

public class PictureToAudioActivity extends BaseActivity<ActivityPictureToAudioBinding> {
    /**
     * Set only when tts_initialize returned 0; startSynthesis retries initialisation while it is
     * false, and onDestroy clears it after releasing the engine.
     */
    private boolean initialized = false;
    /**
     * Never reassigned here, so every synthesis run writes its audio chunks to output_file.
     */
    private boolean b_savewav = true;
    /**
     * Temporary audio file in the external cache; saveFile copies it to permanent storage and then
     * deletes it.
     */
    private String mCacheAddr;
    private String ttsText = "";
    /**
     * Opened in initialize and reopened by initStream for each run, written by onTtsDataCallback
     * and closed on the END event.
     */
    private OutputStream output_file = null;
    private Timer mTimer;
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Default voice until the anchor dialog replaces it; initSet passes its id, speed and pitch to
     * the engine.
     */
    private VoiceBean mVoiceBean = new VoiceBean("siqi", 0, "思琪", "温柔女声", R.mipmap.siqi);
    private BottomPopupOption anchorDialog;
    private NativeNui nui_tts_instance = new NativeNui(Constants.ModeType.MODE_TTS);
    /**
     * False from the START event until the END event, so saving and the exit confirmation only
     * apply once a full synthesis has finished.
     */
    private boolean canSave = false;
    /**
     * True while the engine is still producing audio (between START or RESUME and END, ERROR or
     * CANCEL); the stop button and lifecycle methods use it to choose between cancelling the
     * engine and stopping the player.
     */
    private boolean onStart = false;
    /**
     * Player callbacks keep the elapsed-time display and the try/stop buttons in step with
     * playback; view changes go through runOnUiThread so they run on the main thread.
     */
    private AudioPlayer mAudioTrack = new AudioPlayer(new AudioPlayerCallback() {
        @Override
        public void playStart() {
            // Restarts the elapsed counter from zero each time playback begins.
            startTime();
        }

        @Override
        public void playStop() {
            if (mTimer != null) {
                mTimer.cancel();
            }
            runOnUiThread(() -> {
                viewBinding.btnTry.setVisibility(View.VISIBLE);
                viewBinding.btnTryDone.setVisibility(View.GONE);
            });
        }

        @Override
        public void playPause() {

        }

        @Override
        public void playResume() {

        }

        @Override
        public void playOver() {
            if (mTimer != null) {
                mTimer.cancel();
            }
            runOnUiThread(() -> {
                viewBinding.btnTry.setVisibility(View.VISIBLE);
                viewBinding.btnTryDone.setVisibility(View.GONE);
            });
        }

        @Override
        public void dbResult(int dbResult) {
        }
    });
    private String TAG = "WordToAudioActivity";

    @Override
    protected void initView() {
        // Both extras are optional, so an empty title or OCR result leaves the layout defaults in
        // place.
        String title = getIntent().getStringExtra("title");
        String ocr = getIntent().getStringExtra("ocr");
        if (!TextUtils.isEmpty(title)) {
            viewBinding.tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(ocr)) {
            viewBinding.etInfo.setText(ocr);
        }
        initOnclick();
        mCacheAddr = getExternalCacheDir().toString() + "/outfile.pcm";
        viewBinding.etInfo.addTextChangedListener(new TextWatcher() {
            int currentLength = 0;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }// 文字改变中

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }// 文字改变前

            @Override
            public void afterTextChanged(Editable s) {// 文字改变后
            }
        });

        // copy模型到SD卡
        if (CommonUtils.copyAssetsData(this)) {
            Log.i(TAG, "copy assets data done");
            if (initialize(CommonUtils.getModelPath(this)) == 0) {
                initialized = true;
            } else {
                Log.e(TAG, "init failed");
            }
            initAnchorDialog();
        } else {
            Log.i(TAG, "copy assets failed");
        }
    }

    private void onSave() {
        // The checks run in order: empty text, unfinished synthesis, then VIP status, before the
        // name prompt appears.
        if (TextUtils.isEmpty(viewBinding.etInfo.getText().toString())) {
            ToastUtils.show("没有保存内容～");
            return;
        }
        if (!canSave) {
            ToastUtils.show("音频未完成转写～");
            return;
        }
        if (!RecordApplication.getInstance().isVip()) {
            DialogUtil.showVipRemind(this, RecordApplication.getInstance().isLogin(), "取消");
            return;
        }
        DialogUtil.setCustomTitleDialog(this, "请输入保存名称", "", new DialogUtil.SaveDialogName() {
            @Override
            public void saveDialogName(String fileName) {
                saveFile(fileName);
                ToastUtils.show("保存成功");
                // The activity closes right after saving, so the cache file that saveFile deleted
                // is not needed again.
                finish();
            }
        });
    }

    private void startSynthesis() {
        ttsText = viewBinding.etInfo.getText().toString();
        if (TextUtils.isEmpty(ttsText)) {
            ToastUtils.show("请输入要转换的内容～");
            return;
        }
        // Non-VIP users hear only the first 50 characters, matching the try_50 label set in
        // onResume; for example, a 120-character text is cut to characters 0 to 49.
        if (!RecordApplication.getInstance().isVip() && ttsText.length() > 50) {
            ttsText = ttsText.substring(0, 50);
        }
        if (!initialized) {
            initialized = initialize(CommonUtils.getModelPath(this)) == 0;
        }
        // Engine parameters must be set before initStream calls startTts, so that each run uses
        // the currently selected voice.
        initSet();
        viewBinding.btnTry.setVisibility(View.INVISIBLE);
        viewBinding.btnTryDone.setVisibility(View.VISIBLE);
        PermissonUtil.checkPermission(this, new PermissionListener() {
            @Override
            public void requestPermissionFail() {
                ToastUtils.show("保存语音需要存储权限");
            }

            @Override
            public void havePermission() {
                // Synthesis only starts once storage permission is granted, because the audio is
                // written to a file.
                clearOldData();
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Every branch ends the same way, by resetting the cache path and calling initStream; the only
     * difference is that a non-empty old file is deleted first.
     */
    private void clearOldData() {
        if (!TextUtils.isEmpty(mCacheAddr)) {
            File file = new File(mCacheAddr);
            if (file.exists() && file.length() > 0) {
                file.delete();
                mCacheAddr = getExternalCacheDir().toString() + "/outfile.pcm";
                initStream();
            } else {
                mCacheAddr = getExternalCacheDir().toString() + "/outfile.pcm";
                initStream();
            }
        } else {
            mCacheAddr = getExternalCacheDir().toString() + "/outfile.pcm";
            initStream();
        }
    }

    private void initStream() {
        if (b_savewav) {
            try {
                if (output_file != null) {
                    output_file.close();
                    output_file.flush();
                }
                // Opening a new FileOutputStream on the same path truncates it, so each run's file
                // holds only that run's audio.
                output_file = new FileOutputStream(mCacheAddr);
                // Starts synthesis of ttsText; the engine then delivers audio through
                // onTtsDataCallback and state changes through onTtsEventCallback.
                nui_tts_instance.startTts("1", "", ttsText);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void initOnclick() {
        viewBinding.ivBack.setOnClickListener(v -> onBackActivity());
        viewBinding.tvCopy.setOnClickListener(v -> {
            if (viewBinding.etInfo.getText().toString().isEmpty()) {
                ToastUtils.show("没有可复制的内容");
                return;
            }
            Utils.copyContentToClipboard(this, viewBinding.etInfo.getText().toString());
        });
        viewBinding.tvSwitchAnchor.setOnClickListener(v -> {
            if (anchorDialog == null) {
                initAnchorDialog();
            }
            anchorDialog.showPopupWindow();
        });
        viewBinding.btnTry.setOnClickListener(v -> startSynthesis());
        // While the engine is still producing audio, cancelling it leads to the CANCEL event,
        // which stops the player. Otherwise all data has already been sent, so the timer and
        // player are stopped directly.
        viewBinding.btnTryDone.setOnClickListener(v -> {
            if (mAudioTrack != null && mAudioTrack.isPlaying()) {
                if (onStart) {
                    if (nui_tts_instance != null) {
                        nui_tts_instance.cancelTts("");
                    }
                } else {
                    if (mTimer != null) {
                        mTimer.cancel();
                        mTimer = null;
                    }
                    mAudioTrack.isFinishSend(true);
                    mAudioTrack.stop();
                }
                onStart = false;
            }
            viewBinding.btnTry.setVisibility(View.VISIBLE);
            viewBinding.btnTryDone.setVisibility(View.GONE);
        });
        // Saving requires a login, then either VIP status or a positive trial count, before onSave
        // runs its own checks.
        viewBinding.btnSave.setOnClickListener(v -> {
            if (!RecordApplication.getInstance().isLogin()) {
                LoginActivity.start(this);
            } else {
                if (!RecordApplication.getInstance().isVip() && RecordApplication.getInstance().getLoginData().getTrialCount() <= 0) {
                    VipActivity.start(this);
                } else {
                    onSave();
                }
            }
        });
    }

    /**
     * Returns the engine's init code, with 0 meaning success; the output file is opened whatever
     * the result.
     */
    private int initialize(String workspace) {
        int ret = nui_tts_instance.tts_initialize(new INativeTtsCallback() {
            @Override
            public void onTtsEventCallback(INativeTtsCallback.TtsEvent event, String task_id, int ret) {
                Log.i(TAG, "tts event:" + event + " task id " + task_id + " ret " + ret);
                // A new run starts the player thread and playback, and blocks saving until the END
                // event.
                if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_START) {
                    mAudioTrack.startThread();
                    mAudioTrack.play();
                    onStart = true;
                    canSave = false;
                    Log.i(TAG, "start play");
                } else if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_END) {
                    Log.i(TAG, "play end");
                    onStart = false;
                    canSave = true;
                    // Tells the player that no more data will be sent, and closes the file so a
                    // later save copies the complete audio.
                    mAudioTrack.isFinishSend(true);
                    if (b_savewav) {
                        // 合成完wav文件，关闭
                        try {
                            output_file.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_PAUSE) {
                    // Pausing and resuming mirror the engine state onto the player; onPause and
                    // onRestart trigger these events.
                    mAudioTrack.isFinishSend(true);
                    mAudioTrack.pause();
                } else if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_RESUME) {
                    onStart = true;
                    mAudioTrack.startThread();
                    mAudioTrack.play();
                } else if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_ERROR) {
                    mAudioTrack.isFinishSend(true);
                    onStart = false;
                } else if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_CANCEL) {
                    mAudioTrack.isFinishSend(true);
                    mAudioTrack.stop();
                    onStart = false;
                }
            }

            @Override
            public void onTtsDataCallback(String info, int info_len, byte[] data)
            {
                // Each non-empty chunk both feeds live playback and is appended to the cache file,
                // so the saved audio matches what was heard.
                if (data.length > 0) {
                    mAudioTrack.setAudioData(data);
                    if (b_savewav) {
                        try {
                            output_file.write(data);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onTtsVolCallback(int vol) {
                Log.i(TAG, "tts vol " + vol);
            }
        }, genTicket(workspace), Constants.LogLevel.LOG_LEVEL_VERBOSE, true);

        if (ret != 0) {
            Log.i(TAG, "create failed");
        }
        if (b_savewav) {
            try {
                output_file = new FileOutputStream(mCacheAddr);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    private void initSet() {
        // 16000 Hz sample rate and wav encoding; the voice id, speed and pitch come from
        // mVoiceBean.
        nui_tts_instance.setparamTts("sample_rate", "16000");
        nui_tts_instance.setparamTts("encode_type", "wav");
        nui_tts_instance.setparamTts("font_name", mVoiceBean != null ? mVoiceBean.getId() : "xiaoyun");
        nui_tts_instance.setparamTts("enable_subtitle", "1");
        nui_tts_instance.setparamTts("speed_level", mVoiceBean.getSpeed_level());
        nui_tts_instance.setparamTts("pitch_level", mVoiceBean.getPitch_level());
    }

    /**
     * Builds the engine's JSON start configuration from the auth ticket plus the gateway URL, the
     * model workspace path and the mode type; if the JSON work throws, an empty string is
     * returned.
     */
    private String genTicket(String workspace) {
        JSONObject object;
        String result = "";
        try {
            object = Auth.getAliYunTicket(com.taldano.speech.base.Constants.aliAppkey);
            object.put("url", "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1");
            object.put("workspace", workspace);
            object.put("mode_type", "2");
            result = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Each tick, starting at once and repeating every 1000 ms, formats the whole seconds since
     * playback began as hh:mm:ss. For example, 3725 s gives 3725/3600 = 1, (3725%3600)/60 = 2 and
     * 3725%60 = 5, shown as 01:02:05.
     */
    private void startTime() {
        final long start = SystemClock.elapsedRealtime();
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
        // The timer thread cannot touch views, so the text update is posted to the UI thread.
        mTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                int current = (int) ((SystemClock.elapsedRealtime() - start) / 1000);
                DecimalFormat format = new DecimalFormat("00");
                String hh = format.format(current / 3600);
                String mm = format.format((current % 3600) / 60);
                String ss = format.format(current % 60);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        viewBinding.tvStartTime.setText(hh + ":" + mm + ":" + ss);
                    }
                });
            }
        }, 0, 1000);
    }


    private void saveFile(String name) {
        // The cache file is copied to the app's files directory as <name>.wav and then removed.
        Utils.copyFile(mCacheAddr, getExternalFilesDir("").toString() + "/" + name + ".wav");
        Utils.delFile(mCacheAddr);
        long currentTimeMillis = System.currentTimeMillis();
        // MediaPlayer is prepared on the saved file only to read its duration in milliseconds,
        // which is divided by 1000 and formatted like the timer.
        mediaPlayer.reset();
        try (FileInputStream fis = new FileInputStream(new File(getExternalFilesDir("").toString() + "/" + name + ".wav"))) {
            mediaPlayer.setDataSource(fis.getFD());
            mediaPlayer.prepare();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        int current = mediaPlayer.getDuration() / 1000;
        DecimalFormat format = new DecimalFormat("00");
        String hh = format.format(current / 3600);
        String mm = format.format((current % 3600) / 60);
        String ss = format.format(current % 60);
        // The record is keyed by the current time and owned by the account, or by the device's
        // unique ID when no login data exists; it stores the character count and the full duration
        // in milliseconds.
        DataHelper.Companion.putScriptData(this, new ScriptBean(currentTimeMillis, RecordApplication.getInstance().getLoginData() == null ? Utils.getUniqueID(this) : RecordApplication.getInstance().getLoginData().getAccount(), name + ".wav", ttsText.length() + "", currentTimeMillis + "", hh + ":" + mm + ":" + ss, getExternalFilesDir("").toString() + "/" + name + ".wav", ttsText, "9", (long) mediaPlayer.getDuration()));
    }

    private void onBackActivity() {
        // Only ask for confirmation when there is finished audio that has not been saved.
        if (canSave) {
            DialogUtil.showOutRemind(this, new DialogUtil.CustomListener() {
                @Override
                public void customListener() {
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK &&
                event.getAction() == KeyEvent.ACTION_DOWN) {
            // The back key press is routed to onBackActivity without calling super, so the
            // confirmation dialog runs first.
            onBackActivity();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initAnchorDialog() {
        // Picking a voice immediately starts a new synthesis with it and closes the dialog.
        anchorDialog = DialogUtil.onSwitchAnchorDialog(this, new DialogUtil.SwitchAnchor() {
            @Override
            public void switchAnchor(VoiceBean voiceBean) {
                mVoiceBean = voiceBean;
                startSynthesis();
                anchorDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any ongoing output, releases the player, MediaPlayer and engine, and then deletes
        // the leftover cache file.
        if (mAudioTrack != null && mAudioTrack.isPlaying()) {
            if (onStart) {
                nui_tts_instance.cancelTts("");
                onStart = false;
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
            } else {
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
                mAudioTrack.isFinishSend(true);
                mAudioTrack.pause();
            }
        }
        if (mAudioTrack != null) {
            mAudioTrack.releaseAudioTrack();
        }
        mediaPlayer.release();
        if (nui_tts_instance != null) {
            nui_tts_instance.tts_release();
        }

        initialized = false;

        if (!TextUtils.isEmpty(mCacheAddr)) {
            File file = new File(mCacheAddr);
            if (file.exists()) {
                Utils.delFile(mCacheAddr);
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Resumes the player and, if it was still producing audio, the engine, undoing the pause
        // from onPause.
        if (mAudioTrack != null && mAudioTrack.isPlaying()) {
            mAudioTrack.play();
        }
        if (onStart) {
            if (nui_tts_instance != null) {
                nui_tts_instance.resumeTts();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The button label reflects whether the full text or only the first 50 characters will be
        // spoken.
        if (RecordApplication.getInstance().isVip()) {
            viewBinding.btnTry.setText(R.string.try_all);
        } else {
            viewBinding.btnTry.setText(R.string.try_50);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback, and pauses the engine if it is still producing audio; the engine's
        // PAUSE event also pauses the player.
        if (mAudioTrack != null && mAudioTrack.isPlaying()) {
            mAudioTrack.pause();
        }
        if (onStart) {
            if (nui_tts_instance != null) {
                nui_tts_instance.pauseTts();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
