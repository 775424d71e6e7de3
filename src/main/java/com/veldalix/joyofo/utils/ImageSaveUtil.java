package com.veldalix.joyofo.utils;

import android.graphics.Outline;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Image view helpers.
 */
public class ImageSaveUtil {

    /**
     * Clips the view to a rounded rectangle inset by left/top/right/bottom px with corner radius
     * px. Does nothing before Android 5.0.
     */
    public static void clipView(View view, final int left, final int top, final int right, final int bottom, final int radius) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(left, top, v.getWidth() - right, v.getHeight() - bottom, radius);
            }
        });
        view.setClipToOutline(true);
    }
}
