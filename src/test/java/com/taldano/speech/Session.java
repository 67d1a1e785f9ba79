package com.taldano.speech;

import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;

import com.taldano.speech.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stubserver.AppServer;

/** Test helpers: a login as a user does it, and waiting for the app's background work. */
public final class Session {

    /** Logs in through LoginActivity with the SMS code the server stand-in sent; only the test makes the user VIP. */
    public static LoginActivity login(String phone, boolean vip) {
        AppServer.setVip(phone, vip);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.input_et_phone)).setText(phone);
        activity.findViewById(R.id.input_tv_get_verify_code).performClick();
        waitFor(() -> AppServer.smsCode(phone) != null);
        ((EditText) activity.findViewById(R.id.input_et_code)).setText(AppServer.smsCode(phone));
        ((CheckBox) activity.findViewById(R.id.checkAgree)).setChecked(true);
        activity.findViewById(R.id.btnLogin).performClick();
        waitFor(activity::isFinishing);
        return activity;
    }

    /** Runs the main looper until the condition holds (the app's OkHttp, ffmpeg and SDK work runs on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }
}
