/*
 * Pairs a score_id with a position, both fixed at construction.
 */
package com.veldalix.joyofo.model.eventbusmsg;

public class DeleteSelectScoreMsg {
    public int score_id, position;

    public DeleteSelectScoreMsg(int score_id, int position) {
        this.score_id = score_id;
        this.position = position;
    }
}
