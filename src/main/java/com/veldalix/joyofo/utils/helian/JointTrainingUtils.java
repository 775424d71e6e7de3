/*
 * Static front for one shared NsdService. init must run first. The hosting side uses
 * registerNSDService, which registers the name and opens a socket server, and closeNSDService. The
 * joining side uses registerSearchNSDService, connectNSDSocket and closeSearchNSDService. Only
 * closeNSDService and closeSearchNSDService return quietly when init has not run.
 */
package com.veldalix.joyofo.utils.helian;

import android.content.Context;
import android.text.TextUtils;

import com.veldalix.joyofo.utils.helian.nsd.NsdService;

public class JointTrainingUtils {

    private static NsdService nsdService;

    public static void init(Context context) {
        nsdService = new NsdService(context);
    }

    public static void closeNSDService() {
        if (nsdService == null) {
            return;
        }

        nsdService.closeNSDRegisterService();
        nsdService.closeSocketServer();
    }

    public static void closeSearchNSDService() {
        if (nsdService == null) {
            return;
        }

        nsdService.closeSearchNSDService();
        nsdService.closeSocketClient();
    }

    public static void closeClientSocket() {
        nsdService.closeSocketClient();
    }

    /**
     * Builds the name from parts joined by underscores, with the nickname used when it is not
     * empty. Example: judge "t", nickName "nick", systemVersion "12" gives jyf_t_nick_12. With a
     * null or empty nickName and userId 42, it gives jyf_t_42_12.
     */
    public static String getWillRegisterNSDServiceName(String judge, int userId, String nickName, String systemVersion) {
        if (!TextUtils.isEmpty(nickName)) {
            return "jyf_" + judge + "_" + nickName + "_" + systemVersion;
        } else {
            return "jyf_" + judge + "_" + userId + "_" + systemVersion;
        }
    }

    /**
     * Registers the name first, then starts the socket server that joining clients connect to.
     */
    public static void registerNSDService(String serviceName) {
        nsdService.registerService(serviceName);
        nsdService.openSocketServer();
    }

    public static void connectNSDSocket(String serviceName, String ip) {
        nsdService.connectService(serviceName, ip);
    }

    public static void registerSearchNSDService() {
        nsdService.searchNSDService();
    }

    public static void clientSocketMessage(String string) {
        nsdService.clientSendMessage(string);
    }

    public static void serverSocketMessage(String string, String list) {
        nsdService.serverSendMessage(string, list);
    }

    /**
     * Shared static flag; the instance getter getClientFlag returns the same value from any
     * instance.
     */
    public static boolean isClient = false;

    public boolean getClientFlag() {
        return isClient;
    }

    public static void setClientFlag(boolean flag) {
        isClient = flag;
    }

}
