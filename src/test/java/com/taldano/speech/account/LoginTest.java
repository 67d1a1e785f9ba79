/*
 * Drives the login flows end to end: SMS-code login through Session.login, the SMS screen's input
 * checks, countdown and failure paths, and WeChat login from the SDK request out to the answer
 * coming back through WXEntryActivity. Network failures come from viaProxy. It routes the app's
 * plain-http traffic through a loopback server that either drops each request or answers 502 with
 * an HTML page, then undoes its system properties. weChatAnswer builds the intent WeChat would
 * send back. Every test checks the outcome through RecordApplication's login state and the last
 * toast reported by Session.
 */
package com.taldano.speech.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.taldano.speech.AppTestRunner;
import com.taldano.speech.R;
import com.taldano.speech.RecordApplication;
import com.taldano.speech.Session;
import com.taldano.speech.activity.LoginActivity;
import com.taldano.speech.base.Constants;
import com.taldano.speech.base.NetWorkApi;
import com.taldano.speech.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import stubserver.AppServer;

@RunWith(AppTestRunner.class)
public class LoginTest {

    /** WeChat's signing certificate, which the WeChat SDK checks before it talks to the WeChat app (a constant of the SDK). */
    private static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    /**
     * Starts logged out. After Session.login with false as its second argument, the account is
     * stored, a token exists and the user is not VIP.
     */
    @Test
    public void smsCodeLoginStoresTheUserAndToken() {
        assertFalse(RecordApplication.getInstance().isLogin());
        Session.login("13900000001", false);
        assertTrue(RecordApplication.getInstance().isLogin());
        assertEquals("13900000001", RecordApplication.getInstance().getUserAccount());
        assertFalse(RecordApplication.getInstance().isVip());
        assertFalse(RecordApplication.getInstance().getToken().isEmpty());
    }

    /**
     * Refuses, in order, an empty phone, a too-short phone, login without the agreement box and a
     * wrong code, then a dropped connection and a 502 page. The user stays logged out throughout.
     */
    @Test
    public void badPhoneMissingAgreementAndWrongCodeAreRefused() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = activity.findViewById(R.id.input_et_phone);
        TextView getCode = activity.findViewById(R.id.input_tv_get_verify_code);
        getCode.performClick();
        assertEquals(activity.getString(R.string.input_phone), Session.toast());
        phone.setText("1390000");
        getCode.performClick();
        assertEquals(activity.getString(R.string.phone_pattern_hint), Session.toast());
        // The malformed number is stopped in the app, so the stub server has issued no code for
        // it.
        assertNull(AppServer.smsCode("1390000"));

        phone.setText("13900000002");
        getCode.performClick();
        // The countdown label ends in "s" while it runs. Idling the main looper for 60 seconds
        // lets it run out, after which the label returns to get_code and the button can be tapped
        // again.
        Session.waitFor(() -> getCode.getText().toString().endsWith("s"));
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(activity.getString(R.string.get_code), getCode.getText().toString());
        assertTrue(getCode.isClickable());
        assertTrue(AppServer.smsCode("13900000002") != null);
        ((EditText) activity.findViewById(R.id.input_et_code)).setText("000000".equals(AppServer.smsCode("13900000002")) ? "111111" : "000000");
        activity.findViewById(R.id.btnLogin).performClick();
        // The agreement box is checked only after this, so the first login tap is refused by the
        // app itself.
        assertEquals("请先同意用户协议及隐私政策", Session.toast());
        ((CheckBox) activity.findViewById(R.id.checkAgree)).setChecked(true);
        activity.findViewById(R.id.btnLogin).performClick();
        // Waits for the loading dialog to close after the code is rejected; the screen must stay
        // open.
        Session.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
        assertFalse(RecordApplication.getInstance().isLogin());

        // The last toast is remembered so the wait below can tell when a new message replaces it.
        String shown = Session.toast();
        viaProxy(null, () -> {
            activity.findViewById(R.id.btnLogin).performClick();
            Session.waitFor(() -> !shown.equals(Session.toast()));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            try {
                // blockingFirst rethrows the call's failure wrapped in a RuntimeException. An
                // IOException cause shows that the dropped request reaches the app's service as a
                // network error.
                NetWorkApi.getMainService().getTiciCourse().blockingFirst();
                fail();
            } catch (RuntimeException e) {
                assertTrue(e.getCause() instanceof IOException);
            }
        });
        // A 502 answer with an HTML body must end in the generic 登录失败 toast.
        viaProxy("<html>502 Bad Gateway</html>", () -> {
            activity.findViewById(R.id.btnLogin).performClick();
            Session.waitFor(() -> "登录失败".equals(Session.toast()));
        });
        assertFalse(RecordApplication.getInstance().isLogin());
    }

    /**
     * Covers WeChat login: the receiver the login screen registers, the agreement and
     * not-installed checks, the auth request handed to WeChat, and cancelled, dropped, failed and
     * successful answers.
     */
    @Test
    public void weChatLoginThroughWXEntryActivity() {
        Application app = RuntimeEnvironment.getApplication();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The login screen must have registered a receiver for WX_LOGIN_ACTION with
        // RECEIVER_NOT_EXPORTED set, so other apps cannot deliver a login result to it.
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().anyMatch(r -> r.intentFilter.hasAction(Constants.WX_LOGIN_ACTION)
                && (r.flags & Context.RECEIVER_NOT_EXPORTED) != 0));
        activity.findViewById(R.id.ivLoginByWx).performClick();
        assertEquals("请先同意用户协议及隐私政策", Session.toast());
        ((CheckBox) activity.findViewById(R.id.checkAgree)).setChecked(true);
        activity.findViewById(R.id.ivLoginByWx).performClick();
        assertEquals("您的设备未安装微信客户端", Session.toast());

        // A package with WeChat's package name and signing certificate is installed so that the
        // SDK's installed-WeChat check passes and the request goes out.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        weChat.signatures = new Signature[]{new Signature(WECHAT_CERT)};
        shadowOf(app.getPackageManager()).installPackage(weChat);
        activity.findViewById(R.id.ivLoginByWx).performClick();
        // The SDK hands the request over by starting an activity in WeChat's package; the request
        // is rebuilt from that intent's extras.
        Intent toWeChat = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        SendAuth.Req req = new SendAuth.Req(toWeChat.getExtras());
        assertEquals("snsapi_userinfo", req.scope);

        // A cancelled answer must leave the login screen open and the user logged out.
        SendAuth.Resp cancelled = new SendAuth.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Robolectric.buildActivity(WXEntryActivity.class, weChatAnswer(cancelled)).setup();
        Session.waitFor(() -> true);
        assertFalse(activity.isFinishing());
        assertFalse(RecordApplication.getInstance().isLogin());

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wxauth01";
        // The answer carries the request's own state value, tying it to the login that was
        // started.
        resp.state = req.state;
        String shown = Session.toast();
        // The same successful answer is delivered three times: with the request dropped, with a
        // 502 page, and finally through the stub server, where it logs in.
        viaProxy(null, () -> {
            Robolectric.buildActivity(WXEntryActivity.class, weChatAnswer(resp)).setup();
            Session.waitFor(() -> !shown.equals(Session.toast()));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        });
        viaProxy("<html>502 Bad Gateway</html>", () -> {
            Robolectric.buildActivity(WXEntryActivity.class, weChatAnswer(resp)).setup();
            Session.waitFor(() -> "登录失败".equals(Session.toast()));
        });
        // On success the entry screen finishes itself and the login screen closes. The expected
        // account is the auth code prefixed with wx_.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, weChatAnswer(resp)).setup().get();
        assertTrue(entry.isFinishing());
        Session.waitFor(activity::isFinishing);
        assertTrue(RecordApplication.getInstance().isLogin());
        assertEquals("wx_wxauth01", RecordApplication.getInstance().getUserAccount());
        assertFalse(RecordApplication.getInstance().getToken().isEmpty());
    }

    /** Runs the steps with the app's plain-http calls going through a proxy that answers each with the page, or drops it (page null). */
    static void viaProxy(String page, Runnable steps) {
        // Port 0 takes any free loopback port, and a backlog of 0 uses the system default.
        try {
            HttpServer proxy = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            proxy.createContext("/", ex -> {
                // Throwing from the handler makes the server close the exchange without a
                // response, which the client sees as a dropped connection.
                if (page == null) throw new IOException("dropped");
                byte[] body = page.getBytes(StandardCharsets.UTF_8);
                // Every request, whatever its host or path, gets status 502 with the page as its
                // body. The length is counted in UTF-8 bytes, not characters.
                ex.sendResponseHeaders(502, body.length);
                ex.getResponseBody().write(body);
                ex.close();
            });
            proxy.start();
            // These properties steer only plain-http connections through the proxy. An empty
            // nonProxyHosts removes the default exemption for localhost, so requests to a local
            // stub server are caught too.
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(proxy.getAddress().getPort()));
            System.setProperty("http.nonProxyHosts", "");
            try {
                steps.run();
            } finally {
                // The properties are cleared rather than restored, and the server is stopped even
                // when a step fails, so later code connects without the proxy.
                System.clearProperty("http.proxyHost");
                System.clearProperty("http.proxyPort");
                System.clearProperty("http.nonProxyHosts");
                proxy.stop(0);
            }
        } catch (IOException e) {
            // Only the server setup can throw a checked IOException here; it becomes a test
            // failure.
            throw new AssertionError(e);
        }
    }

    /** WeChat's answer as the WeChat app sends it: the SDK's own MMessageActV2, from WeChat's package to the app's WXEntryActivity. */
    private static Intent weChatAnswer(BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        // The answer goes through the SDK's MMessageActV2, so the intent has the form and extras
        // the SDK itself produces.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=";
        args.flags = Intent.FLAG_ACTIVITY_NEW_TASK;
        args.bundle = new Bundle();
        // The response is written into the bundle by the SDK's own toBundle, the form
        // WXEntryActivity reads back.
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // The wrapper reports WeChat's package name to the SDK as the sender and delegates
        // everything else to the application.
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        // send starts the activity through the application, so Robolectric records the intent
        // instead of launching it. The caller builds WXEntryActivity from the returned intent.
        return shadowOf(app).getNextStartedActivity();
    }
}
