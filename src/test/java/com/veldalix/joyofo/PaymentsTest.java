/*
 * Checks WeChat payments and activation codes against the stub server. setUp registers a package
 * under WeChat's name, so the app finds it installed, but nothing is paid through it. Instead each
 * order test has the server mark the latest order paid. It then imitates the user coming back by
 * pausing and resuming the screen, which backFromWeChat does after clearing toasts, before waiting
 * for the toast that reports the status the server gave. The last test builds a response as the
 * WeChat SDK sends it, runs it through WXPayEntryActivity, and checks the result on the default
 * EventBus.
 */
package com.veldalix.joyofo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.veldalix.joyofo.model.VipListEntity;
import com.veldalix.joyofo.model.eventbusmsg.VXPayResultMsg;
import com.veldalix.joyofo.ui.activity.OpenVipActivity;
import com.veldalix.joyofo.ui.activity.OrderSureActivity;
import com.veldalix.joyofo.ui.activity.PrintListActivity;
import com.veldalix.joyofo.ui.activity.PrintRechargeActivity;
import com.veldalix.joyofo.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/** WeChat orders count as paid only once the server says so; activation codes go to the server. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsTest {
    private static final String M = TestSupport.MOBILE;
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        TestSupport.login(M);
        // The host's part: a WeChat app is installed (it cannot pay here).
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registers the package with Robolectric's package manager, so a lookup of it by name
        // finds it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    @After
    public void tearDown() {
        TestSupport.stopServer(server);
    }

    @Test
    public void vipPlanOrderIsPaidOnlyAfterTheServerSaysSo() {
        ActivityController<OpenVipActivity> vip = Robolectric.buildActivity(OpenVipActivity.class).setup();
        OpenVipActivity a = vip.get();
        RecyclerView plans = a.findViewById(R.id.recyclerView);
        // The wait covers two loads: the plan list and the user's profile name.
        TestSupport.waitFor(() -> plans.getAdapter() != null && text(a, R.id.tv_name).equals("小明"));
        // The first plan starts out selected, so buying without choosing a plan orders that one.
        assertTrue(((VipListEntity.VipItemListDTO) ((BaseQuickAdapter<?, ?>) plans.getAdapter()).getData().get(0)).isSelected());
        // The VIP badge stays hidden until the server reports the user as a member.
        assertEquals(View.GONE, a.findViewById(R.id.img_vip).getVisibility());
        tap(a.findViewById(R.id.tv_buy));
        Intent order = shadowOf(a).getNextStartedActivity();
        assertEquals(0, order.getIntExtra("item_type", -1));
        // The order screen gets item type 0 and the plan's price, formatted with two decimals.
        assertEquals("18.00", order.getStringExtra("pay_price"));

        ActivityController<OrderSureActivity> sure = Robolectric.buildActivity(OrderSureActivity.class, order).setup();
        assertEquals("18.00", text(sure.get(), R.id.tv_price));
        tap(sure.get().findViewById(R.id.tv_pay));
        // The order must exist on the server and the loading dialog must be closed before the
        // return is imitated. Otherwise the status check could run before there is any order to
        // ask about.
        TestSupport.waitFor(() -> server.lastOrderNo(M) != null && !ShadowDialog.getLatestDialog().isShowing());
        backFromWeChat(sure, "订单未支付");
        // An unpaid order keeps the order screen open, so the user can try again.
        assertFalse(sure.get().isFinishing());

        assertTrue(server.markOrderPaid(server.lastOrderNo(M)));
        backFromWeChat(sure, "支付成功");
        // The finish after a successful payment is delayed, so the looper clock is advanced by a
        // second before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(sure.get().isFinishing());
        // Pausing and resuming the VIP screen makes it reload the membership, which now shows the
        // badge and expiry date.
        vip.pause().resume();
        TestSupport.waitFor(() -> a.findViewById(R.id.img_vip).getVisibility() == View.VISIBLE);
        assertTrue(text(a, R.id.tv_time).startsWith("会员到期日:"));
    }

    @Test
    public void activationCodeIsRefusedByTheServer() {
        OpenVipActivity a = Robolectric.buildActivity(OpenVipActivity.class).setup().get();
        tap(a.findViewById(R.id.tv_change));
        EditText code = ShadowDialog.getLatestDialog().findViewById(R.id.edt);
        code.setText("vip-2024");
        // The typed code goes to the server, and the refusal toast comes from the server's answer.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_jh));
        TestSupport.waitFor(() -> "兑换码无效或已使用".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void printRechargeRaisesQuotaOnlyOncePaid() {
        ActivityController<PrintListActivity> list = Robolectric.buildActivity(PrintListActivity.class).setup();
        // The quota starts at 1 for this account.
        TestSupport.waitFor(() -> text(list.get(), R.id.tv_number).equals("1"));
        tap(list.get().findViewById(R.id.tv_buy));
        Intent next = shadowOf(list.get()).getNextStartedActivity();
        // The list is paused while the recharge screen covers it, so that its later resume
        // triggers a reload.
        list.pause();
        ActivityController<PrintRechargeActivity> recharge = Robolectric.buildActivity(PrintRechargeActivity.class, next).setup();
        PrintRechargeActivity r = recharge.get();
        TestSupport.waitFor(() -> text(r, R.id.tv_price).equals("1.0元"));
        tap(r.findViewById(R.id.tv_add));
        tap(r.findViewById(R.id.tv_add));
        tap(r.findViewById(R.id.tv_jian));
        assertEquals("2", text(r, R.id.tv_num));
        // Starting from 1, two adds and one subtract give 2, 3 and then 2; at 1.0 each, the total
        // is 2.0.
        assertEquals("2.0", text(r, R.id.tv_total));
        tap(r.findViewById(R.id.tv_pay));
        TestSupport.waitFor(() -> server.lastOrderNo(M) != null && !ShadowDialog.getLatestDialog().isShowing());
        backFromWeChat(recharge, "订单未支付");
        list.resume();
        // An unpaid order leaves the quota at 1.
        TestSupport.waitFor(() -> text(list.get(), R.id.tv_number).equals("1"));

        assertTrue(server.markOrderPaid(server.lastOrderNo(M)));
        list.pause();
        backFromWeChat(recharge, "支付成功");
        list.resume();
        // Once the order for 2 is paid, the quota goes from 1 to 3.
        TestSupport.waitFor(() -> text(list.get(), R.id.tv_number).equals("3"));
    }

    @Test
    public void payEntryPassesWeChatsResponseOnAndFinishes() {
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = VXPayResultMsg.PAY_CANCEL;
        Bundle bundle = new Bundle();
        // The cancel response is written into a Bundle in the form the SDK reads back on the
        // receiving side.
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        args.content = "weixin://sendresp";
        args.token = "com.tencent.mm.openapi.token";
        MMessageActV2.send(app, args);
        // MMessageActV2.send starts the target activity; the test takes that intent from the
        // application's shadow and adds the token extra.
        Intent fromWeChat = shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        Received received = new Received();
        EventBus.getDefault().register(received);
        try {
            WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat).setup().get();
            // Exactly one message has arrived by the time setup returns, so the entry activity
            // posts it while it is being created.
            assertEquals(1, received.msgs.size());
            assertEquals(VXPayResultMsg.PAY_CANCEL, received.msgs.get(0).type);
            assertTrue(entry.isFinishing());
        } finally {
            // Unregistering in finally keeps a failing assert from leaving this subscriber on the
            // default bus for later tests.
            EventBus.getDefault().unregister(received);
        }
    }

    public static class Received {
        final List<VXPayResultMsg> msgs = new ArrayList<>();

        @Subscribe
        public void on(VXPayResultMsg msg) {
            msgs.add(msg);
        }
    }

    /** The user comes back from WeChat: the screen resumes, asks the server and says what it heard. */
    private static void backFromWeChat(ActivityController<?> screen, String says) {
        // Clearing toasts first stops an older toast with the same text from satisfying the wait.
        ShadowToast.reset();
        screen.pause().resume();
        TestSupport.waitFor(() -> says.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void tap(View v) {
        v.performClick();
        // Idling runs the work the click posts to the main looper before the caller checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
