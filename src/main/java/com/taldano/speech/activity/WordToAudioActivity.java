/*
 * Turns typed text into speech. The user picks a voice category and a voice, sets speed and pitch,
 * and starts synthesis. The native TTS engine streams audio chunks back through callbacks: each
 * chunk is fed to an AudioPlayer for live playback and also appended to a cache file. Player
 * callbacks post messages to a Handler, which drives the waveform view, the elapsed-time timer and
 * the button label. Once the engine reports its end event, canSave lets the cached audio be copied
 * under a user-chosen name, measured with MediaPlayer and recorded through DataHelper. onDestroy
 * cancels work and releases the player, the engine and the cache file.
 */
package com.taldano.speech.activity;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeTtsCallback;
import com.alibaba.idst.nui.NativeNui;
import com.taldano.speech.R;
import com.taldano.speech.RecordApplication;
import com.taldano.speech.adapter.VoiceItemAdapter;
import com.taldano.speech.adapter.VoiceTypeItemAdapter;
import com.taldano.speech.base.BaseActivity;
import com.taldano.speech.bean.ScriptBean;
import com.taldano.speech.bean.VoiceBean;
import com.taldano.speech.bean.VoiceTypeBean;
import com.taldano.speech.databinding.ActivityWordToAudioBinding;
import com.taldano.speech.db.DataHelper;
import com.taldano.speech.dialog.DialogUtil;
import com.taldano.speech.loading.Auth;
import com.taldano.speech.utils.BytesTransUtil;
import com.taldano.speech.utils.SizeUtils;
import com.taldano.speech.utils.Utils;
import com.taldano.speech.utils.audio_player.AudioPlayer;
import com.taldano.speech.utils.audio_player.AudioPlayerCallback;
import com.taldano.speech.utils.toast_utils.ToastUtils;
import com.taldano.speech.widget.musicspectrumbar.WaveformView;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import permison.PermissonUtil;
import permison.listener.PermissionListener;

public class WordToAudioActivity extends BaseActivity<ActivityWordToAudioBinding> {

    /**
     * True only after tts_initialize has returned 0. When it is false, startSynthesis tries
     * initialize again before starting.
     */
    private boolean initialized = false;
    /**
     * When true, each audio chunk is written to output_file and the file is closed on the end
     * event. initStream also calls startTts only inside this flag's branch.
     */
    private boolean b_savewav = true;
    /**
     * Text captured when synthesis starts. The text watcher compares it with the editor, and
     * saveFile stores it and its length.
     */
    private String ttsText = "";

    /**
     * Opened by initStream on mCacheAddr, written in onTtsDataCallback and closed on
     * TTS_EVENT_END.
     */
    private OutputStream output_file = null;
    private MediaPlayer mediaPlayer = new MediaPlayer();
    private NativeNui nui_tts_instance = new NativeNui(Constants.ModeType.MODE_TTS);

    private int lastLength = 0;
    private int readCount = 0;
    /**
     * True from the engine's start or resume event until its end, error or cancel event.
     * startSynthesis and onDestroy use it to choose between cancelling the engine and only
     * stopping the player.
     */
    private boolean onStart = false;

    private ArrayList<VoiceBean> mVoiceList;
    private VoiceItemAdapter mVoiceAdapter;
    /**
     * Set true only by TTS_EVENT_END. It is cleared when synthesis starts or the text is edited,
     * and it gates both onSave and the exit confirmation.
     */
    private boolean canSave = false;
    /**
     * The chosen voice; initSet sends its id as font_name.
     */
    private VoiceBean mVoiceBean;
    /**
     * Created by startTime when playback starts; it ticks once per second and is cancelled on
     * stop.
     */
    private Timer mTimer;
    /**
     * Seconds added to the elapsed time that startTime displays; startSynthesis resets it to 0.
     */
    private int pauseTime = 0;

    /**
     * Latest level from dbResult, read later when MSG_VOLUME is handled.
     */
    private int volume;
    private byte[] lastBytes;
    /**
     * Each player callback only posts a message, so every view change runs in mHandler on the
     * looper it was built with.
     */
    private AudioPlayer mAudioTrack = new AudioPlayer(new AudioPlayerCallback() {
        @Override
        public void playStart() {
            mHandler.obtainMessage(MSG_VIEW).sendToTarget();
        }

        @Override
        public void dbResult(int db) {
            volume = db;
            // Dropping a still-queued volume message leaves at most one pending. The handler reads
            // the field when it runs, so it always draws the newest level.
            mHandler.removeMessages(MSG_VOLUME);
            mHandler.sendEmptyMessage(MSG_VOLUME);
        }

        @Override
        public void playResume() {
            mHandler.obtainMessage(MSG_RESUME).sendToTarget();
        }

        @Override
        public void playStop() {
            mHandler.obtainMessage(MSG_GONE_VIEW).sendToTarget();
        }

        @Override
        public void playPause() {
            mHandler.obtainMessage(MSG_GONE_VIEW).sendToTarget();
        }

        @Override
        public void playOver() {
            mHandler.obtainMessage(MSG_GONE_VIEW).sendToTarget();
        }
    });
    private String TAG = "WordToAudioActivity";

    @Override
    protected void initView() {
        initVoiceList();
        initOnclick();

        String content = getIntent().getStringExtra("content");
        getIntent().getStringExtra("path");
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            viewBinding.tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            viewBinding.etInfo.setText(content);
        }

        // On failure the method returns here, so engine setup, the waveform listener and the text
        // watcher are skipped. initialized stays false, and startSynthesis tries initialize again
        // on first use.
        if (CommonUtils.copyAssetsData(this))
            Log.i(TAG, "copy assets data done");
        else {
            Log.i(TAG, "copy assets failed");
            return;
        }

        String asset_path = CommonUtils.getModelPath(this);
        int ret = initialize(asset_path);
        // The engine reports success as 0; any other code leaves initialized false.
        if (ret == 0) {
            this.initialized = true;
        } else {
            Log.e(TAG, "init failed");
        }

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
            public void onCanRecording(boolean canRecord) {
            }
        });

        // The watcher is added after the intent content is set, so that initial setText does not
        // trigger it.
        viewBinding.etInfo.addTextChangedListener(new TextWatcher() {
            int currentLength = 0;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (null != ttsText) {
                    // Edits that change the trimmed text clear canSave, so audio made from older
                    // text cannot be saved. For example, if ttsText is "hello", typing a trailing
                    // space keeps canSave, but typing "x" clears it.
                    if (!ttsText.trim().equals(editable.toString().trim())){
                        canSave = false;
                    }
                }
            }
        });

    }

    /**
     * 模式选择
     */
    private void initOnOff() {
        // Fills the segmented tab with two labels. Selecting a tab does nothing, because both
        // listener methods are empty.
        String[] mTitles = {"开", "关"};
        viewBinding.stFN.setTabData(mTitles);
        viewBinding.stFN.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int mPositions) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Builds a six-column category grid with 15dp spacing, followed by the voice grid for the
     * chosen category. The category ids 0 to 4 and 7 match the cases in initVoiceListData.
     */
    private void initVoiceList() {

        ArrayList<VoiceTypeBean> tlist = new ArrayList<>();
        tlist.add(new VoiceTypeBean(0, "通用"));
        tlist.add(new VoiceTypeBean(1, "客服"));
        tlist.add(new VoiceTypeBean(2, "超高清"));
        tlist.add(new VoiceTypeBean(3, "直播"));
        tlist.add(new VoiceTypeBean(4, "童声"));
        tlist.add(new VoiceTypeBean(7, "方言"));

        VoiceTypeItemAdapter voiceTypeItemAdapter = new VoiceTypeItemAdapter(R.layout.item_r_voice_type);
        viewBinding.rvItem.setAdapter(voiceTypeItemAdapter);
        voiceTypeItemAdapter.setNewInstance(tlist);
        viewBinding.rvItem.addItemDecoration(new GridSpacingItemDecoration(6, SizeUtils.dp2px(15), true));

        mVoiceList = new ArrayList<>();
        mVoiceAdapter = new VoiceItemAdapter(R.layout.item_r_voice);
        viewBinding.rvItem1.setAdapter(mVoiceAdapter);
        // The adapter gets the same list instance that initVoiceListData later clears and refills.
        mVoiceAdapter.setNewInstance(mVoiceList);

        voiceTypeItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            voiceTypeItemAdapter.onSelect(tlist.get(position).getId());
            // Switching category does not change mVoiceBean, so the earlier voice is still used
            // until another voice is clicked.
            initVoiceListData(tlist.get(position).getId());
        });

        mVoiceAdapter.setOnItemClickListener((adapter, view, position) -> {
            mVoiceAdapter.onSelect(mVoiceList.get(position).getId());
            mVoiceBean = mVoiceList.get(position);
            // changeVoice runs startSynthesis, which toggles. If audio is playing, a voice click
            // stops playback; otherwise it starts synthesis with the new voice.
            changeVoice();
        });

        // Category 0 always adds fourteen voices, so get(0) at startup selects its first entry,
        // "siqi".
        initVoiceListData(tlist.get(0).getId());
        mVoiceBean = mVoiceList.get(0);
        mVoiceAdapter.onSelect(mVoiceList.get(0).getId());
    }

    private void initVoiceListData(int id) {
        // Clears the list and then refills it. The first VoiceBean argument is the engine voice
        // id, the second is the category id, and an unknown category leaves the list empty.
        mVoiceList.clear();
        switch (id) {
            case 0:
                mVoiceList.add(new VoiceBean("siqi", 0, "思琪", "温柔女声", R.mipmap.siqi));
                mVoiceList.add(new VoiceBean("sijia", 0, "思佳", "标准女声", R.mipmap.sijia));
                mVoiceList.add(new VoiceBean("yuer", 0, "悦儿", "儿童剧女声", R.mipmap.yueer));
                mVoiceList.add(new VoiceBean("ruoxi", 0, "若兮", "温柔女声", R.mipmap.ruoxi));
                mVoiceList.add(new VoiceBean("sicheng", 0, "思诚", "标准男声", R.mipmap.sicheng));
                mVoiceList.add(new VoiceBean("ninger", 0, "宁儿", "标准女声", R.mipmap.ninger));
                mVoiceList.add(new VoiceBean("xiaogang", 0, "小刚", "标准男声", R.mipmap.xiaogang));
                mVoiceList.add(new VoiceBean("ruilin", 0, "瑞琳", "标准女声", R.mipmap.ruiling));
                mVoiceList.add(new VoiceBean("aiqi", 0, "艾琪", "温柔女声", R.mipmap.aiqi));
                mVoiceList.add(new VoiceBean("aicheng", 0, "艾诚", "标准男声", R.mipmap.aicheng));
                mVoiceList.add(new VoiceBean("aijia", 0, "艾佳", "标准女声", R.mipmap.aijia));
                mVoiceList.add(new VoiceBean("mashu", 0, "马树", "儿童剧男声", R.mipmap.mashu));
                mVoiceList.add(new VoiceBean("aida", 0, "艾达", "标准男声", R.mipmap.aida));
                mVoiceList.add(new VoiceBean("xiaoyun", 0, "小云", "标准女声", R.mipmap.xiaoyun));
                break;
            case 1:
                mVoiceList.add(new VoiceBean("aixia", 1, "艾夏", "亲和女声", R.mipmap.aixia));
                mVoiceList.add(new VoiceBean("aiyue", 1, "艾悦", "温柔女声", R.mipmap.aiyue));
                mVoiceList.add(new VoiceBean("aiya", 1, "艾雅", "严厉女声", R.mipmap.aiya));
                mVoiceList.add(new VoiceBean("aijing", 1, "艾婧", "严厉女声", R.mipmap.aijing));
                mVoiceList.add(new VoiceBean("aimei", 1, "艾美", "甜美女声", R.mipmap.aimei));
                mVoiceList.add(new VoiceBean("siyue", 1, "思悦", "温柔女声", R.mipmap.siyue));
                mVoiceList.add(new VoiceBean("aina", 1, "艾娜", "浙普女声", R.mipmap.aina));
                mVoiceList.add(new VoiceBean("aishuo", 1, "艾硕", "自然男声", R.mipmap.aisuo));
                mVoiceList.add(new VoiceBean("aiyu", 1, "艾雨", "自然女声", R.mipmap.aiyu));
                mVoiceList.add(new VoiceBean("xiaomei", 1, "小美", "甜美女声", R.mipmap.xiaomei));
                mVoiceList.add(new VoiceBean("yina", 1, "伊娜", "浙普女声", R.mipmap.yina));
                mVoiceList.add(new VoiceBean("sijing", 1, "思婧", "严厉女声", R.mipmap.sijing));
                break;
            case 2:
                mVoiceList.add(new VoiceBean("zhitian", 2, "知甜", "甜美女声", R.mipmap.zhitian));
                mVoiceList.add(new VoiceBean("zhiqing", 2, "知青", "台湾话女声", R.mipmap.zhiqing));
                break;
            case 3:
                mVoiceList.add(new VoiceBean("laomei", 3, "老妹", "吆喝女声", R.mipmap.laomei));
                mVoiceList.add(new VoiceBean("laotie", 3, "老铁", "东北老铁", R.mipmap.laotie));
                mVoiceList.add(new VoiceBean("xiaoxian", 3, "小仙", "亲切女声", R.mipmap.xiaoxian));
                mVoiceList.add(new VoiceBean("guijie", 3, "柜姐", "亲切女声", R.mipmap.guijie));
                mVoiceList.add(new VoiceBean("stella", 3, "stella", "知性女声", R.mipmap.stella));
                mVoiceList.add(new VoiceBean("maoxiaomei", 3, "猫小美", "活力女声", R.mipmap.maoxiaomei));
                mVoiceList.add(new VoiceBean("qiaowei", 3, "巧薇", "卖场广播", R.mipmap.qiaowei));
                mVoiceList.add(new VoiceBean("ailun", 3, "艾伦", "悬疑解说", R.mipmap.ailun));
                mVoiceList.add(new VoiceBean("aifei", 3, "艾飞", "激昂解说", R.mipmap.aifei));
                mVoiceList.add(new VoiceBean("yaqun", 3, "亚群", "卖场广播", R.mipmap.yaqun));
                mVoiceList.add(new VoiceBean("stanley", 3, "Stanley", "沉稳男声", R.mipmap.stanley));
                mVoiceList.add(new VoiceBean("kenny", 3, "Kenny", "温暖男声", R.mipmap.kenny));
                mVoiceList.add(new VoiceBean("rosa", 3, "Rosa", "自然女声", R.mipmap.rosa));
                break;
            case 4:
                mVoiceList.add(new VoiceBean("aitong", 4, "艾彤", "治愈童声", R.mipmap.aitong));
                mVoiceList.add(new VoiceBean("sitong", 4, "思彤", "治愈童声", R.mipmap.sitong));
                mVoiceList.add(new VoiceBean("jielidou", 4, "杰力豆", "治愈童声", R.mipmap.jielidou));
                mVoiceList.add(new VoiceBean("xiaobei", 4, "小北", "萝莉女声", R.mipmap.xiaobei));
                mVoiceList.add(new VoiceBean("aiwei", 4, "艾薇", "萝莉女声", R.mipmap.aiwei));
                mVoiceList.add(new VoiceBean("aibao", 4, "艾宝", "萝莉女声", R.mipmap.aibao));
                break;
            case 7:
                mVoiceList.add(new VoiceBean("jiajia", 7, "佳佳", "粤语女声", R.mipmap.jiajia));
                mVoiceList.add(new VoiceBean("dahu", 7, "大虎", "东北话男声", R.mipmap.dahua));
                mVoiceList.add(new VoiceBean("aikan", 7, "艾侃", "天津话男声", R.mipmap.aikan));
                mVoiceList.add(new VoiceBean("taozi", 7, "桃子", "粤语女声", R.mipmap.taozi));
                mVoiceList.add(new VoiceBean("qingqing", 7, "青青", "台湾话女声", R.mipmap.qingqing));
                mVoiceList.add(new VoiceBean("cuijie", 7, "翠姐", "东北话女声", R.mipmap.cuijie));
                mVoiceList.add(new VoiceBean("xiaoze", 7, "小泽", "湖南重口音", R.mipmap.xiaoze));
                mVoiceList.add(new VoiceBean("shanshan", 7, "姗姗", "粤语女声", R.mipmap.shanshan));
                break;
            default:
                break;
        }

        // Hands the refilled list to the adapter so the voice grid redraws.
        mVoiceAdapter.setList(mVoiceList);
    }


    private void initOnclick() {

        viewBinding.ivBack.setOnClickListener((v -> {
            onBackActivity();
        }));

        // Resets the seek bar to 0; initSet sends its progress value unchanged as speed_level.
        viewBinding.tvDefault.setOnClickListener((v -> viewBinding.sbSpeechSize.setProgress(0)));
        // Same for pitch; its progress becomes pitch_level.
        viewBinding.tvDefault0.setOnClickListener((v -> viewBinding.sbIntonationSize.setProgress(0)));

        viewBinding.butSynthesis.setOnClickListener((v -> {
            startSynthesis();
        }));

        viewBinding.btnSave.setOnClickListener((v -> {
            onSave();
        }));

        viewBinding.tvEndTime.setOnClickListener((v -> {
            // Clearing the text also clears canSave through the text watcher whenever ttsText was
            // not blank.
            viewBinding.etInfo.setText("");
        }));

    }

    /**
     * Registers the engine callbacks and returns the engine's result code, where 0 means success.
     */
    private int initialize(String asset_path) {
        // 系统初始化
        int ret = nui_tts_instance.tts_initialize(new INativeTtsCallback() {
            @Override
            public void onTtsEventCallback(INativeTtsCallback.TtsEvent event, String task_id, int ret_code) {
                // On start, the player thread starts and playback begins. canSave stays false
                // until the end event.
                if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_START) {
                    mAudioTrack.startThread();
                    mAudioTrack.play();

                    onStart = true;
                    canSave = false;
                } else if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_END) {
                    onStart = false;
                    canSave = true;
                    // Tells the player that no more chunks will arrive. The cache file is then
                    // closed so saveFile copies a complete file.
                    mAudioTrack.isFinishSend(true);
                    if (b_savewav) {
                        try {
                            output_file.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_PAUSE) {
                    // On pause, the player is paused and MSG_GONE_VIEW pauses the waveform, stops
                    // the timer and resets the button.
                    mAudioTrack.isFinishSend(true);
                    mAudioTrack.pause();
                    mHandler.obtainMessage(MSG_GONE_VIEW).sendToTarget();
                } else if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_RESUME) {
                    onStart = true;
                    mAudioTrack.startThread();
                    mAudioTrack.play();
                } else if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_ERROR) {
                    mAudioTrack.isFinishSend(true);
                    onStart = false;
                } else if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_CANCEL) {
                    // On cancel, which startSynthesis and onDestroy trigger through cancelTts, the
                    // player is stopped as well as flagged finished.
                    mAudioTrack.isFinishSend(true);
                    mAudioTrack.stop();
                    onStart = false;
                }

            }

            @Override
            public void onTtsDataCallback(String info, int info_len, byte[] data) {
                // Each non-empty chunk goes both to the player and to the cache file, so the file
                // holds the same bytes that were played. A failed write is only logged, and
                // playback continues.
                if (data.length > 0) {
                    //直接播放
                    mAudioTrack.setAudioData(data);

                    if (b_savewav) {
                        // 一边播放一边存储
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
        }, genTicket(asset_path), Constants.LogLevel.LOG_LEVEL_VERBOSE, true);
        if (ret != 0) {
            Log.i(TAG, "create failed");
        }
        return ret;
    }

    /**
     * Works as a toggle. While audio plays, it cancels or stops playback; otherwise it checks
     * login, VIP status and the text, then starts a new synthesis.
     */
    private void startSynthesis() {
        if (null != mAudioTrack && mAudioTrack.isPlaying()) {
            // While the engine is still producing audio, it is cancelled and its cancel event
            // stops the player. If the engine has already finished, the timer and player are
            // stopped here directly.
            if (onStart) {
                if (null != nui_tts_instance){
                    nui_tts_instance.cancelTts("");
                }
            } else {
                if (null != mTimer) {
                    mTimer.cancel();
                    mTimer = null;
                }
                mAudioTrack.isFinishSend(true);
                mAudioTrack.stop();
            }
            pauseTime = 0;
            onStart = false;
            viewBinding.butSynthesis.setText("开始合成");
        } else {
            // Users who are not logged in go to LoginActivity, and users without VIP go to
            // VipActivity; both cases return before any engine work.
            if (!RecordApplication.getInstance().isLogin()) {
                startActivity(new Intent(this, LoginActivity.class));
                return;
            }

            if (!RecordApplication.getInstance().isVip()) {
                startActivity(new Intent(this, VipActivity.class));
                return;
            }

            pauseTime = 0;
            // The text is captured here, and the watcher compares later edits against it.
            ttsText = viewBinding.etInfo.getText().toString();
            if (TextUtils.isEmpty(ttsText)) {
                ToastUtils.show("请输入要转换的内容～");
                return;
            }

            if (!initialized) {
                // 系统初始化
                String asset_path = CommonUtils.getModelPath(this);
                // Lazy retry for the case where initView could not initialize the engine.
                initialized = initialize(asset_path) == 0;
            }
            // The parameters must be set before startTts, which runs later in initStream.
            initSet();

            mHandler.removeMessages(MSG_VOLUME);
            mHandler.sendEmptyMessage(MSG_VOLUME);

            viewBinding.butSynthesis.setText("试听中，点击取消");

            // startTts is reached only through havePermission, then clearOldData, then initStream.
            // If storage permission is refused, only a toast appears.
            PermissonUtil.checkPermission(this, new PermissionListener() {
                @Override
                public void havePermission() {
                    clearOldData();
                }

                @Override
                public void requestPermissionFail() {
                    ToastUtils.show("保存语音需要存储权限");
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    private void clearOldData() {
        // Every branch points mCacheAddr at outfile.pcm in the external cache dir and calls
        // initStream. A non-empty file at the previous path is deleted first.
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

    /**
     * Any previous stream is closed, and a fresh stream is opened before startTts, so the first
     * data callback already has a file to write. An IOException while opening skips startTts.
     */
    private void initStream() {
        if (b_savewav) {
            try {
                if (output_file != null) {
                    output_file.close();
                    output_file.flush();
                }
                output_file = new FileOutputStream(mCacheAddr);
                nui_tts_instance.startTts("1", "", ttsText);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    //字体高亮显示
    private void setHighlight(String content) {
        // Colours the first occurrence of content in the current text. content must occur in the
        // text, or indexOf gives -1 and setSpan rejects the negative start. For example, in
        // "abcabc" with content "bc", the span covers 1 to 3. Resetting the text also fires the
        // text watcher.
        SpannableStringBuilder textPrompt = new SpannableStringBuilder();
        textPrompt.append(viewBinding.etInfo.getText().toString());
        textPrompt.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.colorBtnMain)), textPrompt.toString().indexOf(content), textPrompt.toString().indexOf(content) + content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewBinding.etInfo.setText(textPrompt);
        viewBinding.etInfo.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initSet() {
        // The voice falls back to "xiaoyun" when none is selected. Speed and pitch are the raw
        // seek bar progress; for example, progress 0 is sent as "0".
        nui_tts_instance.setparamTts("sample_rate", "16000");
        nui_tts_instance.setparamTts("encode_type", "wav");
        nui_tts_instance.setparamTts("font_name", null != mVoiceBean ? mVoiceBean.getId() : "xiaoyun");
        nui_tts_instance.setparamTts("enable_subtitle", "1");
        nui_tts_instance.setparamTts("speed_level", viewBinding.sbSpeechSize.getProgress() + "");
        nui_tts_instance.setparamTts("pitch_level", viewBinding.sbIntonationSize.getProgress() + "");
    }

    private void changeVoice() {
        // The same toggle as the synthesis button, with the voice newly stored in mVoiceBean.
        startSynthesis();
    }

    private String genTicket(String workspace) {
        // Adds the server address, workspace path and mode to the JSON from Auth.getAliYunTicket.
        // On a JSONException it returns "".
        String ticket = "";
        try {
            String appKey = com.taldano.speech.base.Constants.aliAppkey;
            JSONObject object = Auth.getAliYunTicket(appKey);
            object.put("url", "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1");
            object.put("workspace", workspace);
            object.put("mode_type", "2");
            ticket = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return ticket;
        }
        return ticket;
    }

    /**
     * Path of the cache file written during synthesis. It is null until the first start, and
     * onDestroy deletes the file if it still exists.
     */
    private String mCacheAddr;

    /**
     * Copies the cache file to name.wav in the external files dir, deletes the cache, then opens
     * the copy with MediaPlayer to read its duration in milliseconds.
     */
    private void saveFile(String name) {
        // 拷贝缓存音频文件为保存名称
        Utils.copyFile(mCacheAddr, getExternalFilesDir("").toString() + "/" +
                name + ".wav");
        //删除缓存文件
        Utils.delFile(mCacheAddr);

        long currentTimeMillis = System.currentTimeMillis();
        mediaPlayer.reset();
        try (FileInputStream fis = new FileInputStream(new File(getExternalFilesDir("").toString() + "/" + name + ".wav"))) {
            mediaPlayer.setDataSource(fis.getFD());
            mediaPlayer.prepare();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        int seconds = mediaPlayer.getDuration() / 1000;
        // The owner is the login account, or Utils.getUniqueID when no login data exists. The
        // duration is shown as HH:MM:SS; for example, 3725 s gives 3725/3600=1, 3725%3600/60=2 and
        // 3725%60=5, which is "01:02:05".
        ScriptBean s = new ScriptBean(currentTimeMillis,
                RecordApplication.getInstance().getLoginData()==null?Utils.getUniqueID(this):
                        RecordApplication.getInstance().getLoginData().getAccount(), name + ".wav",
                "" + ttsText.length(),
                currentTimeMillis + "", new DecimalFormat("00").format((seconds / 3600))
                + ":" + new DecimalFormat("00").format((seconds % 3600 / 60)) + ":" + new DecimalFormat("00").format((seconds % 60)), getExternalFilesDir("").toString() + "/" + name + ".wav",
                ttsText, "3", (long) mediaPlayer.getDuration());
        DataHelper.Companion.putScriptData(this, s);
    }

    /**
     * Returns 10·log10(sum of squared samples / size). For example, samples {100, 100} with size 2
     * give 20000/2=10000, and log10(10000)·10=40. All-zero input returns 0.
     */
    private int getVolume(byte[] myData, int size) {
        short[] shorts;
        shorts = BytesTransUtil.getInstance().Bytes2Shorts(myData);
        long v = 0;
        // 将 buffer 内容取出，进行平方和运算
        for (int i = 0; i < shorts.length; i++) {
            // Each product fits in an int, since 32768² is 2^30, and the sum accumulates in a
            // long.
            v += shorts[i] * shorts[i];
        }
        if (v > 0) {
            // 平方和除以数据总长度，得到音量大小。
            return (int) (Math.log10((double) v / size) * 10);
        }
        return 0;
    }


    /**
     * Message codes for mHandler; only their being distinct matters.
     */
    private final int MSG_VOLUME = 201;
    private final int MSG_VIEW = 202;
    private final int MSG_GONE_VIEW = 203;
    private final int MSG_RESUME = 204;

    /**
     * Looper.myLooper() is read when the activity is constructed, which is on the main thread, so
     * these view updates run there.
     */
    private Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_VIEW:
                    // Playback started: the waveform is cleared and unpaused, and the elapsed-time
                    // timer starts.
                    viewBinding.mWvRecording.deleteAll();
                    viewBinding.mWvRecording.setRecordingPause(false);
                    startTime();
                    break;
                case MSG_GONE_VIEW:
                    // The timer is cancelled and the button label reset, so the next click starts
                    // a new synthesis.
                    if (null != mTimer) {
                        mTimer.cancel();
                    }
                    viewBinding.mWvRecording.setRecordingPause(true);
                    viewBinding.butSynthesis.setText("开始合成");
                    break;
                case MSG_RESUME:
                    viewBinding.mWvRecording.setRecordingPause(false);
                    break;
                case MSG_VOLUME:
                    viewBinding.mWvRecording.putValue(volume);
                    break;
            }
        }
    };

    /**
     * A Timer thread computes elapsed seconds plus pauseTime every 1000 ms and posts the text to
     * the UI thread. For example, 75 s shows "00:01:15".
     */
    private void startTime() {
        long startTime = SystemClock.elapsedRealtime();
        mTimer = new Timer();
        mTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                int time = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000) + pauseTime;
                String times = new DecimalFormat("00").format((time / 3600))
                        + ":" + new DecimalFormat("00").format((time % 3600 / 60)) + ":" + new DecimalFormat("00").format((time % 60));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        viewBinding.tvStartTime.setText(times);
                    }
                });
            }
        }, 0, 1000);
    }


    /**
     * Checks run in order: the text is non-empty, the synthesis has finished (canSave), then VIP
     * status. Only then does the name dialog save the file and close the screen.
     */
    private void onSave() {
        if (TextUtils.isEmpty(viewBinding.etInfo.getText().toString())) {
            ToastUtils.show("请先输入转写内容～");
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
            public void saveDialogName(String s) {
                saveFile(s);
                ToastUtils.show("保存成功");
                finish();
            }
        });
    }


    private void onBackActivity() {
        // A confirmation is shown only when finished, unsaved audio exists; otherwise the screen
        // closes directly.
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
        // The back key goes through onBackActivity so the confirmation applies; other keys keep
        // the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            onBackActivity();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any running synthesis or playback is stopped first. Then the player, MediaPlayer and
        // engine are released, the waveform is recycled and any leftover cache file is deleted.
        if (null != mAudioTrack && mAudioTrack.isPlaying()) {
            if (onStart) {
                nui_tts_instance.cancelTts("");
                onStart = false;
                if (null != mTimer) {
                    mTimer.cancel();
                    mTimer = null;
                }
            } else {
                if (null != mTimer) {
                    mTimer.cancel();
                    mTimer = null;
                }
                mAudioTrack.isFinishSend(true);
                mAudioTrack.pause();
            }

        }

        if (null != mAudioTrack) {
            mAudioTrack.releaseAudioTrack();
        }
        mediaPlayer.release();

        if (null != nui_tts_instance) {
            nui_tts_instance.tts_release();
        }

        if (null != viewBinding && null != viewBinding.mWvRecording) {
            viewBinding.mWvRecording.recycle();
            initialized = false;
        }

        if (!TextUtils.isEmpty(mCacheAddr)) {
            File file = new File(mCacheAddr);
            if (file.exists()) {
                Utils.delFile(mCacheAddr);
            }
        }
    }

    private void showAdDialog() {
    }

}
