package com.taldano.speech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.taldano.speech.activity.LoginActivity;
import com.taldano.speech.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.AppServer;

/** Test helpers: a login as a user does it, waiting for the app's background work, the screens' toasts, save dialog and tabs, and ffmpeg. */
public final class Session {

    /** Logs in through LoginActivity with the SMS code the server stand-in sent; only the test makes the user VIP. */
    public static LoginActivity login(String phone, boolean vip) {
        // VIP state is set in AppServer before the login starts, so it is already in place when
        // the app reads the user during login.
        AppServer.setVip(phone, vip);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.input_et_phone)).setText(phone);
        activity.findViewById(R.id.input_tv_get_verify_code).performClick();
        // The code request is sent from another thread. Reading smsCode at once could give null.
        waitFor(() -> AppServer.smsCode(phone) != null);
        ((EditText) activity.findViewById(R.id.input_et_code)).setText(AppServer.smsCode(phone));
        ((CheckBox) activity.findViewById(R.id.checkAgree)).setChecked(true);
        activity.findViewById(R.id.btnLogin).performClick();
        // The login screen finishing is the sign that the login completed.
        waitFor(activity::isFinishing);
        return activity;
    }

    /** Runs the main looper until the condition holds (the app's OkHttp, ffmpeg and SDK work runs on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        // Sixty seconds of wall time is the limit. A condition that never holds fails with "timed
        // out" instead of hanging the run.
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Posted callbacks run only when the main looper is idled. The sleep gives the other
            // threads time to progress.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final idle runs callbacks posted at the moment the condition came true. waitFor(() ->
        // true) relies on this to just drain the looper.
        ShadowLooper.idleMainLooper();
    }

    /** The text of the last toast (the app's ToastUtils shows its own TextView), "" before any. */
    public static String toast() {
        // Before any toast this returns "" rather than failing on null.
        return ShadowToast.getLatestToast() == null ? "" : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /** Answers the save dialog (请输入保存名称) with the name. */
    public static void saveAs(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etName)).setText(name);
        dialog.findViewById(R.id.btnSave).performClick();
    }

    /** Taps the main screen's bottom tab at the index and returns the view of its fragment of the type. */
    public static View tab(MainActivity main, int index, Class<? extends Fragment> type) {
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.ctlMain)).getChildAt(0)).getChildAt(index).performClick();
        // Drains the looper so the tab's fragment transaction has committed before it is looked
        // up.
        waitFor(() -> true);
        return fragment(main, type).requireView();
    }

    /**
     * Returns the first attached fragment of the type, subclasses included. Throws AssertionError
     * when there is none.
     */
    public static Fragment fragment(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Runs the command to its successful end; returns what it printed (stdout and stderr). */
    public static String run(String... command) {
        try {
            // stderr is merged into stdout, so one read drains both and the child cannot block on
            // a full stderr pipe.
            Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
            // All output is read before waitFor. Waiting first could deadlock once the output
            // fills the pipe buffer.
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            // A nonzero exit fails the test, and the printed output becomes the failure message.
            assertEquals(out, 0, p.waitFor());
            return out;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Writes the file with ffmpeg from the given inputs and options. */
    public static File ffmpeg(File out, String... args) {
        out.getParentFile().mkdirs();
        // "-y" overwrites a file left by an earlier run. "error" log level keeps the output, and
        // so any failure message, short.
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-loglevel", "error"));
        command.addAll(Arrays.asList(args));
        // The output path goes last, after all inputs and options.
        command.add(out.getPath());
        run(command.toArray(new String[0]));
        return out;
    }
}
