/*
 * Supplies the text whose pinyin decides an item's place in pinyin order.
 */
package com.taldano.speech.utils.cn;

/** 可按中文拼音排序的数据 */
public interface CN {
    String chinese();
}
