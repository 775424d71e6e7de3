/*
 * Holds a response with two lists of video records, score_video_list and video_master_list, which
 * share one nested record type, so both JSON arrays must use the same keys. The record carries no
 * Gson annotations, so every JSON key must match a field name exactly. Compared with the similarly
 * shaped MasterVideoListDTO in HomeDataEntity, this record is not Parcelable, stores thumbs_up_num
 * as an int instead of a String, and adds have_thumb_up.
 */
package com.veldalix.joyofo.model;

import java.util.List;

public class MasterVideoEntity extends NormalResult{

    /**
     * Either list stays null when its key is missing from the response.
     */
    private List<VideoMasterListDTO> score_video_list;
    private List<VideoMasterListDTO> video_master_list;

    public List<VideoMasterListDTO> getScore_video_list() {
        return score_video_list;
    }

    public List<VideoMasterListDTO> getVideo_master_list() {
        return video_master_list;
    }

    public void setScore_video_list(List<VideoMasterListDTO> score_video_list) {
        this.score_video_list = score_video_list;
    }

    public void setVideo_master_list(List<VideoMasterListDTO> video_master_list) {
        this.video_master_list = video_master_list;
    }

    /**
     * No constructor is declared, so the implicit no-argument one exists and Gson can build
     * instances through it.
     */
    public static class VideoMasterListDTO {

        private int video_master_id;
        private int score_video_id;
        private String name;
        private String video_name;
        private String poster_path;
        private String video_path;
        /**
         * A float here, matching HomeDataEntity.MasterVideoListDTO but not StudentVideoListDTO,
         * which uses an int.
         */
        private float time;
        private int view_num;
        private int have_thumb_up;
        /**
         * Declared int, so a JSON value that Gson cannot read as an integer, such as non-numeric
         * text, makes parsing throw rather than keeping the value.
         */
        private int thumbs_up_num;
        private int create_time;
        private String video_vod_id;

        public int getCreate_time() {
            return create_time;
        }

        public int getHave_thumb_up() {
            return have_thumb_up;
        }

        public String getName() {
            return name;
        }

        public String getPoster_path() {
            return poster_path;
        }

        public int getScore_video_id() {
            return score_video_id;
        }

        public int getThumbs_up_num() {
            return thumbs_up_num;
        }

        public float getTime() {
            return time;
        }

        public int getVideo_master_id() {
            return video_master_id;
        }

        public String getVideo_name() {
            return video_name;
        }

        public String getVideo_path() {
            return video_path;
        }

        public String getVideo_vod_id() {
            return video_vod_id;
        }

        public int getView_num() {
            return view_num;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public void setHave_thumb_up(int have_thumb_up) {
            this.have_thumb_up = have_thumb_up;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPoster_path(String poster_path) {
            this.poster_path = poster_path;
        }

        public void setScore_video_id(int score_video_id) {
            this.score_video_id = score_video_id;
        }

        public void setThumbs_up_num(int thumbs_up_num) {
            this.thumbs_up_num = thumbs_up_num;
        }

        public void setTime(float time) {
            this.time = time;
        }

        public void setVideo_master_id(int video_master_id) {
            this.video_master_id = video_master_id;
        }

        public void setVideo_name(String video_name) {
            this.video_name = video_name;
        }

        public void setVideo_path(String video_path) {
            this.video_path = video_path;
        }

        public void setVideo_vod_id(String video_vod_id) {
            this.video_vod_id = video_vod_id;
        }

        public void setView_num(int view_num) {
            this.view_num = view_num;
        }
    }
}
