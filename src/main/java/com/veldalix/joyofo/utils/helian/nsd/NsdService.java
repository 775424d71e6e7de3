/*
 * Advertises this device over DNS-SD as a service of type _jyf._tcp. on port 9132, finds peers of
 * the same type, and links them over WebSocket. A host calls registerService and openSocketServer.
 * A client calls searchNSDService; each found service is resolved and stored by name in
 * nsdServiceList, and connectService later looks that name up to open a WebSocket to the resolved
 * host and port. Registration state and resolution results are posted on the default EventBus as
 * HLRegisterNSDMsg and HLResolvedInfoMsg. The client and server references are static, so all
 * instances share one of each.
 */
package com.veldalix.joyofo.utils.helian.nsd;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.widget.Toast;

import com.google.gson.Gson;
import com.veldalix.joyofo.utils.LogUtils;
import com.veldalix.joyofo.utils.helian.ClientEntity;
import com.veldalix.joyofo.utils.helian.JointTrainingUtils;
import com.veldalix.joyofo.utils.helian.eventbusmsg.HLRegisterNSDMsg;
import com.veldalix.joyofo.utils.helian.eventbusmsg.HLResolvedInfoMsg;
import com.veldalix.joyofo.utils.helian.eventbusmsg.HLSendContentMsg;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.java_websocket.exceptions.WebsocketNotConnectedException;

public class NsdService {
    public final Context mMainActivity;
    /**
     * openSocketServer replaces this shared reference and closeSocketServer stops the server, but
     * the reference is kept after stopping.
     */
    public static MWebSocketServer mWebSocketServer;
    public static final String NSD_SERVER_TYPE = "_jyf._tcp.";
    /**
     * Serves both as the advertised DNS-SD port and as the WebSocket server's listening port, so
     * clients reach the server only while the two stay equal.
     */
    public int PORT = 9132;// 端口号

    public NsdManager mNsdManager = null;
    public NsdManager.RegistrationListener mRegistrationListener = null;
    /**
     * Replaced by a fresh listener for each found service, so it refers only to the latest resolve
     * request.
     */
    public NsdManager.ResolveListener mResolverListener = null;
    public NsdManager.DiscoveryListener mDiscoveryListener = null;
    public static MWebSocketClient mWebSocketClient;
    /**
     * Resolved services with one entry per name, filled by addServiceInfo and read by
     * connectService; closeSearchNSDService empties it when discovery stops.
     */
    public List<NsdServiceInfo> nsdServiceList = new ArrayList<>();
    public static final int TYPE_SEVER = 0x0;

    public NsdService(Context context) {
        this.mMainActivity = context;
        // Fetched once here, then used for every register, discover, resolve and stop call on this
        // instance.
        mNsdManager = (NsdManager) mMainActivity.getSystemService(Context.NSD_SERVICE);
    }

    /**
     * 注册服务
     */
    public void registerService(String playerName) {

        final NsdServiceInfo serviceInfo = new NsdServiceInfo();
        serviceInfo.setServiceName(playerName);//这里是服务名称，客户端在显示时获得
        serviceInfo.setServiceType(NSD_SERVER_TYPE);
        serviceInfo.setPort(PORT);

        // The listener is kept until closeNSDRegisterService clears it; NsdManager throws
        // IllegalArgumentException for a listener already in use, which the catch below only
        // prints.
        if (mRegistrationListener == null)
            mRegistrationListener = getRegistrationListener();

        try {
            // The result arrives later on the listener, and other code learns it through
            // HLRegisterNSDMsg.
            mNsdManager.registerService(serviceInfo, NsdManager.PROTOCOL_DNS_SD, mRegistrationListener);
        } catch (IllegalArgumentException e) {
            System.out.println(e);
        }
    }

    /**
     * 搜索网络服务
     */
    public void searchNSDService() {

        // Reused until closeSearchNSDService clears it, so a second search while one is running
        // hits the same IllegalArgumentException path.
        if (mDiscoveryListener == null)
            this.mDiscoveryListener = discoverService(mNsdManager);

        try {
            mNsdManager.discoverServices(NSD_SERVER_TYPE, NsdManager.PROTOCOL_DNS_SD, mDiscoveryListener);
        } catch (IllegalArgumentException e) {
            LogUtils.e("searchNSDService",e.getMessage());
        }

    }

    /**
     * 停止注册服务
     */
    public void closeNSDRegisterService() {
        try {
            if (mRegistrationListener == null)
                return;
            mNsdManager.unregisterService(mRegistrationListener);
            // Clearing the field lets the next registerService build a new listener; if
            // unregisterService throws, the field keeps its old value.
            this.mRegistrationListener = null;
        } catch (IllegalArgumentException e) {
            LogUtils.i("NsdService", "停止注册服务失败");
        }
    }

    /**
     * 停止搜索服务
     */
    public void closeSearchNSDService() {
        try {
            if (mDiscoveryListener == null)
                return;
            mNsdManager.stopServiceDiscovery(mDiscoveryListener);
            this.mDiscoveryListener = null;
            // Emptied so connectService cannot pick a service from a discovery that has ended.
            nsdServiceList.clear();
        } catch (IllegalArgumentException e) {
            LogUtils.i("NsdService", "停止搜索服务失败");
        }

    }

    /**
     * 搜索服务的回调
     */
    public NsdManager.DiscoveryListener discoverService(NsdManager nsdManager) {
        return new NsdManager.DiscoveryListener() {
            @Override
            public void onStartDiscoveryFailed(String serviceType, int errorCode) {
                LogUtils.i("NsdService11111", "启动搜寻失败  Start Discovery Failed = " + serviceType +
                        " " + errorCode);
            }

            @Override
            public void onStopDiscoveryFailed(String serviceType, int errorCode) {
                LogUtils.i("NsdService11111", "停止搜寻失败  Stop Discovery Failed");
            }

            @Override
            public void onDiscoveryStarted(String serviceType) {
                // searchNSDCallback has an empty body in this class, so discovery start and stop
                // do nothing beyond logging.
                searchNSDCallback(true);
                LogUtils.i("NsdService11111", "searchNSDCallback(true);");
            }

            @Override
            public void onDiscoveryStopped(String serviceType) {
                LogUtils.i("NsdService11111", "searchNSDCallback(false);");
                searchNSDCallback(false);
            }

            @Override
            public void onServiceFound(NsdServiceInfo serviceInfo) {
                LogUtils.i("NsdService11111", "找到服务");
                //找到所注册的服务，开始解析

                mResolverListener = getResolveListener();
                // The result is delivered to onServiceResolved, which posts and stores the
                // resolved entry.
                mNsdManager.resolveService(serviceInfo, mResolverListener);
            }

            @Override
            public void onServiceLost(NsdServiceInfo serviceInfo) {
                LogUtils.i("NsdService11111", "丢失搜寻");
                //丢失搜寻，回调解析信息
                HLResolvedInfoMsg resolvedInfoMsg = new HLResolvedInfoMsg();
                // "reduce" tells subscribers the named service is gone; nsdServiceList is left
                // unchanged here.
                resolvedInfoMsg.type = "reduce";
                resolvedInfoMsg.serverName = serviceInfo.getServiceName();
                EventBus.getDefault().post(resolvedInfoMsg);
            }
        };
    }

    /**
     * 解析服务回调
     */
    public NsdManager.ResolveListener getResolveListener() {
        return new NsdManager.ResolveListener() {
            @Override
            public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
                LogUtils.i("NsdService", "解析失败");
            }

            @Override
            public void onServiceResolved(NsdServiceInfo serviceInfo) {
                LogUtils.i("NsdService", "解析成功,名称-->" + serviceInfo.getHost() + " ："
                        + serviceInfo.getPort());
                HLResolvedInfoMsg resolvedInfoMsg = new HLResolvedInfoMsg();
                // The message carries only the name; the host and port are kept in nsdServiceList
                // for connectService.
                resolvedInfoMsg.serverName = serviceInfo.getServiceName();
                resolvedInfoMsg.type = "add";
                EventBus.getDefault().post(resolvedInfoMsg);
                addServiceInfo(serviceInfo);
            }
        };
    }

    /**
     * Keeps at most one entry per service name, and the latest resolution wins. For example,
     * resolving "A" twice leaves one "A" holding the second host and port.
     */
    public void addServiceInfo(NsdServiceInfo serviceInfo) {
        // On an empty list the entry is added here, then the loop below matches it, sets it onto
        // itself and clears b, so it is not added a second time.
        if (nsdServiceList.size() <= 0) {
            nsdServiceList.add(serviceInfo);
        }
        boolean b = true;
        for (int i = 0; i < nsdServiceList.size(); i++) {
            // Names are compared exactly with equals, and the loop runs to the end rather than
            // stopping at the first match.
            if (nsdServiceList.get(i).getServiceName().equals(serviceInfo.getServiceName())) {
                nsdServiceList.set(i, serviceInfo);
                b = false;
            }
        }
        if (b) {
            nsdServiceList.add(serviceInfo);
        }
    }

    /**
     * 注册服务的回调
     */
    public NsdManager.RegistrationListener getRegistrationListener() {
        return new NsdManager.RegistrationListener() {
            @Override
            public void onRegistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
                // A failed registration posts the same HLRegisterNSDMsg(false) as an
                // unregistration, so subscribers cannot tell the two apart.
                Toast.makeText(mMainActivity, "发布失败", Toast.LENGTH_SHORT).show();
                registerNSDCallback(false);
            }

            @Override
            public void onUnregistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
                LogUtils.i("NsdService", "注销失败");
            }

            @Override
            public void onServiceRegistered(NsdServiceInfo serviceInfo) {
                LogUtils.i("NsdService", "注册完成");
                registerNSDCallback(true);
            }

            @Override
            public void onServiceUnregistered(NsdServiceInfo serviceInfo) {
                LogUtils.i("NsdService", "注销完成");
                registerNSDCallback(false);
            }
        };
    }

    public void searchNSDCallback(boolean status) {
    }

    public void registerNSDCallback(boolean status) {
        // Subscribers get registration state as a boolean: true once registered, false after a
        // failure or an unregistration.
        EventBus.getDefault().post(new HLRegisterNSDMsg(status));
    }

    public void connectService(String serviceName, String mobile) {
        // Only the first entry with a matching name is used because of the break; when no name
        // matches, nothing happens and the current client is left as it was.
        for (int i = 0; i < nsdServiceList.size(); i++) {
            NsdServiceInfo serviceInfo = nsdServiceList.get(i);
            if (serviceInfo.getServiceName().equals(serviceName)) {
                InetAddress host = serviceInfo.getHost();
                int port = serviceInfo.getPort();
                String url = "ws://" + host.getHostAddress() + ":" + port;
                try {
                    // A new connection replaces the static client reference. The previous client
                    // is closed first.
                    closeSocketClient();
                    mWebSocketClient = new MWebSocketClient(url);
                    mWebSocketClient.setNSDService(this);
                    // The mobile value is stored on the client before connect is called.
                    mWebSocketClient.setMobile(mobile);
                    mWebSocketClient.connect();
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    public void clientConnectServerFlag() {
        JointTrainingUtils.setClientFlag(true);
    }

    public void clientDisconnectServerFlag() {
        JointTrainingUtils.setClientFlag(false);
    }

    /**
     * Builds a packet of type S2S_2 whose UserData.ip holds the given mobile value, turns it into
     * JSON with Gson and posts it as an HLSendContentMsg; the actual send is left to whoever
     * subscribes to that message.
     */
    public void clientCloseCallback(String mobile) {
        ClientEntity entity = new ClientEntity();
        ClientEntity.Header header = new ClientEntity.Header();
        ClientEntity.UserData userData = new ClientEntity.UserData();
        header.packet_type = "S2S_2";
        userData.ip = mobile;
        entity.setHeader(header);
        entity.setUserData(userData);
        HLSendContentMsg sendContentMsg = new HLSendContentMsg();
        sendContentMsg.content = new Gson().toJson(entity);
        EventBus.getDefault().post(sendContentMsg);
    }

    public void clientSendMessage(String message) {
        // With no client yet the message is dropped silently; a client that exists but is not
        // connected raises WebsocketNotConnectedException, which shows a toast.
        if (mWebSocketClient != null) {
            try {
                mWebSocketClient.send(message);
            } catch (WebsocketNotConnectedException e) {
                Toast.makeText(mMainActivity, "发送数据失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void closeSocketClient() {
        if (mWebSocketClient != null) {
            // The static reference stays set after close, so clientSendMessage still reaches this
            // client and takes the not-connected path.
            mWebSocketClient.close();
        }
    }

    public void openSocketServer() {
        try {
            // The static server reference is replaced on each call. A server started earlier is
            // stopped first.
            closeSocketServer();
            // Listens on PORT, the same value registerService advertises.
            mWebSocketServer = new MWebSocketServer(PORT);
            mWebSocketServer.setNSDService(this);
            mWebSocketServer.start();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
    }

    public void serverSendMessage(String message, String mobile) {
        System.out.println("服务器发送数据 = " + message);
        // With no server opened yet the message is dropped silently.
        if (mWebSocketServer != null) {
            try {
                mWebSocketServer.sendToAll(message, mobile);
            } catch (WebsocketNotConnectedException e) {
                Toast.makeText(mMainActivity, "发送数据失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void closeSocketServer() {
        if (mWebSocketServer != null) {
            try {
                // Failures from stop are only printed, and the reference is kept either way.
                mWebSocketServer.stop();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

}
