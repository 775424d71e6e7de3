/*
 * Carries an int type; TYPE_LOGOUT, value 1, is the only named one.
 */
package com.veldalix.joyofo.model.eventbusmsg;

public class Notice {
    public static final int TYPE_LOGOUT = 1;
    public int type;
    public Notice(int type){
        this.type = type;
    }
}
