/*
 * Shows one saved script record: its text in an editable field, and its audio in a player with a
 * seek bar, time labels and a live waveform. initView loads the record by the "id" extra, sets the
 * title from its fromType, fills the text and prepares the MediaPlayer. While playing, a Timer
 * polls the position every 50 ms, and a Visualizer feeds FFT-derived levels to the waveform view.
 * Pausing, stopping and completion undo these parts, and saving writes the edited text back as a
 * ScriptBean with the same id.
 */
package com.taldano.speech.activity;

import android.Manifest;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.SeekBar;

import com.taldano.speech.R;
import com.taldano.speech.RecordApplication;
import com.taldano.speech.base.BaseActivity;
import com.taldano.speech.bean.ScriptBean;
import com.taldano.speech.databinding.ActivityAudioToWordBinding;
import com.taldano.speech.db.DataHelper;
import com.taldano.speech.utils.TimeUtils;
import com.taldano.speech.utils.Utils;
import com.taldano.speech.utils.about_net.NetworkUtils;
import com.taldano.speech.utils.toast_utils.ToastUtils;
import com.taldano.speech.widget.musicspectrumbar.WaveformView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import permison.PermissonUtil;
import permison.listener.PermissionListener;

public class AudioShowActivity extends BaseActivity<ActivityAudioToWordBinding> {

    private TextWatcher textWatcher;
    /**
     * Created with the field and reused; initPlayer resets it before each new source, and
     * onDestroy releases it and sets it to null.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    private String path, msg;
    /**
     * showOver marks that playback reached the end, so the next play clears the old waveform.
     * isSeekbarChanging pauses the timer's progress updates while the user drags.
     */
    private boolean showOver, isSeekbarChanging,isVip,isLogin;
    private Timer mTimer = null;
    /**
     * Record id from the "id" intent extra; it is 0 if the extra is missing.
     */
    private long id;
    private ScriptBean scriptData;
    private int duration;//时长，秒
    private String content = "", title = "";

    @Override
    protected void initView() {
        viewBinding.ivBack.setOnClickListener(v -> {
            finish();
        });
        id = getIntent().getLongExtra("id", 0);
        // If no record is found, path and content stay unset, title stays "" and the default title
        // text is left alone.
        scriptData = DataHelper.Companion.getScriptData(this, id);
        if (scriptData != null) {

            path = scriptData.getPath();
            content = scriptData.getContent();
            title = "语音转文";
            // fromType codes map to titles, so for example "5" gives 视频转语音; any code not listed
            // keeps the fallback 语音转文 set just above.
            switch (scriptData.getFromType()) {
                case "0":
                    title = "语音转文字";
                    break;
                case "1":
                    title = "视频转文字";
                    break;
                case "2":
                case "4":
                case "5":
                case "6":
                case "7":
                    title = "视频转语音";
                    break;
                case "3":
                    title = "文字转语音";
                    break;
                case "8":
                    title = "录音实时转写";
                    break;
            }
        }
        if (!TextUtils.isEmpty(title)) {
            viewBinding.tvTitle.setText(title);
        }

        // The text field is filled whether or not permissions are granted; denial only adds a
        // toast.
        PermissonUtil.checkPermission(this, new PermissionListener() {
            @Override
            public void havePermission() {
                viewBinding.etInfo.setText(content);
            }

            @Override
            public void requestPermissionFail() {
                viewBinding.etInfo.setText(content);
                ToastUtils.show("请授予相应权限，否则无法识别语音");
            }
        }, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

        // The transcribe button starts hidden, so its click handler only runs if something makes
        // it visible.
        viewBinding.ivStartZwz.setVisibility(View.GONE);

        viewBinding.ivStartZwz.setOnClickListener(view -> {
            File file = new File(path);
            if (!file.exists()) {
                ToastUtils.show("音频文件地址过期");
                return;
            }
            // Loading is shown only when the device reports a connection and a ping also succeeds;
            // each failure gets its own toast.
            if (NetworkUtils.isConnected(this)) {
                if (NetworkUtils.isAvailableByPing()) {
                    loadingDialog.show();
                    viewBinding.ivStartZwz.setVisibility(View.GONE);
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
                // Toggles playback. Starting enables the visualizer and the position timer;
                // pausing disables the visualizer, freezes the waveform and cancels the timer.
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                    // After a completed run, old waveform data is cleared so the new pass starts
                    // from an empty view.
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

        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // msg keeps the latest edited text; saveFile and copy read the field directly
                // instead.
                msg = s.toString();
            }
        };

        viewBinding.etInfo.addTextChangedListener(textWatcher);
        viewBinding.btnSave.setOnClickListener(v -> saveFile());
        viewBinding.tvCopy.setOnClickListener(v -> {
            // Copy is refused while the field is empty, so an empty clipboard write never happens.
            if (viewBinding.etInfo.getText().toString().isEmpty()) {
                ToastUtils.show("请先转写内容");
                return;
            }
            Utils.copyContentToClipboard(this, viewBinding.etInfo.getText().toString());
        });

        viewBinding.mWvRecording.setTimelineInBottom(true);
        // Waveform is display-only here: sliding is off and the listener callbacks do nothing.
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

        viewBinding.sbPosition.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeekbarChanging = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                isSeekbarChanging = false;
                // On API 26+ SEEK_CLOSEST seeks to the exact frame; older versions use the plain
                // seek, which may land on a nearby sync point.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mediaPlayer.seekTo(seekBar.getProgress(), MediaPlayer.SEEK_CLOSEST);
                } else {
                    mediaPlayer.seekTo(seekBar.getProgress());
                }
                // Positions are in ms and divided by 1000 for display, so 83,700 ms shows as 83
                // seconds formatted by TimeUtils.
                viewBinding.tvStartTime.setText(TimeUtils.getDuration(mediaPlayer.getCurrentPosition() / 1000));
                viewBinding.tvStartTime0.setText(TimeUtils.getDuration(mediaPlayer.getCurrentPosition() / 1000));
            }
        });

        initPlayer(path);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on each resume, so a login or VIP change made on another screen is picked up
        // on return.
        isVip = RecordApplication.getInstance().isVip();
        isLogin = RecordApplication.getInstance().isLogin();
    }

    private void initPlayer(String path) {
        // If there is no path or file, the method returns before prepare, and the seek bar and
        // time labels keep their layout defaults.
        if (TextUtils.isEmpty(path)) {
            ToastUtils.show("暂未发现可播放音频，请先转换音频");
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            ToastUtils.show("该文件不存在，请确认是否已删除");
            return;
        }
        mediaPlayer.reset();
        // Player is prepared synchronously from the file's descriptor; the stream is closed once
        // the try block ends, after prepare.
        try (FileInputStream inputStream = new FileInputStream(new File(path))) {
            mediaPlayer.setDataSource(inputStream.getFD());
            mediaPlayer.prepare();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // duration is whole seconds with the fraction dropped (95,400 ms becomes 95), while the
        // seek bar max keeps full ms.
        duration = mediaPlayer.getDuration() / 1000;
        viewBinding.sbPosition.setMax(mediaPlayer.getDuration());
        viewBinding.tvStartTime.setText(TimeUtils.getDuration(mediaPlayer.getCurrentPosition() / 1000));
        viewBinding.tvStartTime0.setText(TimeUtils.getDuration(mediaPlayer.getCurrentPosition() / 1000));
        viewBinding.tvEndTime.setText(TimeUtils.getDuration(duration));
        viewBinding.tvEndTime0.setText(TimeUtils.getDuration(duration));
    }

    private void getPlayPosition() {
        // Any earlier timer is cancelled first, so repeated play presses never leave two pollers
        // running.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Skips the tick while the user drags, so the polled position doesn't fight the
                // thumb.
                if (isSeekbarChanging) {
                    return;
                }
                if (mediaPlayer != null) {
                    viewBinding.sbPosition.setProgress(mediaPlayer.getCurrentPosition());
                }
                // Label updates are posted to the UI thread because TimerTask runs on the Timer's
                // own thread.
                runOnUiThread(() -> {
                    if (mediaPlayer != null) {
                        viewBinding.tvStartTime.setText(TimeUtils.getDuration(mediaPlayer.getCurrentPosition() / 1000));
                        viewBinding.tvStartTime0.setText(TimeUtils.getDuration(mediaPlayer.getCurrentPosition() / 1000));
                    }
                });

            }
        }, 0, 50);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen pauses audio and stops polling, but keeps the player prepared so play
        // can resume from the same position.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
        if (null != mTimer) {
            mTimer.cancel();
        }
        viewBinding.ivPlay.setImageResource(R.mipmap.icon_yicj_playyp);
    }


    private void saveFile() {
        // Saved under the record's existing id. The owner is the login account, or the device's
        // unique id when logged out. Character count is stored as a string (a 128-character text
        // becomes "128"), and the duration is converted back to ms from whole seconds. The method
        // relies on scriptData and path set in initView.
        DataHelper.Companion.putScriptData(this, new ScriptBean(scriptData.getId(),
                RecordApplication.getInstance().getLoginData() == null ? Utils.getUniqueID(this) : RecordApplication.getInstance().getLoginData().getAccount(),
                new File(path).getName(), viewBinding.etInfo.getText().toString().length() + "", scriptData.getTime(), viewBinding.tvEndTime.getText().toString(),
                path, viewBinding.etInfo.getText().toString(), scriptData.getFromType(), duration * 1000L));
    }

    private Visualizer mVisualizer;

    private void initVisualizer() {
        // Created on the first play only; later plays just enable the existing one.
        if (mVisualizer != null) {
            mVisualizer.setEnabled(true);
            return;
        }
        mVisualizer = new Visualizer(mediaPlayer.getAudioSessionId());
        // Capture size uses the upper end of the allowed range, so fft is that many bytes long.
        mVisualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
        Visualizer.OnDataCaptureListener captureListener = new Visualizer.OnDataCaptureListener() {
            @Override
            public void onWaveFormDataCapture(Visualizer visualizer, byte[] waveform, int samplingRate) {
            }

            @Override
            public void onFftDataCapture(Visualizer visualizer, byte[] fft, int samplingRate) {
                // The loop reads byte pairs (i, i+1) from 2 to 118, storing hypot magnitudes in
                // model[1]..model[59], while model[0] holds |fft[1]|. For a 1024-byte capture,
                // model has 513 slots.
                float[] model = new float[fft.length / 2 + 1];
                model[0] = Math.abs(fft[1]);
                for (int i = 2, j = 1; i < 120; ) {
                    model[j] = (float) Math.hypot(fft[i], fft[i + 1]);
                    i += 2;
                    j++;
                    model[j] = Math.abs(model[j]);
                }

                float volume = 0;
                // With more than 60 slots, the first 60 are summed and divided by 12; if they
                // average 24, the sum is 1440 and the level is 120. Shorter arrays use model[0] /
                // 12.
                if (model.length > 60) {
                    for (int i = 0; i < 60; i++) {
                        volume += model[i];
                    }
                } else {
                    volume = model[0];
                }
                volume = volume / 12;

                viewBinding.mWvRecording.putValue((int) volume);
            }
        };

        // Captures at half the maximum rate, with both waveform and FFT callbacks requested; only
        // the FFT one does work.
        mVisualizer.setDataCaptureListener(captureListener, Visualizer.getMaxCaptureRate() / 2, true, true);
        mVisualizer.setEnabled(true);
        // Set once with the visualizer. On completion it stops polling and resets the icon and
        // times, and showOver makes the next play clear the waveform.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mTimer.cancel();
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
        // Waveform and visualizer are freed before the player, and setting mediaPlayer to null
        // lets the timer's null checks skip any late tick.
        if (viewBinding != null && viewBinding.mWvRecording != null) {
            viewBinding.mWvRecording.recycle();
        }
        if (mVisualizer != null) {
            mVisualizer.release();
        }
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
