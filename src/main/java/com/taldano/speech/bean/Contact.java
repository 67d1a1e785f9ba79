package com.taldano.speech.bean;

import com.baidu.translate.asr.data.Language;
import com.taldano.speech.utils.cn.CN;

public class Contact implements CN {

    public final String name;
    private final int resId;
    private final Language language;

    public Contact(String name, int resId, Language language) {
        this.name = name;
        this.resId = resId;
        this.language = language;
    }

    @Override
    public String chinese()
    {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public Language getLanguage() {
        return language;
    }
}
