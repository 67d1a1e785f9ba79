/*
 * Runs a two-sided spoken translation screen. One tap on the record button captures raw PCM into a
 * cache file, and a second tap stops it and feeds that file to the speech recognizer. The
 * recognized final text is translated into the other side's language and appended to the list as a
 * left or right item. The swapped flag decides which side is speaking, so it picks both the
 * recognition language and the translation target. Saving joins the session's PCM files, after any
 * audio of a reopened record, into a WAV and stores it with the item list as JSON in a ScriptBean.
 * Leaving the screen deletes the session's PCM files.
 */
package com.taldano.speech.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taldano.speech.R;
import com.taldano.speech.RecordApplication;
import com.taldano.speech.adapter.AudioTransAdapter;
import com.taldano.speech.base.BaseActivity;
import com.taldano.speech.base.Constants;
import com.taldano.speech.bean.AudioTransBean;
import com.taldano.speech.bean.BaiduVoiceBean;
import com.taldano.speech.bean.BaiduVoiceErrorBean;
import com.taldano.speech.bean.ScriptBean;
import com.taldano.speech.databinding.ActivityAudioTransBinding;
import com.taldano.speech.databinding.LayoutDealBaiduTransBinding;
import com.taldano.speech.db.DataHelper;
import com.taldano.speech.dialog.DialogUtil;
import com.taldano.speech.helper_audio.AudioRecordHelper;
import com.taldano.speech.translate.TransApi;
import com.taldano.speech.utils.PcmToWavUtil;
import com.taldano.speech.utils.TimeUtils;
import com.taldano.speech.utils.Utils;
import com.taldano.speech.utils.toast_utils.ToastUtils;
import com.zyyoona7.popup.EasyPopup;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import permison.PermissonUtil;
import permison.listener.PermissionListener;

/**
 * 语音翻译：按住说话方的语言录音，百度识别后翻译成对方语言，左右两侧对话
 */
public class AudioTransActivity extends BaseActivity<ActivityAudioTransBinding> {

    /** 百度语音识别支持的语言 -> pid */
    private static final Map<String, Integer> ASR_PIDS = new HashMap<>();

    static {
        // Only these three names can be recognized. The record button checks the speaking side's
        // language against these keys before it starts, and stopRecord reads the pid from here.
        ASR_PIDS.put("中文", 15373);
        ASR_PIDS.put("英文", 1737);
        ASR_PIDS.put("粤语", 1637);
    }

    private final AudioTransAdapter adapter = new AudioTransAdapter();
    /**
     * Every PCM file recorded this session that reached stopRecord with data, in recording order.
     * saveFile concatenates them and onDestroy deletes them, whether or not they were saved.
     */
    private final List<String> pcmFiles = new ArrayList<>();
    // 左侧（l）与右侧（r）说话人的语言
    private String leftLanguage = "中文";
    private String rightLanguage = "英文";
    // true 时右侧说话
    private boolean swapped;
    /**
     * Set by startRecord and cleared by stopRecord or recordFailed. While it is true the switch
     * button does nothing, saving is refused, and the record button stops instead of starting.
     */
    private boolean isRecording;
    /**
     * Path of the file being recorded; stopRecord checks and submits this path after releasing the
     * recorder.
     */
    private String pcmPath;
    /**
     * Collects the final segments of one recognition run; it is emptied before each asr.start and
     * read on asr.finish.
     */
    private final StringBuilder asrResult = new StringBuilder();
    private EventManager asr;
    private EventListener eventListener;
    /**
     * Id of a reopened record, or 0 for a new one. saveFile stores under this id when it is
     * nonzero, otherwise under the save time.
     */
    private long id;
    /**
     * Audio file of a reopened record. When it exists, saveFile puts its audio ahead of the new
     * recordings and writes the result back to this same path.
     */
    private String path;

    @Override
    protected void initView() {
        viewBinding.tvTitle.setText("语音翻译");
        viewBinding.ivBack.setOnClickListener(v -> finish());
        // A reopened record supplies id, path and content (the item list as JSON). Without extras,
        // id is 0 and path and content are null, so the list starts empty.
        id = getIntent().getLongExtra("id", 0);
        path = getIntent().getStringExtra("path");
        String content = getIntent().getStringExtra("content");

        viewBinding.rvItem.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rvItem.setAdapter(adapter);
        if (!TextUtils.isEmpty(content)) {
            // The TypeToken carries the generic element type so Gson builds AudioTransBean objects
            // rather than maps.
            List<AudioTransBean> list = new Gson().fromJson(content, new TypeToken<List<AudioTransBean>>() {
            }.getType());
            adapter.setList(list);
        }
        // Either edit icon or a long press opens the same popup for that position.
        adapter.addChildClickViewIds(R.id.ivEdit, R.id.ivEdit1);
        adapter.setOnItemChildClickListener((a, view, position) -> showDeal(view, position));
        adapter.setOnItemLongClickListener((a, view, position) -> {
            showDeal(view, position);
            return true;
        });

        showLanguage();
        // The from label always shows the current speaker's language. A pick here therefore goes
        // to rightLanguage when swapped and to leftLanguage otherwise, and the to label's handler
        // below does the reverse.
        viewBinding.tvFromLanguage.setOnClickListener(v -> DialogUtil.showBaiduTrans(this, contact -> {
            if (swapped) {
                rightLanguage = contact.name;
            } else {
                leftLanguage = contact.name;
            }
            showLanguage();
        }));
        viewBinding.tvToLanguage.setOnClickListener(v -> DialogUtil.showBaiduTrans(this, contact -> {
            if (swapped) {
                leftLanguage = contact.name;
            } else {
                rightLanguage = contact.name;
            }
            showLanguage();
        }));
        // Swapping is refused mid-recording because the record button checks, and stopRecord
        // sends, the speaking side's language chosen by swapped.
        viewBinding.ivSwitch.setOnClickListener(v -> {
            if (isRecording) {
                return;
            }
            swapped = !swapped;
            showLanguage();
        });
        viewBinding.ivRecord.setOnClickListener(v -> {
            if (isRecording) {
                stopRecord();
                return;
            }
            // For example, with swapped false and leftLanguage set to a name that is not a key of
            // ASR_PIDS, the user gets a toast and no recording starts.
            if (!ASR_PIDS.containsKey(swapped ? rightLanguage : leftLanguage)) {
                ToastUtils.show("暂不支持识别该语言，请说中文、英文或粤语");
                return;
            }
            // Recording begins only once the record-audio permission is granted; a refusal only
            // shows a toast and leaves isRecording false.
            PermissonUtil.checkPermission(this, new PermissionListener() {
                @Override
                public void havePermission() {
                    startRecord();
                }

                @Override
                public void requestPermissionFail() {
                    ToastUtils.show("请授予录音权限，否则无法识别语音");
                }
            }, Manifest.permission.RECORD_AUDIO);
        });
        viewBinding.tvSave.setOnClickListener(v -> saveFile());
        initBaidu();
    }

    private void showLanguage() {
        viewBinding.tvFromLanguage.setText(swapped ? rightLanguage : leftLanguage);
        viewBinding.tvToLanguage.setText(swapped ? leftLanguage : rightLanguage);
    }

    private void initBaidu() {
        // One recognizer and one listener serve the whole screen; onDestroy cancels the recognizer
        // and unregisters the listener.
        asr = EventManagerFactory.create(this, "asr");
        eventListener = new EventListener() {
            @Override
            public void onEvent(String name, String params, byte[] data, int offset, int length) {
                // Only partial events whose result_type is final_result are appended, so interim
                // guesses don't pile up. A params string that fails to parse is skipped with its
                // stack trace printed.
                if (Objects.equals(name, "asr.partial")) {
                    try {
                        BaiduVoiceBean bean = new Gson().fromJson(params, BaiduVoiceBean.class);
                        if ("final_result".equals(bean.getResult_type())) {
                            asrResult.append(bean.getBest_result());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // On finish the collected text is trimmed. If it is empty, the loading dialog
                // opened by stopRecord is closed and the description parsed from params is shown,
                // or a fallback message when there is none.
                if (Objects.equals(name, "asr.finish")) {
                    String text = asrResult.toString().trim();
                    runOnUiThread(() -> {
                        if (TextUtils.isEmpty(text)) {
                            loadingDialog.dismiss();
                            String desc = null;
                            try {
                                desc = new Gson().fromJson(params, BaiduVoiceErrorBean.class).getOrigin_result().getDesc();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ToastUtils.show(TextUtils.isEmpty(desc) ? "未识别到语音内容" : desc);
                            return;
                        }
                        // Side and target are read from swapped when the finish event is handled.
                        // Unswapped means the left side spoke: the text goes into rightLanguage
                        // and the item is tagged l.
                        String language = swapped ? "r" : "l";
                        translate(text, swapped ? leftLanguage : rightLanguage, result -> {
                            adapter.addData(new AudioTransBean(text, result, String.valueOf(System.currentTimeMillis()), language));
                            // Scrolls to the newly added last item.
                            viewBinding.rvItem.scrollToPosition(adapter.getData().size() - 1);
                        });
                    });
                }
            }
        };
        asr.registerListener(eventListener);
    }

    private void startRecord() {
        // Each recording gets its own file in the external cache dir, named by the current
        // millisecond time.
        pcmPath = getExternalCacheDir() + "/trans_" + System.currentTimeMillis() + ".pcm";
        isRecording = true;
        viewBinding.ivRecord.setImageResource(R.mipmap.icon_voice_playing);
        AudioRecordHelper.getAudioHelper().startRecord(pcmPath, new AudioRecordHelper.OnAudioRecordlListener() {
            @Override
            public void recordStart() {
                ToastUtils.show("请说" + (swapped ? rightLanguage : leftLanguage) + "，再次点击结束");
            }

            @Override
            public void dbResult(double db) {
            }

            @Override
            public void recordTime(double recordTime) {
            }

            @Override
            public void recordFailed(Exception e) {
                // Resetting the flag and icon makes the next tap start a new recording instead of
                // trying to stop this one.
                isRecording = false;
                viewBinding.ivRecord.setImageResource(R.mipmap.icon_voice_prepare);
                ToastUtils.show("录音失败");
            }
        });
    }

    private void stopRecord() {
        // The recorder is released first, then the file is checked. A missing or empty file is
        // deleted and neither recognized nor kept.
        AudioRecordHelper.getAudioHelper().releaseRecord();
        isRecording = false;
        viewBinding.ivRecord.setImageResource(R.mipmap.icon_voice_prepare);
        if (!Utils.isExists(pcmPath) || new File(pcmPath).length() == 0) {
            Utils.delFile(pcmPath);
            ToastUtils.show("录音时间太短");
            return;
        }
        // Only files with data join pcmFiles, and so reach the saved audio.
        pcmFiles.add(pcmPath);
        // Emptied before the run so segments from an earlier recording don't leak into this
        // result.
        asrResult.setLength(0);
        loadingDialog.show();
        // Recognition settings go as one JSON object. infile points the recognizer at the recorded
        // file, pid is the speaking side's entry in ASR_PIDS, and the credentials come from
        // Constants.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("accept-audio-volume", false);
        params.put("vad.endpoint-timeout", 0);
        params.put("infile", pcmPath);
        params.put("pid", ASR_PIDS.get(swapped ? rightLanguage : leftLanguage));
        params.put("appid", Constants.baiduAPPID);
        params.put("key", Constants.baiduAPPKEY);
        params.put("secret", Constants.baiduSECRET);
        asr.send("asr.start", new JSONObject(params).toString(), null, 0, 0);
    }

    /**
     * 百度翻译，成功时把译文交给 onResult
     */
    private void translate(String text, String toLanguage, TransApi.Callback onResult) {
        // The loading dialog is dismissed whatever the outcome. onResult runs only for a non-empty
        // translation, so a failure leaves the list and items unchanged.
        loadingDialog.show();
        // The source language is left to auto-detection. The target display name is turned into
        // the service's code through TranslateActivity.LANGUAGE_CODES.
        new TransApi(Constants.baiduTransAPPID, Constants.baiduTransSECRET).getTransResult(text, "auto", TranslateActivity.LANGUAGE_CODES.get(toLanguage), result -> {
            loadingDialog.dismiss();
            if (TextUtils.isEmpty(result)) {
                ToastUtils.show("翻译失败，请稍后重试");
            } else {
                onResult.onResult(result);
            }
        });
    }

    /**
     * 条目菜单：编辑（重新翻译）、删除、全屏
     */
    private void showDeal(View view, int position) {
        // The handlers below capture this bean, so they act on the same item even if positions
        // shift. Deletion removes it by object, not by index.
        AudioTransBean bean = adapter.getItem(position);
        EasyPopup easyPopup = DialogUtil.dealBaiduTrans(this, view, bean.getLanguage());
        LayoutDealBaiduTransBinding dealBinding = LayoutDealBaiduTransBinding.bind(easyPopup.getContentView());
        dealBinding.tvTrans.setOnClickListener(v -> {
            easyPopup.dismiss();
            editItem(bean);
        });
        dealBinding.tvDel.setOnClickListener(v -> {
            easyPopup.dismiss();
            adapter.remove(bean);
        });
        dealBinding.tvFullScreen.setOnClickListener(v -> {
            easyPopup.dismiss();
            // Full screen shows the translated text along with the item's side tag.
            Intent intent = new Intent(this, FullScreenActivity.class);
            intent.putExtra("content", bean.getToMsg());
            intent.putExtra("lOrR", bean.getLanguage());
            startActivity(intent);
        });
    }

    private void editItem(AudioTransBean bean) {
        EditText editText = new EditText(this);
        editText.setText(bean.getFromMsg());
        // Puts the cursor at the end of the prefilled source text.
        editText.setSelection(editText.getText().length());
        new AlertDialog.Builder(this)
                .setTitle("编辑原文")
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("重新翻译", (dialog, which) -> {
                    String text = editText.getText().toString().trim();
                    if (TextUtils.isEmpty(text)) {
                        ToastUtils.show("内容不能为空");
                        return;
                    }
                    // An item tagged l was spoken on the left, so it is retranslated into the
                    // current rightLanguage; any other tag uses leftLanguage. The bean changes
                    // only after a successful translation, and its position is looked up again
                    // then because the list may have changed while the request ran.
                    translate(text, "l".equals(bean.getLanguage()) ? rightLanguage : leftLanguage, result -> {
                        bean.setFromMsg(text);
                        bean.setToMsg(result);
                        adapter.notifyItemChanged(adapter.getItemPosition(bean));
                    });
                })
                .show();
    }

    private void saveFile() {
        // Refused while recording, because the current file joins pcmFiles only in stopRecord.
        if (isRecording) {
            ToastUtils.show("请先结束录音");
            return;
        }
        List<AudioTransBean> list = adapter.getData();
        if (list.isEmpty()) {
            ToastUtils.show("暂无可保存的内容");
            return;
        }
        long time = System.currentTimeMillis();
        // A new record takes the save time as its id; a reopened one keeps its id.
        long saveId = id == 0 ? time : id;
        String savePath = path;
        // Audio is rebuilt only when this session recorded something; otherwise savePath stays the
        // reopened record's path, or null for a new record.
        if (!pcmFiles.isEmpty()) {
            String allPcm = getExternalCacheDir() + "/trans_all.pcm";
            try (FileOutputStream out = new FileOutputStream(allPcm)) {
                byte[] buffer = new byte[4096];
                // A copy, so putting the old audio first doesn't reorder pcmFiles itself.
                List<String> parts = new ArrayList<>(pcmFiles);
                if (Utils.isExists(path)) {
                    // 重新打开的记录：原有音频（去掉 44 字节 wav 头）在前
                    parts.add(0, path);
                }
                for (String pcm : parts) {
                    try (FileInputStream in = new FileInputStream(pcm)) {
                        // Only the old WAV has its header skipped, because the session files are
                        // raw PCM. For example, a 64044-byte old file adds 64000 bytes.
                        if (pcm.equals(path)) {
                            in.skip(44);
                        }
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A reopened record's WAV is overwritten in place; otherwise a new WAV named with the
            // save time goes to the external files dir.
            savePath = Utils.isExists(path) ? path : getExternalFilesDir("") + "/语音翻译" + time + ".wav";
            new PcmToWavUtil().pcmToWav(allPcm, savePath);
            // The joined temporary PCM is deleted once converted.
            Utils.delFile(allPcm);
        }
        // 16kHz 16 位单声道：每秒 32000 字节，减去 44 字节 wav 头
        int seconds = Utils.isExists(savePath) ? (int) ((new File(savePath).length() - 44) / 32000) : 0;
        // The seconds above use whole-second division: a 320044-byte WAV gives (320044 − 44) /
        // 32000 = 10. textCount adds up source-text lengths only; translations are not counted.
        int textCount = 0;
        for (AudioTransBean bean : list) {
            textCount += bean.getFromMsg().length();
        }
        // A reopened record keeps its stored title; a new record is titled with the save time.
        ScriptBean old = id == 0 ? null : DataHelper.Companion.getScriptData(this, id);
        String title = old != null ? old.getTitle() : "语音翻译" + time + ".wav";
        // The owner is the logged-in account, or the device's unique id when no one is logged in.
        // The duration goes into the stored record both as text and in milliseconds, so 10 seconds
        // is stored as 10000.
        String account = RecordApplication.getInstance().getLoginData() == null ? Utils.getUniqueID(this) : RecordApplication.getInstance().getLoginData().getAccount();
        DataHelper.Companion.putScriptData(this, new ScriptBean(saveId, account, title, textCount + "", time + "",
                TimeUtils.getDuration(seconds), savePath, new Gson().toJson(list), "12", seconds * 1000L));
        ToastUtils.show(getString(R.string.save_success));
        // The screen closes after saving, which also triggers the cleanup in onDestroy.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A recording still running is released, and the recognizer is cancelled and unregistered
        // so no finish event reaches the closed screen. All session PCM files are then deleted; a
        // saved session's audio is already in the WAV.
        if (isRecording) {
            AudioRecordHelper.getAudioHelper().releaseRecord();
        }
        if (asr != null) {
            asr.send("asr.cancel", "{}", null, 0, 0);
            asr.unregisterListener(eventListener);
        }
        for (String pcm : pcmFiles) {
            Utils.delFile(pcm);
        }
    }
}
