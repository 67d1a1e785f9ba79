/*
 * Profile page. refreshUser derives the header text, the subtitle and the VIP banner visibility
 * from RecordApplication's login and VIP state. It runs on initView, on onResume and whenever the
 * fragment is shown again, so the page follows login or purchase done in other screens. Rows open
 * login, VIP, settings or web pages. Both VIP entries go through toVip, which sends logged-out
 * users to login first.
 */
package com.taldano.speech.fragment;

import android.content.Intent;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.taldano.speech.R;
import com.taldano.speech.RecordApplication;
import com.taldano.speech.activity.LoginActivity;
import com.taldano.speech.activity.SettingActivity;
import com.taldano.speech.activity.VipActivity;
import com.taldano.speech.activity.WebViewActivity;
import com.taldano.speech.base.BaseFragment;
import com.taldano.speech.databinding.FragmentMyBinding;

/**
 * 我的
 */
public class MyFragment extends BaseFragment<FragmentMyBinding> {
    // 会员横幅是否已被用户关闭
    private boolean bannerClosed;

    public static MyFragment getInstance() {
        return new MyFragment();
    }

    @Override
    protected void initView() {
        ImmersionBar.with(MyFragment.this)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // Tapping the header does nothing once the user is logged in.
        viewBinding.rlToLogin.setOnClickListener(v -> {
            if (!RecordApplication.getInstance().isLogin()) {
                LoginActivity.start(requireActivity());
            }
        });
        viewBinding.myVip.setOnClickListener(v -> toVip());
        viewBinding.ivVip.setOnClickListener(v -> toVip());
        // Closing hides the banner only for this fragment instance. The flag is not saved, so a
        // new MyFragment shows the banner again.
        viewBinding.ivClose.setOnClickListener(v -> {
            bannerClosed = true;
            refreshUser();
        });
        viewBinding.mySetting.setOnClickListener(v -> startActivity(new Intent(getContext(), SettingActivity.class)));
        viewBinding.myHelp.setOnClickListener(v -> WebViewActivity.start(getContext(), "用户协议", "https://docs.recorder.example/file/app_aggre/1_2.html"));
        viewBinding.myService.setOnClickListener(v -> WebViewActivity.start(getContext(), "服务协议", "https://docs.recorder.example/file/app_aggre/1_2.html"));
        viewBinding.myAbout.setOnClickListener(v -> WebViewActivity.start(getContext(), "隐私政策", "https://docs.recorder.example/file/app_aggre/3_5.html"));
        refreshUser();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUser();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide transactions call onHiddenChanged rather than onResume, so refreshing here
        // covers the fragment being shown again.
        if (!hidden) {
            refreshUser();
        }
    }

    /**
     * Login comes before VIP: a logged-out user is sent to LoginActivity, and VipActivity is not
     * opened.
     */
    private void toVip() {
        if (!RecordApplication.getInstance().isLogin()) {
            LoginActivity.start(requireActivity());
            return;
        }
        VipActivity.start(requireActivity());
    }

    private void refreshUser() {
        boolean isLogin = RecordApplication.getInstance().isLogin();
        boolean isVip = RecordApplication.getInstance().isVip();
        viewBinding.tvHead.setText(isLogin ? RecordApplication.getInstance().getUserAccount() : "点击登录");
        if (!isLogin) {
            viewBinding.tvDes.setText("登录后享受更多服务");
        } else {
            viewBinding.tvDes.setText(isVip ? "尊贵的VIP会员" : "普通用户，开通会员解锁全部功能");
        }
        // 非会员显示开通横幅，会员在头像上显示标识
        viewBinding.ivVip.setVisibility(isVip || bannerClosed ? View.GONE : View.VISIBLE);
        // Banner and close button follow one rule: for a non-VIP user with bannerClosed false both
        // are VISIBLE, and for a VIP user or after closing both are GONE.
        viewBinding.ivClose.setVisibility(isVip || bannerClosed ? View.GONE : View.VISIBLE);
        // The VIP badge depends only on isVip, whatever bannerClosed holds.
        viewBinding.ivVipLogo.setVisibility(isVip ? View.VISIBLE : View.GONE);
    }
}
