/*
 * Wraps a translation request. request builds the signed form parameters and hands them to
 * NetWorkApi's other service. One getTransResult variant runs this blocking on the caller's
 * thread; the other runs it on an io thread and delivers the answer on the main thread. Both turn
 * the response into text with join and report failure as null.
 */
package com.taldano.speech.translate;

import com.taldano.speech.base.NetWorkApi;
import com.taldano.speech.bean.TransBean;
import com.taldano.speech.utils.MD5;

import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 百度通用翻译 API（OtherService.baiduTrans）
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
     * 同步请求，需在子线程调用
     *
     * @return 译文（多段按行拼接），失败返回 null
     */
    public String getTransResult(String query, String from, String to) {
        try {
            // blockingFirst rethrows request errors as runtime exceptions, which the catch turns
            // into null. So null means either a failure or a response without results.
            return join(request(query, from, to).blockingFirst());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * 在子线程请求，译文回到主线程交给 callback，失败时为 null
     */
    public void getTransResult(String query, String from, String to, Callback callback) {
        request(query, from, to)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> callback.onResult(join(bean)), e -> callback.onResult(null));
    }

    private Observable<TransBean> request(String query, String from, String to) {
        // The salt is the current time in milliseconds, so each call gets a fresh signature.
        String salt = String.valueOf(System.currentTimeMillis());
        // LinkedHashMap keeps the parameters in insertion order.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("q", query);
        params.put("from", from);
        params.put("to", to);
        params.put("appid", appid);
        params.put("salt", salt);
        // The signature is the MD5 of appid, query, salt and key joined in that order, using the
        // raw query text.
        params.put("sign", MD5.getMessageDigest(appid + query + salt + securityKey));
        return NetWorkApi.getOtherService().baiduTrans(TRANS_API_HOST, params);
    }

    private static String join(TransBean bean) {
        if (bean.getTransResult() == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (TransBean.TransResult result : bean.getTransResult()) {
            // A newline goes only between entries: results "a" and "b" give "a\nb", and an empty
            // result list gives an empty string, not null.
            if (sb.length() > 0) {
                sb.append("\n");
            }
            sb.append(result.getDst());
        }
        return sb.toString();
    }

    public interface Callback {
        void onResult(String result);
    }
}
