/*
 * Posted by both socket ends to pass received message text onward.
 */
package com.veldalix.joyofo.utils.helian.eventbusmsg;

public class HLSendContentMsg {
    public String content;
}
