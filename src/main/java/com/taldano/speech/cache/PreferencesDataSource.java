/*
 * Key-value storage contract with typed setters for string, boolean, int, long and float, matching
 * getters that each take a default value, plus contains and clear.
 */
package com.taldano.speech.cache;

public interface PreferencesDataSource {

    boolean contains(String key);

    void clear();

    void setString(String key, String value);

    void setBoolean(String key, boolean value);

    void setInt(String key, int value);

    void setLong(String key, long value);

    void setFloat(String key, float value);

    String getString(String key, String defValue);

    boolean getBoolean(String key, boolean defValue);

    int getInt(String key, int defValue);

    long getLong(String key, long defValue);

    float getFloat(String key, float defValue);
}
