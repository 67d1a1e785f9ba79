package com.taldano.speech.translate;

import com.taldano.speech.bean.TransBean;
import com.taldano.speech.utils.MD5;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 百度通用翻译 API，需在子线程调用
 */
public class TransApi {

    private static final String TRANS_API_HOST = "http://api.fanyi.baidu.com/api/trans/vip/translate";

    private final String appid;
    private final String securityKey;

    public TransApi(String appid, String securityKey) {
        this.appid = appid;
        this.securityKey = securityKey;
    }

    /**
     * @return 译文（多段按行拼接），失败返回 null
     */
    public String getTransResult(String query, String from, String to) {
        String salt = String.valueOf(System.currentTimeMillis());
        HttpUrl url = HttpUrl.get(TRANS_API_HOST).newBuilder()
                .addQueryParameter("q", query)
                .addQueryParameter("from", from)
                .addQueryParameter("to", to)
                .addQueryParameter("appid", appid)
                .addQueryParameter("salt", salt)
                .addQueryParameter("sign", MD5.getMessageDigest(appid + query + salt + securityKey))
                .build();
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).get().build()).execute()) {
            TransBean bean = new Gson().fromJson(response.body().string(), TransBean.class);
            if (bean == null || bean.getTransResult() == null) {
                return null;
            }
            StringBuilder sb = new StringBuilder();
            for (TransBean.TransResult result : bean.getTransResult()) {
                if (sb.length() > 0) {
                    sb.append("\n");
                }
                sb.append(result.getDst());
            }
            return sb.toString();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
