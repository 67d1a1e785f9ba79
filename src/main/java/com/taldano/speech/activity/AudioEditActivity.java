/*
 * Two-tab screen labelled external audio and file-library audio, each tab an AudioEditFragment
 * built with index 0 or 1. The tab strip is bound to the view pager.
 */
package com.taldano.speech.activity;

import androidx.fragment.app.Fragment;

import com.taldano.speech.base.BaseActivity;
import com.taldano.speech.databinding.ActivityAudioEditBinding;
import com.taldano.speech.fragment.AudioEditFragment;

import java.util.ArrayList;

public class AudioEditActivity extends BaseActivity<ActivityAudioEditBinding> {
    @Override
    protected void initView() {
        viewBinding.ivBack.setOnClickListener(v -> finish());

        String[] titles = {"外部音频","文件库音频"};
        ArrayList<Fragment> fragments = new ArrayList<>();

        // Fragment order must match the titles array: index 0 goes with the first title, index 1
        // with the second.
        fragments.add(AudioEditFragment.getInstance(0));
        fragments.add(AudioEditFragment.getInstance(1));

        viewBinding.stLayout.setViewPager(viewBinding.viewPager, titles,this, fragments);
    }
}
