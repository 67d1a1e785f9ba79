/*
 * Lets the user type text, pick a synthesis voice from category lists and hear it spoken by a
 * NativeNui engine in TTS mode, optionally over looping background music chosen in MusicActivity.
 * initView builds the lists and initializes the engine with the JSON from genTicket.
 * startSynthesis either cancels current playback or checks login and VIP or trial status, sets
 * engine parameters and, once storage permission is granted, opens a PCM cache file in
 * clearOldData and initStream and starts the engine. Engine callbacks feed audio bytes to both the
 * AudioPlayer and the cache file and flip onStart and canSave. AudioPlayer callbacks post messages
 * to mHandler, which drives the waveform view and the elapsed-time Timer. Once canSave is true,
 * onSave copies the cache to a named .wav file and records it through DataHelper.
 */
package com.taldano.speech.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import cn.talbedor.utils.utils.ToastUtil;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeTtsCallback;
import com.alibaba.idst.nui.NativeNui;
import com.taldano.speech.R;
import com.taldano.speech.RecordApplication;
import com.taldano.speech.activity.LoginActivity;
import com.taldano.speech.activity.VipActivity;
import com.taldano.speech.adapter.VoiceItemAdapter;
import com.taldano.speech.adapter.VoiceTypeItemAdapter;
import com.taldano.speech.base.BaseFragment;
import com.taldano.speech.base.UserManager;
import com.taldano.speech.bean.AudioBean2;
import com.taldano.speech.bean.NetResponse;
import com.taldano.speech.bean.ScriptBean;
import com.taldano.speech.bean.UserBean;
import com.taldano.speech.bean.VoiceBean;
import com.taldano.speech.bean.VoiceTypeBean;
import com.taldano.speech.cache.PreferencesRepository;
import com.taldano.speech.databinding.FragmentWordToAudioBinding;
import com.taldano.speech.db.DataHelper;
import com.taldano.speech.dialog.DialogUtil;
import com.taldano.speech.loading.Auth;
import com.taldano.speech.music.MusicActivity;
import com.taldano.speech.utils.BytesTransUtil;
import com.taldano.speech.utils.MD5;
import com.taldano.speech.utils.SizeUtils;
import com.taldano.speech.utils.Utils;
import com.taldano.speech.utils.audio_player.AudioPlayer;
import com.taldano.speech.utils.audio_player.AudioPlayerCallback;
import com.taldano.speech.utils.toast_utils.ToastUtils;
import com.taldano.speech.widget.SettingDialog;
import com.taldano.speech.widget.musicspectrumbar.WaveformView;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import permison.PermissonUtil;
import permison.listener.PermissionListener;

/**
 * Every view access goes through viewBinding from BaseFragment, so the UI-touching methods below
 * must run while the view exists.
 */
public class WordToAudioFragment extends BaseFragment<FragmentWordToAudioBinding> {

    /**
     * Factory with no arguments; all state is set up later in initView.
     */
    public static WordToAudioFragment getInstance() {
        return new WordToAudioFragment();
    }

    /**
     * Set when tts_initialize returns 0. startSynthesis retries initialization while it is false,
     * and onDestroy clears it.
     */
    private boolean initialized = false;
    /**
     * When true, every audio chunk is also written to output_file and the file is closed on the
     * end event. initStream opens the file and starts the engine only inside this flag's check.
     */
    private boolean b_savewav = true;
    /**
     * Text of the latest synthesis request. afterTextChanged compares the edit box against it to
     * reset canSave, and saveFile stores it with the script record.
     */
    private String ttsText = "";
    /**
     * Stream to the PCM cache at mCacheAddr. It is opened in initStream, written from
     * onTtsDataCallback and closed on TTS_EVENT_END.
     */
    private OutputStream output_file = null;

    /**
     * Shared by the background music in initPlayer and by saveFile, which resets it to read the
     * saved file's duration. Saving therefore replaces the music source.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Engine created in TTS mode. initialize registers the callbacks on it, and onDestroy releases
     * it.
     */
    NativeNui nui_tts_instance = new NativeNui(Constants.ModeType.MODE_TTS);

    private int lastLength = 0;
    private int mtime = 0;
    /**
     * True from TTS_EVENT_START or RESUME until END, ERROR or CANCEL. startSynthesis and onDestroy
     * use it to choose between cancelling the engine task and stopping only the player.
     */
    private boolean onStart = false;

    /**
     * Created anew by startTime on each MSG_VIEW. It is cancelled on MSG_GONE_VIEW, on a user
     * cancel and in onDestroy.
     */
    private Timer mTimer;

    /**
     * Set true only by TTS_EVENT_END. It is set false on TTS start or when the text no longer
     * matches ttsText. onSave refuses to save while it is false, and onBackActivity shows its
     * dialog only when it is true.
     */
    private boolean canSave = false;
    /**
     * Seconds added to the elapsed-time display. It is reset to 0 on each start or cancel.
     */
    private int pauseTime = 0;

    /**
     * The player callbacks never touch views directly. Each one posts a message to mHandler, which
     * does the view work on its own looper.
     */
    private AudioPlayer mAudioTrack = new AudioPlayer(new AudioPlayerCallback() {
        @Override
        public void playStart() {
            mHandler.obtainMessage(MSG_VIEW).sendToTarget();
        }

        @Override
        public void dbResult(int db) {
            volume = db;
            // Removing pending volume messages before sending keeps only one queued. A burst of
            // readings then collapses into one redraw, and that redraw uses the latest value held
            // in the volume field.
            mHandler.removeMessages(MSG_VOLUME);
            mHandler.sendEmptyMessage(MSG_VOLUME);
        }

        @Override
        public void playResume() {
            mHandler.obtainMessage(MSG_RESUME).sendToTarget();
        }

        // Stop, pause and natural end of playback all lead to the same MSG_GONE_VIEW handling.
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
    private VoiceBean mVoiceBean;
    private int volume;
    private VoiceItemAdapter mVoiceAdapter;
    private String TAG = WordToAudioFragment.class.getSimpleName();
    private ArrayList<VoiceBean> mVoiceList;

    /**
     * Message codes for mHandler. MSG_VOLUME carries no payload; the handler reads the volume
     * field instead.
     */
    private final int MSG_VOLUME = 201;
    private final int MSG_VIEW = 202;
    private final int MSG_GONE_VIEW = 203;
    private final int MSG_RESUME = 204;


    /**
     * Bound to the looper of the thread that creates the fragment, so view updates from player
     * events happen on that thread.
     */
    private Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_VOLUME:
                    viewBinding.mWvRecording.putValue(volume);
                    break;

                // Playback started: clear the old waveform, unpause it and start the elapsed-time
                // timer.
                case MSG_VIEW:
                    viewBinding.mWvRecording.deleteAll();
                    viewBinding.mWvRecording.setRecordingPause(false);
                    startTime();

                    break;
                // Playback stopped, paused or finished: stop the timer, freeze the waveform and
                // restore the start label on the synthesis button.
                case MSG_GONE_VIEW:
                    if (mTimer != null) {
                        mTimer.cancel();
                    }
                    viewBinding.mWvRecording.setRecordingPause(true);
                    viewBinding.butSynthesis.setText("开始合成");
                    break;
                // Resume only unfreezes the waveform. No new timer is started here.
                case MSG_RESUME:
                    viewBinding.mWvRecording.setRecordingPause(false);
                    break;
            }
        }
    };
    /**
     * Path, title and duration of the background track returned by MusicActivity. onActivityResult
     * sets them, and initPlayer reads them.
     */
    String audioPath;
    String name;
    String duration;

    @Override
    protected void initView() {
        initVoiceList();
        initOnOff();
        initOnclick();
        if (CommonUtils.copyAssetsData(requireActivity())) {
            Log.i(TAG, "copy assets data done");

            // initialize returns the engine's code, and 0 means success. On failure the error is
            // only logged, and the rest of the setup still runs.
            if (initialize(CommonUtils.getModelPath(requireActivity())) == 0) {
                initialized = true;
            } else {
                Log.e(TAG, "init failed");
            }
            viewBinding.mWvRecording.setTimelineInBottom(true);
            // Dragging the waveform is disabled. The listener below only satisfies the interface
            // and reacts to nothing.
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
            viewBinding.etInfo.addTextChangedListener(new TextWatcher() {
                int currentLength = 0;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The cached audio belongs to ttsText, so editing the text away from it blocks
                    // saving. The comparison trims both sides. After synthesizing "hello", typing
                    // "hello " keeps canSave, but "hello!" clears it.
                    if (ttsText != null && !ttsText.trim().equals(s.toString().trim())) {
                        canSave = false;
                    }
                }
            });
        } else {
            Log.i(TAG, "copy assets failed");
        }
    }

    /**
     * Two-tab on/off switch. Both selection handlers are empty, so the chosen tab does not reach
     * the synthesis settings here.
     */
    private void initOnOff() {
        String[] mTitles = {"开", "关"};
        viewBinding.stFN.setTabData(mTitles);
        viewBinding.stFN.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Category ids are not contiguous: dialects use 7. initVoiceListData switches on these same
     * ids, so a new category needs both an entry here and a matching case there.
     */
    private void initVoiceList() {
        ArrayList<VoiceTypeBean> list = new ArrayList<>();
        list.add(new VoiceTypeBean(0, "推荐"));
        list.add(new VoiceTypeBean(1, "客服"));
        list.add(new VoiceTypeBean(2, "超高清"));
        list.add(new VoiceTypeBean(3, "直播"));
        list.add(new VoiceTypeBean(4, "童声"));
        list.add(new VoiceTypeBean(7, "方言"));
        VoiceTypeItemAdapter adapter = new VoiceTypeItemAdapter(R.layout.item_r_voice_type);
        viewBinding.rvItem.setAdapter(adapter);
        adapter.setNewInstance(list);
        // Span count 6 equals the number of categories added above, with 15dp spacing including
        // the edges.
        viewBinding.rvItem.addItemDecoration(new GridSpacingItemDecoration(6, SizeUtils.dp2px(15), true));

        // This list object is handed to the adapter. initVoiceListData then clears and refills it
        // in place.
        mVoiceList = new ArrayList<>();

        mVoiceAdapter = new VoiceItemAdapter(R.layout.item_r_voice);
        viewBinding.rvItem1.setAdapter(mVoiceAdapter);
        mVoiceAdapter.setNewInstance(mVoiceList);

        // Choosing a category highlights it and replaces the voice list. mVoiceBean keeps its
        // previous value until a voice is tapped.
        adapter.setOnItemClickListener((typeAdapter, view, position) -> {
            adapter.onSelect(list.get(position).getId());
            initVoiceListData(list.get(position).getId());
        });

        // The first voice of each category is free and switches immediately. Any other voice needs
        // a login. A non-VIP user with a trial count above zero spends one trial through
        // subUserTrialCount and switches; with no trials left, the VIP screen opens instead.
        mVoiceAdapter.setOnItemClickListener((voiceAdapter, view, position) -> {
            if (position == 0) {
                mVoiceAdapter.onSelect(mVoiceList.get(position).getId());
                mVoiceBean = mVoiceList.get(position);
                changeVoice();

                return;
            }
            if (!RecordApplication.getInstance().isLogin()) {
                LoginActivity.start(requireActivity());
                return;
            }
            if (!RecordApplication.getInstance().isVip()) {
                if (RecordApplication.getInstance().getLoginData().getTrialCount() > 0) {
                    subUserTrialCount();
                    mVoiceAdapter.onSelect(mVoiceList.get(position).getId());
                    mVoiceBean = mVoiceList.get(position);
                    changeVoice();
                } else {
                    VipActivity.start(requireActivity());
                }

                return;
            }
            mVoiceAdapter.onSelect(mVoiceList.get(position).getId());
            mVoiceBean = mVoiceList.get(position);
            changeVoice();

        });
        // Loads category 0 and preselects its first voice. This needs case 0 to add at least one
        // entry, or get(0) throws.
        initVoiceListData(list.get(0).getId());
        mVoiceBean = mVoiceList.get(0);
        mVoiceAdapter.onSelect(mVoiceList.get(0).getId());
    }

    /**
     * Sends an authorized GET that decrements the user's trial count on the server. Callers go on
     * with the voice switch or the save without waiting for the reply.
     */
    private void subUserTrialCount() {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        final RequestBody formBody = new FormBody.Builder()
                .build();
        final Request request = new Request.Builder()
                .url(com.taldano.speech.base.Constants.BASE_URL + "/app/user/subUserTrialCount")
                .addHeader("Authorization", RecordApplication.getInstance().getToken())
                .get()
                .build();
        Call call = mOkHttpClient.newCall(request);
        // enqueue runs the callbacks on an OkHttp background thread, so nothing in them may touch
        // views. Network failures are ignored.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {

                // string() reads the whole body into memory and closes it. A blank body ends the
                // callback early.
                String data = response.body().string();

                if (TextUtils.isEmpty(data)) {
                    return;
                }
                try {
                    Type type = new TypeToken<NetResponse<UserBean>>() {
                    }.getType();

                    NetResponse<UserBean> response1 = new Gson().fromJson(data, type);

                    if (response1.getStatusCode() == 200 && response1.getData() != null) {
                        UserBean user = response1.getData();
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Clears the shared list and refills it for the given category id. An id without a case, such
     * as 5, leaves the list empty. The getId of the tapped VoiceBean is what initSet later passes
     * to the engine as font_name.
     */
    private void initVoiceListData(int id) {
        mVoiceList.clear();
        switch (id) {
            case 0:

                mVoiceList.add(new VoiceBean("siqi", id, "思琪", "温柔女声", R.mipmap.siqi));
                mVoiceList.add(new VoiceBean("sijia", id, "思佳", "标准女声", R.mipmap.sijia));
                mVoiceList.add(new VoiceBean("yuer", id, "悦儿", "儿童剧女声", R.mipmap.yueer));
                mVoiceList.add(new VoiceBean("ruoxi", id, "若兮", "温柔女声", R.mipmap.ruoxi));
                mVoiceList.add(new VoiceBean("sicheng", id, "思诚", "标准男声", R.mipmap.sicheng));
                mVoiceList.add(new VoiceBean("ninger", id, "宁儿", "标准女声", R.mipmap.ninger));
                mVoiceList.add(new VoiceBean("xiaogang", id, "小刚", "标准男声", R.mipmap.xiaogang));
                mVoiceList.add(new VoiceBean("ruilin", id, "瑞琳", "标准女声", R.mipmap.ruiling));


                mVoiceList.add(new VoiceBean("aiqi", id, "艾琪", "温柔女声", R.mipmap.aiqi));
                mVoiceList.add(new VoiceBean("aicheng", id, "艾诚", "标准男声", R.mipmap.aicheng));
                mVoiceList.add(new VoiceBean("aijia", id, "艾佳", "标准女声", R.mipmap.aijia));
                mVoiceList.add(new VoiceBean("mashu", id, "马树", "儿童剧男声", R.mipmap.mashu));

                mVoiceList.add(new VoiceBean("aida", id, "艾达", "标准男声", R.mipmap.aida));
                mVoiceList.add(new VoiceBean("xiaoyun", id, "小云", "标准女声", R.mipmap.xiaoyun));


                break;
            case 1:
                mVoiceList.add(new VoiceBean("aixia", id, "艾夏", "亲和女声", R.mipmap.aixia));
                mVoiceList.add(new VoiceBean("aiyue", id, "艾悦", "温柔女声", R.mipmap.aiyue));
                mVoiceList.add(new VoiceBean("aiya", id, "艾雅", "严厉女声", R.mipmap.aiya));
                mVoiceList.add(new VoiceBean("aijing", id, "艾婧", "严厉女声", R.mipmap.aijing));
                mVoiceList.add(new VoiceBean("aimei", id, "艾美", "甜美女声", R.mipmap.aimei));
                mVoiceList.add(new VoiceBean("siyue", id, "思悦", "温柔女声", R.mipmap.siyue));
                mVoiceList.add(new VoiceBean("aina", id, "艾娜", "浙普女声", R.mipmap.aina));
                mVoiceList.add(new VoiceBean("aishuo", id, "艾硕", "自然男声", R.mipmap.aisuo));
                mVoiceList.add(new VoiceBean("aiyu", id, "艾雨", "自然女声", R.mipmap.aiyu));
                mVoiceList.add(new VoiceBean("xiaomei", id, "小美", "甜美女声", R.mipmap.xiaomei));
                mVoiceList.add(new VoiceBean("yina", id, "伊娜", "浙普女声", R.mipmap.yina));
                mVoiceList.add(new VoiceBean("sijing", id, "思婧", "严厉女声", R.mipmap.sijing));

                break;
            case 2:
                mVoiceList.add(new VoiceBean("zhitian", id, "知甜", "甜美女声", R.mipmap.zhitian));
                mVoiceList.add(new VoiceBean("zhiqing", id, "知青", "台湾话女声", R.mipmap.zhiqing));

                break;
            case 3:
                mVoiceList.add(new VoiceBean("laomei", id, "老妹", "吆喝女声", R.mipmap.laomei));
                mVoiceList.add(new VoiceBean("laotie", id, "老铁", "东北老铁", R.mipmap.laotie));
                mVoiceList.add(new VoiceBean("xiaoxian", id, "小仙", "亲切女声", R.mipmap.xiaoxian));
                mVoiceList.add(new VoiceBean("guijie", id, "柜姐", "亲切女声", R.mipmap.guijie));
                mVoiceList.add(new VoiceBean("stella", id, "stella", "知性女声", R.mipmap.stella));
                mVoiceList.add(new VoiceBean("maoxiaomei", id, "猫小美", "活力女声", R.mipmap.maoxiaomei));
                mVoiceList.add(new VoiceBean("qiaowei", id, "巧薇", "卖场广播", R.mipmap.qiaowei));
                mVoiceList.add(new VoiceBean("ailun", id, "艾伦", "悬疑解说", R.mipmap.ailun));
                mVoiceList.add(new VoiceBean("aifei", id, "艾飞", "激昂解说", R.mipmap.aifei));
                mVoiceList.add(new VoiceBean("yaqun", id, "亚群", "卖场广播", R.mipmap.yaqun));
                mVoiceList.add(new VoiceBean("stanley", id, "Stanley", "沉稳男声", R.mipmap.stanley));
                mVoiceList.add(new VoiceBean("kenny", id, "Kenny", "温暖男声", R.mipmap.kenny));
                mVoiceList.add(new VoiceBean("rosa", id, "Rosa", "自然女声", R.mipmap.rosa));

                break;
            case 4:
                mVoiceList.add(new VoiceBean("aitong", id, "艾彤", "治愈童声", R.mipmap.aitong));
                mVoiceList.add(new VoiceBean("sitong", id, "思彤", "治愈童声", R.mipmap.sitong));
                mVoiceList.add(new VoiceBean("jielidou", id, "杰力豆", "治愈童声", R.mipmap.jielidou));
                mVoiceList.add(new VoiceBean("xiaobei", id, "小北", "萝莉女声", R.mipmap.xiaobei));
                mVoiceList.add(new VoiceBean("aiwei", id, "艾薇", "萝莉女声", R.mipmap.aiwei));
                mVoiceList.add(new VoiceBean("aibao", id, "艾宝", "萝莉女声", R.mipmap.aibao));

                break;

            case 7:
                mVoiceList.add(new VoiceBean("jiajia", id, "佳佳", "粤语女声", R.mipmap.jiajia));
                mVoiceList.add(new VoiceBean("dahu", id, "大虎", "东北话男声", R.mipmap.dahua));
                mVoiceList.add(new VoiceBean("aikan", id, "艾侃", "天津话男声", R.mipmap.aikan));
                mVoiceList.add(new VoiceBean("taozi", id, "桃子", "粤语女声", R.mipmap.taozi));
                mVoiceList.add(new VoiceBean("qingqing", id, "青青", "台湾话女声", R.mipmap.qingqing));
                mVoiceList.add(new VoiceBean("cuijie", id, "翠姐", "东北话女声", R.mipmap.cuijie));
                mVoiceList.add(new VoiceBean("xiaoze", id, "小泽", "湖南重口音", R.mipmap.xiaoze));
                mVoiceList.add(new VoiceBean("shanshan", id, "姗姗", "粤语女声", R.mipmap.shanshan));

                break;
        }
        // setList gives the refilled list back to the adapter so the grid redraws.
        mVoiceAdapter.setList(mVoiceList);
    }

    /**
     * Wires the screen's controls. The two default links reset the speed and intonation seek bars
     * to 0.
     */
    private void initOnclick() {
        viewBinding.ivBack.setOnClickListener(view -> onBackActivity());
        viewBinding.tvDefault.setOnClickListener(view -> viewBinding.sbSpeechSize.setProgress(0));
        viewBinding.tvDefault0.setOnClickListener(view -> viewBinding.sbIntonationSize.setProgress(0));
        // The synthesis button toggles. startSynthesis cancels when audio is playing and starts a
        // new run otherwise.
        viewBinding.butSynthesis.setOnClickListener(view -> startSynthesis());
        // Saving needs a login plus either VIP status or a remaining trial. subUserTrialCount is
        // called before onSave runs its own checks on the text, canSave and VIP status.
        viewBinding.btnSave.setOnClickListener(view -> {
            if(!RecordApplication.getInstance().isLogin()){
                LoginActivity.start(requireActivity());
            }else {
                if(RecordApplication.getInstance().isVip() || RecordApplication.getInstance().getLoginData().getTrialCount() > 0){
                    subUserTrialCount();
                    onSave();
                }else {
                    VipActivity.start(requireActivity());
                }
            }

        });
        // Tapping the end-time label clears the input text.
        viewBinding.tvEndTime.setOnClickListener(view -> viewBinding.etInfo.setText(""));
        // Request code 1000 is matched in onActivityResult to receive the chosen background track.
        viewBinding.tvMusic.setOnClickListener(view -> startActivityForResult(new Intent(requireActivity(), MusicActivity.class), 1000));
        // The settings dialog opens with a submit listener whose body is empty, so the values it
        // returns are not applied here.
        viewBinding.voiceSet.setOnClickListener(view -> {
            new SettingDialog(requireContext(), R.style.recharge_pay_dialog, new SettingDialog.OnSettingSubmitListener() {
                @Override
                public void onSubmit(int musicVolume, int speed, int intonation) {

                }
            }).show();
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            audioPath = data.getStringExtra("path");
            name = data.getStringExtra("name");
            duration = data.getStringExtra("duration");
            if (!TextUtils.isEmpty(audioPath)) {
                initPlayer(audioPath);
                viewBinding.tvMusic.setText(name);
            }
        }
    }

    /**
     * Registers the event, data and volume callbacks with the engine and initializes it with the
     * genTicket JSON and verbose logging. The engine's code is returned, with 0 meaning success.
     */
    private int initialize(String modelPath) {
        int ret = nui_tts_instance.tts_initialize(new INativeTtsCallback() {
            @Override
            public void onTtsEventCallback(INativeTtsCallback.TtsEvent ttsEvent, String taskId, int retCode) {
                // Start: launch the player thread and playback, mark synthesis as running and
                // block saving until the end event.
                if (ttsEvent == INativeTtsCallback.TtsEvent.TTS_EVENT_START) {
                    mAudioTrack.startThread();
                    mAudioTrack.play();
                    onStart = true;
                    canSave = false;
                } else if (ttsEvent == INativeTtsCallback.TtsEvent.TTS_EVENT_END) {
                    onStart = false;
                    canSave = true;
                    mAudioTrack.isFinishSend(true);
                    if (b_savewav) {
                        try {
                            output_file.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                } else if (ttsEvent == INativeTtsCallback.TtsEvent.TTS_EVENT_PAUSE) {
                    mAudioTrack.isFinishSend(true);
                    mAudioTrack.pause();
                    mHandler.obtainMessage(MSG_GONE_VIEW).sendToTarget();
                } else if (ttsEvent == INativeTtsCallback.TtsEvent.TTS_EVENT_RESUME) {
                    onStart = true;
                    mAudioTrack.startThread();
                    mAudioTrack.play();
                } else if (ttsEvent == INativeTtsCallback.TtsEvent.TTS_EVENT_ERROR) {
                    mAudioTrack.isFinishSend(true);
                    onStart = false;
                } else if (ttsEvent == INativeTtsCallback.TtsEvent.TTS_EVENT_CANCEL) {
                    mAudioTrack.isFinishSend(true);
                    mAudioTrack.stop();
                    onStart = false;
                }

            }

            @Override
            public void onTtsDataCallback(String info, int infoLen, byte[] data) {
                if (info.length() > 0) {
                    Log.i(TAG, infoLen + ":info: " + info);
                }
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
        }, genTicket(modelPath), Constants.LogLevel.LOG_LEVEL_VERBOSE, true);
        if (ret != 0) {
            Log.i(TAG, "create failed");
            return ret;
        }

        return ret;
    }

    private byte[] lastBytes;

    /**
     * Toggle driven by the player's state rather than the button label.
     */
    private void startSynthesis() {
        // While audio is playing: if the engine is still producing audio, its task is cancelled
        // through the engine. Otherwise only buffered audio remains, so the timer and player are
        // stopped directly.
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
            pauseTime = 0;
            onStart = false;
            viewBinding.butSynthesis.setText("开始合成");
        } else {
            // When nothing is playing, a login is required, then VIP status or a trial count above
            // zero. Starting a run does not spend a trial; only voice selection and saving call
            // subUserTrialCount.
            if(!RecordApplication.getInstance().isLogin()){
                Intent i = new Intent(requireContext(), LoginActivity.class);
                startActivity(i);
                return;
            }
            if(!RecordApplication.getInstance().isVip() && RecordApplication.getInstance().getLoginData().getTrialCount() <= 0){
                Intent i = new Intent(requireContext(), VipActivity.class);
                startActivity(i);
                return;
            }
            pauseTime = 0;
            ttsText = viewBinding.etInfo.getText().toString();
            // Empty text shows a prompt and returns before any engine or permission work, so the
            // button keeps its start label.
            if (TextUtils.isEmpty(ttsText)) {
                ToastUtils.show("请输入要转换的内容～");
                return;
            }
            // Retries engine setup if it did not succeed in initView.
            if (!initialized) {
                initialize(CommonUtils.getModelPath(requireContext()));
            }
            // Parameters are set before every run so the current mVoiceBean is used. A volume
            // message is then posted to redraw the waveform with the stored level.
            initSet();
            mHandler.removeMessages(MSG_VOLUME);
            mHandler.sendEmptyMessage(MSG_VOLUME);
            viewBinding.butSynthesis.setText("试听中，点击取消");

            // The engine starts only after storage permission is granted, because the PCM cache is
            // opened in the same step. If permission is refused, only a toast is shown.
            PermissonUtil.checkPermission(requireActivity(), new PermissionListener() {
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

    /**
     * Deletes a non-empty previous cache file, then points mCacheAddr at outfile.pcm in the
     * external cache directory and opens the stream. Every branch ends in initStream with that
     * same path.
     */
    private void clearOldData() {
        if (!TextUtils.isEmpty(mCacheAddr)) {
            File tmpFile = new File(mCacheAddr);
            if (tmpFile.exists() && tmpFile.length() > 0) {
                tmpFile.delete();
                mCacheAddr = requireActivity().getExternalCacheDir().toString() + "/outfile.pcm";
                initStream();
            } else {
                mCacheAddr = requireActivity().getExternalCacheDir().toString() + "/outfile.pcm";
                initStream();
            }
        } else {
            mCacheAddr = requireActivity().getExternalCacheDir().toString() + "/outfile.pcm";
            initStream();
        }
    }

    /**
     * Closes a stream left from an earlier run, opens a new one on mCacheAddr, and only then
     * starts the engine task. The file has to be open first because the data callback writes to
     * output_file as soon as audio arrives.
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

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Colors the first occurrence of subString in the input text. indexOf returns -1 when the text
     * is absent, which gives an invalid span range, so callers must pass text that is present.
     */
    private void setHighlight(final String subString) {
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(viewBinding.etInfo.getText().toString());
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBtnMain)), style.toString().indexOf(subString),
                style.toString().indexOf(subString) + subString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewBinding.etInfo.setText(style);
        viewBinding.etInfo.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Requests 16000 Hz wav output with subtitles enabled. font_name falls back to the "xiaoyun"
     * voice id when no voice is selected. Speed and pitch levels are fixed at 0 rather than read
     * from the seek bars.
     */
    private void initSet() {
        nui_tts_instance.setparamTts("sample_rate", "16000");
        nui_tts_instance.setparamTts("encode_type", "wav");
        nui_tts_instance.setparamTts("font_name", mVoiceBean != null ? mVoiceBean.getId() : "xiaoyun");
        nui_tts_instance.setparamTts("enable_subtitle", "1");

        nui_tts_instance.setparamTts("speed_level", "0");
        nui_tts_instance.setparamTts("pitch_level", "0");
    }

    /**
     * Selecting a voice calls startSynthesis, which toggles. If audio is playing, that run is
     * cancelled; otherwise the current text is synthesized with the new voice, or a prompt appears
     * when the text is empty.
     */
    private void changeVoice() {
        startSynthesis();
    }

    /**
     * Builds the engine's init string: a ticket object from Auth for the app key, extended with
     * the service endpoint, the local model workspace and mode_type. On a JSONException the empty
     * string is returned and passed on to tts_initialize.
     */
    private String genTicket(String workspace) {
        String ticket = "";
        try {
            JSONObject object = Auth.getAliYunTicket(com.taldano.speech.base.Constants.aliAppkey);
            object.put("url", "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1");
            object.put("workspace", workspace);
            object.put("mode_type", "2");
            ticket = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ticket;
    }

    /**
     * Null until the first clearOldData. Every assignment sets it to outfile.pcm in the external
     * cache directory.
     */
    private String mCacheAddr;

    /**
     * Copies the cache to name.wav in the app's external files directory and deletes the cache.
     * The copy is then loaded into mediaPlayer only to read its duration, which ends up in the
     * ScriptBean along with the account (or the device id when not logged in), the text length,
     * the path and the raw milliseconds.
     */
    private void saveFile(String name) {

        Utils.copyFile(mCacheAddr, requireContext().getExternalFilesDir("").toString() + "/" + name + ".wav");
        Utils.delFile(mCacheAddr);
        FileInputStream inputStream = null;
        long currentTimeMillis = System.currentTimeMillis();
        mediaPlayer.reset();
        try {
            inputStream = new FileInputStream(new File(requireContext().getExternalFilesDir("").toString() + "/" + name + ".wav"));
            mediaPlayer.setDataSource(inputStream.getFD());
            mediaPlayer.prepare();
            inputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The duration is split into hours, minutes and seconds. For example, 3725000 ms gives
        // time 3725, so h = 01, m = 3725 % 3600 / 60 = 02 and s = 3725 % 60 = 05, shown as
        // "01:02:05".
        int time = mediaPlayer.getDuration() / 1000;
        String h = new DecimalFormat("00").format(time / 3600);
        String m = new DecimalFormat("00").format(time % 3600 / 60);
        String s = new DecimalFormat("00").format(time % 60);
        DataHelper.Companion.putScriptData(requireContext(), new ScriptBean(currentTimeMillis,
                RecordApplication.getInstance().getLoginData() == null ? Utils.getUniqueID(requireContext()) : RecordApplication.getInstance().getLoginData().getAccount(),
                name + ".wav", ttsText.length() + "", currentTimeMillis + "", h + ":" + m + ":" + s, requireContext().getExternalFilesDir("").toString() + "/" + name + ".wav", ttsText, "9",(long) mediaPlayer.getDuration()));

    }


    /**
     * Decibel-style level: the squared 16-bit samples are summed, divided by bufferReadResult,
     * passed through log10 and multiplied by 10. For example, samples 100 and -100 with
     * bufferReadResult 2 give v = 20000, then 10000, then log10 4, then 40. All-zero samples
     * return 0.
     */
    private int getVolume(byte[] buffer, int bufferReadResult) {
        short[] shorts = BytesTransUtil.getInstance().Bytes2Shorts(buffer);
        long v = 0;
        for (int i = 0; i < shorts.length; i++) {
            v += shorts[i] * shorts[i];
        }
        if (v > 0) {
            return (int) (Math.log10(v / (double) bufferReadResult) * 10);
        }
        return 0;
    }


    // Updates the elapsed time label once per second
    private void startTime() {
        // Elapsed time is measured from this monotonic base and has pauseTime added. For example,
        // 75 s after the start with pauseTime 0 shows "00:01:15".
        final long base = SystemClock.elapsedRealtime();


        mTimer = new Timer();
        mTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                int time = (int) ((SystemClock.elapsedRealtime() - base) / 1000)+ pauseTime;
                String h = new DecimalFormat("00").format(time / 3600);
                String m = new DecimalFormat("00").format(time % 3600 / 60);
                String s = new DecimalFormat("00").format(time % 60);
                // The TimerTask runs on the Timer's own thread, so the label update is posted to
                // the UI thread.
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        viewBinding.tvStartTime.setText(h + ":" + m + ":" + s);
                    }
                });
            }
        }, 0, 1000);


    }

    /**
     * Checks run in order: non-empty text, finished synthesis (canSave), then VIP status. VIP
     * users get a name dialog whose result goes to saveFile; other users see the VIP reminder.
     */
    private void onSave() {
        if(TextUtils.isEmpty(viewBinding.etInfo.getText().toString())){
            ToastUtils.show("请先输入转写内容～");
            return;
        }
        if(!canSave){
            ToastUtils.show("音频未完成转写～");
            return;
        }
        if (!RecordApplication.getInstance().isVip()) {
            DialogUtil.showVipRemind(requireActivity(), RecordApplication.getInstance().isLogin(), "取消");
        } else {

            DialogUtil.setCustomTitleDialog(requireActivity(), "请输入保存名称", "", new DialogUtil.SaveDialogName() {
                @Override
                public void saveDialogName(String name) {
                    saveFile(name);
                    ToastUtils.show("保存成功");
                }
            });
        }

    }

    /**
     * The leave reminder is shown only when finished audio could be saved. Both the no-audio
     * branch and the dialog listener are empty, so the screen is not closed from here.
     */
    private void onBackActivity() {
        if (!canSave) {

        } else {
            DialogUtil.showOutRemind(requireActivity(), new DialogUtil.CustomListener() {
                @Override
                public void customListener() {

                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
        if (nui_tts_instance != null) {
            nui_tts_instance.tts_release();
        }
        if (viewBinding != null && viewBinding.mWvRecording != null) {
            viewBinding.mWvRecording.recycle();
            initialized = false;
        }
        if (!TextUtils.isEmpty(mCacheAddr)) {
            if (new File(mCacheAddr).exists()) {
                Utils.delFile(mCacheAddr);
            }
        }

    }

    /**
     * Loads a local file into mediaPlayer and starts it looping. Empty or missing paths show a
     * toast and return before reset, so any current music keeps playing. Each successful load
     * appends an AudioBean2 to dataList.
     */
    private void initPlayer(String uri) {
        if (uri.isEmpty()) {
            ToastUtil.INSTANCE.showLong(requireContext(), "暂未发现可播放音频，请先选择背景音乐");
            return;
        }
        if (!new File(uri).exists()) {
            ToastUtil.INSTANCE.showLong(requireContext(), "该文件不存在，请确认是否已删除");
            return;
        }
        // reset is needed before setDataSource when the player already holds a source from an
        // earlier track or from saveFile.
        mediaPlayer.reset();
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(new File(uri));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        try {
            mediaPlayer.setDataSource(inputStream.getFD());
            mediaPlayer.prepare();
        } catch (Exception e) {

        }
        try {
            // The descriptor only needs to stay open until setDataSource returns, so the stream is
            // closed after prepare.
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        play();
        long currentTimeMillis = System.currentTimeMillis();
        dataList.add(new AudioBean2(currentTimeMillis + name, currentTimeMillis + "", duration, audioPath, false, "00:00:00", mediaPlayer.getDuration()));
    }

    /**
     * Starts playback only when the player is idle and loops it until onPause or onDestroyView
     * stops it.
     */
    private void play() {
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            mediaPlayer.setLooping(true);
        }
    }

    private ArrayList<AudioBean2> dataList = new ArrayList<>();
    private ArrayList<Integer> selectList = new ArrayList<>();

    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mediaPlayer.stop();
        mediaPlayer.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(RecordApplication.getInstance().isLogin()){
            refreshUserInfo();
        }
    }

    /**
     * Fetches user info with the auth token and, on status 200, stores the returned user as JSON
     * under the login-data preference key. It runs on the OkHttp callback thread; network failures
     * are ignored and parse errors are only printed.
     */
    private void refreshUserInfo() {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        String sign = MD5.getMessageDigest("www.speech-app.example/app/member/memberInfo");
        final RequestBody formBody = new FormBody.Builder()
                .add("uid", RecordApplication.getInstance().getUserId_2())
                .add("sign", sign)
                .add("appexpId", "3")
                .add("facilityId", Utils.getUniqueID(getContext()))
                .build();
        final Request request = new Request.Builder()
                .url(com.taldano.speech.base.Constants.BASE_URL + "/app/user/getUserInfo")
                .addHeader("Authorization", UserManager.getInstance().getToken())
                .get()
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {

                String data = response.body().string();

                if (TextUtils.isEmpty(data)) {
                    return;
                }
                Log.i("ddd",data);
                try {
                    Type type = new TypeToken<NetResponse<UserBean>>() {
                    }.getType();

                    NetResponse<UserBean> response1 = new Gson().fromJson(data, type);

                    if (response1 != null && response1.getStatusCode() == 200) {
                        UserBean user = response1.getData();

                        PreferencesRepository.getDefaultInstance().setString(com.taldano.speech.base.Constants.PREFERENCE_LOGIN_DATA, new Gson().toJson(response1.getData()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }



    /**
     * No immersive status-bar setup is done for this screen.
     */
    @Override
    public void initImmersionBar() {

    }

    private void showAdDialog() {

    }
}
