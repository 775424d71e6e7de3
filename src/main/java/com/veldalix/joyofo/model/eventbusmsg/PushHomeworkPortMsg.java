/*
 * Each constructor sets type and one payload: the String one leaves score_id at 0, the int one
 * leaves lists null.
 */
package com.veldalix.joyofo.model.eventbusmsg;

/**
 * 下课并布置作业
 */
public class PushHomeworkPortMsg {
    public int type ;
    public String lists;
    public int score_id;

    public PushHomeworkPortMsg(int type, String lists) {
        this.type = type;
        this.lists = lists;
    }

    public PushHomeworkPortMsg(int type, int score_id) {
        this.type = type;
        this.score_id = score_id;
    }
}
