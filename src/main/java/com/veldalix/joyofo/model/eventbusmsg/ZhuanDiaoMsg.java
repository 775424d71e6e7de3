/*
 * Carries only a score_id, fixed when the message is built.
 */
package com.veldalix.joyofo.model.eventbusmsg;

public class ZhuanDiaoMsg {
    public int score_id;

    public ZhuanDiaoMsg(int score_id) {
        this.score_id = score_id;
    }
}
