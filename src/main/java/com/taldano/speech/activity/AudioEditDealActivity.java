/*
 * Lets the user trim an audio file: two drag handles mark a start and an end time, the span can be
 * previewed, and the chosen part is saved as a new file cut by FFmpeg. Handle drags move views
 * with layout() and turn pixel offsets into times shown in tvStartCut and tvEndCut. Those labels
 * are the shared state that the play, seek and cut paths read back through getProgress or
 * Utils.getPlayPosition. Playback runs initPlayer, then seekTo, then onSeekComplete, then play,
 * and a Timer advances the seek bars once per second until the end label is reached. Saving
 * requires login and VIP, asks for a name, copies the source into the cache directory, runs FFmpeg
 * and stores a ScriptBean through DataHelper.
 */
package com.taldano.speech.activity;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import cn.hutool.core.io.FileUtil;

import com.taldano.speech.R;
import com.taldano.speech.RecordApplication;
import com.taldano.speech.base.BaseActivity;
import com.taldano.speech.bean.ScriptBean;
import com.taldano.speech.databinding.ActivityAudioEditDealBinding;
import com.taldano.speech.db.DataHelper;
import com.taldano.speech.dialog.DialogUtil;
import com.taldano.speech.utils.TimeUtils;
import com.taldano.speech.utils.Utils;
import com.taldano.speech.utils.toast_utils.ToastUtils;
import com.mobile.ffmpeg.util.FFmpegAsyncUtils;
import com.mobile.ffmpeg.util.FFmpegExecuteCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Positions and times flow through the two handle listeners and the tvStartCut/tvEndCut labels, so
 * any change to the label format also affects getProgress and the FFmpeg arguments.
 */
public class AudioEditDealActivity extends BaseActivity<ActivityAudioEditDealBinding> {

    /**
     * Raw touch X and the edges of the start handle and its linked views, captured at ACTION_DOWN;
     * each MOVE computes new edges from these snapshots plus the finger offset, so offsets do not
     * accumulate across events.
     */
    private int lastStartX = 0;
    private int tvStartLeftX = 0;
    private int tvStartRightX = 0;
    private int vStartRightX = 0;
    private int vMiddleLeftX = 0;
    private int vTopLeftX = 0;
    private int vBottomLeftX = 0;

    /**
     * Same snapshots for the end handle, taken when its ACTION_DOWN arrives.
     */
    private int lastEndX = 0;
    private int tvEndLeftX = 0;
    private int tvEndRightX = 0;
    private int vEndLeftX = 0;
    private int vMiddleRightX = 0;
    private int vTopRightX = 0;
    private int vBottomRightX = 0;

    /**
     * Pixel width treated as the full duration: the end handle's left edge after first layout.
     */
    private int allLengthPx = 0;
    /**
     * Cut start and end in milliseconds, read from the labels when a drag begins, so each drag
     * adds its offset to the value shown at touch-down.
     */
    private int startPosition = 0;
    private int endPosition = 0;

    /**
     * Full duration in milliseconds from the first prepare; used to scale pixels to time.
     */
    private int len = 0;

    private String path = "";
    /**
     * Used as the playback source after a user seek when non-empty; otherwise the original path is
     * used.
     */
    private String pathCutTmp = "";

    /**
     * One player reused everywhere; initPlayer resets and re-prepares it before each seek.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    private Timer mTimer = null;
    /**
     * Whole duration in seconds, from the initial prepare.
     */
    private int endTime = 0;

    @Override
    protected void initView() {
        String name = getIntent().getStringExtra("name");
        viewBinding.tvName.setText(name);
        path = getIntent().getStringExtra("path");

        // Without a path nothing can be loaded, so the screen closes at once.
        if (TextUtils.isEmpty(path)) {
            ToastUtils.show("地址获取失败～");
            finish();
            return;
        }

        // initPlayer sets both seek bar maxima and the total-time label; the player is then
        // prepared again here so a load failure can close the screen, which initPlayer only logs.
        initPlayer(path);
        mediaPlayer.reset();
        try (FileInputStream fis = new FileInputStream(new File(path))) {
            mediaPlayer.setDataSource(fis.getFD());
            mediaPlayer.setLooping(false);
            mediaPlayer.prepare();

            len = mediaPlayer.getDuration();
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.show("音频文件加载失败～");
            finish();
            return;
        }

        viewBinding.ivBack.setOnClickListener(v -> finish());

        // Posted so it runs after layout, when getLeft() returns a real position; before that the
        // pixel-to-time scale is not set.
        viewBinding.clRoot.post(() -> allLengthPx = viewBinding.tvEnd.getLeft());

        // seekBar禁止用户拖动
        viewBinding.sbPosition1.setClickable(false);
        // sbPosition1 only mirrors progress; it cannot be dragged.
        viewBinding.sbPosition1.setEnabled(false);
        viewBinding.sbPosition1.setFocusable(false);

        viewBinding.tvStartCut.setText("00:00:00");
        // The end label starts at the full duration, so the initial selection covers the whole
        // file.
        viewBinding.tvEndCut.setText(TimeUtils.getDuration(mediaPlayer.getDuration() / 1000));
        endTime = mediaPlayer.getDuration() / 1000;

        viewBinding.tvStart.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastStartX = (int) event.getRawX();
                    tvStartLeftX = v.getLeft();
                    tvStartRightX = v.getRight();
                    vStartRightX = viewBinding.viewStart.getRight();
                    vMiddleLeftX = viewBinding.viewMiddle.getLeft();
                    vTopLeftX = viewBinding.viewTop.getLeft();
                    vBottomLeftX = viewBinding.viewBottom.getLeft();

                    // Cut start at touch-down, taken from the label as seconds and scaled to
                    // milliseconds.
                    startPosition =  Utils.getPlayPosition(viewBinding.tvStartCut.getText().toString()) * 1000;
                    break;
                // 触屏实时位置
                case MotionEvent.ACTION_MOVE: {
                    // Finger travel since touch-down; negative when dragging left.
                    int movedX = (int) (event.getRawX() - lastStartX);

                    // The alternate background is shown while the drag would push the handle past
                    // the left edge.
                    if (tvStartLeftX + movedX < 0) {
                        viewBinding.tvStart.setBackgroundResource(R.drawable.shape_cut_left2);
                    } else {
                        viewBinding.tvStart.setBackgroundResource(R.drawable.shape_cut_left);
                    }

                    // The move is ignored if the handle would leave the left edge or its right
                    // edge would reach the end handle, so start stays before end.
                    if (tvStartLeftX + movedX < 0 || tvStartRightX + movedX >= viewBinding.tvEnd.getLeft()) {
                    } else {
                        v.layout(tvStartLeftX + movedX, v.getTop(), tvStartRightX + movedX, v.getBottom());
                        v.postInvalidate();

                        // The start strip's right edge and the middle, top and bottom views' left
                        // edges follow the handle, keeping the highlighted region between the two
                        // handles.
                        viewBinding.viewStart.layout(viewBinding.viewStart.getLeft(), viewBinding.viewStart.getTop(), vStartRightX + movedX, viewBinding.viewStart.getBottom());
                        viewBinding.viewStart.postInvalidate();

                        viewBinding.viewMiddle.layout(vMiddleLeftX + movedX, viewBinding.viewMiddle.getTop(), viewBinding.viewMiddle.getRight(), viewBinding.viewMiddle.getBottom());
                        viewBinding.viewMiddle.postInvalidate();

                        viewBinding.viewTop.layout(vTopLeftX + movedX, viewBinding.viewTop.getTop(), viewBinding.viewTop.getRight(), viewBinding.viewTop.getBottom());
                        viewBinding.viewTop.postInvalidate();

                        viewBinding.viewBottom.layout(vBottomLeftX + movedX, viewBinding.viewBottom.getTop(), viewBinding.viewBottom.getRight(), viewBinding.viewBottom.getBottom());
                        viewBinding.viewBottom.postInvalidate();

                        // From zero the time is taken from the handle's absolute right edge,
                        // otherwise from the offset added to the earlier start. Example: len
                        // 60000, allLengthPx 600, startPosition 0, tvStartRightX 40, movedX 20
                        // gives 60000/600*60 = 6000 ms, shown as 6 s.
                        int sTime = startPosition + (startPosition == 0 ? (int) ((float) len / allLengthPx * (tvStartRightX + movedX)) : (int) ((float) len / allLengthPx * movedX));
                        viewBinding.tvStartCut.setText(TimeUtils.getDuration(sTime / 1000));

                        // 播放进度在剪切前面时，默认进度为开始剪切时间
                        if (viewBinding.sbPosition.getProgress() <= sTime / 1000) {

                            // Both bars are in whole seconds, so the millisecond time is divided
                            // by 1000.
                            viewBinding.sbPosition.setProgress(sTime / 1000);
                            viewBinding.sbPosition1.setProgress(sTime / 1000);
                        }
                    }
                    break;
                }

                //移动结束后监听
                case MotionEvent.ACTION_UP: {
                    // 移动播放进度
                    int progress = getProgress(viewBinding.tvStartCut.getText().toString());

                    // 播放进度在剪切前面时，默认进度为开始剪切时间
                    if (viewBinding.sbPosition.getProgress() <= progress) {

                        // On release the playhead snaps to the start only if it was at or before
                        // it; a playhead already inside the span is left alone.
                        viewBinding.sbPosition.setProgress(progress);
                        viewBinding.sbPosition1.setProgress(progress);

                        // sbPosition1's maximum becomes the span length in seconds, while its
                        // progress is still set in absolute seconds.
                        viewBinding.sbPosition1.setMax(getProgress(viewBinding.tvEndCut.getText().toString()) - getProgress(viewBinding.tvStartCut.getText().toString()));

                        // 设置音频播放时间
                        initPlayer(path);
                        // The player is re-prepared and seeked; the seek-complete listener then
                        // calls play(), so releasing the handle starts playback from the new
                        // start.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // SEEK_CLOSEST needs API 26 and seeks to the exact time; older
                            // versions use the int overload, which may land on a nearby sync
                            // point.
                            mediaPlayer.seekTo(progress * 1000L, MediaPlayer.SEEK_CLOSEST);
                        } else {
                            mediaPlayer.seekTo(progress * 1000);
                        }
                    }
                    break;
                }
            }
            return true;
        });

        viewBinding.tvEnd.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Same snapshot as for the start handle, taken for the end handle and the
                    // right edges of the linked views.
                    lastEndX = (int) event.getRawX();
                    tvEndLeftX = v.getLeft();
                    tvEndRightX = v.getRight();
                    vEndLeftX = viewBinding.viewEnd.getLeft();
                    vMiddleRightX = viewBinding.viewMiddle.getRight();
                    vTopRightX = viewBinding.viewTop.getRight();
                    vBottomRightX = viewBinding.viewBottom.getRight();

                    // Cut end at touch-down in milliseconds.
                    endPosition =  Utils.getPlayPosition(viewBinding.tvEndCut.getText().toString()) * 1000;
                    break;
                // 触屏实时位置
                case MotionEvent.ACTION_MOVE: {
                    int movedX = (int) (event.getRawX() - lastEndX);

                    // The alternate background shows while the handle's left edge would go past
                    // the cut container's width.
                    if (tvEndLeftX + movedX > viewBinding.clCut.getWidth()) {
                        viewBinding.tvEnd.setBackgroundResource(R.drawable.shape_cut_right2);
                    } else {
                        viewBinding.tvEnd.setBackgroundResource(R.drawable.shape_cut_right);
                    }

                    // The move is ignored if the right edge would pass the container or the left
                    // edge would reach the start handle.
                    if (tvEndRightX + movedX > viewBinding.clCut.getWidth() || tvEndLeftX + movedX <= viewBinding.tvStart.getRight()) {
                    } else {
                        v.layout(tvEndLeftX + movedX, v.getTop(), tvEndRightX + movedX, v.getBottom());
                        v.postInvalidate();

                        viewBinding.viewEnd.layout(vEndLeftX + movedX, viewBinding.viewEnd.getTop(), viewBinding.viewEnd.getRight(), viewBinding.viewEnd.getBottom());
                        viewBinding.viewEnd.postInvalidate();

                        viewBinding.viewMiddle.layout(viewBinding.viewMiddle.getLeft(), viewBinding.viewMiddle.getTop(), vMiddleRightX + movedX, viewBinding.viewMiddle.getBottom());
                        viewBinding.viewMiddle.postInvalidate();

                        viewBinding.viewTop.layout(viewBinding.viewTop.getLeft(), viewBinding.viewTop.getTop(), vTopRightX + movedX, viewBinding.viewTop.getBottom());
                        viewBinding.viewTop.postInvalidate();

                        viewBinding.viewBottom.layout(viewBinding.viewBottom.getLeft(), viewBinding.viewBottom.getTop(), vBottomRightX + movedX, viewBinding.viewBottom.getBottom());
                        viewBinding.viewBottom.postInvalidate();

                        // Offset is added to the earlier end. Example: endPosition 60000, len
                        // 60000, allLengthPx 600, movedX -60 gives 60000 - 6000 = 54000 ms, shown
                        // as 54 s.
                        int eTime = endPosition + (int) ((float) len / allLengthPx * movedX);
                        viewBinding.tvEndCut.setText(TimeUtils.getDuration(eTime / 1000));

                        // 播放进度在剪切后面时，默认重置到起始时间
                        if (viewBinding.sbPosition.getProgress() >= eTime / 1000) {
                            viewBinding.sbPosition.setProgress(getProgress(viewBinding.tvStartCut.getText().toString()));
                            viewBinding.sbPosition1.setProgress(getProgress(viewBinding.tvStartCut.getText().toString()));

                            viewBinding.tvStartTime.setText(viewBinding.tvStartCut.getText().toString());
                        }
                    }
                    break;
                }
                //移动结束后监听
                case MotionEvent.ACTION_UP: {

                    // 移动播放进度
                    int progress = getProgress(viewBinding.tvEndCut.getText().toString());


                    // 播放进度在剪切后面时，默认重置到起始时间
                    if (viewBinding.sbPosition.getProgress() >= progress) {

                        // After release, a playhead at or past the end is reset to the start and
                        // playback is stopped, so it cannot play beyond the new end.
                        viewBinding.sbPosition.setProgress(getProgress(viewBinding.tvStartCut.getText().toString()));
                        viewBinding.sbPosition1.setProgress(getProgress(viewBinding.tvStartCut.getText().toString()));

                        viewBinding.tvStartTime.setText(viewBinding.tvStartCut.getText().toString());

                        // 停止播放
                        mediaPlayer.stop();
                        // The tick timer must stop too, or it would keep advancing the bars after
                        // the player stops.
                        if (mTimer != null) mTimer.cancel();
                        viewBinding.ivPlay.setImageResource(R.mipmap.icon_yicj_playyp);

                        // As on the start side, the mirror bar's maximum becomes the span length
                        // in seconds.
                        viewBinding.sbPosition1.setMax(getProgress(viewBinding.tvEndCut.getText().toString()) - getProgress(viewBinding.tvStartCut.getText().toString()));

                    }
                    break;
                }
            }
            return true;
        });

        viewBinding.ivPlay.setOnClickListener(v -> {
            // Starting is indirect: re-prepare, seek, and let onSeekComplete call play().
            if (!mediaPlayer.isPlaying()) {

                // 重新播放
                initPlayer(path);

                int progress;

                // 播放进度为剪切末尾时重置到剪切开始时间
                if (viewBinding.sbPosition.getProgress() >= getProgress(viewBinding.tvEndCut.getText().toString())) {
                    // A playhead at or past the cut end wraps to the cut start; otherwise playback
                    // resumes at the bar's position.
                    progress = getProgress(viewBinding.tvStartCut.getText().toString());
                } else {
                    progress = viewBinding.sbPosition.getProgress();
                }

                // 设置当前播放时间（毫秒）
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mediaPlayer.seekTo(progress * 1000L, MediaPlayer.SEEK_CLOSEST);
                } else {
                    mediaPlayer.seekTo(progress * 1000);
                }
            } else {
                // Pausing also cancels the timer so the bars stop moving.
                mediaPlayer.pause();
                mTimer.cancel();
                viewBinding.ivPlay.setImageResource(R.mipmap.icon_yicj_playyp);
            }
        });

        viewBinding.btnCut.setOnClickListener(v -> {
            // Cutting requires a logged-in user, then a VIP account; each failed check opens the
            // matching screen instead.
            if(!RecordApplication.getInstance().isLogin()){
                LoginActivity.start(this);
            } else if (!RecordApplication.getInstance().isVip()){
                VipActivity.start(this);
            } else {
                DialogUtil.setCustomTitleDialog(this, "请输入保存名称", "", s -> {
                    // Names are checked against files in the external files directory that share
                    // the source extension, because transAudio writes to that same path.
                    if (new File(getExternalFilesDir(""), s + "." + FileUtil.extName(path)).exists()) {
                        ToastUtils.show("该名称已存在，请更换名称");
                        return;
                    }
                    // Span length in seconds, from end label minus start label; formatted again
                    // below as FFmpeg's -t value.
                    int during = Utils.getPlayPosition(viewBinding.tvEndCut.getText().toString()) -  Utils.getPlayPosition(viewBinding.tvStartCut.getText().toString());
                    transAudio(path, viewBinding.tvStartCut.getText().toString(), TimeUtils.getDuration(during), s, during);
                });
            }
        });

        viewBinding.sbPosition.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags stop the timer and update the time label, so timer-driven
                // progress changes do not cancel themselves.
                if (fromUser){
                    if (mTimer != null) mTimer.cancel();
                    viewBinding.tvStartTime.setText(TimeUtils.getDuration(progress));
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Bar progress is in seconds; seekTo wants milliseconds.
                int progress = seekBar.getProgress() * 1000;
                initPlayer(pathCutTmp.isEmpty() ? path : pathCutTmp);
                // 设置当前播放时间（毫秒）
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Seek completion calls play(), so letting go of the bar starts playback
                    // there.
                    mediaPlayer.seekTo(progress, MediaPlayer.SEEK_CLOSEST);
                } else {
                    mediaPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
        });

        mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                // Every seek path ends here, so playback begins only once the seek has finished.
                play();
            }
        });

    }

    /**
     * @param path     原音频文件路径
     * @param start    剪切时间，例如00:01:20
     * @param time     持续时长，例如00:00:30
     * @param name     新文件保存的名称
     * @param during   持续时长（秒）
     */
    private void transAudio(String path, String start, String time, String name, int during) {

        // The parameter is reassigned below, so the source path is kept for copying and for the
        // extension.
        String oldPath = path;

        // 复制到缓存目录的路径
        path = getExternalCacheDir().toString() + "/"+ name + "." + FileUtil.extName(path);

        // 目标保存路径
        String target = getExternalFilesDir("") + "/" + name + "." + FileUtil.extName(oldPath);

        // The source is copied into the external cache under the new name with overwrite on, and
        // FFmpeg reads from that copy.
        FileUtil.copyFilesFromDir( new File(oldPath), new File(path), true);
        // Any earlier file at the output path is removed before FFmpeg writes there.
        FileUtil.del(target);

        // Input, start time, duration and output; -ss after -i makes FFmpeg decode from the
        // beginning and discard audio until the start time.
        String[] command = new String[]{
                "-i", path,
                "-ss", start,
                "-t", time,
                target};
        ToastUtils.show("音频裁剪中，请稍后");
        FFmpegAsyncUtils fFmpegAsyncUtils = new FFmpegAsyncUtils();

        // Cancelling the progress dialog cancels the FFmpeg run.
        Dialog dialog = DialogUtil.showDealFileDialog(this, ()-> fFmpegAsyncUtils.onCancel());
        ProgressBar progressBar = dialog.findViewById(R.id.progressBar);

        fFmpegAsyncUtils.setCallback(new FFmpegExecuteCallback() {
            @Override
            public void onFFmpegStart() {

            }

            @Override
            public void onFFmpegSucceed(String msg) {
                ToastUtils.show("裁剪完成，文件已保存到文件库");

                long currentTime = System.currentTimeMillis();
                // The record is stamped with the current time as its id and creation value,
                // carries the formatted and millisecond durations, and uses type "6" unless the
                // intent supplied one.
                ScriptBean bean = new ScriptBean(currentTime, RecordApplication.getInstance().getUserAccount(), name + "." + FileUtil.extName(oldPath), "", currentTime + "", time, target, "", TextUtils.isEmpty(getIntent().getStringExtra("type")) ? "6" : getIntent().getStringExtra("type"), during * 1000L);
                DataHelper.Companion.putScriptData(AudioEditDealActivity.this, bean);

                dialog.dismiss();

                // The screen closes one second after a successful save.
                new Handler().postDelayed(AudioEditDealActivity.this::finish, 1_000);
            }

            @Override
            public void onFFmpegProgress(Integer integer) {
                // FFmpeg progress values are passed straight to the dialog's bar.
                progressBar.setProgress(integer);
            }

            @Override
            public void onFFmpegFailed(String result) {
                ToastUtils.show("音频裁剪失败");
                // On failure only the dialog closes; the user stays on the screen and can try
                // again.
                dialog.dismiss();
            }

            @Override
            public void onFFmpegCancel() {

            }
        });
        // The single command is wrapped as a one-element batch.
        fFmpegAsyncUtils.execute(new String[][]{command});
    }

    private void initPlayer(String path){
        // A missing path only shows a toast; the player is left as it was.
        if (TextUtils.isEmpty(path)){
            ToastUtils.show("暂未发现可播放音频");
            return;
        }

        // The reused player has to be reset before it can take a new data source.
        mediaPlayer.reset();
        try (FileInputStream fis = new FileInputStream(new File(path))) {
            mediaPlayer.setDataSource(fis.getFD());
            mediaPlayer.setLooping(false);
            mediaPlayer.prepare();

            // Bar maxima are set to the loaded file's duration in whole seconds, which overwrites
            // any span-length maximum set by the handles.
            viewBinding.sbPosition.setMax(mediaPlayer.getDuration() / 1000);
            viewBinding.sbPosition1.setMax(mediaPlayer.getDuration() / 1000);

            viewBinding.tvEndTime.setText(TimeUtils.getDuration(mediaPlayer.getDuration() / 1000));
        } catch (IOException e) {
            // Load errors are only logged here, so later seeks act on an unprepared player.
            e.printStackTrace();
        }
    }

    private void play() {
        // Does nothing if already playing, so repeated seek completions do not start a second
        // timer.
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            if (mTimer != null) mTimer.cancel();
            // A cancelled Timer cannot be scheduled again, so a new one is made for each start.
            mTimer = new Timer();
            getPlayPosition();
        }
    }

    private void getPlayPosition() {

        // Progress is estimated from this starting position plus wall-clock time, not by asking
        // the player on each tick.
        int currentPosition = mediaPlayer.getCurrentPosition();

        viewBinding.sbPosition.setProgress(currentPosition / 1000);
        viewBinding.sbPosition1.setProgress(currentPosition / 1000);

        long start = SystemClock.elapsedRealtime();
        mTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's background thread, so view updates go through the
                // UI thread.
                runOnUiThread(() -> {

                    // Example: starting at 12500 ms, after 3000 ms of elapsed time this gives
                    // (12500 + 3000) / 1000 = 15 s.
                    int time = (int) ((currentPosition + (SystemClock.elapsedRealtime() - start)) / 1000);
                    viewBinding.sbPosition.setProgress(time);
                    viewBinding.sbPosition1.setProgress(time);

                    viewBinding.tvStartTime.setText(TimeUtils.getDuration(time));

                    // String comparison of the two time labels: with zero-padded fields of equal
                    // width, string order matches time order, so playback stops once the current
                    // time reaches the cut end.
                    if (viewBinding.tvStartTime.getText().toString().compareTo(viewBinding.tvEndCut.getText().toString()) >= 0){
                        mTimer.cancel();
                        mediaPlayer.stop();
                        viewBinding.ivPlay.setImageResource(R.mipmap.icon_yicj_playyp);
                    } else {
                        viewBinding.ivPlay.setImageResource(R.mipmap.icon_yicj_stopbf);
                    }
                });
            }
        }, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is stopped before the player is released so no pending tick touches it
        // afterwards.
        if (mTimer != null)
            mTimer.cancel();
        if (mediaPlayer != null)
            mediaPlayer.stop();
        if (mediaPlayer != null)
            mediaPlayer.release();
    }

    /**
     * Turns an "HH:MM:SS" label into seconds, e.g. "00:01:20" gives 0*3600 + 1*60 + 20 = 80; it
     * needs three colon-separated numeric parts.
     */
    private int getProgress(String time) {
        String[] times = time.split(":");
        return Integer.parseInt(times[0]) * 60 * 60 + Integer.parseInt(times[1]) * 60 + Integer.parseInt(times[2]);
    }
}
