/*
 * Shows short toast messages through one Toast kept in a static field. Later calls change its text
 * and show it again, so a new message replaces the visible one.
 */
package com.veldalix.joyofo.utils;

import android.content.Context;
import android.widget.Toast;

import com.veldalix.joyofo.base.JYFApplication;

public class ToastUtils {

    private static Toast mToast;

    public static void showToast(CharSequence msg) {
        if (mToast == null) {
            mToast = Toast.makeText(JYFApplication.getAppContext(), msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
        }
        mToast.show();
    }

    /**
     * The context argument is ignored, and showToast always uses the application context.
     */
    public static void show(Context context, CharSequence msg) {
        showToast(msg);
    }
}
