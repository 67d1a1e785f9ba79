/*
 * Signs a user in either with a phone number and SMS code or through WeChat authorization, then
 * saves the returned user record and token in preferences and closes. initView wires the inputs,
 * the agreement checkbox that gates both login paths, and a non-exported receiver that turns a
 * WeChat auth-code broadcast into a call to loginByWX. A successful code request starts a
 * 60-second CountTimer that keeps the request button disabled. onDestroy unregisters the receiver
 * and cancels that timer. Network calls run on OkHttp's background threads and hop back with
 * runOnUiThread before touching views.
 */
package com.taldano.speech.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.talbedor.utils.utils.ToastUtil;

import com.taldano.speech.R;
import com.taldano.speech.RecordApplication;
import com.taldano.speech.base.BaseActivity;
import com.taldano.speech.base.Constants;
import com.taldano.speech.base.UserManager;
import com.taldano.speech.bean.NetResponse;
import com.taldano.speech.bean.UserBean;
import com.taldano.speech.cache.PreferencesRepository;
import com.taldano.speech.databinding.ActivityLoginBinding;
import com.taldano.speech.utils.TextValidator;
import com.taldano.speech.utils.toast_utils.ToastUtils;
import com.taldano.speech.wxapi.WXEntryActivity;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.IOException;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    /**
     * Shared WeChat API instance taken from the application in initView; it must be set before the
     * WeChat button can be used.
     */
    private IWXAPI api;
    /**
     * Registered in initView and unregistered in onDestroy; each must happen exactly once per
     * instance, because unregisterReceiver throws for a receiver that is not registered.
     */
    private WXLoginReceiver receiver;
    private String mSmsCode;
    private boolean mChecked;//是否同意协议

    /**
     * Created only after a code request succeeds, so it stays null until then; this is why
     * onDestroy checks it before cancelling.
     */
    private CountTimer countTimer;

    /**
     * Launches the login screen on top of the given activity without finishing the caller.
     */
    public static void start(Activity activity){
        activity.startActivity(new Intent(activity,LoginActivity.class));
    }

    @Override
    protected void initView() {
        api = RecordApplication.mWXAPI;
        // Listens only for the app's WeChat login action, and RECEIVER_NOT_EXPORTED keeps other
        // apps from delivering it.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Constants.WX_LOGIN_ACTION);
        receiver = new WXLoginReceiver();
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        viewBinding.titleLayout.title.setText("登录");
        viewBinding.titleLayout.back.setOnClickListener(v -> finish());

        viewBinding.inputEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the trimmed phone text is non-empty, so typing
                // only spaces keeps it hidden.
                String account = viewBinding.inputEtPhone.getText().toString().trim();
                if (!TextUtils.isEmpty(account)) {
                    viewBinding.inputIvDel.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.inputIvDel.setVisibility(View.GONE);
                }
                // Login is enabled only when both trimmed fields hold text. The code field's
                // watcher applies the same rule, so editing either field re-evaluates it.
                onActionAvailable(!TextUtils.isEmpty(account) && !TextUtils.isEmpty(viewBinding.inputEtCode.getText().toString().trim()));
            }
        });

        viewBinding.inputEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                onActionAvailable(!TextUtils.isEmpty(viewBinding.inputEtPhone.getText().toString().trim()) && !TextUtils.isEmpty(viewBinding.inputEtCode.getText().toString().trim()));
            }
        });

        // Swaps the checkbox drawable to match its state and mirrors the state into mChecked,
        // which both login buttons read before doing anything.
        viewBinding.checkAgree.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                viewBinding.checkAgree.setButtonDrawable(R.mipmap.agree_agreement);
            }else {
                viewBinding.checkAgree.setButtonDrawable(R.mipmap.not_agree_agreement);
            }
            mChecked = isChecked;
        });

        viewBinding.btnLogin.setOnClickListener(v -> {
            // The agreement must be accepted first. A non-empty phone is then required before the
            // entered code is passed to loginByCode.
            if (!mChecked){
                ToastUtil.INSTANCE.show(LoginActivity.this,"请先同意用户协议及隐私政策");
                return;
            }
            String phone = viewBinding.inputEtPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show(getString(R.string.input_phone));
                return;
            }
            if (phone.equals(mSmsCode)) {
                ToastUtils.show(getString(R.string.input_code));
                return;
            }
            if (!mChecked) {
                ToastUtils.show(getString(R.string.not_agree_agreement));
                return;
            }
            // The code is sent exactly as typed after trimming; loginByCode does not check its
            // format.
            loginByCode(phone,getVerifyCode());
        });
        // Clearing the text fires the phone watcher, which hides this icon and disables login.
        viewBinding.inputIvDel.setOnClickListener(v -> viewBinding.inputEtPhone.setText(""));
        viewBinding.inputTvGetVerifyCode.setOnClickListener(v -> requestVerifyCode());

        viewBinding.ivLoginByWx.setOnClickListener(v -> {
            if (!mChecked){
                ToastUtil.INSTANCE.show(LoginActivity.this,"请先同意用户协议及隐私政策");
                return;
            }
            //判断是否安装了微信客户端
            if (!api.isWXAppInstalled()) {
                ToastUtils.show("您的设备未安装微信客户端");
                return;
            }
            if (!mChecked) {
                ToastUtils.show(getString(R.string.not_agree_agreement));
                return;
            }
            // Asks the WeChat client for user-info authorization. The receiver registered above
            // expects the resulting code as a WX_LOGIN_ACTION broadcast.
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_yhjy";
            api.sendReq(req);
        });

        // Opens the user agreement and the privacy policy in the in-app web view, each with a
        // fixed title.
        viewBinding.xieyi.setOnClickListener(v -> {
            WebViewActivity.start(this,"用户协议","https://agreements.example/file/app_aggre/1_2.html");
        });

        viewBinding.yinsi.setOnClickListener(v ->{
            WebViewActivity.start(this,"隐私协议","https://agreements.example/file/app_aggre/3_5.html");
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering the receiver and cancelling the timer stop either of them from touching
        // views after destruction.
        unregisterReceiver(receiver);
        if (countTimer != null) {
            countTimer.cancel();
        }
    }


    /**
     * 倒计时
     */
    private void countDown() {
        // Runs for 60 000 ms with 1 000 ms ticks. onTick shows the remaining seconds and onFinish
        // re-enables the request button.
        countTimer = new CountTimer(60 * 1000, 1000);
        countTimer.start();
    }

    /**
     * 登录成功
     */
    public void onLoginSuccess() {
        // Finishing returns to whatever started this screen. The user data and token are already
        // saved by the time this runs.
        finish();
    }

    /**
     * 是否可以登录
     *
     * @param actionable 是否可以登录
     */
    public void onActionAvailable(boolean actionable) {
        // Selected drives the button's enabled look, while clickable decides whether taps reach
        // the click listener.
        viewBinding.btnLogin.setSelected(actionable);
        viewBinding.btnLogin.setClickable(actionable);
    }

    /**
     * 获取手机号码
     *
     * @return String
     */
    public String getPhone() {
        return viewBinding.inputEtPhone.getText().toString().trim();
    }

    /**
     * 获取验证码
     *
     * @return String
     */
    public String getVerifyCode() {
        return viewBinding.inputEtCode.getText().toString().trim();
    }


    /**
     * 第三方登陆回调
     */
    public void onSocialLoginCallBack() {
        // Broadcasts the WeChat-login-failed action. loginByWX calls this after every WeChat
        // attempt ends, whether by network error, an unparsable body or a completed response.
        sendBroadcast(new Intent(WXEntryActivity.WX_LOGIN_FAILED));
    }

    /**
     * 请求验证码
     */
    public void requestVerifyCode() {
        // The phone must be non-empty and pass TextValidator.isMobilePhone before any request is
        // made, so no timer starts for an invalid number.
        if (TextUtils.isEmpty(getPhone())){
            ToastUtils.show(getString(R.string.input_phone));
            return;
        }
        if (!TextValidator.isMobilePhone(getPhone())){
            ToastUtils.show(getString(R.string.phone_pattern_hint));
            return;
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        // The phone is appended to the query string without encoding, and the current user token
        // goes in the Authorization header.
        Request request = new Request.Builder()
                .addHeader("Authorization", UserManager.getInstance().getToken())
                .url(Constants.BASE_URL+"/api/user/sendSms?phone="+getPhone())
                .get()
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> ToastUtils.show(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the network thread because OkHttp bodies stream, block
                // while reading and can be consumed only once.
                String body = response.body().string();
                if (!TextUtils.isEmpty(body)) {
                    runOnUiThread(() -> {
                        Log.i("dddd", "===" + body);
                        // If the body is not JSON or has no integer code, code stays at its
                        // initial 0. Only a match with SUCCESS_CODE disables the button and starts
                        // the countdown; any other result shows nothing.
                        int code=0;
                        try {
                            code = new JSONObject(body).getInt("code");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (code==Constants.SUCCESS_CODE) {
                            onVerifyCodeSent("");
                            countDown();
                        }
                    });
                }
            }
        });
    }

    /**
     * 获取到验证码
     *
     * @param verifyCode String
     */
    public void onVerifyCodeSent(String verifyCode) {
        // Clearing the text lets the hint show until the countdown's first tick writes the
        // seconds. Disabling clicks blocks repeat requests until onFinish.
        viewBinding.inputTvGetVerifyCode.setText("");
        viewBinding.inputTvGetVerifyCode.setHint(getString(R.string.get_verify_code));
        viewBinding.inputTvGetVerifyCode.setClickable(false);
    }

    /**
     * 验证码登录
     */
    private void loginByCode(String phone, String code) {
        // The loading dialog is dismissed on every outcome, in both the failure callback and the
        // response callback.
        PromptDialog dialog = new PromptDialog(this);
        dialog.showLoading("正在登录");
        OkHttpClient client = new OkHttpClient();
        // The form carries the phone, the entered code, the device brand, the Android release and
        // a fixed appId of 3.
        RequestBody body = new FormBody.Builder()
                .add("phone", phone)
                .add("code", code)
                .add("brand", Build.BRAND)
                .add("release", Build.VERSION.RELEASE)
                .add("appId", "3")
                .build();
        Request request = new Request.Builder()
                .url(Constants.BASE_URL + "/api/user/phoneLogin")
                .addHeader("Authorization",UserManager.getInstance().getToken())
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    dialog.dismiss();
                    ToastUtils.show(e.getMessage());
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Dismissal is posted before the body is checked, so the dialog closes even when
                // the body is empty and the method returns early.
                runOnUiThread(() -> dialog.dismiss());
                String body = response.body().string();
                if (TextUtils.isEmpty(body)) return;
                runOnUiThread(() -> {
                    NetResponse<UserBean> net;
                    try {
                        // A malformed body gives a "login failed" toast. A well-formed body that
                        // fails the status or data check is only logged, and the screen stays
                        // open.
                        net = new Gson().fromJson(body,new TypeToken<NetResponse<UserBean>>(){}.getType());
                    } catch (JsonSyntaxException e) {
                        ToastUtils.show("登录失败");
                        return;
                    }
                    if (net != null && net.getStatusCode() == Constants.SUCCESS_CODE && net.getData() != null) {
                        // The user data is re-serialised to JSON and saved together with the token
                        // before finishing.
                        PreferencesRepository.getDefaultInstance().setString(Constants.PREFERENCE_LOGIN_DATA, new Gson().toJson(net.getData()));
                        PreferencesRepository.getDefaultInstance().setString(Constants.PREFERENCE_USER_TOKEN,net.getToken());
                        onLoginSuccess();
                    } else {
                        Log.i("ddd", "登录失败");
                    }
                });
            }
        });
    }

    /**
     * 微信接收处理
     */
    class WXLoginReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the WeChat login action is acted on, and its code extra is passed straight to
            // loginByWX.
            if (intent.getAction().equals(Constants.WX_LOGIN_ACTION)) {
                loginByWX(intent.getStringExtra(Constants.WX_LOGIN_CODE));
            }
        }
    }

    /**
     * 微信登录
     */
    private void loginByWX(String authCode) {
        PromptDialog promptDialog=new PromptDialog(this);
        promptDialog.showLoading("正在登录...");
        OkHttpClient client = new OkHttpClient();
        // Unlike phone login, no Authorization header is sent. The auth code goes with loginType
        // 0, the same appId of 3 and the device fields.
        RequestBody body = new FormBody.Builder()
                .add("appId", "3")
                .add("authCode", authCode)
                .add("loginType", "0")
                .add("brand", Build.BRAND)
                .add("release", Build.VERSION.RELEASE)
                .build();
        Request request = new Request.Builder()
                .url(Constants.BASE_URL + "/api/user/wxLogin")
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    promptDialog.dismiss();
                    ToastUtils.show(e.getMessage());
                    onSocialLoginCallBack();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                runOnUiThread(() -> promptDialog.dismiss());
                String body = response.body().string();
                if (TextUtils.isEmpty(body)) return;
                NetResponse<UserBean> net;
                // Unlike loginByCode, parsing happens here on the network thread, and only the UI
                // work is posted back.
                try {
                    net = new Gson().fromJson(body,new TypeToken<NetResponse<UserBean>>(){}.getType());
                } catch (JsonSyntaxException e) {
                    runOnUiThread(() -> {
                        ToastUtils.show("登录失败");
                        onSocialLoginCallBack();
                    });
                    return;
                }
                runOnUiThread(() -> {
                    // The success branch saves the data and token, then finishes.
                    // onSocialLoginCallBack still runs after this block for every parsed response,
                    // including a successful one.
                    if (net != null && net.getStatusCode() == Constants.SUCCESS_CODE && net.getData() != null) {
                        PreferencesRepository.getDefaultInstance().setString(Constants.PREFERENCE_LOGIN_DATA, new Gson().toJson(net.getData()));
                        PreferencesRepository.getDefaultInstance().setString(Constants.PREFERENCE_USER_TOKEN,net.getToken());
                        onLoginSuccess();
                    }
                    onSocialLoginCallBack();
                });
            }
        });
    }

    /**
     * 读秒倒计时
     */
    class CountTimer extends CountDownTimer {

        private StringBuffer sb;

        public CountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            sb = new StringBuffer();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Subtracting one second before rounding shows one less than the remaining time. For
            // example, a first tick near 60 000 ms gives round(59.0) = 59, shown as "59s", and a
            // tick at 1 000 ms gives "0s".
            int s = (int) Math.round((millisUntilFinished / 1000.0) - 1);
            sb = new StringBuffer();
            sb.append(String.valueOf(s));
            sb.append("s");
            viewBinding.inputTvGetVerifyCode.setText(sb.toString());
        }

        @Override
        public void onFinish() {
            // Restores the label and re-enables the button that onVerifyCodeSent disabled.
            viewBinding.inputTvGetVerifyCode.setText(getResources().getString(R.string.get_code));
            viewBinding.inputTvGetVerifyCode.setClickable(true);
        }
    }
}
