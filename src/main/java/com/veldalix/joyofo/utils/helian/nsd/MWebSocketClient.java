/*
 * Joining-side websocket client that uses the Draft_17 handshake. It reports its link state to
 * NsdService and to EventBus listeners. After onOpen, a one-second timer sends mHeartBeatStr,
 * which stays null, so nothing is sent, until setMobile builds it. Each server text is reposted as
 * HLSendContentMsg and answered with an empty string, which MWebSocketServer treats as a receipt
 * for its delay log. setNSDService must be called before connecting, because onOpen, onClose and
 * the IP lookup all use mNSDService.
 */
package com.veldalix.joyofo.utils.helian.nsd;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.veldalix.joyofo.utils.LogUtils;
import com.veldalix.joyofo.utils.helian.eventbusmsg.HLSendContentMsg;
import com.veldalix.joyofo.utils.helian.eventbusmsg.HLStatusMsg;

import core.UserManager;

import org.greenrobot.eventbus.EventBus;

import java.net.URI;
import java.net.URISyntaxException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.java_websocket.client.WebSocketClient;

import org.java_websocket.drafts.Draft_17;

import org.json.JSONException;
import org.json.JSONObject;

import org.java_websocket.exceptions.WebsocketNotConnectedException;

import org.java_websocket.handshake.ServerHandshake;

public class MWebSocketClient extends WebSocketClient {

    public String mMobile = "";
    public NsdService mNSDService = null;
    public String mHeartBeatStr = null;
    /**
     * One Timer per client. onClose cancels it, and scheduling on a cancelled Timer throws
     * IllegalStateException, so this instance cannot start heartbeats again after a close.
     */
    public Timer timer = new Timer();

    /**
     * Locale.US fixes the decimal point to a period, so output such as 12.346 parses back with
     * Double.valueOf in any device locale.
     */
    public DecimalFormat df = new DecimalFormat("0.000", DecimalFormatSymbols.getInstance(Locale.US));

    public MWebSocketClient(String address) throws URISyntaxException {
        super(new URI(address), new Draft_17());
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        // Heartbeats are stopped and the cached packet is cleared before the service is told, so
        // nothing more is sent on this connection.
        timer.cancel();
        mHeartBeatStr = null;
        mNSDService.clientDisconnectServerFlag();
        HLStatusMsg msg = new HLStatusMsg();
        msg.type = HLStatusMsg.type_close;
        EventBus.getDefault().post(msg);
        LogUtils.i("监控客户端连接状态", "通道关闭 code = " + code + " reason = " + reason + " remote = " + remote);
    }

    @Override
    public void onError(Exception ex) {
        LogUtils.i("监控客户端连接状态", "连接错误  = " + ex.getMessage());
        ex.printStackTrace();
        HLStatusMsg msg = new HLStatusMsg();
        msg.type = HLStatusMsg.type_join_fail;
        EventBus.getDefault().post(msg);
    }

    @Override
    public void onMessage(String message) {
        System.out.println(" 接收消息" + message);
        LogUtils.i("Client onMessage", message);
        HLSendContentMsg hlStatusMsg = new HLSendContentMsg();
        hlStatusMsg.content = message;
        EventBus.getDefault().post(hlStatusMsg);
        // The empty reply acts as a receipt: the server logs half the time since its last send.
        send("");


    }

    @Override
    public void onOpen(ServerHandshake handshake) {

        LogUtils.i("监控客户端连接状态", "打开通道" + handshake.getHttpStatus());

        // Marks the service as connected, then schedules heartbeats with a delay of 0 and a period
        // of 1000 ms.
        mNSDService.clientConnectServerFlag();
        //发送心跳报文
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Skipped until setMobile has built a packet, and again after onClose clears it.
                if (mHeartBeatStr != null) {
                    try {
                        send(mHeartBeatStr);

                    } catch (WebsocketNotConnectedException e) {
                        // A send that races a closing link is only printed, so the exception does
                        // not escape run and end the timer thread.
                        System.out.println(e);
                    }

                }
            }
        }, 0, 1000);

    }

    /// 设置身份信息
    public void setMobile(String mobile) {
        // The heartbeat string is built once, here. Its timestamp is fixed at this call and is not
        // refreshed on each timed send.
        mMobile = mobile;

        // A JSONException is swallowed, and mHeartBeatStr keeps its earlier value, which is null
        // on first use.
        try {
            JSONObject jObject = new JSONObject("{}");
            JSONObject jH = new JSONObject("{}");
            JSONObject jData = new JSONObject("{}");

            jH.put("packet_type", "S2T_0");  //指令名称
            jH.put("desc", "HeartBeatPackage");  //指令描述
            jH.put("sender", mMobile);  //手机唯一标示
            jH.put("client_type", "Android");  //终端类型

            jData.put("mobile", mMobile);
            // Seconds since the epoch, rounded to three decimals: 1234567 ms becomes 1234.567.
            jData.put("timestamp", Double.valueOf(df.format(System.currentTimeMillis() / 1000.0)));   //自从1970年到现在的时间戳（精度为0.001）
            jData.put("icon", UserManager.getInstance().getUserInfo().getIcon());
            jData.put("name", UserManager.getInstance().getUserInfo().getNick_name());  //用户名称
            jData.put("ip", getLocalIpAddress());  //用户ip

            jObject.put("header", jH);
            jObject.put("data", jData);

            mHeartBeatStr = jObject.toString();

        } catch (JSONException e) {

        }

    }

    public void setNSDService(NsdService nsdService) {

        mNSDService = nsdService;
    }

    private String getLocalIpAddress() {
        // Reaches the Wi-Fi service through NsdService's activity, so mNSDService must already be
        // set.
        WifiManager wifiManager = (WifiManager) mNSDService.mMainActivity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int i = wifiInfo.getIpAddress();
        // WifiInfo gives the IPv4 address with the first octet in the low byte, so 0x0101A8C0
        // becomes 192.168.1.1.
        return String.format(Locale.US, "%d.%d.%d.%d", i & 0xFF, (i >> 8) & 0xFF, (i >> 16) & 0xFF,
                i >> 24 & 0xFF);
    }
}
