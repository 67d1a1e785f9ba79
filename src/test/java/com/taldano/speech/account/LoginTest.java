package com.taldano.speech.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.taldano.speech.AppTestRunner;
import com.taldano.speech.RecordApplication;
import com.taldano.speech.Session;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class LoginTest {

    @Test
    public void smsCodeLoginStoresTheUserAndToken() {
        assertFalse(RecordApplication.getInstance().isLogin());
        Session.login("13900000001", false);
        assertTrue(RecordApplication.getInstance().isLogin());
        assertEquals("13900000001", RecordApplication.getInstance().getUserAccount());
        assertFalse(RecordApplication.getInstance().isVip());
        assertFalse(RecordApplication.getInstance().getToken().isEmpty());
    }
}
