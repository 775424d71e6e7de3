package com.veldalix.joyofo.model;

public class UserScoreSettingEntity extends NormalResult {

    private UserScoreSettingBean score_setting;

    public UserScoreSettingBean getScore_setting() {
        return score_setting;
    }

    public void setScore_setting(UserScoreSettingBean score_setting) {
        this.score_setting = score_setting;
    }

    public static class UserScoreSettingBean {

        private int is_eye_care;
        private int create_time;
        private int show_ball;
        private int show_point;
        /**
         * Capitalised to match a JSON key Id under Gson's default naming; the setter's lowercase
         * parameter name plays no part in binding.
         */
        private int Id;
        private int show_cursor;
        private String mobile;

        public int getCreate_time() {
            return create_time;
        }

        public int getId() {
            return Id;
        }

        public int getIs_eye_care() {
            return is_eye_care;
        }

        public String getMobile() {
            return mobile;
        }

        public int getShow_ball() {
            return show_ball;
        }

        public int getShow_cursor() {
            return show_cursor;
        }

        public int getShow_point() {
            return show_point;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public void setId(int id) {
            Id = id;
        }

        public void setIs_eye_care(int is_eye_care) {
            this.is_eye_care = is_eye_care;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setShow_ball(int show_ball) {
            this.show_ball = show_ball;
        }

        public void setShow_cursor(int show_cursor) {
            this.show_cursor = show_cursor;
        }

        public void setShow_point(int show_point) {
            this.show_point = show_point;
        }
    }
}
