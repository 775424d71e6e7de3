/*
 * Wraps a score-switch result on top of NormalResult and holds one nested pair of score ids.
 */
package com.veldalix.joyofo.model;

public class ScoreSwitchEntity extends NormalResult {
    private ScoreSwitchDTO score_switch;

    public ScoreSwitchDTO getScore_switch() {
        return score_switch;
    }

    public void setScore_switch(ScoreSwitchDTO score_switch) {
        this.score_switch = score_switch;
    }

    public static class ScoreSwitchDTO {
        /**
         * Both ids start at -1, so a missing key leaves -1 rather than 0, which keeps an absent id
         * apart from a value of zero.
         */
        private int score_id=-1;
        private int similar_score_id=-1;

        public int getScore_id() {
            return score_id;
        }

        public int getSimilar_score_id() {
            return similar_score_id;
        }

        public void setScore_id(int score_id) {
            this.score_id = score_id;
        }

        public void setSimilar_score_id(int similar_score_id) {
            this.similar_score_id = similar_score_id;
        }
    }
}
