/*
 * Hosting-side websocket server. It keeps a list of open connections, at most one per remote IP,
 * and a separate list of those IPs. It forwards every non-empty text message to EventBus as
 * HLSendContentMsg. sendToAll sends a message only to connections whose IP appears in a JSON array
 * of IP strings, each on its own pooled thread, and stamps timeStamp so the client's empty receipt
 * yields a delay estimate. onClose drops the closed connection and passes an IP left with no
 * connection to NsdService.clientCloseCallback.
 */
package com.veldalix.joyofo.utils.helian.nsd;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.veldalix.joyofo.utils.LogUtils;
import com.veldalix.joyofo.utils.helian.eventbusmsg.HLSendContentMsg;

import org.greenrobot.eventbus.EventBus;

import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.java_websocket.WebSocket;
import org.java_websocket.exceptions.WebsocketNotConnectedException;

import org.json.JSONArray;
import org.json.JSONException;

import org.java_websocket.server.WebSocketServer;

import org.java_websocket.handshake.ClientHandshake;

public class MWebSocketServer extends WebSocketServer {

    public NsdService mNSDService = null;

    /**
     * Holds at most one connection per IP, because onOpen replaces an existing entry for the same
     * address instead of adding a new one.
     */
    public List<WebSocket> clientList = new ArrayList<>();

    /**
     * Grows only when a new IP connects, and onClose removes an entry once no connection has that
     * IP.
     */
    public List<String> clientIPList = new ArrayList<>();

    /**
     * Time of the most recent send started by sendToAll. Pool threads write it and onMessage reads
     * it for the delay log.
     */
    public long timeStamp = 0;

    public MWebSocketServer(InetSocketAddress address) {
        super(address);
    }

    public MWebSocketServer(int port) throws UnknownHostException {
        super(new InetSocketAddress(port));
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onClose(WebSocket conn, int code, String reason,
                        boolean remote) {
        System.out.println("clientList close11 = " + clientList.size());
        // Matches by reference. A connection already replaced in onOpen by a newer one from the
        // same IP is not found, so the list stays unchanged.
        for (int i = 0; i < clientList.size(); i++) {
            if (conn == clientList.get(i)) {
                clientList.remove(conn);
                break;
            }
        }
        System.out.println("clientList close22 = " + clientList.size());
        //清理已经断开连接的IP
        for (int j = 0; j < clientIPList.size(); j++) {
            String clientIp = clientIPList.get(j);
            boolean foundFlag = false;
            for (int i = 0; i < clientList.size(); i++) {
                String ipTemp = clientList.get(i).getRemoteSocketAddress().getAddress().getHostAddress();
                if (clientIp.equals(ipTemp)) {
                    foundFlag = true;
                    break;
                }
            }
            if (foundFlag == false) {
                System.out.println("没有找到ip = " + clientIp);
                clientIPList.remove(j);
                mNSDService.clientCloseCallback(clientIp);
                break;
            }
        }

    }

    @Override
    public void onError(WebSocket conn, Exception ex) {

        System.out.println(" onError webSocket = " + conn + " ex = " + ex);

    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        // 空消息是客户端的回执，用于估算延时
        if (message.equals("")) {
            // Logs half the milliseconds since the last send; for example, an 80 ms round trip
            // logs 40. Integer division truncates the result.
            System.out.println("延时：" + (System.currentTimeMillis() - timeStamp) / 2);
            return;
        }
        LogUtils.i("onMessage", message);
        HLSendContentMsg hlStatusMsg = new HLSendContentMsg();
        hlStatusMsg.content = message;
        EventBus.getDefault().post(hlStatusMsg);

    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {

        String ip = conn.getRemoteSocketAddress().getAddress().getHostAddress();
        String msg = String.format("%s 已连接Socket", ip);
        System.out.println(msg);

        //判断是否同一个socket多次连接
        boolean addFlag = true;
        // Looks for an existing connection with the same remote IP. A reconnect from that device
        // replaces its old socket, and clientIPList gets no duplicate.
        for (int i = 0; i < clientList.size(); i++) {
            String curIP = clientList.get(i).getRemoteSocketAddress().getAddress().getHostAddress();
            if (ip.equals(curIP)) {
                System.out.println("相同socket连接 ： " + ip);
                clientList.set(i, conn);
                addFlag = false;
                break;
            }
        }
        if (addFlag == true) {
            clientList.add(conn);
            clientIPList.add(ip);
        }
        System.out.println("clientList = " + clientList.size());
    }

    public void setNSDService(NsdService nsdService) {

        mNSDService = nsdService;
    }

    public void sendToAll(final String message, String list) {

        try {
            LogUtils.i("sendToAll", "message=" + message + "--list=" + list);
            // A list string that is not a valid JSON array throws JSONException before any send,
            // and the exception is only printed.
            JSONArray jsonArray = new JSONArray(list);
            int size = clientList.size();
            System.out.println("clientList size = " + size);
            // With no connections, it returns before a thread pool is created.
            if (size <= 0) return;

            //创建最大连接数
            ExecutorService executorService = Executors.newFixedThreadPool(size);

            for (int i = 0; i < clientList.size(); i++) {
                final WebSocket mClient = clientList.get(i);

                String ip = mClient.getRemoteSocketAddress().getAddress().getHostAddress();
                boolean isSend = false;
                for (int j = 0; j < jsonArray.length(); j++) {
                    System.out.println("jsonArray = " + jsonArray.getString(j));
                    if (ip.equals(jsonArray.getString(j))) {
                        isSend = true;
                    }
                }
                //是否需要发送
                System.out.println("send ip = " + ip + " " + isSend);
                if (isSend == true) {
                    final int index = i;
                    executorService.execute(new Runnable() {

                        @Override
                        public void run() {
                            // Each task overwrites timeStamp, so with several recipients the delay
                            // is measured from whichever task wrote last.
                            timeStamp = System.currentTimeMillis();
                            try {
                                mClient.send(message);
                            } catch (WebsocketNotConnectedException e) {
                                // Thrown here on the pool thread, so the toast goes to the main thread.
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(mNSDService.mMainActivity, "发送数据失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                // Skips the success log for this client only; other tasks
                                // continue.
                                return;
                            }
                            System.out.println("send = " + index + " " + message);
                        }
                    });

                }
            }
            // shutdown lets the queued sends finish but does not wait for them before sendToAll
            // returns.
            executorService.shutdown();

        } catch (JSONException e) {
            System.out.println(e);
        }


    }

}
