/*
 * Adds one string field to NormalResult and only stores it; decoding or decrypting it is left to
 * callers.
 */
package com.veldalix.joyofo.model;

public class BaseScoreInfoEntity extends NormalResult {

    /**
     * encrpt_data : encrypted, URL-encoded score info
     */

    private String encrpt_data;

    public String getEncrpt_data() {
        return encrpt_data;
    }

    public void setEncrpt_data(String encrpt_data) {
        this.encrpt_data = encrpt_data;
    }
}
