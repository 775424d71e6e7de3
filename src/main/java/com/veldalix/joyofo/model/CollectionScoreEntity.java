/*
 * Maps a response holding a list of scores on top of NormalResult. Each ScoreListDTO carries the
 * server fields from the sample plus two local flags, isSelected and isLocalHave, which are not in
 * the sample and are changed through their setters.
 */
package com.veldalix.joyofo.model;

import java.util.List;

public class CollectionScoreEntity extends NormalResult {

    /**
     * Null when the response omits score_list; otherwise in the order the array gives.
     */
    private List<ScoreListDTO> score_list;

    public List<ScoreListDTO> getScore_list() {
        return score_list;
    }

    public void setScore_list(List<ScoreListDTO> score_list) {
        this.score_list = score_list;
    }

    /**
     * Server fields mirror the sample keys; difficulty and vip_type are ints, 3 and 1 in the
     * sample.
     */
    public static class ScoreListDTO {
        /**
         * score_id : 1
         * name : PC
         * composer : PC
         * arranger : PC
         * poster_path : 20009/patriarch_patriarch_gxsSOPjvRM3ARzOi.jpg
         * difficulty : 3
         * vip_type : 1
         */

        private int score_id;
        private String name;
        private String composer;
        private String arranger;
        private String poster_path;
        private int difficulty;
        private int vip_type;
        //是否处于选中状态
        private boolean isSelected;
        //本地是否存在
        private boolean isLocalHave = true;

        public String getArranger() {
            return arranger;
        }

        public String getComposer() {
            return composer;
        }

        public int getDifficulty() {
            return difficulty;
        }

        public String getName() {
            return name;
        }

        public String getPoster_path() {
            return poster_path;
        }

        public int getScore_id() {
            return score_id;
        }

        public int getVip_type() {
            return vip_type;
        }

        /**
         * The field starts true, so an entry counts as locally present until setLocalHave(false)
         * is called.
         */
        public boolean isLocalHave() {
            return isLocalHave;
        }

        /**
         * Starts false, so a new entry is unselected until setSelected(true).
         */
        public boolean isSelected() {
            return isSelected;
        }

        public void setArranger(String arranger) {
            this.arranger = arranger;
        }

        public void setComposer(String composer) {
            this.composer = composer;
        }

        public void setDifficulty(int difficulty) {
            this.difficulty = difficulty;
        }

        public void setLocalHave(boolean localHave) {
            isLocalHave = localHave;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPoster_path(String poster_path) {
            this.poster_path = poster_path;
        }

        public void setScore_id(int score_id) {
            this.score_id = score_id;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setVip_type(int vip_type) {
            this.vip_type = vip_type;
        }
    }
}
