/*
 * Launch screen that sets up transparent system bars and either shows a first-run agreement dialog
 * or opens MainActivity after a one-second delay. The first-login preference flag links the two
 * paths: accepting the agreement clears it, and the delayed start only runs once it is false. The
 * pending start is held in a Handler and removed in onDestroy. On Android 8.0 it also skips
 * orientation requests for translucent or floating windows.
 */
package com.taldano.speech.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.taldano.speech.R;
import com.taldano.speech.base.Constants;
import com.taldano.speech.cache.PreferencesRepository;
import com.taldano.speech.dialog.AgreementDialog;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.reflect.Method;

public class SplashActivity1 extends AppCompatActivity {
    private AgreementDialog mDialog;
    /**
     * Holds the delayed MainActivity launch so onDestroy can remove it.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_tencent);
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .transparentStatusBar()
                .transparentNavigationBar()
                .init();
        // The flag defaults to true, so a fresh install always sees the agreement.
        boolean first = PreferencesRepository.getDefaultInstance().getBoolean(Constants.PREFERENCE_FIRST_LOGIN, true);
        if (first) {
            agreementDialog();
        } else {
            goToMainActivity();
        }
    }


    private void agreementDialog() {
        mDialog = new AgreementDialog(this, R.style.recharge_pay_dialog, new AgreementDialog.OnDialogEventListener() {

            @Override
            public void onKnow() {
                // The flag must be cleared before goToMainActivity, which only schedules the
                // launch when the flag is false.
                PreferencesRepository.getDefaultInstance().setBoolean(Constants.PREFERENCE_FIRST_LOGIN, false);
                goToMainActivity();
            }

            @Override
            public void onClicked(int resType) {
            }

            @Override
            public void onCancel() {
                // Declining the agreement closes the app without saving the flag, so the dialog
                // appears again on the next launch.
                finish();

            }
        });
        // 设置点击屏幕Dialog不消失
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mDialog) {
            mDialog.cancel();
        }
        // Removing all callbacks stops a pending delayed launch from starting MainActivity after
        // this activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    // 判断是否透明or浮空主题
    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            // Reads the internal Window styleable array and ActivityInfo's hidden check through
            // reflection. Any failure is caught and treated as not translucent.
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            ta.recycle();
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Android 8.0 throws when a translucent or floating activity requests a fixed orientation,
        // so the request is dropped only on that release.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucentOrFloating()) {
                return;
            }
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    private void goToMainActivity() {
        // Guards against scheduling the launch while the agreement is still unaccepted.
        if (!PreferencesRepository.getDefaultInstance().getBoolean(Constants.PREFERENCE_FIRST_LOGIN, true)) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(SplashActivity1.this, MainActivity.class);
                    startActivity(intent);
                    // Finishing removes the splash from the back stack, so back from MainActivity
                    // does not return here.
                    finish();
                }
            }, 1000);
        }
    }
}
