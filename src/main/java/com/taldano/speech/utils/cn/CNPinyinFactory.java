/*
 * Wraps each list item with the toneless pinyin of its text, keeping the list's order and doing no
 * sorting.
 */
package com.taldano.speech.utils.cn;

import android.icu.text.Transliterator;

import java.util.ArrayList;
import java.util.List;

public class CNPinyinFactory {
    private static Transliterator transliterator;

    public static <T extends CN> List<CNPinyin<T>> createCNPinyinList(List<T> list) {
        List<CNPinyin<T>> result = new ArrayList<>(list.size());
        for (T t : list) {
            result.add(new CNPinyin<>(t, toPinyin(t.chinese())));
        }
        return result;
    }

    /** 汉字转不带声调的拼音，如 "中文" -> "zhong wen" */
    private static synchronized String toPinyin(String chinese) {
        // The ICU transliterator is built on first use and then reused; synchronized puts creation
        // and every use under one lock. Han-Latin gives toned pinyin, and Latin-ASCII strips the
        // tone marks.
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator.transliterate(chinese).trim();
    }
}
