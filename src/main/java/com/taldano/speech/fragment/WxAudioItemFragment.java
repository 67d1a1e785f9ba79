/*
 * Import list limited to audio whose path starts with Constants.wxFilesStart; loading, search and
 * import events all come from ImportAudioItemFragment.
 */
package com.taldano.speech.fragment;

import com.taldano.speech.base.Constants;
import com.taldano.speech.bean.AudioBean;

/**
 * 导入音频：微信音频
 */
public class WxAudioItemFragment extends ImportAudioItemFragment {

    public static WxAudioItemFragment getInstance() {
        return new WxAudioItemFragment();
    }

    @Override
    protected boolean accept(AudioBean audioBean) {
        return audioBean.getPath().startsWith(Constants.wxFilesStart);
    }
}
