/*
 * Builds the authentication JSON for the cloud speech SDK. app_key and device_id are always set,
 * service_mode is fixed, and token is added only when the speech.ali.token system property is set
 * and non-empty.
 */
package com.taldano.speech.loading;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taldano.speech.utils.Utils;

/**
 * 阿里云智能语音（NUI SDK）的鉴权参数。调用方再补充 url、workspace、debug_path 等。
 */
public class Auth {

    public static JSONObject getAliYunTicket(String appKey) {
        JSONObject object = new JSONObject();
        object.put("app_key", appKey);
        // 访问令牌由服务端用 AccessKey 换取，这里是设置项，没有就不填
        String token = System.getProperty("speech.ali.token", "");
        if (!TextUtils.isEmpty(token)) {
            object.put("token", token);
        }
        object.put("device_id", Utils.getDeviceId());
        // 1：纯云端服务
        object.put("service_mode", "1");
        return object;
    }
}
