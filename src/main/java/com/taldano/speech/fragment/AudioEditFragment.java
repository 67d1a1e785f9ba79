/*
 * Lists audio files, either from a device scan or from stored records depending on the "type"
 * argument, and lets the user preview one, tick several, filter by name, or send one to the cut
 * screen. Playback uses a single MediaPlayer driven by SeekToBean values posted to seekTo. While
 * the user is dragging, the shown times are updated. On release, the selected file is loaded,
 * sought and started, and a one-second Timer then refreshes the elapsed time. Ticked rows are kept
 * as dataList indexes. Committing converts each ticked file to a cached mp3 with FFmpeg and
 * concatenates them once every conversion has succeeded, then stores a database record and closes
 * the host activity.
 */
package com.taldano.speech.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.ProgressBar;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.hutool.core.io.FileUtil;

import com.taldano.speech.R;
import com.taldano.speech.RecordApplication;
import com.taldano.speech.activity.AudioEditActivity;
import com.taldano.speech.activity.AudioEditDealActivity;
import com.taldano.speech.adapter.AudioMergeAdapter;
import com.taldano.speech.bean.AudioBean;
import com.taldano.speech.bean.AudioBean2;
import com.taldano.speech.bean.ScriptBean;
import com.taldano.speech.bean.SeekToBean;
import com.taldano.speech.databinding.FragmentAudioEditBinding;
import com.taldano.speech.db.DataHelper;
import com.taldano.speech.dialog.DialogUtil;
import com.taldano.speech.utils.TimeUtils;
import com.taldano.speech.utils.Utils;
import com.taldano.speech.utils.toast_utils.ToastUtils;
import com.mobile.ffmpeg.util.FFmpegAsyncUtils;
import com.mobile.ffmpeg.util.FFmpegExecuteCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import permison.PermissonUtil;
import permison.listener.PermissionListener;

/**
 * viewBinding is inherited from the generic base class and holds the inflated
 * FragmentAudioEditBinding views used throughout.
 */
public class AudioEditFragment extends com.taldano.speech.base.BaseFragment<FragmentAudioEditBinding> {

    /**
     * One player serves both row previews and the reload after a merge; it is released only in
     * onDestroy.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Index into dataList, not into the adapter's possibly filtered list, of the row being loaded
     * or played; starts at 0.
     */
    private int selectPosition = 0;
    /**
     * play() cancels the previous timer before creating a new one, and a drag event or onDestroy
     * cancels it.
     */
    private Timer mTimer = null;
    /**
     * Carries a position in milliseconds, as later passed to MediaPlayer.seekTo, plus whether the
     * user is still dragging.
     */
    private MutableLiveData<SeekToBean> seekTo = new MutableLiveData<>();
    /**
     * The adapter shares the same LiveData, so rows can post seek events that the observer in
     * initView handles.
     */
    private AudioMergeAdapter audioAdapter = new AudioMergeAdapter(seekTo);
    /**
     * Full unfiltered list; setSearch never modifies it, so indexes stored in selectList and
     * selectPosition keep pointing at the same rows while a filter is shown.
     */
    private ArrayList<AudioBean2> dataList = new ArrayList<>();
    /**
     * Indexes of ticked rows in tick order; the "view selected" dialog lists names in this order.
     */
    private ArrayList<Integer> selectList = new ArrayList<>();
    /**
     * Set in initView by casting the host; finished after a successful merge.
     */
    AudioEditActivity activity;

    /**
     * @param type 0 外部音频列表 1 导出音频列表
     */
    public static AudioEditFragment getInstance(int type) {
        // Type 0 loads the device scan (initOutSide) and type 1 loads stored records (initInSide);
        // the value is read again in onResume, setUserVisibleHint and after a merge.
        AudioEditFragment audioEditFragment = new AudioEditFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        audioEditFragment.setArguments(bundle);
        return audioEditFragment;
    }

    @Override
    public void initImmersionBar() {
        super.dealCommonBase();
    }

    @Override
    protected void initView() {
        // The host must be an AudioEditActivity, otherwise this cast throws ClassCastException.
        activity = (AudioEditActivity) requireActivity();
        viewBinding.tvCheck.setText("查看已选(0)");
        //item点击 监听
        audioAdapter.addChildClickViewIds(R.id.iv, R.id.checkBox,R.id.btnCut);
        audioAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            position = dataList.indexOf(audioAdapter.getItem(position)); // the row's place in the full list, also when a search filters it
            switch (view.getId()) {
                //播放
                case R.id.iv:
                    // Tapping a different row selects it and posts a non-drag seek to 0, which the
                    // observer turns into load-and-play. Tapping the playing row again stops it,
                    // and tapping it while stopped restarts it from 0.
                    if(selectPosition != position){
                        selectPosition = position;
                        seekTo.postValue(new SeekToBean(0,false));
                    }else {
                        if(mediaPlayer.isPlaying()){
                            mediaPlayer.stop();

                            dataList.get(position).setPlay(false);
                            audioAdapter.notifyDataSetChanged();
                        }else {
                            selectPosition = position;
                            seekTo.postValue(new SeekToBean(0,false));
                        }
                    }
                    break;
                //勾选
                case R.id.checkBox:
                    // Positions are compared by value. The loop removes the Integer object,
                    // because selectList.remove(int) would treat the value as an index into the
                    // list instead.
                    if(selectList.contains(position)){
                        //remove
                        for(Integer item : selectList){
                            if(item == position){
                                selectList.remove(item);
                                break;
                            }
                        }
                    }else {
                        //add
                        selectList.add(position);
                    }
                    // The adapter receives the list to draw checkbox state, and the label shows
                    // the new count.
                    audioAdapter.setSelectList(selectList);
                    viewBinding.tvCheck.setText("查看已选("+selectList.size()+")");
                    break;
                case R.id.btnCut:
                    // Stops the preview and finishes the host activity after launching the cut
                    // screen with the row's name and path, so going back from that screen does not
                    // return here.
                    Intent intent = new Intent(getActivity(), AudioEditDealActivity.class);
                    //传递参数
                    intent.putExtra("name",dataList.get(position).getName());
                    intent.putExtra("path",dataList.get(position).getPath());
                    startActivity(intent);
                    mediaPlayer.stop();
                    dataList.get(position).setPlay(false);
                    audioAdapter.notifyDataSetChanged();
                    requireActivity().finish();
                    break;

            }

        });
        //提交
        viewBinding.btnCommit.setOnClickListener(v->{
            //设置名称
            if(selectList.size() >0){
                // A name whose .mp3 already exists in the app's external files directory is
                // rejected here; otherwise transAudio would delete that file before writing the
                // merge.
                DialogUtil.setCustomTitleDialog(getContext(),"请输入保存名称","",str->{
                    if (new File(getContext().getExternalFilesDir(""), str + ".mp3").exists()) {
                        ToastUtils.show("该名称已存在，请更换名称");
                        return;
                    }
                    transAudio(selectList,str);
                });
            }else {
                ToastUtils.show("请先选择音频");
            }
        });
        //查看已选
        viewBinding.tvCheck.setOnClickListener(v->{
            // Shows the ticked rows' names in a list dialog; tapping an entry does nothing.
            if(selectList.isEmpty()){

                ToastUtils.show("暂未选择音频");
            }else {
                ArrayList<String> lists = new ArrayList<>();
                for (int item : selectList){
                    lists.add(dataList.get(item).getName());
                }

                DialogUtil.showListDialog(getContext(),lists,i->{

                });
            }

        });

        // Every change reruns setSearch with the whole current text.
        viewBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setSearch(s.toString());
            }
        });

        //播放
        seekTo.observe(this,event->{
            //拖拽事件
            if(event.getMoving()){
                if (mTimer != null) {
                    mTimer.cancel();
                }
                //拖拽到的位置
                int position = seekTo.getValue().getPosition();
                for(int i=0;i<dataList.size();i++){

                    if(i == selectPosition){
                        dataList.get(i).setPlayPosition(TimeUtils.getDuration(position));
                    }else {
                        dataList.get(i).setPlayPosition("00:00:00");
                    }
                }
                audioAdapter.notifyDataSetChanged();

            }else {
                //文件播放
                initPlayer(dataList.get(selectPosition).getPath());
                // SEEK_CLOSEST needs API 26; older versions fall back to the one-argument seek.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mediaPlayer.seekTo(event.getPosition(), MediaPlayer.SEEK_CLOSEST);
                } else {
                    mediaPlayer.seekTo(event.getPosition());
                }
            }
        });
        // play() does nothing while the player is already playing. So after initPlayer has started
        // playback, this call on seek completion neither restarts it nor replaces the timer.
        mediaPlayer.setOnSeekCompleteListener(mp -> {
            play();
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume: with storage permission the list for the type is reloaded, with
        // type defaulting to 0 when there are no arguments; without permission only a toast is
        // shown and the list is left as it was.
        PermissonUtil.checkPermission(getActivity(), new PermissionListener() {
            @Override
            public void havePermission() {
                int mType = 0;
                if(getArguments() != null){
                    mType = getArguments().getInt("type");
                }
                switch (mType){
                    case 0:
                        initOutSide();
                        break;
                    case 1:
                        //手机中文件
                        initInSide();
                        break;
                }
            }

            @Override
            public void requestPermissionFail() {
                ToastUtils.show("无存储权限，无法获取完整音频列表");
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // viewBinding is still null before the view is created, so the list reload is skipped
        // until then; becoming hidden also stops any preview.
        super.setUserVisibleHint(isVisibleToUser);
        if(viewBinding != null){
            int mType = getArguments().getInt("type");
            switch (mType){
                case 0:
                    //手机外部文件
                    initOutSide();
                    break;
                case 1:
                    //手机中文件
                    initInSide();
                    break;
            }

        }
        if(!isVisibleToUser){
            if(mediaPlayer.isPlaying()){
                mediaPlayer.stop();
            }
        }
    }


    //合并，并保存
    private void transAudio(ArrayList<Integer> selectList,String name) {
        // Output goes to the app's external files directory, and any file already at that path is
        // deleted first.
        String path = getContext().getExternalFilesDir("") + "/" + name + ".mp3";
        FileUtil.del(path);
        ToastUtils.show("音频合并中，请稍后");
        // This instance runs the final concat step, and the progress dialog's cancel action is
        // bound to it.
        FFmpegAsyncUtils transFfmpegUtils = new FFmpegAsyncUtils();
        Dialog dialog = DialogUtil.showDealFileDialog(getContext(), transFfmpegUtils::onCancel);
        ProgressBar progressBar = dialog.findViewById(R.id.progressBar);
        // The bar spans 0–200: conversion progress fills the first 100 and merge progress adds 100
        // on top.
        progressBar.setMax(200);
        //转码为mp3
        ArrayList<String> mp3List = new ArrayList<>();

        for (int x = 0; x < mp3List.size(); x++) {


        }
        // Running sum of the ticked rows' getDurations, used as the denominator for merge
        // progress.
        int max = 0;
        for (int i = 0; i < dataList.size(); i++) {
            if (selectList.contains(i)) {
                // Each ticked file is copied into the cache with its index appended, e.g. index 2
                // of ".../a.amr" becomes "cache/a_2.amr" and converts to "cache/a_2_tmp.mp3". The
                // suffix keeps rows that share a file name from overwriting each other.
                String amrPath = getContext().getExternalCacheDir().toString() + "/" + FileUtil.mainName(dataList.get(i).getPath()) + "_" + i + "." + FileUtil.extName(dataList.get(i).getPath());
                FileUtil.copyFilesFromDir(new File(dataList.get(i).getPath()), new File(amrPath), true);
                max += dataList.get(i).getDurations();
                String mp3Path = getContext().getExternalCacheDir().toString() + "/" + FileUtil.mainName(dataList.get(i).getPath()) + "_" + i + "_tmp" + "." + "mp3";
                FileUtil.del(mp3Path);
                // FFmpeg picks the mp3 output format from the output file's extension.
                String[] commands = {"-i", amrPath,mp3Path};
                FFmpegAsyncUtils ffmpegAsyncUtils = new FFmpegAsyncUtils();
                ffmpegAsyncUtils.execute(commands);
                // Copied into a final local so the progress callback can read this row's duration.
                int finalI = i;
                ffmpegAsyncUtils.setCallback(new FFmpegExecuteCallback() {
                    @Override
                    public void onFFmpegStart() {

                    }

                    //转码成功
                    @Override
                    public void onFFmpegSucceed(String result) {
                        mp3List.add(mp3Path);
                        // The merge starts only once the number of converted files equals the
                        // number ticked. It builds "-i concat:p1|p2|... out" and trims the
                        // trailing "|", e.g. "concat:c/a_0_tmp.mp3|c/b_3_tmp.mp3".
                        if(mp3List.size() == selectList.size()){
                            //合并
                            ArrayList<String> commandList = new ArrayList<>();
                            commandList.add("-i");
                            StringBuffer sbuffer = new StringBuffer();
                            sbuffer.append("concat:");
                            for (String str : mp3List){
                                sbuffer.append(str);
                                sbuffer.append("|");
                            }
                            commandList.add(sbuffer.substring(0, sbuffer.length() - 1));
                            commandList.add(path);
                            String[] commands = commandList.toArray(new String[commandList.size()]);
                            transFfmpegUtils.execute(commands);
                        }
                    }

                    //转码失败
                    @Override
                    public void onFFmpegFailed(String error) {
                        ToastUtils.show("音频合并失败");
                        dialog.dismiss();
                    }

                    //转码进度
                    @Override
                    public void onFFmpegProgress(Integer progress) {
                        // Conversion progress is progress×100/duration, with a duration of 0
                        // replaced by 1; e.g. progress 30 on duration 60 gives 50.
                        int result = (int) (progress * 100 / (dataList.get(finalI).getDurations() == 0 ? 1 : dataList.get(finalI).getDurations()));
                        progressBar.setProgress(result);
                    }

                    //转码取消
                    @Override
                    public void onFFmpegCancel() {

                    }
                });
            }
            //合并
            int finalMax = max;
            transFfmpegUtils.setCallback(new FFmpegExecuteCallback() {
                @Override
                public void onFFmpegStart() {

                }

                //合并成功
                @Override
                public void onFFmpegSucceed(String result) {
                    //执行完成
                    ToastUtils.show("合并完成，文件已保存到文件库");
                    // The merged file is loaded and prepared so its duration can be read for the
                    // database record.
                    mediaPlayer.reset();
                    try {
                        FileInputStream fis = new FileInputStream(new File(path));
                        mediaPlayer.setDataSource(fis.getFD());
                        mediaPlayer.setLooping(false);
                        mediaPlayer.prepare();
                        fis.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    //插入一条记录
                    long currentTime = System.currentTimeMillis();
                    // currentTime serves as both the record's first value and its time string, and
                    // the duration appears as seconds text and as milliseconds.
                    DataHelper.Companion.putScriptData(getContext(), new ScriptBean(currentTime, RecordApplication.getInstance().getUserAccount(), name + ".mp3", "", currentTime + "", TimeUtils.getDuration(mediaPlayer.getDuration() / 1000), path, "", "5", (long) mediaPlayer.getDuration()));
                    // The list is reloaded for the current type before the dialog is dismissed and
                    // the host closed.
                    int mType = getArguments().getInt("type");
                    //保存成功后，刷新文件列表
                    switch (mType){
                        case 0:
                            initOutSide();
                            break;
                        case 1:
                            initInSide();
                            break;
                    }

                    dialog.dismiss();
                    //退出当前界面
                    if(activity != null){
                        activity.finish();
                    }

                }

                //合并失败
                @Override
                public void onFFmpegFailed(String error) {
                    ToastUtils.show("音频合并失败");
                    dialog.dismiss();
                }

                //合并进度
                @Override
                public void onFFmpegProgress(Integer progress) {
                    // Merge progress is offset by 100; e.g. a total of 120 with progress 60 gives
                    // 50, shown as 150.
                    int result = (int) (progress * 100 / (finalMax == 0 ? 1 : finalMax));
                    progressBar.setProgress(result + 100);
                }

                //合并取消
                @Override
                public void onFFmpegCancel() {

                }
            });

        }
    }
    //外部文件
    private void initOutSide(){

        // runOnUiThread runs its block immediately when already on the main thread, as it is when
        // called from onResume. So the scan completes before this method returns.
        dataList.clear();
        viewBinding.rvItem.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.rvItem.setAdapter(audioAdapter);
        audioAdapter.setEmptyView(R.layout.layout_files_empty);
        //文件读取
        getActivity().runOnUiThread(()->{
            List<AudioBean> audioList = Utils.getAudioList(getContext());
            for (AudioBean item : audioList){
                dataList.add(new AudioBean2(item.getName(), item.getTime(), item.getDuration(), item.getPath(), false, "00:00:00",item.getDurations()));
            }
            audioAdapter.setNewInstance(dataList);
        });

    }

    //手机中文件
    private void initInSide(){
        // Records are read before the list is cleared. An empty time string becomes "0", and a
        // non-numeric one makes Long.valueOf throw NumberFormatException.
        List<ScriptBean> scriptData = DataHelper.Companion.getScriptData(requireContext());
        dataList.clear();
        viewBinding.rvItem.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.rvItem.setAdapter(audioAdapter);
        audioAdapter.setEmptyView(R.layout.layout_files_empty);
        //文件读取
        getActivity().runOnUiThread(()->{

            for (ScriptBean item : scriptData){
                dataList.add(new AudioBean2(item.getTitle(),
                                TimeUtils.getTime(Long.valueOf(TextUtils.isEmpty(item.getTime())?"0": item.getTime())), item.getDuration(),
                                item.getPath(), false, "00:00:00",item.getDurations()));
            }
            audioAdapter.setNewInstance(dataList);
        });
    }

    //搜索过滤
    private void setSearch(String str){

        // An empty query restores the full list. Otherwise a case-sensitive substring match on the
        // name builds a new list, leaving dataList and its indexes unchanged.
        if(TextUtils.isEmpty(str)){
            audioAdapter.setNewInstance(dataList);
        }else {
            //过滤
            ArrayList<AudioBean2> filterList = new ArrayList<>();
            for (AudioBean2 item : dataList){
                if(item.getName().contains(str)){
                    filterList.add(item);
                }
            }

            audioAdapter.setNewInstance(filterList);
        }
    }

    private void initPlayer(String path) {

        // An empty path only shows a toast; no row state changes.
        if(TextUtils.isEmpty(path)){
            ToastUtils.show("暂未发现可播放音频");
            return;
        }
        //修改数据状态
        for(int i=0;i<dataList.size();i++){
            dataList.get(i).setPlay(selectPosition == i);
        }
        try (FileInputStream fis = new FileInputStream(new File(path))) {
            // A file that reports no available bytes is treated as damaged, and the player is not
            // touched.
            if(fis.available() <= 0){
                ToastUtils.show("音频文件损坏～");
                return;
            }
            audioAdapter.notifyDataSetChanged();
            mediaPlayer.reset();
            mediaPlayer.setDataSource(fis.getFD());
            mediaPlayer.setLooping(false);
            mediaPlayer.prepare();
            ToastUtils.show("加载中，请稍后");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtils.show("暂未发现可播放音频");
            return;
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.show("音频文件损坏～");
            return;
        }
        // Reached only when loading succeeded, because each failure branch returns first.
        play();

    }

    //开始播放
    private void play() {

        // Starting only when idle prevents a second start and a second timer.
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            if (mTimer != null) {
                mTimer.cancel();
            }
            mTimer = new Timer();
            getPlayPosition();
        }
    }

    //获取当前 播放时间
    private void getPlayPosition() {
        // Elapsed time is wall-clock time since this call plus the seek offset. E.g. a seek to
        // 5000 ms and 3000 ms of running gives 8 s on the selected row, while every other row
        // shows zero. The first tick fires immediately and then once per second.
        long start = SystemClock.elapsedRealtime();

        mTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // The TimerTask runs on the Timer's own thread, so the row updates are posted to
                // the main thread.
                getActivity().runOnUiThread(()->{
                    int position = (int) ((SystemClock.elapsedRealtime() - start + seekTo.getValue().getPosition()) / 1000);
                    for(int i=0;i<dataList.size();i++){

                        if(i == selectPosition){
                            dataList.get(i).setPlayPosition(TimeUtils.getDuration(position));
                        }else {
                            dataList.get(i).setPlayPosition("00:00:00");
                        }

                    }
                    audioAdapter.notifyDataSetChanged();

                });

            }
        }, 0, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The tick timer is cancelled before the player is stopped and released; the player cannot
        // be used after release.
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }

    }

}
