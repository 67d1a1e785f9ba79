/*
 * Covers the VIP screen and VIP status. A logged-out pay tap leads to login, and choosing a plan
 * updates the price. A payment the server reports as unpaid leaves the user without VIP. Finally,
 * the main screen must pick up a VIP flag set on the server.
 */
package com.taldano.speech.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldano.speech.AppTestRunner;
import com.taldano.speech.R;
import com.taldano.speech.RecordApplication;
import com.taldano.speech.Session;
import com.taldano.speech.activity.LoginActivity;
import com.taldano.speech.activity.MainActivity;
import com.taldano.speech.activity.VipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import stubserver.AppServer;

@RunWith(AppTestRunner.class)
public class VipTest {

    /**
     * Logged in, the default plan costs ¥28 and the plan at position 1 costs ¥168 with ¥130 off.
     * Payment through llAliPay is left unpaid, so the screen stays open and the user is not VIP.
     */
    @Test
    public void vipPurchaseStaysUnpaid() {
        VipActivity gate = Robolectric.buildActivity(VipActivity.class).setup().get();
        gate.findViewById(R.id.tvPay).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(gate).getNextStartedActivity().getComponent().getClassName());

        Session.login("13900000021", false);
        VipActivity activity = Robolectric.buildActivity(VipActivity.class).setup().get();
        RecyclerView plans = activity.findViewById(R.id.recyclerView);
        assertEquals(3, plans.getAdapter().getItemCount());
        TextView pay = activity.findViewById(R.id.tvPay);
        assertEquals("立即支付 \u00a528", pay.getText().toString());
        plans.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rootView).performClick();
        assertEquals("立即支付 \u00a5168", pay.getText().toString());
        assertEquals("已优惠\u00a5130", ((TextView) activity.findViewById(R.id.tvJian)).getText().toString());
        activity.findViewById(R.id.llAliPay).performClick();

        pay.performClick();
        Session.waitFor(() -> "支付未完成：订单未付款".equals(Session.toast()));
        assertFalse(activity.isFinishing());
        assertFalse(RecordApplication.getInstance().isVip());
    }

    @Test
    public void homeRefreshesTheUserFromTheServer() {
        Session.login("13900000022", false);
        // The flag is set on the server after the local login, so only a refresh when the main
        // screen opens can make the user VIP.
        AppServer.setVip("13900000022", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Session.waitFor(() -> RecordApplication.getInstance().isVip());
        assertEquals("尊贵的VIP会员", ((TextView) SettingTest.myTab(main).getRootView().findViewById(R.id.tv_des)).getText().toString());
    }
}
