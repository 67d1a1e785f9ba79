/*
 * Lists device audio for import. initView loads Utils.getAudioList once and keeps the items that
 * accept lets through in dataList. showList then gives the adapter either all of them or only the
 * name matches for the current search. Subclasses narrow the list only by overriding accept. While
 * started, the fragment also receives AudioBean events and puts newly accepted files at the top,
 * and tapping a row opens AudioToWordBaiduActivity for that file.
 */
package com.taldano.speech.fragment;

import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.taldano.speech.activity.AudioToWordBaiduActivity;
import com.taldano.speech.adapter.AudioItemAdapter;
import com.taldano.speech.base.BaseFragment;
import com.taldano.speech.bean.AudioBean;
import com.taldano.speech.databinding.FragmentImportAudioItemBinding;
import com.taldano.speech.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 导入音频：全部音频列表；微信、QQ 列表在子类中按路径过滤
 */
public class ImportAudioItemFragment extends BaseFragment<FragmentImportAudioItemBinding> {

    /**
     * Accepted items without the search filter. Searching never changes this list, only the list
     * handed to the adapter.
     */
    private final List<AudioBean> dataList = new ArrayList<>();
    private final AudioItemAdapter audioAdapter = new AudioItemAdapter();
    private String search = "";

    public static ImportAudioItemFragment getInstance() {
        return new ImportAudioItemFragment();
    }

    /**
     * 本列表是否包含该音频
     */
    protected boolean accept(AudioBean audioBean) {
        // The base list accepts every file. The same check applies both to loaded files and to
        // imported ones.
        return true;
    }

    @Override
    protected void initView() {
        viewBinding.rvItem.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.rvItem.setAdapter(audioAdapter);
        audioAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads the adapter's current data, so while a search is active the position maps to
            // the filtered list.
            AudioBean audioBean = audioAdapter.getData().get(position);
            Intent intent = new Intent(getContext(), AudioToWordBaiduActivity.class);
            intent.putExtra("path", audioBean.getPath());
            intent.putExtra("title", "音频转文字");
            intent.putExtra("content", "");
            startActivity(intent);
        });
        // Cleared first so that a repeated initView does not duplicate rows.
        dataList.clear();
        for (AudioBean audioBean : Utils.getAudioList(requireContext())) {
            if (accept(audioBean)) {
                dataList.add(audioBean);
            }
        }
        showList();
    }

    public void setSearch(String search) {
        this.search = search;
        showList();
    }

    private void showList() {
        // A null or empty search shows the whole list.
        if (TextUtils.isEmpty(search)) {
            audioAdapter.setList(dataList);
            return;
        }
        List<AudioBean> filterList = new ArrayList<>();
        for (AudioBean audioBean : dataList) {
            // Case-sensitive substring match on the name: with search "rec", "rec01.mp3" matches
            // but "Rec01.mp3" does not.
            if (audioBean.getName().contains(search)) {
                filterList.add(audioBean);
            }
        }
        audioAdapter.setList(filterList);
    }

    /**
     * ImportAudioActivity 导入文件后发来的音频
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioImported(AudioBean audioBean) {
        if (!accept(audioBean)) {
            return;
        }
        // Duplicates are detected by path only; an event for a path already listed is dropped.
        for (AudioBean item : dataList) {
            if (item.getPath().equals(audioBean.getPath())) {
                return;
            }
        }
        // Index 0 puts the imported file at the top, and showList then reapplies the current
        // search.
        dataList.add(0, audioBean);
        showList();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so events posted while the fragment is
        // stopped do not reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
