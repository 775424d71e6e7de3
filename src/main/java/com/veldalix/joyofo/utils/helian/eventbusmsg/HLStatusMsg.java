/*
 * Connection status event; type holds one of the type_ constants. The socket client posts
 * type_close from onClose and type_join_fail from onError.
 */
package com.veldalix.joyofo.utils.helian.eventbusmsg;

public class HLStatusMsg {
    public static final int type_join = 1;
    public static final int type_exit = 2;
    public static final int type_num = 3;
    public static final int type_close = 4;
    public static final int type_join_fail = 5;
    public static final int type_end = 6;
    public int type;
    public String sendMsgStudentStr;
    public int num;
    public double delayTime;
}
