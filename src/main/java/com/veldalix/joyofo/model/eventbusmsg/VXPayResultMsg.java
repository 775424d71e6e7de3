/*
 * Carries a type that is one of three constants: 0 success, -1 failure, -2 cancel.
 */
package com.veldalix.joyofo.model.eventbusmsg;

public class VXPayResultMsg {
    public static final int PAY_SUCCESS = 0;
    public static final int PAY_FAIl = -1;
    public static final int PAY_CANCEL = -2;

    public int type;
    public VXPayResultMsg(int type){
        this.type = type;
    }
}
