/*
 * Offers OpenSDK login and a switch to phone login, with the login button gated on an agreement
 * checkbox. A click sends a SendAuth request through the shared IWXAPI. The result returns as a
 * broadcast with action Constants.WX_LOGIN_ACTION, which WXLoginReceiver passes to loginByWX.
 * loginByWX parses the extra as WXInfo JSON and posts it to the member login endpoint with OkHttp.
 * It then Base64-decodes and parses the reply, and on status 1 stores the data in preferences and
 * finishes. The receiver is registered in initView and unregistered in onDestroy.
 */
package com.taldano.speech.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.taldano.speech.R;
import com.taldano.speech.RecordApplication;
import com.taldano.speech.base.Base64;
import com.taldano.speech.base.BaseActivity;
import com.taldano.speech.base.Constants;
import com.taldano.speech.bean.NetResponse;
import com.taldano.speech.bean.WXInfo;
import com.taldano.speech.cache.PreferencesRepository;
import com.taldano.speech.databinding.ActivityWxloginBinding;
import com.taldano.speech.utils.Utils;
import com.taldano.speech.utils.toast_utils.ToastUtils;
import com.taldano.speech.wxapi.WXEntryActivity;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WXLoginActivity extends BaseActivity<ActivityWxloginBinding> {

    /**
     * Shared client taken from RecordApplication in initView, before any click listener can use
     * it.
     */
    private IWXAPI api;
    private WXLoginReceiver receiver;
    /**
     * Mirrors the agreement checkbox and starts false, so the login request is refused until the
     * user ticks the box.
     */
    private boolean mChecked;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, WXLoginActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        api = RecordApplication.mWXAPI;
        viewBinding.wxLogin.setOnClickListener(v -> {

            // Installation is checked before the agreement, so a device without the client gets
            // that message even when the box is ticked.
            if (!api.isWXAppInstalled()) {
                ToastUtils.show("您的设备未安装微信客户端");
            } else {
                if (!mChecked) {
                    ToastUtils.show(getString(R.string.not_agree_agreement));
                    return;
                }
                // The request asks for scope snsapi_userinfo; the reply does not come from sendReq
                // but arrives later through the WX_LOGIN_ACTION broadcast.
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                api.sendReq(req);
            }

        });

        viewBinding.mobileLogin.setOnClickListener(v -> {
            LoginActivity.start(WXLoginActivity.this);
            // Finishing keeps this screen from staying behind the phone-login screen.
            finish();
        });

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Constants.WX_LOGIN_ACTION);
        receiver = new WXLoginReceiver();
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app; this registration is
        // paired with unregisterReceiver in onDestroy.
        ContextCompat.registerReceiver(this, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        viewBinding.checkAgree.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (isChecked) {
                viewBinding.checkAgree.setButtonDrawable(R.mipmap.agree_agreement);
            } else {
                viewBinding.checkAgree.setButtonDrawable(R.mipmap.not_agree_agreement);
            }
            // The drawable swap and the flag update happen together, so the icon matches what the
            // login click checks.
            mChecked = isChecked;
        });

        viewBinding.xieyi.setOnClickListener(v -> WebViewActivity.start(this, "用户协议",
                "https://api.vendor.example/file/app_aggre/1_2.html"));

        viewBinding.yinsi.setOnClickListener(v ->
                WebViewActivity.start(this, "隐私协议",
                        "https://api.vendor.example/file/app_aggre/3_5.html"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);

    }

    /**
     * Non-static inner class so it can call loginByWX on the enclosing activity.
     */
    class WXLoginReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Constants.WX_LOGIN_ACTION)) {
                // The WX_LOGIN_CODE extra is read as a JSON string, which loginByWX parses into
                // WXInfo.
                loginByWX(intent.getStringExtra(Constants.WX_LOGIN_CODE));

            }
        }
    }

    /**
     * Called on the main thread from the receiver; only the HTTP call is asynchronous.
     */
    private void loginByWX(String code) {
        WXInfo wxInfo;
        try {
            // Malformed JSON stops here with a toast; no request is made and no callback broadcast
            // is sent on this path.
            wxInfo = new Gson().fromJson(code, WXInfo.class);
        } catch (JsonSyntaxException e) {
            ToastUtils.show("登录失败，请重试");
            return;
        }
        OkHttpClient client = new OkHttpClient();

        // facilityId comes from Utils.getUniqueID, the three user fields come from WXInfo, and
        // appexpId and pmentType are fixed values.
        FormBody requestBody = new FormBody.Builder()
                .add("appexpId", "3")
                .add("facilityName", "")
                .add("facilityId", Utils.getUniqueID(this))
                .add("openId", wxInfo.getOpenid())
                .add("nickname", wxInfo.getNickname())
                .add("avatar", wxInfo.getHeadimgurl())
                .add("pmentType", "ANDROID").
                        build();
        // Form POST to Constants.PAY_URL followed by app/member/u/login.
        Request request = new Request.Builder()
                .url(Constants.PAY_URL + "app/member/u/login")
                .post(requestBody)
                .build();
        Call call = client.newCall(request);
        // enqueue runs these callbacks on an OkHttp worker thread, which is why toasts and
        // broadcasts are wrapped in runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    // A network failure shows the exception message and then sends the same
                    // callback broadcast as the other outcomes.
                    ToastUtils.show(e.getMessage());
                    onSocialLoginCallBack();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is a Base64 string; string() consumes it, so it is read exactly once
                // here.
                String encodeString = response.body().string();
                if (TextUtils.isEmpty(encodeString)) {
                    runOnUiThread(() -> {
                        ToastUtils.show("登录失败");
                        onSocialLoginCallBack();
                    });
                    return;
                }
                // If decoding gives null or no bytes, or the decoded text is empty, the method
                // returns with no toast and no broadcast.
                byte[] bytes = Base64.decode(encodeString);
                if (bytes != null && bytes.length > 0) {
                    // Uses the platform default charset to turn the decoded bytes into JSON text.
                    String json = new String(bytes);
                    if (TextUtils.isEmpty(json)) return;
                    NetResponse netResponse;
                    try {
                        netResponse = new Gson().fromJson(json, NetResponse.class);
                    } catch (JsonSyntaxException e) {
                        runOnUiThread(() -> {
                            ToastUtils.show("登录失败");
                            onSocialLoginCallBack();
                        });
                        return;
                    }
                    runOnUiThread(() -> {

                        // Success requires statusCode 1 and non-null data; the data is saved as
                        // JSON under PREFERENCE_LOGIN_DATA before the screen finishes.
                        if (netResponse != null && netResponse.getStatusCode() == 1) {
                            if (netResponse.getData() != null) {
                                PreferencesRepository.getDefaultInstance()
                                        .setString(Constants.PREFERENCE_LOGIN_DATA,
                                                new Gson().toJson(netResponse.getData()));
                                onLoginSuccess();
                            }
                        }
                        // Runs whether or not the status was 1, so the broadcast goes out for
                        // every response that parsed.
                        onSocialLoginCallBack();
                    });
                }
            }
        });
    }

    /**
     * 登录成功
     */
    public void onLoginSuccess() {
        // Only closes the screen; loginByWX has already saved the login data.
        finish();
    }

    /**
     * 登录回调
     */
    public void onSocialLoginCallBack() {
        // Sends WXEntryActivity.WX_LOGIN_FAILED as a plain broadcast. It is called from the
        // network-failure, empty-body, bad-JSON and parsed-response paths of loginByWX.
        sendBroadcast(new Intent(WXEntryActivity.WX_LOGIN_FAILED));
    }

}
