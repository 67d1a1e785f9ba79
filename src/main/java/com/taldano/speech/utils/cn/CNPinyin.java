/*
 * Wraps an item with its pinyin and sorts by uppercase initial A to Z. Every other initial is
 * grouped under '#' after Z, and ties are broken by the whole pinyin, ignoring case.
 */
package com.taldano.speech.utils.cn;

/**
 * 数据及其拼音；按首字母排序，非字母开头的归到 '#'，排在最后
 */
public class CNPinyin<T extends CN> implements Comparable<CNPinyin<T>> {
    public final T data;
    final char firstChar;
    final String pinyin;

    CNPinyin(T data, String pinyin) {
        this.data = data;
        this.pinyin = pinyin;
        // Empty pinyin, or one starting with a non-letter such as a digit, maps to '#'.
        char c = pinyin.isEmpty() ? '#' : Character.toUpperCase(pinyin.charAt(0));
        this.firstChar = c >= 'A' && c <= 'Z' ? c : '#';
    }

    public char getFirstChar() {
        return firstChar;
    }

    @Override
    public int compareTo(CNPinyin<T> other) {
        if (firstChar != other.firstChar) {
            if (firstChar == '#') {
                return 1;
            }
            if (other.firstChar == '#') {
                return -1;
            }
            return Character.compare(firstChar, other.firstChar);
        }
        // Same initial: 'li' sorts before 'liu'.
        return pinyin.compareToIgnoreCase(other.pinyin);
    }
}
