package com.veldalix.joyofo.utils;

import android.os.Build;

import java.util.UUID;

/**
 * Device identity.
 */
public class DeviceUtils {

    /**
     * A stable id built from the device's build fields (no permission needed), as a UUID string.
     */
    public static String getUniquePsuedoID() {
        String devIdShort = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10)
                + (Build.DEVICE.length() % 10) + (Build.MANUFACTURER.length() % 10)
                + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10);
        String serial = Build.FINGERPRINT == null ? "serial" : Build.FINGERPRINT;
        return new UUID(devIdShort.hashCode(), serial.hashCode()).toString();
    }
}
