/*
 * Converts a stored audio file to text with a cloud speech recognition engine, and lets the user
 * play the audio, edit the text, copy it and save it. On entry, once permission is granted, the
 * activity either shows the text passed in or uses FFmpeg to convert the audio into a 16 kHz mono
 * 16-bit PCM file at pcmPath, and it always prepares the MediaPlayer. The recognition engine is
 * created only after a network check, reads that PCM file, and streams partial and final results
 * into the shared msg string and the text box. The mState value moves from 1 (waiting) to 2
 * (recognising) to 3 (finished), and saving is allowed only at 3. Playback drives the seek bar
 * from a 50 ms timer and draws a live waveform from a Visualizer on the player's audio session.
 */
package com.taldano.speech.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import androidx.core.widget.NestedScrollView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.aip.asrwakeup3.core.mini.AutoCheck;
import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.taldano.speech.R;
import com.taldano.speech.RecordApplication;
import com.taldano.speech.base.BaseActivity;
import com.taldano.speech.base.Constants;
import com.taldano.speech.bean.BaiduVoiceBean;
import com.taldano.speech.bean.BaiduVoiceErrorBean;
import com.taldano.speech.bean.ScriptBean;
import com.taldano.speech.databinding.ActivityAudioToWordBinding;
import com.taldano.speech.db.DataHelper;
import com.taldano.speech.utils.TimeUtils;
import com.taldano.speech.utils.Utils;
import com.taldano.speech.utils.about_net.NetworkUtils;
import com.taldano.speech.utils.toast_utils.ToastUtils;
import com.taldano.speech.widget.musicspectrumbar.WaveformView;
import com.google.gson.Gson;
import com.mobile.ffmpeg.util.FFmpegAsyncUtils;
import com.mobile.ffmpeg.util.FFmpegExecuteCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import permison.PermissonUtil;
import permison.listener.PermissionListener;

public class AudioToWordBaiduActivity extends BaseActivity<ActivityAudioToWordBinding> {
    /**
     * Holds the accumulated final recognition text, and later any edits the user makes; this is
     * the text counted and stored by saveFile.
     */
    private String msg;

    private TextWatcher textWatcher;
    private MediaPlayer mediaPlayer = new MediaPlayer();
    private int duration;
    private boolean isSeekbarChanging;
    private Timer mTimer = null;
    private Visualizer mVisualizer;
    /**
     * Set when playback reaches the end, so the next press of play clears the old waveform before
     * drawing again.
     */
    private boolean showOver;
    /**
     * Record id from the intent; 0 means no existing record, and saveFile then uses the current
     * time instead.
     */
    private long id;
    private String path;
    /**
     * Built once per activity instance from the current time, so the PCM file name and the saved
     * record name share the same suffix.
     */
    private String mFileName = "转文字" + System.currentTimeMillis();
    // 音频状态 1等待识别 2识别中 3识别完成
    private int mState = 1;
    /**
     * Once true, onDestroy keeps the PCM file instead of deleting it.
     */
    private boolean isSaved;
    //pcm音频路径
    private String pcmPath;
    private EventListener eventListener;
    private EventManager asr;

    @Override
    protected void initView() {

        viewBinding.ivBack.setOnClickListener(v -> finish());
        // The intent may carry text already recognised in "content"; if so, the audio is not
        // converted again.
        id = getIntent().getLongExtra("id", 0);
        path = getIntent().getStringExtra("path");
        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");
        // The PCM file goes in the app's external files directory; the ".pcm" name matches the raw
        // s16le output written by transAudio.
        pcmPath = getExternalFilesDir("").toString() + "/" + mFileName + ".pcm";
        if (!TextUtils.isEmpty(title)) {
            viewBinding.tvTitle.setText(title);
        }
        PermissonUtil.checkPermission(this, new PermissionListener() {
            @Override
            public void havePermission() {
                if (!TextUtils.isEmpty(content)) {
                    viewBinding.etInfo.setText(content);
                } else {
                    transAudio(path);
                }

                initPlayer(path);
            }

            @Override
            public void requestPermissionFail() {
                ToastUtils.show("请授予相应权限，否则无法识别语音");
            }
        }, android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        viewBinding.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first play creates the Visualizer; later plays only re-enable it. Pausing
                // disables it and cancels the position timer, so the waveform and time labels
                // freeze together.
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                    if (showOver) {
                        viewBinding.mWvRecording.deleteAll();
                    }
                    showOver = false;
                    initVisualizer();
                    getPlayPosition();
                    viewBinding.mWvRecording.setRecordingPause(false);
                    viewBinding.ivPlay.setImageResource(R.mipmap.icon_yicj_stopbf);
                } else {
                    mediaPlayer.pause();
                    mVisualizer.setEnabled(false);
                    viewBinding.mWvRecording.setRecordingPause(true);
                    if (mTimer != null) {
                        mTimer.cancel();
                    }
                    viewBinding.ivPlay.setImageResource(R.mipmap.icon_yicj_playyp);
                }
            }
        });

        viewBinding.ivStartZwz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recognition needs a logged-in VIP user; otherwise the matching screen opens and
                // nothing else happens.
                if (!RecordApplication.getInstance().isLogin()) {
                    startActivity(new Intent(AudioToWordBaiduActivity.this, LoginActivity.class));
                    return;
                }
                if (!RecordApplication.getInstance().isVip()) {
                    startActivity(new Intent(AudioToWordBaiduActivity.this, VipActivity.class));
                    return;
                }
                PermissonUtil.checkPermission(AudioToWordBaiduActivity.this, new PermissionListener() {
                            @Override
                            public void havePermission() {
                                // The button works only once the FFmpeg conversion has produced a
                                // non-empty PCM file; before that the user is told the audio is
                                // not ready.
                                if (Utils.isExists(pcmPath)&&new File(pcmPath).length()>0) {
                                    start();
                                }else{
                                    ToastUtils.show("音频文件未就绪～");
                                }
                            }

                            @Override
                            public void requestPermissionFail() {
                                ToastUtils.show("请授予相应权限，否则无法识别语音");
                            }
                        }, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE);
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
                // Keeps msg in step with user edits. The listener is detached while recognition
                // results are written into the box, so programmatic setText calls cannot overwrite
                // msg with preview text.
                msg = s.toString();
            }
        };

        viewBinding.btnSave.setOnClickListener(v -> {
            saveFile();
        });
        viewBinding.tvCopy.setOnClickListener(v -> {
            if (viewBinding.etInfo.getText().toString().isEmpty()) {
                ToastUtils.show("请先转写内容");
                return;
            }
            Utils.copyContentToClipboard(this, viewBinding.etInfo.getText().toString());
        });
        viewBinding.mWvRecording.setTimelineInBottom(true);
        viewBinding.mWvRecording.setCanSliding(false);
        viewBinding.mWvRecording.setListener(new WaveformView.WaveListener() {
            @Override
            public void onTime(long time) {

            }

            @Override
            public void onDrag() {

            }

            @Override
            public void onCanRecording(boolean canRecording) {

            }
        });
        viewBinding.sbPosition.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // While the user drags, the timer stops pushing positions into the seek bar, so
                // the thumb does not jump back under the finger.
                isSeekbarChanging = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isSeekbarChanging = false;
                // Seek bar units are milliseconds because its max is the player duration. From API
                // 26 the closest frame is sought rather than the nearest sync point. The labels
                // show whole seconds, e.g. progress 75300 gives 75.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mediaPlayer.seekTo(seekBar.getProgress(), MediaPlayer.SEEK_CLOSEST);
                } else {
                    mediaPlayer.seekTo(seekBar.getProgress());
                }
                int curtime = mediaPlayer.getCurrentPosition() / 1000;
                viewBinding.tvStartTime.setText(TimeUtils.getDuration(curtime));
                viewBinding.tvStartTime0.setText(TimeUtils.getDuration(curtime));
            }
        });
        // Runs at the end of initView, so the engine is set up on entry whether or not storage
        // permission is granted.
        initNeedPermission();
    }

    private void initNeedPermission() {

        // The engine is created only if a connection exists and a ping succeeds; otherwise asr
        // stays null and start() tries this again.
        if (NetworkUtils.isConnected(this)) {
            if (NetworkUtils.isAvailableByPing()) {
                initBaidu();
            } else {
                ToastUtils.show("当前手机网络不可用");
            }
        } else {
            ToastUtils.show("当前手机没有连接网络");
        }
    }

    private void initBaidu() {
        asr = EventManagerFactory.create(this, "asr");
        eventListener = new EventListener() {
            @Override
            public void onEvent(String name, String params, byte[] data, int offset, int byteLength) {
                if (Objects.equals(name, "asr.ready")) {
                }
                // Partial events carry JSON with a result type and a best result. A "final_result"
                // is appended to msg for good. Any other type is shown as a preview after msg
                // without being stored, so the next partial replaces it.
                if (Objects.equals(name, "asr.partial")) {
                    try {
                        // Editing is turned off while results arrive. The scroll listener below
                        // turns it back on when the user scrolls the text.
                        viewBinding.etInfo.setFocusable(false);
                        viewBinding.etInfo.setFocusableInTouchMode(false);
                        viewBinding.etInfo.removeTextChangedListener(textWatcher);
                        BaiduVoiceBean baiduVoiceBean = new Gson().fromJson(params, BaiduVoiceBean.class);
                        // Any partial result marks recognition as in progress.
                        mState = 2;
                        if (baiduVoiceBean.getResult_type().equals("final_result")) {
                            msg=msg+baiduVoiceBean.getBest_result();
                            viewBinding.etInfo.setText(msg);
                        }else{
                            viewBinding.etInfo.setText(msg+baiduVoiceBean.getBest_result());
                        }
                        // Delayed by 500 ms so the scroll happens after the new text has been laid
                        // out, keeping the latest words in view.
                        viewBinding.scrollView.postDelayed(() -> viewBinding.scrollView.fullScroll(View.FOCUS_DOWN),500);
                        viewBinding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                            viewBinding.etInfo.setFocusable(true);
                            viewBinding.etInfo.setFocusableInTouchMode(true);
                        });
                        viewBinding.etInfo.addTextChangedListener(textWatcher);
                    } catch (Exception e) {
                        if (TextUtils.isEmpty(msg)) {
                            viewBinding.ivStartZwz.setVisibility(View.VISIBLE);
                        }
                        viewBinding.etInfo.setFocusable(true);
                        viewBinding.etInfo.setFocusableInTouchMode(true);
                    }
                }
                // Finish ends recognition (state 3) whether or not text was produced. The
                // description from the event's origin result is shown as a toast, and parse
                // failures are only logged.
                if (Objects.equals(name, "asr.finish")) {
                    try {
                        mState = 3;
                        if (TextUtils.isEmpty(msg)) {
                            viewBinding.ivStartZwz.setVisibility(View.VISIBLE);
                        }
                        viewBinding.etInfo.setFocusable(true);
                        viewBinding.etInfo.setFocusableInTouchMode(true);
                        BaiduVoiceErrorBean baiduVoiceErrorBean = new Gson().fromJson(params, BaiduVoiceErrorBean.class);
                        ToastUtils.show(baiduVoiceErrorBean.getOrigin_result().getDesc());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        };
        asr.registerListener(eventListener);
        // Runs a check of the engine setup with the same parameters used for recognition; when the
        // handler gets message code 100, the collected error message is logged.
        new AutoCheck(getApplicationContext(), new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 100) {
                    AutoCheck autoCheck = (AutoCheck) msg.obj;
                    synchronized (autoCheck) {
                        String message = autoCheck.obtainErrorMessage();
                        Log.e("AudioToWordActivity", message);
                    }
                }
            }

        }, false).checkAsr(getBdParams());
    }

    private void initPlayer(String audioPath) {
        if (TextUtils.isEmpty(audioPath)) {
            ToastUtils.show("暂未发现可播放音频，请先转换音频");
            return;
        }
        boolean exists = new File(audioPath).exists();
        if (!exists) {
            ToastUtils.show("该文件不存在，请确认是否已删除");
            return;
        }
        // Reset first because the shared player may already hold a data source, and setDataSource
        // is only allowed in the idle state.
        mediaPlayer.reset();
        // The source is set from the file descriptor and prepared synchronously, so the duration
        // is known on the next line. The stream is closed when the block ends.
        try (FileInputStream fis = new FileInputStream(new File(audioPath))) {
            mediaPlayer.setDataSource(fis.getFD());
            mediaPlayer.prepare();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The player reports milliseconds; the labels get whole seconds and the seek bar gets the
        // full millisecond duration, e.g. 125400 ms shows 125 seconds and sets max 125400.
        duration = mediaPlayer.getDuration() / 1000;
        viewBinding.sbPosition.setMax(mediaPlayer.getDuration());
        viewBinding.tvEndTime.setText(TimeUtils.getDuration(duration));
        viewBinding.tvEndTime0.setText(TimeUtils.getDuration(duration));
        int curtime = mediaPlayer.getCurrentPosition() / 1000;
        viewBinding.tvStartTime.setText(TimeUtils.getDuration(curtime));
        viewBinding.tvStartTime0.setText(TimeUtils.getDuration(curtime));
    }

    private void getPlayPosition() {
        // Any earlier timer is cancelled so each play has only one updater running.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (!isSeekbarChanging) {
                    if (mediaPlayer != null) {
                        // The seek bar is updated straight from the timer thread, while the text
                        // labels are updated on the UI thread.
                        viewBinding.sbPosition.setProgress(mediaPlayer.getCurrentPosition());
                    }
                    runOnUiThread(() -> {
                        if (mediaPlayer != null) {
                            viewBinding.tvStartTime.setText(TimeUtils.getDuration(mediaPlayer.getCurrentPosition() / 1000));
                            viewBinding.tvStartTime0.setText(TimeUtils.getDuration(mediaPlayer.getCurrentPosition() / 1000));
                        }
                    });
                }
            }
        }, 0, 50);
    }

    /**
     * 音频转为pcm格式
     */
    private void transAudio(String audioPath) {
        boolean exists = new File(audioPath).exists();
        if (!exists) {
            ToastUtils.show("该文件不存在，请确认是否已删除");
            return;
        }
        loadingDialog.show();
        // An earlier PCM file is deleted first, so the start button's size check cannot pass on
        // stale output.
        File file = new File(pcmPath);
        if (file.exists()) {
            file.delete();
        }
        String[] commands = new String[9];
        //ffmpeg -i 200513Train05.mp3 -ar 16000 -ac 1 -f s16le 200513Train05.pcm
        //-i 音频输入地址+文件名+后缀名
        //-ar 音频采样频率
        //-ac 声道数
        //-f 强制采用某种格式
        //最后一个参数是生成的文件路径
        commands[0] = "-i";
        // Builds the argument list for the command described above: input, 16000 Hz sample rate,
        // one channel, raw signed 16-bit little-endian output, and pcmPath as the output.
        commands[1] = audioPath;
        commands[2] = "-ar";
        commands[3] = "16000";
        commands[4] = "-ac";
        commands[5] = "1";
        commands[6] = "-f";
        commands[7] = "s16le";
        commands[8] = pcmPath;
        ToastUtils.show("音频提取中，请稍后");
        FFmpegAsyncUtils fFmpegUnit = new FFmpegAsyncUtils();
        fFmpegUnit.setCallback(new FFmpegExecuteCallback() {
            @Override
            public void onFFmpegCancel() {

            }

            @Override
            public void onFFmpegFailed(String msg) {
                // On failure the PCM file stays missing or empty, so the start button keeps
                // refusing to begin.
                ToastUtils.show("音频提取失败");
                loadingDialog.dismiss();
            }

            @Override
            public void onFFmpegProgress(Integer proportion) {

            }

            @Override
            public void onFFmpegStart() {

            }

            @Override
            public void onFFmpegSucceed(String msg) {
                // Success only closes the dialog; the start button's own file check decides
                // whether recognition can begin.
                loadingDialog.dismiss();
            }
        });
        // The runner takes a list of commands; only this one is given.
        fFmpegUnit.execute(new String[][]{commands});
    }

    /**
     * 点击开始按钮
     */
    private void start() {
        // If the engine was not created on entry, e.g. for lack of network, setup is tried again
        // here, and the method stops if it still fails.
        if (asr == null) {
            initNeedPermission();
            if (asr == null) {
                return;
            }
        }
        // Any running session is cancelled and stopped first, and the text is cleared, so results
        // from the new session do not mix with earlier ones.
        stop();
        msg = "";
        viewBinding.etInfo.setText("");
        viewBinding.ivStartZwz.setVisibility(View.GONE);
        //开始识别
        Map map = getBdParams();
        // The parameter map is sent as a JSON string with the start event; the engine reads audio
        // from the "infile" path, not the microphone.
        String json = new JSONObject(map).toString();
        asr.send("asr.start", json, null, 0, 0);
    }

    private Map<String, Object> getBdParams() {
        Map<String, Object> params = new LinkedHashMap<>();
        // Insertion order is kept by LinkedHashMap, so the JSON keys appear in the order written
        // here.
        params.put("accept-audio-volume", false);
        params.put("vad.endpoint-timeout", 0);
        params.put("infile", pcmPath);
        params.put("pid", 15373);
        params.put("appid", Constants.baiduAPPID);
        params.put("key", Constants.baiduAPPKEY);
        params.put("secret", Constants.baiduSECRET);
        return params;
    }

    /**
     * 发送取消和停止事件
     */
    private void stop() {
        // Cancel is sent before stop, each with its own event name, to end whatever session is
        // active.
        asr.send("asr.cancel", "{}", null, 0, 0);
        asr.send("asr.stop", null, null, 0, 0);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen pauses playback and stops the timer without releasing anything, so
        // playing can resume from the same position on return.
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
        viewBinding.ivPlay.setImageResource(R.mipmap.icon_yicj_playyp);
    }
    private void saveFile() {
        // Saving needs a finished recognition (state 3); while idle or still recognising the user
        // gets a message and nothing is stored.
        if (mState != 3) {
            ToastUtils.show("未完成转写");
            return;
        }
        isSaved = true;
        // A local copy is used so a new record gets a time-based id without changing the field;
        // the same value is also passed as a string argument.
        long id = this.id;
        if (id == 0) {
            id = System.currentTimeMillis();
        }
        // The text length is passed as a string and the duration in milliseconds, e.g. duration
        // 125 gives 125000. The account comes from the login data, or a device id if there is
        // none.
        ScriptBean scriptBean = new ScriptBean(id, RecordApplication.getInstance().getLoginData() == null ? Utils.getUniqueID(this) : RecordApplication.getInstance().getLoginData().getAccount(), mFileName, msg.length() + "", id + "", viewBinding.tvEndTime.getText().toString(), path, TextUtils.isEmpty(viewBinding.etInfo.getText()) ? "" : viewBinding.etInfo.getText().toString(), "0", duration * 1000L);

        DataHelper.Companion.putScriptData(this, scriptBean);
        finish();
    }
    /**
     * 初始化音频可视化
     */
    private void initVisualizer() {
        // Only one Visualizer is ever made per activity; later calls just turn it back on.
        if (mVisualizer != null) {
            mVisualizer.setEnabled(true);
            return;
        }
        mVisualizer = new Visualizer(mediaPlayer.getAudioSessionId());
        // Uses the largest capture size the device supports, and FFT capture is requested at half
        // the highest capture rate below.
        mVisualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
        Visualizer.OnDataCaptureListener onDataCaptureListener = new Visualizer.OnDataCaptureListener() {
            @Override
            public void onWaveFormDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {

            }

            @Override
            public void onFftDataCapture(Visualizer visualizer, byte[] fft, int samplingRate) {
                // For a 1024-byte FFT capture the array holds 513 entries. The loop fills entries
                // 1 to 59 from byte pairs 2 to 119, since it stops when j reaches 120.
                float[] magnitudes = new float[fft.length / 2 + 1];
                float targetGain = 0;
                magnitudes[0] = Math.abs(fft[1]);
                for (int k = 1, j = 2; j < 120; ) {
                    magnitudes[k] = (float) Math.hypot(fft[j], fft[j + 1]);
                    j += 2;
                    k++;
                    magnitudes[k] = Math.abs(magnitudes[k]);
                }
                // The first 60 magnitudes are summed and divided by 12 to give one bar value, e.g.
                // sixty values of 12 sum to 720 and give 60.
                if (magnitudes.length > 60) {
                    for (int i = 0; i < 60; i++) {
                        targetGain += magnitudes[i];
                    }
                } else {
                    targetGain = magnitudes[0];
                }
                targetGain = targetGain / 12;
                viewBinding.mWvRecording.putValue((int) targetGain);
            }
        };
        mVisualizer.setDataCaptureListener(onDataCaptureListener,
                Visualizer.getMaxCaptureRate() / 2, true, true);
        mVisualizer.setEnabled(true);
        // The completion listener is set here, so it exists only after the first play. It resets
        // the timer, icon, labels and seek bar, and marks showOver so the next play starts a fresh
        // waveform.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mTimer != null) {
                    mTimer.cancel();
                }
                viewBinding.ivPlay.setImageResource(R.mipmap.icon_yicj_playyp);
                mVisualizer.setEnabled(false);
                viewBinding.mWvRecording.setRecordingPause(true);
                viewBinding.tvStartTime.setText("00:00:00");
                viewBinding.tvStartTime0.setText("00:00:00");
                showOver = true;
                viewBinding.sbPosition.setProgress(0);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewBinding != null && viewBinding.mWvRecording != null) {
            viewBinding.mWvRecording.recycle();
        }
        if (mVisualizer != null) {
            mVisualizer.release();
        }
        // The PCM file is removed unless the record was saved.
        if (!isSaved) {
            Utils.delFile(pcmPath);
        }
        // Any running recognition is cancelled and the listener removed so no more events reach
        // this activity.
        if (asr != null) {
            asr.send("asr.cancel", "{}", null, 0, 0);
            asr.unregisterListener(eventListener);
        }
        if (mediaPlayer != null) {
            // The player is set to null after release, so the null checks in the timer and onStop
            // skip it.
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void showAdDialog() {
    }
}
