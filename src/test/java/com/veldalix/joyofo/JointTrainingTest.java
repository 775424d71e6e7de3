package com.veldalix.joyofo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.veldalix.joyofo.ui.activity.HLActivity;
import com.veldalix.joyofo.ui.activity.TanZouActivity;
import com.veldalix.joyofo.ui.fragment.CreateHLFragment;
import com.veldalix.joyofo.ui.fragment.JoinHLFragment;
import com.veldalix.joyofo.utils.helian.eventbusmsg.HLSendContentMsg;
import com.veldalix.joyofo.utils.helian.eventbusmsg.HLStatusMsg;
import com.veldalix.joyofo.utils.helian.nsd.NsdService;

import core.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.WebSocket;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNsdManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import server.StubServer;

/** Joint training, a teacher's room and a student joining it, on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class JointTrainingTest {
    private StubServer server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private HLActivity teacher;
    private HLActivity student;
    private CreateHLFragment create;
    private JoinHLFragment join;
    private final Bus bus = new Bus();

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        TestSupport.login(TestSupport.MOBILE);
        // The device's Wi-Fi address, which the code binds the room to and puts in the heartbeat.
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setInetAddress(InetAddress.getLoopbackAddress());
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        EventBus.getDefault().register(bus);
    }

    @After
    public void tearDown() throws Exception {
        // The client closes first, while the server still answers; the main looper then takes the
        // sockets' last posts (client closed, S2S_2), so no bus delivery is left pending.
        if (NsdService.mWebSocketClient != null) {
            NsdService.mWebSocketClient.close();
            TestSupport.waitFor(() -> bus.statuses.contains(HLStatusMsg.type_close) && bus.packets.contains("S2S_2"));
            shadowOf(Looper.getMainLooper()).idle();
            NsdService.mWebSocketClient = null;
        }
        EventBus.getDefault().unregister(bus);
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        if (NsdService.mWebSocketServer != null) {
            NsdService.mWebSocketServer.stop();
            NsdService.mWebSocketServer = null;
        }
        server.stop();
    }

    @Test
    public void teacherSeesAStudentWhoJoins() throws Exception {
        joinTheTeachersRoom();
        TestSupport.waitFor(() -> create.adapter != null && create.adapter.getData().size() == 1);
        assertEquals("小明", create.adapter.getData().get(0).getUserData().name);
        RecyclerView list = create.rootView.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        // The teacher's T2S_0 reached the student, who took the delay from it and shows itself joined.
        assertEquals("退出合练", join.tvJoinHL.getText().toString());
        assertTrue(join.teacherList.get(0).isConnected);
        // A student whose connection has closed but is still listed when the teacher starts is told of as a failed send.
        TestSupport.waitFor(() -> create.selectedIps != null && create.selectedIps.size() == 1);
        WebSocket gone = NsdService.mWebSocketServer.clientList.get(0);
        gone.close();
        for (int i = 0; i < 500 && !NsdService.mWebSocketServer.clientList.isEmpty(); i++) {
            Thread.sleep(10); // the main looper waits, so the teacher's list still has the student
        }
        NsdService.mWebSocketServer.clientList.add(gone);
        create.tvSure.performClick();
        TestSupport.waitFor(() -> "发送数据失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void studentIsToldToStartWhenTheTeacherStarts() {
        // The student practises score 101, where the room was opened from. In one process the
        // teacher's count (HLStatusMsg 3) reaches this same screen, so it is checked here too.
        ActivityController<TanZouActivity> practice = Robolectric.buildActivity(TanZouActivity.class, new Intent().putExtra("id", 101)).setup();
        controllers.add(practice);
        TanZouActivity tanZou = practice.get();
        TestSupport.waitFor(() -> tanZou.tanZouFragment.scoreInfo != null);
        joinTheTeachersRoom();
        assertTrue(bus.statuses.contains(HLStatusMsg.type_join));
        assertTrue(shadowOf(student).isTaskMovedToBack());
        TestSupport.waitFor(() -> create.selectedIps != null && create.selectedIps.size() == 1);
        create.tvSure.performClick();
        assertEquals(View.VISIBLE, tanZou.tvNumHl.getVisibility());
        assertEquals("1", tanZou.tvNumHl.getText().toString());
        assertFalse(tanZou.tanZouFragment.practicing);
        TestSupport.waitFor(() -> bus.packets.contains("T2S_2"));
        // Practice starts after the delay the student estimated when it joined.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, (long) (tanZou.delayTime * 1000))));
        assertTrue(tanZou.tanZouFragment.practicing);
        // Leaving the practice screen ends the joint session: HLActivity finishes.
        tanZou.findViewById(R.id.img_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(student.isFinishing());
    }

    /** Sees the bus after the app's own subscribers: packet types the sockets carry, and status types. */
    public static class Bus {
        public final List<String> packets = new CopyOnWriteArrayList<>();
        public final List<Integer> statuses = new CopyOnWriteArrayList<>();

        @Subscribe(priority = -1)
        public void packet(HLSendContentMsg msg) {
            packets.add(msg.content.replaceAll(".*\"packet_type\":\"([^\"]*)\".*", "$1"));
        }

        @Subscribe(priority = -1)
        public void status(HLStatusMsg msg) {
            statuses.add(msg.type);
        }
    }

    private HLActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HLActivity.class)
                .putExtra("score_id", 42).putExtra("list", "[42]");
        ActivityController<HLActivity> controller = Robolectric.buildActivity(HLActivity.class, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** The teacher opens a room; a student finds it as NSD would report it, joins, and gets the teacher's answer. */
    private void joinTheTeachersRoom() {
        teacher = open();
        create = (CreateHLFragment) teacher.fragments.get(0);
        // In one process both screens share the bus; the teacher's own join tab would get the student's packets.
        EventBus.getDefault().unregister(teacher.fragments.get(1));
        create.tvBegin.performClick();
        student = open();
        student.viewPager.setCurrentItem(1);
        join = (JoinHLFragment) student.fragments.get(1);
        ShadowNsdManager nsd = shadowOf((NsdManager) student.getSystemService(Context.NSD_SERVICE));
        NsdServiceInfo registered = nsd.getRegisteredServiceInfo(NsdService.mWebSocketServer.mNSDService.mRegistrationListener);
        assertEquals("jyf_" + UserManager.getInstance().getUserId() + "_42_小明", registered.getServiceName());
        NsdManager.DiscoveryListener discovery = nsd.getDiscoveryListeners(NsdService.NSD_SERVER_TYPE).get(0);
        // A room for another score is found too, and the name filter leaves it out.
        for (String name : new String[]{"jyf_9_77_小红", registered.getServiceName()}) {
            NsdServiceInfo found = new NsdServiceInfo();
            found.setServiceName(name);
            found.setServiceType(NsdService.NSD_SERVER_TYPE);
            discovery.onServiceFound(found);
            found.setHost(InetAddress.getLoopbackAddress());
            found.setPort(registered.getPort());
            nsd.getResolveListeners(found).get(0).onServiceResolved(found);
        }
        TestSupport.waitFor(() -> join.teacherList != null);
        assertEquals(1, join.teacherList.size());
        join.tvJoinHL.performClick();
        TestSupport.waitFor(() -> join.joined);
    }
}
