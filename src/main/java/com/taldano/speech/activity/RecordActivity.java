/*
 * Records microphone audio into a temporary PCM file in the external cache, shows live level and
 * elapsed time, and can save the take as a named WAV file plus a database record. Three flags
 * (isStart, stopTime, canSave) hold the idle, recording and paused states. Every button handler
 * and recorder callback reads and resets these flags. Start, pause, resume and release go through
 * the shared AudioRecordHelper instance. Saving first pauses any live recording, asks for a name,
 * converts the PCM into a WAV in the app's external files directory, and writes the record.
 * Leaving while a take exists asks for confirmation first.
 */
package com.taldano.speech.activity;

import android.Manifest;
import android.view.KeyEvent;
import android.view.View;

import com.taldano.speech.R;
import com.taldano.speech.RecordApplication;
import com.taldano.speech.base.BaseActivity;
import com.taldano.speech.bean.ScriptBean;
import com.taldano.speech.databinding.ActivityRecordBinding;
import com.taldano.speech.db.DataHelper;
import com.taldano.speech.dialog.DialogUtil;
import com.taldano.speech.helper_audio.AudioRecordHelper;
import com.taldano.speech.utils.PcmToWavUtil;
import com.taldano.speech.utils.TimeUtils;
import com.taldano.speech.utils.Utils;
import com.taldano.speech.utils.toast_utils.ToastUtils;
import com.taldano.speech.widget.musicspectrumbar.WaveformView;

import java.io.File;

import permison.PermissonUtil;
import permison.listener.PermissionListener;

public class RecordActivity extends BaseActivity<ActivityRecordBinding> {
    /**
     * True from the moment a recording starts until onReleaseRecord. It gates the save button, the
     * temp-file delete on re-record, and the exit prompt.
     */
    private boolean canSave = false;
    private String audioTmpPath = "";
    /**
     * True only while a started recording is paused. The record button uses it to choose between
     * resume and a fresh start.
     */
    private boolean stopTime = false;
    /**
     * True only while audio is actively being captured.
     */
    private boolean isStart = false;
    /**
     * Elapsed recording time in whole seconds, truncated from the helper's double value. saveFile
     * multiplies it by 1000 to store a millisecond duration.
     */
    private int mTime;

    @Override
    protected void initView() {
        // The same fixed file name is reused for every session, so each take overwrites the
        // previous one.
        audioTmpPath = getExternalCacheDir().toString() + "/outfile.pcm";
        //删除旧的临时文件
        Utils.delFile(audioTmpPath);
        viewBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackActivity();
            }
        });

        viewBinding.ivRecor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both permissions must be granted before any state change happens. If they are
                // refused, only a toast is shown and the flags stay untouched.
                PermissonUtil.checkPermission(RecordActivity.this, new PermissionListener() {
                            @Override
                            public void havePermission() {
                                // The button cycles through three states. Recording pauses. Paused
                                // (stopTime) resumes. Idle (neither flag set) starts a new take,
                                // which clears the waveform.
                                if (isStart) {
                                    onPauseRecord();
                                } else {
                                    if (!stopTime) {
                                        onStartRecord();
                                    } else {
                                        onResumeRecord();
                                    }
                                }
                            }

                            @Override
                            public void requestPermissionFail() {
                                ToastUtils.show("录音实时转写需要麦克风权限");
                            }
                        }
                        , Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        });
        viewBinding.mWvRecording.setTimelineInBottom(true);
        viewBinding.mWvRecording.setCanSliding(false);
        viewBinding.mWvRecording.setListener(new WaveformView.WaveListener() {
            @Override
            public void onDrag() {

            }

            @Override
            public void onTime(long time) {

            }

            @Override
            public void onCanRecording(boolean canRecording) {

            }
        });

        viewBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // canSave is set when recording starts, so an empty or released session cannot
                // reach the name dialog.
                if (!canSave) {
                    ToastUtils.show("请先录制音频～");
                    return;
                }
                // The recorder is paused before the dialog opens, so no audio is added while the
                // user types a name.
                if (isStart) {
                    onPauseRecord();
                }
                DialogUtil.setCustomTitleDialog(RecordActivity.this, "请输入保存名称", "", new DialogUtil.SaveDialogName() {
                    @Override
                    public void saveDialogName(String name) {
                        // Names are checked against the final WAV in the files directory. An
                        // existing file is never overwritten; the dialog callback just returns.
                        if (new File(getExternalFilesDir(""), name + ".wav").exists()) {
                            ToastUtils.show("该名称已存在，请更换名称");
                            return;
                        }
                        saveFile(name);
                        ToastUtils.show("保存成功");
                        finish();
                    }

                });
            }
        });
        viewBinding.btnReRecord.setOnClickListener(view -> {
            // The temp file is only deleted if a take was started. onReleaseRecord then stops the
            // helper and returns the UI to its idle state.
            if (canSave) {
                //清空音频文件
                Utils.delFile(audioTmpPath);
            }
            onReleaseRecord();
        });
    }

    private void onStartRecord() {
        viewBinding.mWvRecording.setRecordingPause(false);
        viewBinding.mWvRecording.deleteAll();
        canSave = true;
        stopTime = false;
        isStart = true;
        viewBinding.ivRecor.setImageResource(R.mipmap.icon_voice_playing);
        // The helper writes PCM to audioTmpPath. Its callbacks feed the waveform with level values
        // and the timer with elapsed seconds.
        AudioRecordHelper.getAudioHelper().startRecord(audioTmpPath, new AudioRecordHelper.OnAudioRecordlListener() {
            @Override
            public void recordStart() {

            }

            @Override
            public void dbResult(double db) {
                viewBinding.mWvRecording.putValue((int) db);
            }

            @Override
            public void recordTime(double recordTime) {
                // Elapsed-time updates are marshalled to the UI thread before touching the
                // TextView and mTime.
                RecordActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTime = (int) recordTime;

                        viewBinding.tvTime.setText(TimeUtils.getDuration((int) recordTime));
                    }
                });
            }

            @Override
            public void recordFailed(Exception e) {
                // On failure the partial file is removed and all flags are reset, so the next
                // press starts a fresh recording.
                Utils.delFile(audioTmpPath);
                onReleaseRecord();
                ToastUtils.show("录音失败");
            }
        });
    }

    private void onPauseRecord() {
        AudioRecordHelper.getAudioHelper().pauseRecord();
        viewBinding.mWvRecording.setRecordingPause(true);
        // Marks the session as paused rather than idle, so the next record press resumes instead
        // of restarting.
        stopTime = true;
        isStart = false;
        viewBinding.ivRecor.setImageResource(R.mipmap.icon_voice_suspend);
    }

    private void onResumeRecord() {
        viewBinding.mWvRecording.setRecordingPause(false);
        stopTime = false;
        isStart = true;
        viewBinding.ivRecor.setImageResource(R.mipmap.icon_voice_playing);
        AudioRecordHelper.getAudioHelper().resumeRecord();
    }

    /**
     * Returns everything to the idle state: the helper is released, the waveform is cleared, the
     * flags are reset, the timer reads zero and the prepare icon is shown. It does not touch the
     * temp file.
     */
    private void onReleaseRecord() {
        AudioRecordHelper.getAudioHelper().releaseRecord();
        viewBinding.mWvRecording.deleteAll();
        viewBinding.mWvRecording.setRecordingPause(false);
        stopTime = false;
        isStart = false;
        canSave = false;
        viewBinding.tvTime.setText("00:00:00");
        viewBinding.ivRecor.setImageResource(R.mipmap.icon_voice_prepare);
    }

    private void onBackActivity() {
        // Pausing first stops capture while the exit prompt is open. It is called even when
        // nothing was recorded.
        onPauseRecord();
        if (canSave) {
            //提示是否保存
            DialogUtil.showOutRemind(RecordActivity.this, new DialogUtil.CustomListener() {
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
    protected void onDestroy() {
        super.onDestroy();
        if (viewBinding != null) {
            if (viewBinding.mWvRecording != null) {
                // The waveform view is recycled before the recorder is released. The null checks
                // guard against a binding that was never inflated.
                viewBinding.mWvRecording.recycle();
            }

        }
        onReleaseRecord();
    }

    /// 保存文件
    private void saveFile(String fileName) {
        String filePath = setFilePath(fileName);
        long time = System.currentTimeMillis();
        //先保存数据库
        DataHelper.Companion.putScriptData(this, new ScriptBean(time, RecordApplication.getInstance().getLoginData() != null ? RecordApplication.getInstance().getLoginData().getAccount() : Utils.getUniqueID(this), fileName + ".wav", "", "" + time
                , viewBinding.tvTime.getText().toString(), filePath, "", "11", mTime * 1000L));
        onReleaseRecord();//释放资源
    }

    /**
     * 设置音频文件路径
     */
    private String setFilePath(String fileName) {
        // The temp PCM is copied to a named file next to the target so the converter writes the
        // WAV alongside it. Example: name "memo" gives memo.pcm, then memo.wav, after which
        // memo.pcm is deleted.
        Utils.copyFile(audioTmpPath, getExternalFilesDir("").toString() + "/" + fileName + ".pcm");
        PcmToWavUtil pcmToWavUtil = new PcmToWavUtil();
        pcmToWavUtil.pcmToWav(getExternalFilesDir("").toString() + "/" + fileName + ".pcm", getExternalFilesDir("").toString() + "/" + fileName + ".wav");
        Utils.delFile(getExternalFilesDir("").toString() + "/" + fileName + ".pcm");
        return getExternalFilesDir("").toString() + "/" + fileName + ".wav";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down half of a back press is handled, so the back action runs once per
        // press. Returning false keeps the default back handling from also closing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {//后退键
            onBackActivity();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
