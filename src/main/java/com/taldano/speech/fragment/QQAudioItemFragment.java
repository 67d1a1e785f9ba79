/*
 * Import list limited to audio whose path starts with Constants.qqFilesStart; loading, search and
 * import events all come from ImportAudioItemFragment.
 */
package com.taldano.speech.fragment;

import com.taldano.speech.base.Constants;
import com.taldano.speech.bean.AudioBean;

/**
 * 导入音频：QQ 音频
 */
public class QQAudioItemFragment extends ImportAudioItemFragment {

    public static QQAudioItemFragment getInstance() {
        return new QQAudioItemFragment();
    }

    @Override
    protected boolean accept(AudioBean audioBean) {
        return audioBean.getPath().startsWith(Constants.qqFilesStart);
    }
}
