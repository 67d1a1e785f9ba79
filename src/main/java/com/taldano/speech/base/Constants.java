/*
 * Holds app-wide values: the server address, preference keys, a broadcast action and extra name,
 * and folder paths where two messaging apps keep received files. It also holds third-party keys
 * read from JVM system properties with fallbacks, and a static application context set at runtime.
 */
package com.taldano.speech.base;

import android.content.Context;
import android.os.Environment;

/**
 * 常量。服务地址与各第三方平台的 key 都是设置项（JVM 系统属性），代码里不写死。
 */
public class Constants {

    /** 自有服务器地址，以 / 结尾（Retrofit 要求） */
    public static final String BASE_URL = System.getProperty("speech.base.url", "http://localhost:8089/");
    /**
     * The same address as BASE_URL.
     */
    public static final String PAY_URL = BASE_URL;
    /**
     * The same value as the 200 that VipActivity compares against directly.
     */
    public static final int SUCCESS_CODE = 200;

    public static final String PREFERENCE_LOGIN_DATA = "preference_login_data";
    public static final String PREFERENCE_USER_TOKEN = "preference_user_token";
    public static final String PREFERENCE_FIRST_LOGIN = "preference_first_login";
    public static final String DEFAULT_VALUE_EMPTY_JSON_OBJECT = "{}";
    public static final String USER_INFO = "user_info";
    /** 链接转文字：非会员剩余的免费下载次数 */
    public static final String URL_WORD_COUNT = "url_word_count";

    /** 微信登录：WXEntryActivity 广播授权结果 */
    public static final String WX_LOGIN_ACTION = "com.taldano.speech.WX_LOGIN";
    public static final String WX_LOGIN_CODE = "wx_login_code";

    /** 微信、QQ 接收文件的目录 */
    public static final String wxFilesStart = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/Android/data/com.tencent.mm/MicroMsg/Download";
    /**
     * Both paths are built once, at class load, from the external storage root.
     */
    public static final String qqFilesStart = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv";

    // 第三方平台
    public static final String WXAppid = System.getProperty("speech.wx.appid", "");
    /**
     * Each key is read once when Constants loads, so a property set after that is not seen.
     */
    public static final String aliAppkey = System.getProperty("speech.ali.appkey", "");
    public static final String baiduAPPID = System.getProperty("speech.baidu.appid", "");
    public static final String baiduAPPKEY = System.getProperty("speech.baidu.appkey", "");
    public static final String baiduSECRET = System.getProperty("speech.baidu.secret", "");
    public static final String baiduTransAPPID = System.getProperty("speech.baidu.trans.appid", "");
    public static final String baiduTransSECRET = System.getProperty("speech.baidu.trans.secret", "");
    public static final String baiduOcrAPPKEY = System.getProperty("speech.baidu.ocr.appkey", "");
    public static final String baiduOcrSECRET = System.getProperty("speech.baidu.ocr.secret", "");

    /**
     * Null until setApplicationContext runs; the getter returns whatever was last set.
     */
    private static Context applicationContext;

    public static void setApplicationContext(Context context) {
        applicationContext = context;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
