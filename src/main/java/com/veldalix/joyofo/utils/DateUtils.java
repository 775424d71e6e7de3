package com.veldalix.joyofo.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time formats: play times in milliseconds, server dates in epoch seconds.
 */
public class DateUtils {

    /**
     * Milliseconds as mm:ss, or h:mm:ss from one hour on.
     */
    public static String generateTime(long time) {
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /**
     * Epoch seconds as yyyy年MM月dd日.
     */
    public static String getTimeForNYR(int time) {
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(new Date(time * 1000L));
    }

    /**
     * Epoch seconds as yyyy-MM-dd HH:mm:ss.
     */
    public static String getAllTime(int time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time * 1000L));
    }
}
