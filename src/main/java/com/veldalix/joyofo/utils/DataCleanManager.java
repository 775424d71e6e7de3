package com.veldalix.joyofo.utils;

import java.util.Locale;

/**
 * File size text.
 */
public class DataCleanManager {

    /**
     * Bytes as megabytes with two decimals, without the unit, e.g. 1572864 gives "1.50".
     */
    public static String getMB(long size) {
        return String.format(Locale.US, "%.2f", size / 1024.0 / 1024.0);
    }
}
