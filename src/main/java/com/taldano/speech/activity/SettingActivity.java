/*
 * Settings screen showing the app version and cache size. It opens the policy pages, clears the
 * cache, and offers logout and account deletion. Cache sizing and clearing run on plain background
 * threads and post their results back with runOnUiThread. Logout and account deletion send an
 * authorised GET with OkHttp. The body is read on the callback thread, then parsed with Gson on
 * the UI thread. Only a success status code clears the stored token and login data, hides the
 * account buttons and closes the screen.
 */
package com.taldano.speech.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.talbedor.utils.utils.ToastUtil;

import com.taldano.speech.RecordApplication;
import com.taldano.speech.base.BaseActivity;
import com.taldano.speech.base.Constants;
import com.taldano.speech.bean.NetResponse;
import com.taldano.speech.bean.UserBean;
import com.taldano.speech.cache.PreferencesRepository;
import com.taldano.speech.databinding.ActivitySettingBinding;
import com.taldano.speech.dialog.DialogUtil;
import com.taldano.speech.utils.CacheUtil;
import com.taldano.speech.utils.toast_utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SettingActivity extends BaseActivity<ActivitySettingBinding> {
    @Override
    protected void initView() {
        try {
            // If the package lookup fails, the version label keeps its layout default.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = packageInfo.versionName;
            viewBinding.tvVersion.setText(version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Guests get neither logout nor account deletion, since both requests need a token.
        if (!RecordApplication.getInstance().isLogin()) {
            viewBinding.btnOutLogin.setVisibility(View.GONE);
            viewBinding.tvCancel.setVisibility(View.GONE);
        }
        getCacheSize();
        initOnclick();
    }

    private void getCacheSize() {
        new Thread() {
            @Override
            public void run() {
                // Measuring the cache walks the file system, so it runs off the UI thread. Only
                // the resulting string is posted back.
                String totalCacheSize = CacheUtil.getCacheSize(SettingActivity.this);
                runOnUiThread(() -> viewBinding.tvCacheSize.setText(totalCacheSize));

            }
        }.start();
    }

    private void initOnclick() {
        viewBinding.ivBack.setOnClickListener(view -> {
            finish();
        });
        viewBinding.tvPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first argument is the page title. The second is the address the web view
                // loads.
                WebViewActivity.start(SettingActivity.this, "隐私政策", "https://docs.recorder.example/file/app_aggre/3_5.html");
            }
        });
        viewBinding.tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.start(SettingActivity.this, "服务协议", "https://docs.recorder.example/file/app_aggre/1_2.html");
            }
        });

        //注销
        viewBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog();
            }
        });

        //清除缓存
        viewBinding.tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCache();
            }
        });

        viewBinding.rlVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        //取消登录
        viewBinding.btnOutLogin.setOnClickListener(view -> {
            // The confirm button is coloured red to mark it as the destructive choice. The cancel
            // button's listener does nothing, so tapping it only closes the dialog.
            PromptDialog promptDialog = new PromptDialog(SettingActivity.this);
            PromptButton confirm = new PromptButton("确定", new PromptButtonListener() {
                @Override
                public void onClick(PromptButton button) {
                    loginOut();
                }
            });
            confirm.setTextColor(Color.parseColor("#ff0000"));
            promptDialog.showWarnAlert("你确定要退出当前登录吗？", new PromptButton("取消", new PromptButtonListener() {
                @Override
                public void onClick(PromptButton button) {
                }
            }), confirm, false);

        });
    }

    //清除缓存
    private void clearCache() {
        new Thread() {
            @Override
            public void run() {
                try {
                    // Any exception from cleaning shows a failure toast and returns before the
                    // size label is reset.
                    CacheUtil.cleanCache(SettingActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(() -> ToastUtils.show("清除失败"));
                    return;
                }
                runOnUiThread(() -> {
                    // On success the label is set straight to "0B" rather than measured again.
                    if (viewBinding.tvCacheSize != null) {
                        viewBinding.tvCacheSize.setText("0B");
                    }
                    ToastUtils.show("清除成功！");
                });
            }
        }.start();
    }

    private void cancelDialog() {
        //注销
        DialogUtil.initCancelDialog(SettingActivity.this, new DialogUtil.CustomListener() {
            @Override
            public void customListener() {
                onCancelLink();
            }
        });
    }

    private void onCancelLink() {
        OkHttpClient client = new OkHttpClient();
        // Authenticates with the token held by RecordApplication, sent as the Authorization
        // header.
        Request request = new Request.Builder().url(Constants.BASE_URL + "/app/user/deleteUser")
                .addHeader("Authorization", RecordApplication.getInstance().getToken()).get()

                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls back on a worker thread, so the toast is posted to the UI thread.
                runOnUiThread(() -> ToastUtils.show("注销失败"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, on the callback thread, and can only be consumed once. An
                // empty body ends the flow without any message.
                String data = response.body().string();
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                runOnUiThread(() -> {
                    Log.i("ddd", "用户信息===" + data);
                    Gson g = new Gson();
                    // A TypeToken keeps the generic NetResponse<UserBean> type for Gson, which a
                    // plain class literal would lose.
                    Type type = new TypeToken<NetResponse<UserBean>>() {
                    }.getType();
                    NetResponse<UserBean> jsonBean;
                    try {
                        jsonBean = g.fromJson(data, type);
                    } catch (JsonSyntaxException e) {
                        ToastUtils.show("注销失败");
                        return;
                    }
                    // A null result or any other status code leaves the screen open with no
                    // feedback. Only the success code clears the session.
                    if (jsonBean != null && jsonBean.getStatusCode() == Constants.SUCCESS_CODE) {
                        ToastUtil.INSTANCE.show(SettingActivity.this, "账号已注销");
                        // Login data is reset to an empty JSON object rather than removed, so
                        // readers still parse a valid object. The token is set to an empty string.
                        PreferencesRepository.getDefaultInstance().setString(Constants.PREFERENCE_LOGIN_DATA, Constants.DEFAULT_VALUE_EMPTY_JSON_OBJECT);
                        PreferencesRepository.getDefaultInstance().setString(Constants.PREFERENCE_USER_TOKEN, "");
                        viewBinding.btnOutLogin.setVisibility(View.GONE);
                        viewBinding.tvCancel.setVisibility(View.GONE);
                        finish();
                    }
                });
            }
        });
    }

    //注销
    final void loginOut() {
        OkHttpClient client = new OkHttpClient();
        // Same request, parse and reset sequence as account deletion, but against the logout
        // endpoint and with logout-specific toasts.
        Request request = new Request.Builder().url(Constants.BASE_URL + "/logout")
                .addHeader("Authorization", RecordApplication.getInstance().getToken()).get()

                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> ToastUtils.show("退出登录失败"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                runOnUiThread(() -> {
                    Log.i("ddd", "用户信息===" + data);
                    Gson g = new Gson();
                    Type type = new TypeToken<NetResponse<UserBean>>() {
                    }.getType();
                    NetResponse<UserBean> jsonBean;
                    try {
                        jsonBean = g.fromJson(data, type);
                    } catch (JsonSyntaxException e) {
                        ToastUtils.show("退出登录失败");
                        return;
                    }
                    // On success the stored token and login data are cleared, the account buttons
                    // are hidden, and the settings screen closes.
                    if (jsonBean != null && jsonBean.getStatusCode() == Constants.SUCCESS_CODE) {
                        ToastUtil.INSTANCE.show(SettingActivity.this, "账号已退出");
                        PreferencesRepository.getDefaultInstance().setString(Constants.PREFERENCE_USER_TOKEN, "");
                        PreferencesRepository.getDefaultInstance().setString(Constants.PREFERENCE_LOGIN_DATA, Constants.DEFAULT_VALUE_EMPTY_JSON_OBJECT);

                        viewBinding.btnOutLogin.setVisibility(View.GONE);
                        viewBinding.tvCancel.setVisibility(View.GONE);
                        finish();
                    }
                });
            }
        });
    }
}
