/*
 * Adds one int status code to NormalResult, 2 in the sample; this class attaches no meaning to the
 * values and checks none.
 */
package com.veldalix.joyofo.model;

public class CheckScoreVideoStatus extends NormalResult {

    /**
     * score_video_status : 2
     */

    private int score_video_status;

    public int getScore_video_status() {
        return score_video_status;
    }

    public void setScore_video_status(int score_video_status) {
        this.score_video_status = score_video_status;
    }
}
