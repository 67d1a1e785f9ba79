/*
 * Relays WeChat SDK callbacks: every launching intent goes to the shared RecordApplication.mWXAPI
 * handler, and the activity finishes if the intent is not handled or once a request or response
 * arrives. A successful SendAuth response is broadcast within this package as
 * Constants.WX_LOGIN_ACTION with the auth code, and any other response as WX_LOGIN_FAILED.
 */
package com.taldano.speech.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.taldano.speech.RecordApplication;
import com.taldano.speech.base.Constants;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public static final String WX_LOGIN_FAILED = "com.taldano.speech.WX_LOGIN_FAILED";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!RecordApplication.mWXAPI.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so later getIntent calls see this launch rather than the one that created the
        // activity.
        setIntent(intent);
        if (!RecordApplication.mWXAPI.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        Intent intent;
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // 登录页用授权码向服务器换取账号
            intent = new Intent(Constants.WX_LOGIN_ACTION);
            intent.putExtra(Constants.WX_LOGIN_CODE, ((SendAuth.Resp) resp).code);
        } else {
            intent = new Intent(WX_LOGIN_FAILED);
        }
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
        finish();
    }
}
