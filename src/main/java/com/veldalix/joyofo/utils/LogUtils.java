package com.veldalix.joyofo.utils;

import android.util.Log;

/**
 * android.util.Log wrapper; a null tag or message is logged as "null".
 */
public class LogUtils {

    public static void i(String tag, String msg) {
        Log.i(String.valueOf(tag), String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(String.valueOf(tag), String.valueOf(msg));
    }
}
