/*
 * Loads fonts from the app's assets through the application context. Nothing is cached, so every
 * call reads the font file again and returns a new Typeface. Callers that use a font often can
 * keep the returned instance.
 */
package com.veldalix.joyofo.utils;

import android.graphics.Typeface;

import com.veldalix.joyofo.base.JYFApplication;

public class TypefaceUtils {

    /**
     * Reads its own heavy.ttf file, which is separate from the font family used by the four
     * getters below.
     */
    public static Typeface getTypeface() {
        return Typeface.createFromAsset(JYFApplication.getAppContext().getAssets(),
                "fonts/heavy.ttf");
    }

    public static Typeface getHeavy() {
        return Typeface.createFromAsset(JYFApplication.getAppContext().getAssets(),
                "fonts/Alibaba-PuHuiTi-Heavy.ttf");
    }

    public static Typeface getBold() {
        return Typeface.createFromAsset(JYFApplication.getAppContext().getAssets(),
                "fonts/Alibaba-PuHuiTi-Bold.ttf");
    }

    public static Typeface getMedium() {
        return Typeface.createFromAsset(JYFApplication.getAppContext().getAssets(),
                "fonts/Alibaba-PuHuiTi-Medium.ttf");
    }

    public static Typeface getRegular() {
        return Typeface.createFromAsset(JYFApplication.getAppContext().getAssets(),
                "fonts/Alibaba-PuHuiTi-Regular.ttf");
    }
}
