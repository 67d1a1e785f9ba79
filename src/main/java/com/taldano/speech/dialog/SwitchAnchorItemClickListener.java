package com.taldano.speech.dialog;

import android.view.View;
import android.widget.SeekBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.taldano.speech.adapter.VoiceItemAdapter;
import com.taldano.speech.bean.VoiceBean;

import java.util.ArrayList;

public final class SwitchAnchorItemClickListener implements OnItemClickListener {
    public final VoiceItemAdapter voiceItemAdapter;
    public final ArrayList voiceList;
    public final VoiceBean[] voiceBeans;
    public final SeekBar seekBar1;
    public final SeekBar seekBar2;
    public final DialogUtil.SwitchAnchor switchAnchor;

    public SwitchAnchorItemClickListener(VoiceItemAdapter voiceItemAdapter, ArrayList arrayList, VoiceBean[] voiceBeanArr, SeekBar seekBar, SeekBar seekBar2, DialogUtil.SwitchAnchor switchAnchor) {
        this.voiceItemAdapter = voiceItemAdapter;
        this.voiceList = arrayList;
        this.voiceBeans = voiceBeanArr;
        this.seekBar1 = seekBar;
        this.seekBar2 = seekBar2;
        this.switchAnchor = switchAnchor;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        this.voiceItemAdapter.onSelect(((VoiceBean) this.voiceList.get(i)).getId());
        this.voiceBeans[0] = (VoiceBean) this.voiceList.get(i);
        this.voiceBeans[0].setPitch_level(this.seekBar1.getProgress() + "");
        this.voiceBeans[0].setSpeed_level(this.seekBar2.getProgress() + "");
        this.switchAnchor.switchAnchor(this.voiceBeans[0]);
    }
}
