/*
 * Shows three fixed membership plans, lets the user pick one and a pay type, and asks the server
 * to create an order. A user who isn't logged in is sent to LoginActivity instead. The order
 * request posts the chosen plan's id and price, the pay type and an app id, with the stored token
 * in the Authorization header. Only a 200 response whose data says paid leads to a user-info
 * request, and the result is stored as login data. The screen closes only when that user info
 * reports VIP; OkHttp callbacks run off the main thread, so every UI change goes through
 * runOnUiThread.
 */
package com.taldano.speech.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taldano.speech.R;
import com.taldano.speech.RecordApplication;
import com.taldano.speech.adapter.VIPItemAdapter;
import com.taldano.speech.base.BaseActivity;
import com.taldano.speech.base.Constants;
import com.taldano.speech.bean.NetResponse;
import com.taldano.speech.bean.UserBean;
import com.taldano.speech.bean.VIPType;
import com.taldano.speech.cache.PreferencesRepository;
import com.taldano.speech.databinding.ActivityVipBinding;
import com.taldano.speech.utils.StringUtil;
import com.taldano.speech.utils.toast_utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 开通会员：套餐由服务器下单并确认支付，会员状态只以服务器返回的用户信息为准
 */
public class VipActivity extends BaseActivity<ActivityVipBinding> {

    private final List<VIPType> vipTypes = new ArrayList<>();
    private VIPItemAdapter adapter;
    /**
     * Index into vipTypes. It starts at the first plan and changes only through the adapter's
     * selection callback.
     */
    private int selectPosition = 0;
    // 支付方式 wx 微信 ali 支付宝
    private String payType = "wx";

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, VipActivity.class));
    }

    @Override
    protected void initView() {
        vipTypes.add(new VIPType("1", "月度会员", "28", "58", "约0.93元/天"));
        vipTypes.add(new VIPType("2", "年度会员", "168", "298", "约0.46元/天"));
        vipTypes.add(new VIPType("3", "永久会员", "298", "598", "一次开通永久使用"));

        viewBinding.btnLeft.setOnClickListener(v -> finish());
        viewBinding.ivClose.setOnClickListener(v -> finish());

        adapter = new VIPItemAdapter(vipTypes);
        // Each pick moves the adapter's highlight and refreshes the saving and pay-button labels.
        adapter.setISelectValue((price, id, position, difference) -> {
            selectPosition = position;
            adapter.setPositionSelect(position);
            showPrice();
        });
        viewBinding.recyclerView.setAdapter(adapter);

        viewBinding.llWxPay.setOnClickListener(v -> setPayType("wx"));
        viewBinding.llAliPay.setOnClickListener(v -> setPayType("ali"));
        // Going through setPayType makes both check icons match the default.
        setPayType("wx");
        showPrice();

        viewBinding.tvPay.setOnClickListener(v -> {
            if (!RecordApplication.getInstance().isLogin()) {
                LoginActivity.start(this);
                return;
            }
            createOrder();
        });
    }

    private void setPayType(String type) {
        payType = type;
        // Exactly one of the two icons shows as checked.
        viewBinding.ivWx.setImageResource("wx".equals(type) ? R.mipmap.agree_agreement : R.mipmap.not_agree_agreement);
        viewBinding.ivAli.setImageResource("ali".equals(type) ? R.mipmap.agree_agreement : R.mipmap.not_agree_agreement);
    }

    private void showPrice() {
        VIPType type = vipTypes.get(selectPosition);
        // The saving is the old price minus the price, both as whole numbers from decimalFormat's
        // output. If those come out as 298 and 168, the label reads ¥130; the pay button shows the
        // raw price string.
        int price = Integer.parseInt(StringUtil.decimalFormat(type.getPrice()));
        int oldPrice = Integer.parseInt(StringUtil.decimalFormat(type.getOldPrice()));
        viewBinding.tvJian.setText("已优惠\u00a5" + (oldPrice - price));
        viewBinding.tvPay.setText("立即支付 \u00a5" + type.getPrice());
    }

    /**
     * 向服务器下单，服务器返回订单支付状态
     */
    private void createOrder() {
        VIPType type = vipTypes.get(selectPosition);
        loadingDialog.show();
        // The order sends the selected plan's id and price together with the current pay type.
        FormBody body = new FormBody.Builder()
                .add("vipTypeId", type.getId())
                .add("price", type.getPrice())
                .add("payType", payType)
                .add("appId", "3")
                .build();
        Request request = new Request.Builder()
                .url(Constants.BASE_URL + "/app/pay/createOrder")
                .addHeader("Authorization", RecordApplication.getInstance().getToken())
                .post(body)
                .build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    loadingDialog.dismiss();
                    ToastUtils.show("下单失败，请检查网络");
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on OkHttp's background thread. A parse failure leaves result
                // null, which then takes the not-completed branch.
                String data = response.body().string();
                NetResponse<PayOrder> result = null;
                try {
                    result = new Gson().fromJson(data, new TypeToken<NetResponse<PayOrder>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                NetResponse<PayOrder> finalResult = result;
                runOnUiThread(() -> {
                    loadingDialog.dismiss();
                    // Success needs status 200, non-null data and paid true; anything else shows
                    // the server message when there is one.
                    if (finalResult != null && finalResult.getStatusCode() == 200
                            && finalResult.getData() != null && finalResult.getData().paid) {
                        refreshUserInfo();
                    } else {
                        ToastUtils.show(finalResult != null && !TextUtils.isEmpty(finalResult.getMessage()) ? "支付未完成：" + finalResult.getMessage() : "支付未完成");
                    }
                });
            }
        });
    }

    /**
     * 支付完成后从服务器刷新用户信息
     */
    private void refreshUserInfo() {
        // Membership is never set locally; it is read back from the server after payment.
        Request request = new Request.Builder()
                .url(Constants.BASE_URL + "/app/user/getUserInfo")
                .addHeader("Authorization", RecordApplication.getInstance().getToken())
                .get()
                .build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            // A failed refresh is silent: the loading dialog is already closed and the screen
            // stays open.
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                if (TextUtils.isEmpty(data)) return;
                try {
                    NetResponse<UserBean> result = new Gson().fromJson(data, new TypeToken<NetResponse<UserBean>>() {
                    }.getType());
                    if (result != null && result.getStatusCode() == 200 && result.getData() != null) {
                        // The fresh user JSON replaces the stored login data even when it is not
                        // VIP.
                        PreferencesRepository.getDefaultInstance().setString(Constants.PREFERENCE_LOGIN_DATA, new Gson().toJson(result.getData()));
                        runOnUiThread(() -> {
                            ToastUtils.show(result.getData().isVip() ? "开通成功" : "支付未完成");
                            if (result.getData().isVip()) {
                                finish();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Only paid is read from the order data; Gson fills it by name and it stays false when the
     * field is absent.
     */
    private static class PayOrder {
        boolean paid;
    }
}
