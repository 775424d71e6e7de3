package com.veldalix.joyofo.utils;

/**
 * Score helpers: difficulty label, hex conversion of MIDI bytes and the count-in labels.
 */
public class ScoreInfoUtils {

    /**
     * Difficulty as shown on the score pages, e.g. 3 gives "3级".
     */
    public static String getDifficult(int difficulty) {
        return difficulty + "级";
    }

    /**
     * Hex text (any length, e.g. "07A120") to its value.
     */
    public static int hex16To10(String hex) {
        return Integer.parseInt(hex.trim(), 16);
    }

    /**
     * Value to hex text of at least two digits, e.g. 10 gives "0a"; callers upper-case it where
     * needed.
     */
    public static String hex10To16(int value) {
        String hex = Integer.toHexString(value);
        return hex.length() < 2 ? "0" + hex : hex;
    }

    /**
     * Count-in labels for one bar, counting down from the beats per bar to 1, e.g. 3/4 gives
     * "3", "2", "1". The note value and the weak-beat type do not change the labels.
     */
    public static String[] getDaoJiShiInfo(int beatNum, int beatType, int weakType) {
        String[] labels = new String[Math.max(beatNum, 0)];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(beatNum - i);
        }
        return labels;
    }
}
