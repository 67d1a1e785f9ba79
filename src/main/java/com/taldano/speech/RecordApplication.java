/*
 * Sets up process-wide services when the app starts: WeChat API registration, the shared
 * application context, toast styling and a main-thread Handler. Other code reaches this setup
 * through the static instance, which also reads the logged-in user, token and app version. The
 * login record is stored in preferences as JSON under one key, and the empty-object default stands
 * for "no user". Every user getter reads that value again and parses it again, so a change written
 * to preferences shows up on the next call.
 */
package com.taldano.speech;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.taldano.speech.base.Constants;
import com.taldano.speech.bean.UserBean;
import com.taldano.speech.cache.PreferencesRepository;
import com.taldano.speech.exception_handle.Cockroach;
import com.taldano.speech.utils.toast_utils.ToastInterceptor;
import com.taldano.speech.utils.toast_utils.ToastUtils;
import com.taldano.speech.utils.toast_utils.style.ToastAliPayStyle;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class RecordApplication extends MultiDexApplication {

    /**
     * Assigned in onCreate, so getInstance returns null before the application object has been
     * created.
     */
    private static RecordApplication INSTANCE;
    public static IWXAPI mWXAPI;
    private boolean canShow;
    public Handler mHandler;

    public static RecordApplication getInstance() {
        return INSTANCE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        INSTANCE = this;

        // The WeChat API object is shared as a public static and registered with the same app id
        // it was created with.
        mWXAPI = WXAPIFactory.createWXAPI(this, Constants.WXAppid, true);
        mWXAPI.registerApp(Constants.WXAppid);

        // The application itself is handed to Constants as its context, so code using Constants
        // needs onCreate to have run first.
        Constants.setApplicationContext(this);
        initToast();

        try {
            // The no-argument Handler binds to the looper of the calling thread; onCreate runs on
            // the main thread, so this handler posts to the main looper.
            mHandler = new Handler();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onTerminate() {
        super.onTerminate();

        // Cleared here, so callers reading mHandler must allow for null after termination.
        mHandler = null;
    }


    private void initToast() {
        // Installs an interceptor that only defers to the base behaviour, so every toast passes
        // through unchanged.
        ToastUtils.setToastInterceptor(new ToastInterceptor() {
            @Override
            public boolean intercept(Toast toast, CharSequence text) {
                return super.intercept(toast, text);
            }
        });

        // Toasts are initialised with the ToastAliPayStyle look, after the interceptor above has
        // been set.
        ToastUtils.init(this, new ToastAliPayStyle(this));

    }


    // Uncaught exceptions are swallowed by posting an empty task to the main thread
    private void initInterceptBug() {
        Cockroach.install((thread, e) -> new Handler(Looper.getMainLooper()).post(() -> {}));
    }


    private void initAd() {
    }


    public void initOther(){
    }


    /**
     * Reads the process name from /proc/<pid>/cmdline; it returns null if the file can't be read.
     */
    private String getProcessName(int pid) {
        BufferedReader reader = null;

        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            // cmdline holds NUL-separated arguments, and trim strips characters at or below space,
            // so a trailing NUL after the name is removed.
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }

            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            // The finally block closes the reader even on the successful return path above.
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    private void initUmeng() {
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setLogEnabled(false);
    }


    /**
     * Returns versionName from the package manager, or "" if this package's own info can't be
     * found.
     */
    public String getVersion() {
        PackageManager packageManager = getPackageManager();
        String version = "";
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 进程名称
     *
     * @return 进程名
     */
    private String getProcessName(Context context) {
        // Finds this process's name by matching the current pid against the running app processes,
        // or returns null if none matches.
        if (context == null) return null;

        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }

        return null;
    }

    public UserBean getLoginData() {
        String userData = PreferencesRepository.getDefaultInstance().getString(Constants.PREFERENCE_LOGIN_DATA, Constants.DEFAULT_VALUE_EMPTY_JSON_OBJECT);
        // If the stored value equals the empty-object default, the result is null meaning "not
        // logged in"; any other value is parsed by Gson into a UserBean.
        return !Constants.DEFAULT_VALUE_EMPTY_JSON_OBJECT.equals(userData) ? new Gson().fromJson(userData, UserBean.class) : null;
    }

    public String getUserId_2() {
        // getLoginData runs twice here, so preferences are read and parsed twice; the result is ""
        // when no user is stored.
        if (getLoginData() != null) {
            return getLoginData().getId();
        }
        return "";
    }

    public String getUserAccount() {
        if (getLoginData() != null) {
            return getLoginData().getAccount();
        }
        return "";
    }

    public boolean isLogin(){
        String userData = PreferencesRepository.getDefaultInstance().getString(Constants.PREFERENCE_LOGIN_DATA, Constants.DEFAULT_VALUE_EMPTY_JSON_OBJECT);
        // Only compares the raw stored string with the default and does not parse it, which makes
        // it cheaper than getLoginData() != null.
        return !Constants.DEFAULT_VALUE_EMPTY_JSON_OBJECT.equals(userData);
    }
    public boolean isVip(){
        // False when no user is stored; otherwise the parsed bean's VIP flag decides.
        return getLoginData() != null && getLoginData().isVip();
    }

    public String getToken() {
        // The token lives under its own key, separate from the login JSON, and "" is returned when
        // it is absent.
        return PreferencesRepository.getDefaultInstance().getString(Constants.PREFERENCE_USER_TOKEN, "");
    }

    /**
     * Plain flag that nothing here sets; it starts false until setCanShow is called.
     */
    public boolean isCanShow() {
        return canShow;
    }

    public void setCanShow(boolean canShow) {
        this.canShow = canShow;
    }
}
