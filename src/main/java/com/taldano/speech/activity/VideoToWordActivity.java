/*
 * Turns a picked video into editable text and lets the user play its audio back. When no saved
 * transcript exists, FFmpeg extracts the audio twice: once as an MP3 for the MediaPlayer and once
 * as 16 kHz mono raw PCM, which the Baidu speech SDK reads as its input file when the user taps
 * start. Recognition events stream partial and final text into the edit box and set mState, and
 * saving is only allowed once that state reaches 3. Playback drives a seek bar through a 50 ms
 * timer and a waveform view through Visualizer FFT captures. A saved ScriptBean stores the MP3
 * path, the text and the duration, and it also keeps the PCM file from being deleted in onDestroy.
 */
package com.taldano.speech.activity;

import android.Manifest;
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

import cn.hutool.core.io.FileUtil;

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
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import permison.PermissonUtil;
import permison.listener.PermissionListener;

public class VideoToWordActivity extends BaseActivity<ActivityAudioToWordBinding> {


    /**
     * Speech event manager created in initBaidu; it stays null when the network checks fail, so
     * start retries creating it before use.
     */
    private EventManager asr;
    private EventListener eventListener;
    private TextWatcher textWatcher;
    /**
     * Text that recognition has committed so far; final results are appended here, and the text
     * watcher overwrites it with whatever the user types afterwards.
     */
    private String msg;
    private String videoPath = "";
    /**
     * Record loaded by id; when it already has content, audio extraction is skipped and only the
     * player is prepared.
     */
    private ScriptBean history = null;
    /**
     * Zero means a new record; on save, a non-zero id is reused as the record's timestamp key.
     */
    private long id = 0L;
    private String title = null;
    /**
     * 是否已经保存
     */
    private boolean isSaved = false;
    /**
     * 视频转音频后生成的存放地址
     */
    private String pcmPath = "";
    /**
     * Either the source path itself (when it is already an MP3) or a generated file in the app's
     * external files directory; saved with the record.
     */
    private String mp3Path = "";
    /**
     * Set to null in onDestroy, which the timer task's null checks depend on.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    private Visualizer mVisualizer;
    /// 是否在拖动进度条
    private boolean isSeekbarChanging;
    /// 定时器
    private Timer mTimer = null;
    /**
     * Set when playback completes, so the next play clears the old waveform before drawing again.
     */
    private boolean showOver;

    private String mFileName = "转文字" + System.currentTimeMillis();
    /**
     * Starts at 1; saveFile refuses to save until the finish event sets 3.
     */
    private int mState = 1;//转写状态 2为中间结果 3为转写结束
    /**
     * Total length in whole seconds, truncated from the player's milliseconds.
     */
    private int duration;
    private int durations;

    @Override
    protected void initView() {

        viewBinding.ivBack.setOnClickListener(v -> finish());
        viewBinding.tvTitle.setText("视频转文字");

        // An empty path shows a message and finishes the activity, but the network check and click
        // setup below still run.
        videoPath = getIntent().getStringExtra("videoPath");
        id = getIntent().getLongExtra("id", 0);
        history = DataHelper.Companion.getScriptData(this, id);
        title = getIntent().getStringExtra("title");

        if(null != history){
            viewBinding.etInfo.setText(history.getContent());
        }


        if (!TextUtils.isEmpty(videoPath)) {
            PermissonUtil.checkPermission(this, new PermissionListener() {
                @Override
                public void havePermission() {
                    loadingDialog.show();

                    // Extraction runs only when there is no stored transcript; the FFmpeg
                    // callbacks dismiss the loading dialog themselves when they finish.
                    if (null == history || TextUtils.isEmpty(history.getContent())) {
                        transAudioToMp3(videoPath);
                        transAudio(videoPath);
                    } else {
                        initPlayer(videoPath);
                    }

                    loadingDialog.hide();
                }

                @Override
                public void requestPermissionFail() {
                    ToastUtils.show("请授予相应权限，否则无法识别语音");
                }
            }, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);


        } else {
            ToastUtils.show("未获取到视频地址！");
            finish();
        }

        // The network check and SDK setup run whatever the permission result is.
        initNeedPermission();
        initOnclick();
    }

    private void initOnclick() {

        // Three gates in order: login, then VIP, then a non-empty PCM file produced by transAudio.
        viewBinding.ivStartZwz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!RecordApplication.getInstance().isLogin()) {
                    startActivity(new Intent(VideoToWordActivity.this, LoginActivity.class));
                    return;
                }

                if (RecordApplication.getInstance().isVip()) {


                    if (Utils.isExists(pcmPath) && new File(pcmPath).length() > 0) {
                        start();
                    } else {
                        ToastUtils.show("未提取到可执行音频文件～");
                    }

                } else {
                    //非会员跳转开通会员
                    startActivity(new Intent(VideoToWordActivity.this, VipActivity.class));
                }
            }
        });

        //波形图配置
        viewBinding.mWvRecording.setTimelineInBottom(true);
        viewBinding.mWvRecording.setCanSliding(false);
        viewBinding.mWvRecording.setListener(new WaveformView.WaveListener() {
            @Override
            public void onCanRecording(boolean canRecording) {
            }

            @Override
            public void onTime(long time) {

            }

            @Override
            public void onDrag() {

            }

        });

        // Keeps msg in step with manual edits, so a save after editing keeps the user's changes;
        // it is detached while recognition writes text, so programmatic setText calls do not
        // replace msg with uncommitted partial text.
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                msg = editable.toString();
            }
        };

        viewBinding.btnSave.setOnClickListener(view -> saveFile());

        viewBinding.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                    // Playback has run to the end before, so the finished waveform is cleared and
                    // drawing starts fresh.
                    if (showOver) {
                        viewBinding.mWvRecording.deleteAll();
                    }
                    showOver = false;
                    // Enables FFT capture (creating the Visualizer on first use) and restarts the
                    // progress timer.
                    initVisualizer();
                    getPlayPosition();
                    viewBinding.mWvRecording.setRecordingPause(false);
                    viewBinding.ivPlay.setImageResource(R.mipmap.icon_yicj_stopbf);
                } else {//正在播放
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

        viewBinding.tvCopy.setOnClickListener(v-> {
            if (viewBinding.etInfo.getText().toString().isEmpty()) {
                ToastUtils.show("请先转写内容");
            } else {
                Utils.copyContentToClipboard(VideoToWordActivity.this, viewBinding.etInfo.getText().toString());
            }
        });

        //播放进度条设置
        viewBinding.sbPosition.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeekbarChanging = true;
            }

            // Seeking happens only when the drag ends; the timer skips updates while
            // isSeekbarChanging is true, so it does not fight the user's thumb.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isSeekbarChanging = false;
                int seekProgress = seekBar.getProgress();
                // The seek bar max is the duration in milliseconds, so progress maps directly to a
                // seek position; SEEK_CLOSEST (API 26+) lands on the exact frame, while the older
                // seekTo may snap to a nearby sync point.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mediaPlayer.seekTo(seekProgress, MediaPlayer.SEEK_CLOSEST);
                } else {
                    mediaPlayer.seekTo(seekProgress);
                }
                // 当前播放位置
                int currentPosition = mediaPlayer.getCurrentPosition();
                // 当前时间
                int position = currentPosition / 1000;
                viewBinding.tvStartTime.setText(TimeUtils.getDuration(position));
                viewBinding.tvStartTime0.setText(TimeUtils.getDuration(position));
            }
        });



    }

    /**
     * Both checks must pass (a connection, then a successful ping) before the SDK is created;
     * otherwise asr stays null.
     */
    private void initNeedPermission() {
        //首先要检查网络是否正常链接
        if (NetworkUtils.isConnected(this)) {
            if (NetworkUtils.isAvailableByPing()) {
                //开始初始化百度语音
                initBaidu();
            } else {
                ToastUtils.show("当前手机网络不可用");
            }
        } else {
            ToastUtils.show("当前手机没有连接网络");
        }
    }

    /**
     * 初始化语音
     */
    private void initBaidu() {
        // 初始化SDK
        asr = EventManagerFactory.create(this, "asr");
        // 事件监听
        eventListener = new EventListener() {
            @Override
            public void onEvent(String name, String params, byte[] data, int offset, int length) {
                if (Objects.equals(name, "asr.ready")) {
                    // 引擎就绪，可以说话，一般在收到此事件后通过UI通知用户可以说话了
                }
                // 识别相关的结果都在这里
                if (Objects.equals(name, "asr.partial")) {
                    try {
                            viewBinding.etInfo.setFocusable(false);
                            viewBinding.etInfo.setFocusableInTouchMode(false);
                            viewBinding.etInfo.removeTextChangedListener(textWatcher);
                            BaiduVoiceBean bean = new Gson().fromJson(params, BaiduVoiceBean.class);
                            mState = 2;
                            if (bean.getResult_type().equals("final_result")) {
                                msg = msg + bean.getBest_result();
                                viewBinding.etInfo.setText(msg);
                            } else {
                                viewBinding.etInfo.setText(msg + bean.getBest_result());
                            }

                            // The delay lets the new text lay out before scrolling to the bottom;
                            // any later scroll makes the box editable again.
                            viewBinding.scrollView.postDelayed(() -> viewBinding.scrollView.fullScroll(View.FOCUS_DOWN), 500);
                            viewBinding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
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
                // Moving to state 3 unlocks saving; the toast shows the description from the
                // finish payload's origin_result.
                if (Objects.equals(name, "asr.finish")) {
                    //识别结束
                    try {
                        mState = 3;

                        if (TextUtils.isEmpty(msg)) {
                            viewBinding.ivStartZwz.setVisibility(View.VISIBLE);
                        }
                        viewBinding.etInfo.setFocusable(true);
                        viewBinding.etInfo.setFocusableInTouchMode(true);
                        BaiduVoiceErrorBean errorBean = new Gson().fromJson(params, BaiduVoiceErrorBean.class);
                        ToastUtils.show(errorBean.getOrigin_result().getDesc());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // 注册事件监听
        asr.registerListener(eventListener);
    }

    /**
     * 获取百度语音识别参数
     */
    private Map<String, Object> getBdParams() {
        // Also passed to AutoCheck after PCM extraction, so both the check and the real run use
        // the same file and credentials.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("accept-audio-volume", false);
        //关闭静音等待时间
        params.put("vad.endpoint-timeout", 0);
        // Makes recognition read the extracted PCM file instead of recording from the microphone.
        params.put("infile", pcmPath);
        params.put("pid", 15373);
        params.put("appid", Constants.baiduAPPID);
        params.put("key", Constants.baiduAPPKEY);
        params.put("secret", Constants.baiduSECRET);
        return params;
    }

    private void start() {
        if (asr == null) {
            initNeedPermission();
            if (asr == null) {
                return;
            }
        }
        // Cancels any session that is still running before the text is reset and a new one starts.
        stop();
        msg = "";
        viewBinding.etInfo.setText("");
        viewBinding.ivStartZwz.setVisibility(View.GONE);
        // 发送开始事件开始识别
        Map<String, Object> params = getBdParams();
        // fastjson serialises the map; LinkedHashMap keeps the keys in insertion order.
        String json = new JSONObject(params).toString();
        asr.send("asr.start", json, null, 0, 0);
    }

    /**
     * 发送取消和停止事件
     */
    private void stop() {
        asr.send("asr.cancel", "{}", null, 0, 0);
        asr.send("asr.stop", null, null, 0, 0);
    }

    /**
     * 视频转音频(转为MP3)
     */
    private void transAudioToMp3(String transAudioPath) {
        // An MP3 source needs no conversion and is played directly.
        if ("mp3".equals(FileUtil.extName(transAudioPath))) {
            mp3Path = transAudioPath;
            initPlayer(mp3Path);
            return;
        }
        // Appends a random number from 0 to 999 to the base name; for example, "clip.mp4" may
        // become "clip417.mp3".
        String tempName = FileUtil.mainName(transAudioPath) + new Random().nextInt(1000);
        mp3Path = getExternalFilesDir("").toString() + "/" + tempName + ".mp3";
        File file = new File(mp3Path);
        // Removes an older file at the same path so the conversion writes a fresh one.
        if (file.exists()) {
            file.delete();
        }

        //转换命令
        String[] cmd = new String[]{"-i", transAudioPath, "-f", "mp3", "-vn", mp3Path};
        FFmpegAsyncUtils fFmpegAsyncUtils = new FFmpegAsyncUtils();
        fFmpegAsyncUtils.setCallback(new FFmpegExecuteCallback() {
            @Override
            public void onFFmpegStart() {
            }

            @Override
            public void onFFmpegSucceed(String message) {
                //转换成功
                if (Utils.isExists(mp3Path))
                    initPlayer(mp3Path);
            }

            @Override
            public void onFFmpegProgress(Integer progress) {
            }

            @Override
            public void onFFmpegFailed(String message) {
                ToastUtils.show("音频提取失败");
                loadingDialog.dismiss();
            }

            @Override
            public void onFFmpegCancel() {
            }
        });
        fFmpegAsyncUtils.execute(cmd);
    }

    /**
     * 视频转音频
     */
    private void transAudio(String transAudioPath) {

        if (!new File(transAudioPath).exists()) {
            ToastUtils.show("该文件不存在，请确认是否已删除");
            return;
        }
        // A fixed name in the cache directory, so each extraction replaces the previous PCM file;
        // it is deleted in onDestroy unless the record was saved.
        pcmPath = getExternalCacheDir().toString() + "/output.pcm";

        File file = new File(pcmPath);
        if (file.exists()) {
            file.delete();
        }

        //转为16000采样率、单声道的pcm
        String[] cmd = new String[]{"-i", transAudioPath, "-ar", "16000", "-ac", "1", "-f", "s16le", pcmPath};
        ToastUtils.show("音频提取中，请稍后");
        FFmpegAsyncUtils fFmpegAsyncUtils = new FFmpegAsyncUtils();
        fFmpegAsyncUtils.setCallback(new FFmpegExecuteCallback() {
            @Override
            public void onFFmpegStart() {
            }

            @Override
            public void onFFmpegSucceed(String message) {
                //转换成功
                loadingDialog.dismiss();
                // Runs the SDK's self-check against the same parameters; a message with what ==
                // 100 carries the AutoCheck, and its error text is read under its lock and logged.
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

            @Override
            public void onFFmpegProgress(Integer progress) {
            }

            @Override
            public void onFFmpegFailed(String message) {
                ToastUtils.show("音频提取失败");
                loadingDialog.dismiss();
            }

            @Override
            public void onFFmpegCancel() {
            }
        });
        fFmpegAsyncUtils.execute(cmd);
    }

    /**
     * 初始化播放器即设置数据源
     *
     * @param audioPath 音频地址
     */
    private void initPlayer(String audioPath) {
        if (TextUtils.isEmpty(audioPath)) {
            ToastUtils.show("暂未发现可播放音频，请先转换音频");
            return;
        }

        if (!new File(audioPath).exists()) {
            ToastUtils.show("该文件不存在，请确认是否已删除");
            return;
        }

        // reset lets the same player be given a new source after a previous one.
        mediaPlayer.reset();
        // The stream is closed by try-with-resources after prepare; MediaPlayer allows the caller
        // to close the descriptor once setDataSource returns.
        try (FileInputStream inputStream = new FileInputStream(new File(audioPath))) {
            mediaPlayer.setDataSource(inputStream.getFD());
            mediaPlayer.prepare();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        //总时间
        duration = mediaPlayer.getDuration() / 1000;

        // The seek bar works in milliseconds, while the time labels get whole seconds.
        viewBinding.sbPosition.setMax(mediaPlayer.getDuration());
        //总时长显示
        viewBinding.tvEndTime.setText(TimeUtils.getDuration(duration));
        viewBinding.tvEndTime0.setText(TimeUtils.getDuration(duration));
        //当前播放位置
        int currentPosition = mediaPlayer.getCurrentPosition();
        //当前时间
        int position = currentPosition / 1000;
        viewBinding.tvStartTime.setText(TimeUtils.getDuration(position));
        viewBinding.tvStartTime0.setText(TimeUtils.getDuration(position));
    }

    /**
     * 播放进度 根据当前时间
     */
    private void getPlayPosition() {
        // Only one timer runs at a time; an old one is cancelled before a new one is scheduled.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
        // Fires immediately and then every 50 ms; the progress is set from the timer thread, and
        // the text labels are posted to the UI thread.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (!isSeekbarChanging) {
                    if (mediaPlayer != null) {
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

    private void saveFile() {
        // Only a finished recognition (state 3, set by asr.finish) can be saved.
        if (mState != 3) {
            ToastUtils.show("未完成转写");
            return;
        }
        // Tells onDestroy to keep the PCM file.
        isSaved = true;
        // Editing an existing record keeps its id as the timestamp; a new one uses the current
        // time.
        long timeStamp = id == 0 ? System.currentTimeMillis() : id;
        // The owner is the logged-in account, or the device's unique ID when no login data exists.
        // The stored content is the edit box text rather than msg, and the duration goes back to
        // milliseconds from truncated seconds (75 s becomes 75000).
        DataHelper.Companion.putScriptData(this, new ScriptBean(timeStamp,
                RecordApplication.getInstance().getLoginData() == null ? Utils.getUniqueID(this) : RecordApplication.getInstance().getLoginData().getAccount(),
                mFileName, msg.length() + "", timeStamp + "", viewBinding.tvEndTime.getText().toString(), mp3Path,
                TextUtils.isEmpty(viewBinding.etInfo.getText()) ? "" : viewBinding.etInfo.getText().toString(), "1", duration * 1000L));
        finish();
    }

    /**
     * Leaving the screen stops the progress timer and pauses playback, and the play icon is reset
     * so the next tap resumes playback.
     */
    @Override
    protected void onStop() {
        super.onStop();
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

    /**
     * 分贝数设置
     */
    private void initVisualizer() {
        // The Visualizer is created once per activity and only re-enabled on later plays.
        if (mVisualizer != null) {
            mVisualizer.setEnabled(true);
            return;
        }
        mVisualizer = new Visualizer(mediaPlayer.getAudioSessionId());
        //设置精度
        mVisualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
        //设置数据捕获监听器
        Visualizer.OnDataCaptureListener onDataCaptureListener = new Visualizer.OnDataCaptureListener() {
            @Override
            public void onWaveFormDataCapture(Visualizer visualizer, byte[] bytes, int srate) {

            }

            @Override
            public void onFftDataCapture(Visualizer visualizer, byte[] fft, int samplingRate) {
                // In Visualizer FFT data, byte 0 is the DC real part and byte 1 is the Nyquist
                // real part, followed by real/imaginary pairs; model[0] takes the Nyquist
                // magnitude.
                float[] model = new float[fft.length / 2 + 1];
                model[0] = Math.abs(fft[1]);
                // j goes from 2 to 118 in steps of two, so slots 1 to 59 get pair magnitudes; the
                // remaining slots stay zero.
                for (int i = 1, j = 2; j < 120; ) {
                    model[i] = (float) Math.hypot(fft[j++], fft[j++]);
                    model[i] = Math.abs(model[i]);
                    i++;
                }
                float volume = model[0];
                // With more than 60 slots, the first 60 magnitudes are summed; the sum divided by
                // 12 becomes the bar height passed to the waveform.
                if (model.length > 60) {
                    volume = 0;
                    for (int i = 0; i < 60; i++) {
                        volume = volume + model[i];
                    }
                }
                viewBinding.mWvRecording.putValue((int) (volume / 12));
            }
        };
        //调用Visualizer的setDataCaptureListener()方法为该Visualizer设置监听器
        mVisualizer.setDataCaptureListener(onDataCaptureListener, Visualizer.getMaxCaptureRate() / 2, true, true);
        //启用采集
        mVisualizer.setEnabled(true);

        // Registered only once, together with the first Visualizer. On completion it stops the
        // timer and capture, resets the labels and seek bar to zero, and sets showOver.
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
        // Releases the waveform and Visualizer, deletes the PCM file if nothing was saved, cancels
        // recognition and unregisters the listener, then releases the player.
        if (viewBinding != null && viewBinding.mWvRecording != null) {
            viewBinding.mWvRecording.recycle();
        }
        if (mVisualizer != null) {
            mVisualizer.release();
        }
        if (!isSaved) {
            Utils.delFile(pcmPath);
        }

        if (null != asr) {
            asr.send("asr.cancel", "{}", null, 0, 0);
            asr.unregisterListener(eventListener); //   注销事件监听器
        }
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            // Nulling the player lets the timer task's null checks skip it after release.
            mediaPlayer = null;
        }
    }

    private void showAdDialog() {
    }
}
