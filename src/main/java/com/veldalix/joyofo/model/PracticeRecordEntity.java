/*
 * Models a practice-record response as three nested levels: the entity holds a PracticeInfoDTO,
 * which holds a list of PracticeRecordListDTO entries, each a flat set of ten fields. Reaching one
 * entry means calling getPractice_info(), then getPractice_record_list(), then indexing the list.
 * Both the info object and the list are null until set, so each step needs a null check. Every
 * class here is a getter/setter holder with no validation and no derived values.
 */
package com.veldalix.joyofo.model;

import java.util.List;

public class PracticeRecordEntity extends NormalResult{

    /*****
     * 我的练习记录
     */

    private PracticeInfoDTO practice_info;

    public PracticeInfoDTO getPractice_info() {
        return practice_info;
    }

    public void setPractice_info(PracticeInfoDTO practice_info) {
        this.practice_info = practice_info;
    }

    public static class PracticeInfoDTO {
        /**
         * The setter stores the reference it is given without copying it, so later changes made
         * through the caller's list show up here as well.
         */
        private List<PracticeRecordListDTO> practice_record_list;

        public List<PracticeRecordListDTO> getPractice_record_list() {
            return practice_record_list;
        }

        public void setPractice_record_list(List<PracticeRecordListDTO> practice_record_list) {
            this.practice_record_list = practice_record_list;
        }

        /**
         * Static, and nested in a static class, so entries can be created without any outer
         * instance; each field defaults to 0 or null when its setter is never called.
         */
        public static class PracticeRecordListDTO {

            private String arranger;
            /**
             * Held as an int, unlike the long complete_time in
             * PracticeReportEntity.ReportInfoBean, so moving a value from that class into this one
             * needs a narrowing cast.
             */
            private int complete_time;
            private String composer;
            private int difficulty;
            private String mobile;
            private String name;
            private int point;
            private String poster_path;
            private int score_id;
            private int vip_type;

            public String getArranger() {
                return arranger;
            }

            public int getComplete_time() {
                return complete_time;
            }

            public String getComposer() {
                return composer;
            }

            public int getDifficulty() {
                return difficulty;
            }

            public String getMobile() {
                return mobile;
            }

            public String getName() {
                return name;
            }

            public int getPoint() {
                return point;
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

            public void setArranger(String arranger) {
                this.arranger = arranger;
            }

            public void setComplete_time(int complete_time) {
                this.complete_time = complete_time;
            }

            public void setComposer(String composer) {
                this.composer = composer;
            }

            public void setDifficulty(int difficulty) {
                this.difficulty = difficulty;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPoint(int point) {
                this.point = point;
            }

            public void setPoster_path(String poster_path) {
                this.poster_path = poster_path;
            }

            public void setScore_id(int score_id) {
                this.score_id = score_id;
            }

            public void setVip_type(int vip_type) {
                this.vip_type = vip_type;
            }
        }
    }
}
