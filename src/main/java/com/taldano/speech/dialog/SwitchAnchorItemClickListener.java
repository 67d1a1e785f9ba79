/*
 * Handles a tap on a voice list item. It marks that voice selected in the adapter, stores it in a
 * one-element array shared with the creator, copies the current pitch and speed seek bar positions
 * into it, and passes it to the switchAnchor callback.
 */
package com.taldano.speech.dialog;

import android.view.View;
import android.widget.SeekBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.taldano.speech.adapter.VoiceItemAdapter;
import com.taldano.speech.bean.VoiceBean;

import java.util.List;

public final class SwitchAnchorItemClickListener implements OnItemClickListener {
    public final VoiceItemAdapter voiceItemAdapter;
    public final List<VoiceBean> voiceList;
    /**
     * A one-element holder: index 0 is the latest tapped voice, readable by whoever passed the
     * array in.
     */
    public final VoiceBean[] selectedVoice;
    public final SeekBar pitchSeekBar;
    public final SeekBar speedSeekBar;
    public final DialogUtil.SwitchAnchor switchAnchor;

    public SwitchAnchorItemClickListener(VoiceItemAdapter voiceItemAdapter, List<VoiceBean> voiceList, VoiceBean[] selectedVoice, SeekBar pitchSeekBar, SeekBar speedSeekBar, DialogUtil.SwitchAnchor switchAnchor) {
        this.voiceItemAdapter = voiceItemAdapter;
        this.voiceList = voiceList;
        this.selectedVoice = selectedVoice;
        this.pitchSeekBar = pitchSeekBar;
        this.speedSeekBar = speedSeekBar;
        this.switchAnchor = switchAnchor;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        this.voiceItemAdapter.onSelect(this.voiceList.get(position).getId());
        this.selectedVoice[0] = this.voiceList.get(position);
        // The bean from the list is changed in place, so the list entry keeps these levels. For
        // example, progress 50 is stored as the string "50".
        this.selectedVoice[0].setPitch_level(this.pitchSeekBar.getProgress() + "");
        this.selectedVoice[0].setSpeed_level(this.speedSeekBar.getProgress() + "");
        this.switchAnchor.switchAnchor(this.selectedVoice[0]);
    }
}
