/*
 * Records microphone audio while streaming it to a speech recognition engine, shows the live
 * transcript in an editable field, and lets the user save, share, copy or translate it. Tapping
 * record checks permissions and the network, then doInit builds an AudioRecord and reinitializes
 * the NativeNui engine, and start() opens a dialog. The engine pulls audio through
 * onNuiNeedAudioData, which also appends raw PCM to a cache file and feeds the waveform.
 * Recognition events rebuild the text from msg, the committed text, while fromUser keeps those
 * writes from overwriting msg. A Timer drives the clock and, for non-VIP users, ends recording at
 * two minutes; saving or sharing turns the cached PCM into a WAV.
 */
package com.taldano.speech.activity;

import android.Manifest;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.idst.nui.AsrResult;
import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.INativeNuiCallback;
import com.alibaba.idst.nui.KwsResult;
import com.alibaba.idst.nui.NativeNui;
import com.taldano.speech.R;
import com.taldano.speech.RecordApplication;
import com.taldano.speech.base.BaseActivity;
import com.taldano.speech.base.Constants;
import com.taldano.speech.bean.AliVoiceBean;
import com.taldano.speech.bean.AliVoicePartialBean;
import com.taldano.speech.bean.ScriptBean;
import com.taldano.speech.databinding.ActivityRecordToWordBinding;
import com.taldano.speech.db.DataHelper;
import com.taldano.speech.dialog.DialogUtil;
import com.taldano.speech.loading.Auth;
import com.taldano.speech.translate.TransApi;
import com.taldano.speech.utils.BytesTransUtil;
import com.taldano.speech.utils.JumpingSpan;
import com.taldano.speech.utils.PcmToWavUtil;
import com.taldano.speech.utils.Utils;
import com.taldano.speech.utils.about_net.NetworkUtils;
import com.taldano.speech.utils.toast_utils.ToastUtils;
import com.taldano.speech.widget.musicspectrumbar.WaveformView;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import permison.PermissonUtil;
import permison.listener.PermissionListener;

/**
 * 录音
 */
public class RecordToWordAliActivity extends BaseActivity<ActivityRecordToWordBinding> {

    /**
     * One engine object serves the whole activity; doInit releases and reinitializes it on every
     * resume of recording, and onDestroy releases it.
     */
    private NativeNui nui_instance = new NativeNui();
    private String path;
    private AudioRecord mAudioRecorder = null;
    private int SAMPLE_RATE = 16000;
    /**
     * One 20 ms frame is 20 × 2 bytes × 1 channel × 16000 / 1000 = 640 bytes; doInit sizes the
     * AudioRecord buffer at four frames, 2560 bytes.
     */
    private int WAVE_FRAM_SIZE = 20 * 2 * 1 * SAMPLE_RATE / 1000; //20ms audio for 16k/16bit/mono
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Display names, kept index-aligned with languagePidList.
     */
    private ArrayList<String> languageList = new ArrayList<String>(Arrays.asList(
            "通用/普通话", "英语", "闽南语", "上海话", "湖南话",
            "广西话", "江西话", "云南话", "贵州话", "甘肃话", "天津话", "东北话",
            "陕西话", "河南话", "山西话", "粤语", "四川话", "湖北话"));
    /**
     * Indexed by languageSelectPosition and passed to doInit when recording starts.
     */
    private ArrayList<String> languagePidList = new ArrayList<String>(Arrays.asList(
            "YOUR_APPKEY_01", "YOUR_APPKEY_02", "YOUR_APPKEY_03", "YOUR_APPKEY_04", "YOUR_APPKEY_05",
            "YOUR_APPKEY_06", "YOUR_APPKEY_07", "YOUR_APPKEY_08", "YOUR_APPKEY_09", "YOUR_APPKEY_10",
            "YOUR_APPKEY_11", "YOUR_APPKEY_12", "YOUR_APPKEY_13", "YOUR_APPKEY_14", "YOUR_APPKEY_15",
            "YOUR_APPKEY_16", "YOUR_APPKEY_17", "YOUR_APPKEY_18"));
    private int languageSelectPosition = 0;     //选中的语言
    /**
     * Set when a non-VIP session reaches two minutes; while true the record button only shows the
     * limit dialog, and onResume clears it once the user is VIP.
     */
    private boolean testOver = false;
    private boolean isSaved = false;
    /**
     * Raw PCM from every recording segment of this screen, appended in onNuiNeedAudioData; save
     * and share both convert the whole file.
     */
    private String audioTmpPath = "";
    /**
     * Seconds already on the clock when recording resumes, added to the new elapsed time so the
     * clock continues.
     */
    private int pauseTime = 0;
    private ScriptBean history = null;
    private long id = 0;
    /**
     * False while an engine callback writes the text field, so the TextWatcher does not copy
     * partial results into msg; reset 500 ms later.
     */
    private boolean fromUser = true;
    /**
     * True whenever not recording; the running timer task cancels itself when it sees true.
     */
    private boolean stopTime = true;
    /**
     * Finished sentences plus any user edits; partial results are shown after it but never stored
     * in it.
     */
    private String msg = "";
    private long saveId = 0;
    private TextWatcher textWatcher;
    private String translatedContent;
    private List<JumpingSpan> spans = new ArrayList<>();
    /**
     * Time of the last recognition event or hint dismissal; more than 8 s after it the
     * speak-louder hint appears.
     */
    private long mTime = System.currentTimeMillis();
    /**
     * The previous audio buffer and its length, merged with the current one every second read to
     * measure volume.
     */
    private byte[] lastBytes;
    private int lastLength = 0;
    private int volume;
    private int readCount = 0;
    /**
     * Together with oldContent, the key that decides whether the cached translatedContent can be
     * shown again.
     */
    private int translatedPosition;
    private String oldContent = "";
    private Timer timer = null;

    @Override
    protected void initView() {
        // Defaults to 0 when no id is passed; history stays null if nothing matches, and saveFile
        // then uses a timestamp as the id.
        id = getIntent().getLongExtra("id", 0);
        history = DataHelper.Companion.getScriptData(this, id);
        audioTmpPath = getExternalCacheDir().toString() + "/outfile.pcm";
        // onNuiNeedAudioData only appends, so a leftover file would prefix old audio to this
        // session.
        Utils.delFile(audioTmpPath);
        viewBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackActivity();
            }
        });
        viewBinding.ivRecor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While recording, the button pauses: stops the engine and clock, and shows the
                // save/share controls.
                if (!stopTime) {
                    stopTime = true;
                    stop();
                    viewBinding.ivRecor.setImageResource(R.mipmap.icon_voice_suspend);
                    viewBinding.flCoperation.setVisibility(View.VISIBLE);
                } else {
                    if (testOver) {
                        DialogUtil.showTestOver(RecordToWordAliActivity.this, RecordApplication.getInstance().isLogin());
                    } else {
                        PermissonUtil.checkPermission(RecordToWordAliActivity.this, new PermissionListener() {
                            @Override
                            public void havePermission() {
                                if (NetworkUtils.isConnected(RecordToWordAliActivity.this)) {
                                    if (NetworkUtils.isAvailableByPing()) {
                                        // Every resume rebuilds the recorder and engine before
                                        // start() opens a new dialog.
                                        doInit(languagePidList.get(languageSelectPosition));
                                        isSaved = false;
                                        stopTime = false;
                                        //当前显示的时间
                                        String[] times = viewBinding.tvTime.getText().toString().split(":");
                                        pauseTime = Integer.valueOf(times[0]) * 3600
                                                + Integer.valueOf(times[1]) * 60 + Integer.valueOf(times[2]);
                                        startTime();
                                        showRecordingState();
                                        start();
                                        viewBinding.ivRecor.setImageResource(R.mipmap.icon_voice_playing);
                                        viewBinding.flCoperation.setVisibility(View.INVISIBLE);
                                    } else {
                                        ToastUtils.show("当前手机网络不可用");
                                    }
                                } else {
                                    ToastUtils.show("当前手机没有连接网络");
                                }
                            }

                            @Override
                            public void requestPermissionFail() {
                                ToastUtils.show("录音实时转写需要麦克风权限");
                            }
                        }, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
                    }
                }
            }
        });
        viewBinding.mWvRecording.setTimelineInBottom(true);
        viewBinding.mWvRecording.setCanSliding(false);
        viewBinding.mWvRecording.setListener(new WaveformView.WaveListener() {
            @Override
            public void onDrag() {

            }

            @Override
            public void onTime(long recordTime) {

            }

            @Override
            public void onCanRecording(boolean canRecording) {

            }
        });
        viewBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(getContent())) {
                    ToastUtils.show("请先转写内容");
                } else {
                    DialogUtil.setCustomTitleDialog(RecordToWordAliActivity.this, "请输入保存名称", "", new DialogUtil.SaveDialogName() {
                        @Override
                        public void saveDialogName(String name) {
                            // Refuses a taken name because saveFile would overwrite the existing
                            // WAV of that name.
                            if (new File(getExternalFilesDir(""), name + ".wav").exists()) {
                                ToastUtils.show("该名称已存在，请更换名称");
                                return;
                            }
                            // Marked saved before finish so the unsaved-text prompt in
                            // onBackActivity is skipped.
                            isSaved = true;
                            saveFile(name);
                            ToastUtils.show("保存成功");
                            finish();
                        }
                    });
                }
            }
        });
        viewBinding.tvLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //显示列表
                ArrayList<String> list = new ArrayList<>();
                list.add("中文");
                list.add("英语");

                DialogUtil.showListDialog(RecordToWordAliActivity.this, list, new DialogUtil.ListDialog() {
                    @Override
                    public void listDialog(int position) {
                        // Reuses the last translation only when the target and the text are both
                        // unchanged; otherwise it records the new key and fetches again.
                        if (translatedPosition == position && oldContent.equals(getContent())) {
                            DialogUtil.showTranslateDialog(RecordToWordAliActivity.this, translatedContent);
                        } else {
                            oldContent = getContent();
                            translatedPosition = position;
                            translate(position == 0 ? "zh" : "en");
                        }
                    }
                });
            }
        });
        viewBinding.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletes the previous share file before making a new timestamp-named WAV from the
                // full cached PCM; onDestroy deletes the last one.
                if (!TextUtils.isEmpty(path)) {
                    if (new File(path).exists()) {
                        Utils.delFile(path);
                    }
                }
                path = setFilePath("fx_" + System.currentTimeMillis());
                if (new File(path).exists()) {
                    DialogUtil.showShareFileDialog(RecordToWordAliActivity.this
                            , RecordApplication.getInstance().isVip(), RecordApplication.getInstance().isLogin(), path, getContent(), "");
                } else {
                    ToastUtils.show("录音文件保存有误");
                }
            }
        });
        textWatcher = new TextWatcher() {
            int currentLength = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!fromUser) {//手动改变字体后，之后会被系统回调转换的文字填充，重置光标位置在末尾即可
                    viewBinding.etInfo.setSelection(viewBinding.etInfo.getText().toString().length());
                } else {
                    // User edits become the new committed text, so later engine results append to
                    // the edited version.
                    msg = s.toString();
                }
                currentLength = s.toString().length();
                viewBinding.chNum.setText(currentLength + "字");
            }
        };
        viewBinding.etInfo.addTextChangedListener(textWatcher);
        viewBinding.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(getContent())) {
                    ToastUtils.show("请先转写内容");
                } else {
                    Utils.copyContentToClipboard(RecordToWordAliActivity.this, viewBinding.etInfo.getText().toString());
                }
            }
        });

        viewBinding.ivCloseSmall.setOnClickListener(view -> {
            mTime = System.currentTimeMillis();
            viewBinding.llSmallVoice.setVisibility(View.GONE);
        });
        //关闭会员提醒
        viewBinding.ivCloseRemind.setOnClickListener(view -> {
            viewBinding.llVipRemind.setVisibility(View.GONE);
        });
    }

    /**
     * The network call runs on a worker thread; a non-null result is cached and handed to
     * transHandler, and a null result shows nothing.
     */
    private void translate(String toLanguage) {//目标语言
        new Thread() {
            @Override
            public void run() {
                super.run();
                TransApi api = new TransApi(Constants.baiduTransAPPID, Constants.baiduTransSECRET);
                String msg = api.getTransResult(getContent(), "auto", toLanguage);
                if (msg != null) {
                    translatedContent = msg;
                    transHandler.obtainMessage(0, msg).sendToTarget();
                }
            }
        }.start();
    }

    /**
     * Created with the activity, so it runs on the main thread and can show the translation
     * dialog.
     */
    private Handler transHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                String str = (String) msg.obj;
                DialogUtil.showTranslateDialog(RecordToWordAliActivity.this, str);
            }
        }
    };

    private void onBackActivity() {
        // Asks for confirmation only when there is text that has not been saved; otherwise it
        // closes at once.
        if (!isSaved && !TextUtils.isEmpty(getContent())) {
            DialogUtil.showOutRemind(RecordToWordAliActivity.this, new DialogUtil.CustomListener() {
                @Override
                public void customListener() {
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    private void showRecordingState() {
        viewBinding.stateTv.setText("···正在录音···");
        viewBinding.stateTv.setVisibility(View.VISIBLE);
        SpannableStringBuilder builder = new SpannableStringBuilder(viewBinding.stateTv.getText());
        // The spans animate the label until stop() cancels them and clears the list.
        buildWavingSpans(builder, viewBinding.stateTv);
        viewBinding.stateTv.setText(builder);
    }

    /**
     * Bounces the three leading dots with phase offsets 0–2, and every character from index 7 on
     * with its own letter duration. For "···正在录音···" n is 10, so letterDuration is 1300 / ((10 −
     * 7) × 3) = 144 and indexes 7–9, the trailing dots, move; the four middle characters stay
     * still. The label must be longer than 7 characters or the division fails.
     */
    private void buildWavingSpans(SpannableStringBuilder builder, TextView tv) {
        int duration = 1300;
        int waveOffset = 0;
        int waveRange = 144;
        float minFactor = 0.65f;
        for (int pos = 0; pos < 3; pos++) {
            JumpingSpan span = new JumpingSpan(tv, duration, pos + waveOffset, waveRange, minFactor);
            builder.setSpan(span, pos, pos + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spans.add(span);
        }
        int n = tv.getText().length();
        int letterDuration = duration / ((n - 7) * 3);
        for (int pos = 7; pos < n; pos++) {
            JumpingSpan span = new JumpingSpan(tv, duration, pos - 7, letterDuration, minFactor);
            builder.setSpan(span, pos, pos + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spans.add(span);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only clears testOver once the user has become VIP; setting it happens in the timer task.
        if (testOver) {
            testOver = !RecordApplication.getInstance().isVip();
        }
        if (testOver) {
            viewBinding.llVipRemind.setVisibility(View.VISIBLE);
        } else {
            viewBinding.llVipRemind.setVisibility(View.GONE);
        }
    }

    private void doInit(String pid) {
        // Releases any previous session so initialize can run again on each resume.
        nui_instance.release();
        mAudioRecorder = new AudioRecord(MediaRecorder.AudioSource.CAMCORDER, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, WAVE_FRAM_SIZE * 4);

        // Copies the engine's asset files so getModelPath below points at a usable workspace.
        CommonUtils.copyAssetsData(RecordToWordAliActivity.this);
        // Each initialization gets its own timestamped debug directory.
        String debugPath = getExternalCacheDir().getAbsolutePath() + "/debug_" + System.currentTimeMillis();
        Utils.createDir(debugPath);
        nui_instance.initialize(new INativeNuiCallback() {
            @Override
            public void onNuiEventCallback(com.alibaba.idst.nui.Constants.NuiEvent nuiEvent, final int resultCode, int arg2, KwsResult kwsResult, final AsrResult asrResult) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The engine callback arrives off the main thread, so all UI work is
                        // posted; fromUser is cleared first so these setText calls leave msg
                        // alone.
                        fromUser = false;
                        mTime = System.currentTimeMillis();
                        runOnUiThread(() -> viewBinding.llSmallVoice.setVisibility(View.GONE));
                        if (nuiEvent == com.alibaba.idst.nui.Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT) {
                            AliVoicePartialBean voiceBean = new Gson().fromJson(asrResult.asrResult, AliVoicePartialBean.class);
                            // Partial text is shown after msg without being stored, so each new
                            // partial replaces the last, e.g. msg "你好。" and partial "今天" show
                            // "你好。今天".
                            viewBinding.etInfo.setText(msg + voiceBean.getPayload().getResult());
                        }
                        if (nuiEvent == com.alibaba.idst.nui.Constants.NuiEvent.EVENT_SENTENCE_END) {
                            AliVoiceBean voiceBean = new Gson().fromJson(asrResult.asrResult, AliVoiceBean.class);//获取json
                            // A finished sentence is committed to msg, and later partials build on
                            // it.
                            msg += voiceBean.getPayload().getResult();
                            viewBinding.etInfo.setText(msg);
                        }
                        if (nuiEvent == com.alibaba.idst.nui.Constants.NuiEvent.EVENT_ASR_ERROR || nuiEvent == com.alibaba.idst.nui.Constants.NuiEvent.EVENT_VAD_END) {
                        }
                        // Each event posts its own scroll and reset; fromUser goes back to true
                        // only after this delay.
                        viewBinding.scrollView.postDelayed(() -> {
                            viewBinding.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                            fromUser = true;
                        }, 500);
                    }
                });
            }

            @Override
            public int onNuiNeedAudioData(byte[] bytes, int len) {
                // Returns -1 to the engine when the recorder cannot deliver audio.
                if (mAudioRecorder.getState() != AudioRecord.STATE_INITIALIZED) {
                    return -1;
                }
                int audioData = mAudioRecorder.read(bytes, 0, len);
                readCount++;
                // Every second read, the previous and current buffers are merged so the volume
                // covers lastLength + len bytes, about two frames, before it updates the waveform.
                if (readCount == 2) {
                    readCount = 0;
                    byte[] mergerByte = BytesTransUtil.getInstance().byteMerger(lastBytes, bytes);
                    volume = BytesTransUtil.getInstance().getVolume(mergerByte, lastLength + len);
                    runOnUiThread(() -> viewBinding.mWvRecording.putValue(volume));
                    // Shows the hint if no recognition event or dismissal has reset mTime for more
                    // than 8 seconds.
                    if (System.currentTimeMillis() - mTime > 1000 * 8) {
                        runOnUiThread(() -> viewBinding.llSmallVoice.setVisibility(View.VISIBLE));
                    }
                }
                lastBytes = bytes;
                lastLength = len;
                // Opens in append mode for each buffer; a failed write is only logged and the data
                // still goes to the engine.
                try (FileOutputStream fileOutputStream = new FileOutputStream(audioTmpPath, true)) {
                    if (audioData != AudioRecord.ERROR_INVALID_OPERATION) {
                        fileOutputStream.write(bytes);
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The read count is what the engine receives as the amount of audio supplied.
                return audioData;
            }

            @Override
            public void onNuiAudioStateChanged(com.alibaba.idst.nui.Constants.AudioState audioState) {
                // The engine drives the recorder lifecycle: open starts capture, pause stops it,
                // close releases it.
                if (audioState == com.alibaba.idst.nui.Constants.AudioState.STATE_OPEN) {
                    mAudioRecorder.startRecording();
                }
                if (audioState == com.alibaba.idst.nui.Constants.AudioState.STATE_CLOSE) {
                    mAudioRecorder.release();
                }
                if (audioState == com.alibaba.idst.nui.Constants.AudioState.STATE_PAUSE) {
                    mAudioRecorder.stop();
                }
            }

            @Override
            public void onNuiAudioRMSChanged(float v) {

            }

            @Override
            public void onNuiVprEventCallback(com.alibaba.idst.nui.Constants.NuiVprEvent nuiVprEvent) {

            }
        }, genInitParams(CommonUtils.getModelPath(RecordToWordAliActivity.this), debugPath, pid),
                com.alibaba.idst.nui.Constants.LogLevel.LOG_LEVEL_NONE, false);

        nui_instance.setParams(genParams());

    }

    private void saveFile(String fileName) {
        // Writes the named WAV from the cached PCM, then reads it back with MediaPlayer to get its
        // length.
        setFilePath(fileName);
        long time = System.currentTimeMillis();
        // Editing an existing record keeps its id; a new one takes the save time.
        saveId = history != null ? history.getId() : time;
        mediaPlayer.reset();
        try (FileInputStream inputStream = new FileInputStream(new File(getExternalFilesDir("").toString() + "/" + fileName + ".wav"))) {
            mediaPlayer.setDataSource(inputStream.getFD());
            mediaPlayer.prepare();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Formats whole seconds as HH:MM:SS, e.g. 3725 s gives 01:02:05.
        int duration_s = mediaPlayer.getDuration() / 1000;//秒
        String hh = new DecimalFormat("00").format(duration_s / 3600);
        String mm = new DecimalFormat("00").format(duration_s % 3600 / 60);
        String ss = new DecimalFormat("00").format(duration_s % 60);
        // The owner is the login account, or a device id when nobody is logged in.
        DataHelper.Companion.putScriptData(RecordToWordAliActivity.this,
                new ScriptBean(saveId, RecordApplication.getInstance().getLoginData() == null ? Utils.getUniqueID(RecordToWordAliActivity.this) : RecordApplication.getInstance().getLoginData().getAccount(),
                        fileName + ".wav", "" + getContent().length(), "" + time, hh + ":" + mm + ":" + ss,
                        getExternalFilesDir("").toString() + "/" + fileName + ".wav", getContent(), "8", duration_s * 1000L));
    }

    /**
     * Copies the cached PCM to a named .pcm, converts it to a .wav, deletes the copy and returns
     * the WAV path; the cache file stays, so later saves or shares include all audio.
     */
    private String setFilePath(String fileName) {
        String fPath = getExternalFilesDir("").toString() + "/" + fileName + ".pcm";
        Utils.copyFile(audioTmpPath, fPath);
        PcmToWavUtil pcmToWavUtil = new PcmToWavUtil();
        pcmToWavUtil.pcmToWav(getExternalFilesDir("").toString() + "/" + fileName + ".pcm", getExternalFilesDir("").toString() + "/" + fileName + ".wav");
        Utils.delFile(getExternalFilesDir("").toString() + "/" + fileName + ".pcm");
        return getExternalFilesDir("").toString() + "/" + fileName + ".wav";
    }

    private void startTime() {
        // elapsedRealtime is monotonic, so clock changes do not affect the count; the first tick
        // runs at once, then every second.
        long start = SystemClock.elapsedRealtime();
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Total shown time, e.g. 10 s elapsed after resuming at 65 s shows 00:01:15.
                int time_s = (int) ((SystemClock.elapsedRealtime() - start) / 1000) + pauseTime;
                String hh = new DecimalFormat("00").format(time_s / 3600);
                String mm = new DecimalFormat("00").format(time_s % 3600 / 60);
                String ss = new DecimalFormat("00").format(time_s % 60);
                String timeStr = hh + ":" + mm + ":" + ss;
                // Cancelling here only stops later ticks; this tick's time is still posted.
                if (stopTime) {
                    this.cancel();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        viewBinding.tvTime.setText(timeStr);
                    }
                });
                if (!RecordApplication.getInstance().isVip()) {
                    // Because pauseTime is included, the two-minute limit counts all recording
                    // segments together, not just the current one.
                    if (timeStr.equals("00:02:00")) {
                        this.cancel();
                        testOver = true;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DialogUtil.showTestOver(RecordToWordAliActivity.this, RecordApplication.getInstance().isLogin());
                                stopTime = true;
                                stop();
                                viewBinding.ivRecor.setImageResource(R.mipmap.icon_voice_suspend);
                                viewBinding.flCoperation.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }
            }
        }, 0, 1000);
    }

    /**
     * Starts from the ticket object from Auth and adds the service URL, workspace and debug path.
     */
    private String genInitParams(String workpath, String debugPath, String pid) {
        JSONObject object = Auth.getAliYunTicket(Constants.aliAppkey);
        object.put("url", "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1");
        object.put("workspace", workpath);
        object.put("debug_path", debugPath);
        return object.toString();
    }

    private String genDialogParams() {
        JSONObject dialog_param = new JSONObject();
        return dialog_param.toString();
    }

    /**
     * The settings go in a nested nls_config object; intermediate results produce the partial
     * events doInit handles, and 800 ms of silence ends a sentence.
     */
    private String genParams() {
        JSONObject object = new JSONObject();
        object.put("enable_intermediate_result", true);
        object.put("enable_punctuation_prediction", true);
        object.put("speech_noise_threshold", 0.5);
        object.put("max_sentence_silence", 800);
        JSONObject nls_config = new JSONObject();
        nls_config.put("nls_config", object);
        nls_config.put("service_type", 4);
        return nls_config.toString();
    }

    private void start() {
        // Clearing mTime's base here keeps the 8-second hint from firing right after a resume.
        saveId = 0;
        mTime = System.currentTimeMillis();
        viewBinding.mWvRecording.setRecordingPause(false);
        nui_instance.startDialog(com.alibaba.idst.nui.Constants.VadMode.TYPE_P2T, genDialogParams());
    }

    private void stop() {
        // The save button looks enabled only when text exists; its click handler checks content
        // separately.
        if (TextUtils.isEmpty(getContent())) {
            viewBinding.btnSave.setTextColor(getResources().getColor(R.color.colorGray0));
            viewBinding.btnSave.setBackgroundResource(R.drawable.shape_bg_gray_5);
        } else {
            viewBinding.btnSave.setTextColor(getResources().getColor(R.color.colorWhite));
            viewBinding.btnSave.setBackgroundResource(R.drawable.shape_bg_blue_5);
        }
        // Cancels every jumping span before replacing the label, so no animation keeps running on
        // the paused text.
        if (spans != null) {
            for (int i = 0; i < spans.size(); i++) {
                if (spans.get(i) != null) {
                    spans.get(i).cancel();
                }
            }
            spans.clear();
        }
        viewBinding.stateTv.setText("···暂停录音···");
        // Ends the engine dialog; the engine then reports audio state changes that stop or release
        // the recorder.
        nui_instance.stopDialog();
        viewBinding.mWvRecording.setRecordingPause(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the clock so no timer tick posts to a destroyed screen.
        if (timer != null) {
            timer.cancel();
        }
        if (nui_instance != null) {
            nui_instance.release();
        }
        if (viewBinding != null) {
            if (viewBinding.mWvRecording != null) {
                viewBinding.mWvRecording.recycle();
            }
        }
        // Removes the last temporary share WAV; saved recordings are separate files and stay.
        if (!TextUtils.isEmpty(path)) {
            if (new File(path).exists()) {
                Utils.delFile(path);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses go through onBackActivity so unsaved text gets a confirmation instead of
        // the default close.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            onBackActivity();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The field's current text, including user edits, is what save, share, copy and translate use.
     */
    private String getContent() {
        return viewBinding.etInfo.getText().toString();
    }

}
