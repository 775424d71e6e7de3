/*
 * Models a score-recommendation response that may carry up to three lists, classic, hot and new,
 * all built from the same ClassicScoreListDTO entry class. getList picks one of them, which works
 * only because the three lists share that element type. The entry class is a plain holder of seven
 * fields with getters and setters.
 */
package com.veldalix.joyofo.model;

import java.util.List;

public class RecommendScoreEntity extends NormalResult {


    private List<ClassicScoreListDTO> classic_score_list;
    private List<ClassicScoreListDTO> hot_score_list;
    private List<ClassicScoreListDTO> new_score_list;

    public List<ClassicScoreListDTO> getClassic_score_list() {
        return classic_score_list;
    }

    public void setClassic_score_list(List<ClassicScoreListDTO> classic_score_list) {
        this.classic_score_list = classic_score_list;
    }

    public List<ClassicScoreListDTO> getHot_score_list() {
        return hot_score_list;
    }

    public void setHot_score_list(List<ClassicScoreListDTO> hot_score_list) {
        this.hot_score_list = hot_score_list;
    }

    public List<ClassicScoreListDTO> getNew_score_list() {
        return new_score_list;
    }

    public void setNew_score_list(List<ClassicScoreListDTO> new_score_list) {
        this.new_score_list = new_score_list;
    }

    // Returns whichever list the response carries: classic, then hot, then new.
    public List<ClassicScoreListDTO> getList() {
        // Checks only for null, not for emptiness, so a non-null but empty classic list is
        // returned even when hot has entries. Example: classic null, hot [a, b], new [c] returns
        // hot; if all three are null the result is null, so the caller needs a null check.
        if (classic_score_list != null) {
            return classic_score_list;
        }
        if (hot_score_list != null) {
            return hot_score_list;
        }
        return new_score_list;
    }

    public static class ClassicScoreListDTO {

        private int Id;
        private String arranger;
        private String composer;
        private int difficulty;
        private String name;
        private String poster_path;
        private int vip_type;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getArranger() {
            return arranger;
        }

        public void setArranger(String arranger) {
            this.arranger = arranger;
        }

        public String getComposer() {
            return composer;
        }

        public void setComposer(String composer) {
            this.composer = composer;
        }

        public int getDifficulty() {
            return difficulty;
        }

        public void setDifficulty(int difficulty) {
            this.difficulty = difficulty;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPoster_path() {
            return poster_path;
        }

        public void setPoster_path(String poster_path) {
            this.poster_path = poster_path;
        }

        public int getVip_type() {
            return vip_type;
        }

        public void setVip_type(int vip_type) {
            this.vip_type = vip_type;
        }
    }
}
