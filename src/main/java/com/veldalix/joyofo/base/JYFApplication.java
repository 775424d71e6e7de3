/*
 * Starts the application. onCreate first stores the instance and context in static fields so that
 * getInstance and getAppContext work for later code. It then initialises the named shared
 * preferences, the floating-window library and a MIDIHelper.
 */
package com.veldalix.joyofo.base;

import android.app.Application;
import android.content.Context;

import com.veldalix.joyofo.utils.MIDIHelper;
import com.veldalix.joyofo.utils.SharedPreferencesMgr;
import com.lzf.easyfloat.EasyFloat;

/**
 *
 * Description: 程序入口
 */

public class JYFApplication extends Application {

    public static Context appContext;
    public static boolean debuggable, isInit;
    public MIDIHelper midiHelper = null;

    public static Context getAppContext() {
        return appContext;
    }

    public static int mode = 1;
    public static JYFApplication instance;

    public static JYFApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Static references stay null until this runs, so they are unavailable to code that runs
        // before Application.onCreate.
        instance = this;

        appContext = this;
        // Preferences are set up before initStorage and the helpers below, so those can already
        // read them.
        SharedPreferencesMgr.init(this, "jiuyuefu");
        initStorage();
        EasyFloat.init(this, false);
        midiHelper = new MIDIHelper(this);
    }

    public final void initStorage() {
    }

    public final void initNetwork() {
    }

    public final void initAnalytics() {
    }

    public final void initThirdParty() {
    }

    public final void initPlugins() {
    }

    // 程序终止的时候执行
    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
