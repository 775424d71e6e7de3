/*
 * Models one score's detail payload as plain mutable holders that Gson can fill by reflection: one
 * base record, three lists of nested records and an integer favorite flag. Four static nested
 * classes describe the record types, and the outer class only holds references to them, so nothing
 * here is computed, checked or cross-linked. Every getter returns the stored reference itself, so
 * a caller that edits a returned list changes the entity. Fields left unset keep Java defaults, 0
 * for ints and null for strings, objects and lists, and a JSON key missing from the parsed input
 * leaves them the same way.
 */
package com.veldalix.joyofo.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Unlike ScoreSwitchEntity and StudentWorkInfoEntity, this class does not extend NormalResult, so
 * it carries none of that type's members.
 */
public class ScoreInfoEntity {

    /**
     * A single nested object rather than a list; it stays null until it is set or parsed, so check
     * it before reading any of its fields.
     */
    private BaseScoreInfoDTO base_score_info;

    /**
     * Kept in the order it was supplied, since nothing here sorts or bounds it. An absent key
     * leaves null rather than an empty list, so iteration needs a null check.
     */
    private List<PointRankDTO> point_rank;

    /**
     * Entries are stored as given, with no filtering by status or by score.
     */
    private List<UserVideoDTO> user_video;

    /**
     * The same rule as the other lists applies here: null when absent, empty only when the input
     * held an empty array.
     */
    private List<BookInfoDTO> book_info;

    /**
     * Held as an int, not a boolean, so callers compare it against a number, and it reads 0 when
     * never set.
     */
    private int           is_favorite;

    public BaseScoreInfoDTO getBase_score_info() {
        return base_score_info;
    }

    public List<PointRankDTO> getPoint_rank() {
        return point_rank;
    }

    public List<UserVideoDTO> getUser_video() {
        return user_video;
    }

    public List<BookInfoDTO> getBook_info() {
        return book_info;
    }

    public int getIs_favorite() {
        return is_favorite;
    }

    /**
     * None of the setters copy or validate. A list passed in stays shared with the caller, and
     * null is accepted.
     */
    public void setBase_score_info(BaseScoreInfoDTO base_score_info) {
        this.base_score_info = base_score_info;
    }

    public void setBook_info(List<BookInfoDTO> book_info) {
        this.book_info = book_info;
    }

    public void setIs_favorite(int is_favorite) {
        this.is_favorite = is_favorite;
    }

    public void setPoint_rank(List<PointRankDTO> point_rank) {
        this.point_rank = point_rank;
    }

    public void setUser_video(List<UserVideoDTO> user_video) {
        this.user_video = user_video;
    }

    /**
     * A flat record for the score itself, with names and paths as strings, counters and flags as
     * ints, and a tempo of open type. Fields that look paired, such as a name and its path, are
     * stored separately and are never joined or checked against each other here.
     */
    public static class BaseScoreInfoDTO {

        private String b00_syx;

        private String name;

        private String sample_audio_name;

        private String composer;

        private String compare_midi_name;

        private int          weak_type;

        private String sample_audio_path;

        private int change_tone;

        /**
         * Declared as Object, so Gson accepts whatever JSON type arrives. A number becomes a
         * Double, a string a String and a JSON object a map, so readers must test the runtime type
         * before casting.
         */
        private Object       tempo;

        private int play_type;

        private int hot_rank;

        private String keyboard;

        private int difficulty;

        /**
         * The annotation binds this field to the capitalised key "Id". Without it, Gson would look
         * for "id" and leave this at 0.
         */
        @SerializedName("Id")
        private int          id;

        private String right_sample_midi_name;

        private String xml_path;

        private int is_weak;

        private String b00_path;

        private String sample_midi_name;

        /**
         * create_time, publish_time and update_time are plain ints. Nothing in this class
         * converts, orders or compares them.
         */
        private int create_time;

        private int    tone;

        private String left_sample_midi_name;

        private int status;

        private String poster_path;

        private String xml_name;

        private int is_repeat;

        private String b00_name;

        private String arranger;

        private int vip_type;

        private String poster_name;

        private String sample_midi_path;

        private int publish_time;

        private int update_time;

        private int search;

        private String compare_midi_path;

        private String right_sample_midi_path;

        private String left_sample_midi_path;

        private String description;


        /**
         * The getters below return fields unchanged, with no fallback for null strings or a
         * missing nested value.
         */
        public String getB00_syx() {
            return b00_syx;
        }

        public String getName() {
            return name;
        }

        public String getSample_audio_name() {
            return sample_audio_name;
        }

        public String getComposer() {
            return composer;
        }

        public String getCompare_midi_name() {
            return compare_midi_name;
        }

        public int getWeak_type() {
            return weak_type;
        }

        public String getSample_audio_path() {
            return sample_audio_path;
        }

        public int getChange_tone() {
            return change_tone;
        }

        /**
         * The caller gets whatever instance was stored, so a cast must match the parsed type. For
         * example, a JSON 120 arrives as Double 120.0, and casting it to Integer throws
         * ClassCastException.
         */
        public Object getTempo() {
            return tempo;
        }

        public int getPlay_type() {
            return play_type;
        }

        public int getHot_rank() {
            return hot_rank;
        }

        public String getKeyboard() {
            return keyboard;
        }

        public int getDifficulty() {
            return difficulty;
        }

        /**
         * Returns the value read from the key "Id", or 0 when that key was absent.
         */
        public int getId() {
            return id;
        }

        public String getRight_sample_midi_name() {
            return right_sample_midi_name;
        }

        public String getXml_path() {
            return xml_path;
        }

        public int getIs_weak() {
            return is_weak;
        }

        public String getB00_path() {
            return b00_path;
        }

        public String getSample_midi_name() {
            return sample_midi_name;
        }

        public int getCreate_time() {
            return create_time;
        }

        public int getTone() {
            return tone;
        }

        public String getLeft_sample_midi_name() {
            return left_sample_midi_name;
        }

        public int getStatus() {
            return status;
        }

        public String getPoster_path() {
            return poster_path;
        }

        public String getXml_name() {
            return xml_name;
        }

        public int getIs_repeat() {
            return is_repeat;
        }

        public String getB00_name() {
            return b00_name;
        }

        public String getArranger() {
            return arranger;
        }

        public int getVip_type() {
            return vip_type;
        }

        public String getPoster_name() {
            return poster_name;
        }

        public String getSample_midi_path() {
            return sample_midi_path;
        }

        public int getPublish_time() {
            return publish_time;
        }

        public int getUpdate_time() {
            return update_time;
        }

        public int getSearch() {
            return search;
        }

        public String getCompare_midi_path() {
            return compare_midi_path;
        }

        public String getRight_sample_midi_path() {
            return right_sample_midi_path;
        }

        public String getLeft_sample_midi_path() {
            return left_sample_midi_path;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Each setter overwrites one field with no checks, so negative ints and null strings are
         * accepted as they are.
         */
        public void setB00_syx(String b00_syx) {
            this.b00_syx = b00_syx;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSample_audio_name(String sample_audio_name) {
            this.sample_audio_name = sample_audio_name;
        }

        public void setComposer(String composer) {
            this.composer = composer;
        }

        public void setCompare_midi_name(String compare_midi_name) {
            this.compare_midi_name = compare_midi_name;
        }

        public void setWeak_type(int weak_type) {
            this.weak_type = weak_type;
        }

        public void setSample_audio_path(String sample_audio_path) {
            this.sample_audio_path = sample_audio_path;
        }

        public void setChange_tone(int change_tone) {
            this.change_tone = change_tone;
        }

        /**
         * Accepts any object, so code that reads tempo must also cope with types other than those
         * Gson itself produces.
         */
        public void setTempo(Object tempo) {
            this.tempo = tempo;
        }

        public void setPlay_type(int play_type) {
            this.play_type = play_type;
        }

        public void setHot_rank(int hot_rank) {
            this.hot_rank = hot_rank;
        }

        public void setKeyboard(String keyboard) {
            this.keyboard = keyboard;
        }

        public void setDifficulty(int difficulty) {
            this.difficulty = difficulty;
        }

        /**
         * Changing the id here does not change the key used when the object is serialised, which
         * stays "Id".
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setRight_sample_midi_name(String right_sample_midi_name) {
            this.right_sample_midi_name = right_sample_midi_name;
        }

        public void setXml_path(String xml_path) {
            this.xml_path = xml_path;
        }

        public void setIs_weak(int is_weak) {
            this.is_weak = is_weak;
        }

        public void setB00_path(String b00_path) {
            this.b00_path = b00_path;
        }

        public void setSample_midi_name(String sample_midi_name) {
            this.sample_midi_name = sample_midi_name;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public void setTone(int tone) {
            this.tone = tone;
        }

        public void setLeft_sample_midi_name(String left_sample_midi_name) {
            this.left_sample_midi_name = left_sample_midi_name;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setPoster_path(String poster_path) {
            this.poster_path = poster_path;
        }

        public void setXml_name(String xml_name) {
            this.xml_name = xml_name;
        }

        public void setIs_repeat(int is_repeat) {
            this.is_repeat = is_repeat;
        }

        public void setB00_name(String b00_name) {
            this.b00_name = b00_name;
        }

        public void setArranger(String arranger) {
            this.arranger = arranger;
        }

        public void setVip_type(int vip_type) {
            this.vip_type = vip_type;
        }

        public void setPoster_name(String poster_name) {
            this.poster_name = poster_name;
        }

        public void setSample_midi_path(String sample_midi_path) {
            this.sample_midi_path = sample_midi_path;
        }

        public void setPublish_time(int publish_time) {
            this.publish_time = publish_time;
        }

        public void setUpdate_time(int update_time) {
            this.update_time = update_time;
        }

        public void setSearch(int search) {
            this.search = search;
        }

        public void setCompare_midi_path(String compare_midi_path) {
            this.compare_midi_path = compare_midi_path;
        }

        public void setRight_sample_midi_path(String right_sample_midi_path) {
            this.right_sample_midi_path = right_sample_midi_path;
        }

        public void setLeft_sample_midi_path(String left_sample_midi_path) {
            this.left_sample_midi_path = left_sample_midi_path;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }

    /**
     * One entry of point_rank. No field holds a position, so an entry's place comes only from its
     * index in the list.
     */
    public static class PointRankDTO {

        /**
         * max_point and max_time are independent ints, and nothing here ties one to the other.
         */
        private int    max_point;

        private String mobile;

        private int    star_num;

        private String nick_name;

        private String icon;

        private int max_time;

        public int getMax_point() {
            return max_point;
        }

        public String getMobile() {
            return mobile;
        }

        public int getStar_num() {
            return star_num;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getIcon() {
            return icon;
        }

        public int getMax_time() {
            return max_time;
        }

        /**
         * These setters store values without validation, so a negative star_num or an empty
         * nick_name is kept as it is.
         */
        public void setMax_point(int max_point) {
            this.max_point = max_point;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setStar_num(int star_num) {
            this.star_num = star_num;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setMax_time(int max_time) {
            this.max_time = max_time;
        }
    }

    /**
     * Pairs an int book_id with a string. equals and hashCode are not overridden, so two entries
     * with the same book_id are still distinct keys in sets and maps.
     */
    public static class BookInfoDTO {
        private int book_id;
        private String book_name;

        public int getBook_id() {
            return book_id;
        }

        public String getBook_name() {
            return book_name;
        }

        public void setBook_id(int book_id) {
            this.book_id = book_id;
        }

        public void setBook_name(String book_name) {
            this.book_name = book_name;
        }
    }

    /**
     * One entry of user_video. Its score_id is a plain int that is never checked against the base
     * record's id.
     */
    public static class UserVideoDTO {

        private int create_time;

        private int deal_time;

        /**
         * Like the base record, it reads the key "Id" through the annotation.
         */
        @SerializedName("Id")
        private int          id;

        /**
         * width and height are ints while size and time are doubles. A JSON value such as 12.5 for
         * width fails to parse as an int, but the same value for size is kept exactly.
         */
        private int width;

        private int height;

        private double size;

        private String poster_path;

        private String poster_name;

        private double time;

        private int thumbs_up_num;

        /**
         * status and trans_status are separate ints, and no code here keeps them consistent with
         * each other.
         */
        private int   status;

        private int trans_status;

        private int score_id;

        private int view_num;

        private String video_name;

        private String video_path;

        private String video_desc;

        private String mobile;

        /**
         * Held apart from video_path, so callers choose which of the two paths to use; neither
         * falls back to the other.
         */
        private String trans_video_path;

        /**
         * The getters below return fields exactly as stored, including null paths and 0 counters.
         */
        public int getCreate_time() {
            return create_time;
        }

        public int getDeal_time() {
            return deal_time;
        }

        public int getId() {
            return id;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public double getSize() {
            return size;
        }

        public String getPoster_path() {
            return poster_path;
        }

        public String getPoster_name() {
            return poster_name;
        }

        public double getTime() {
            return time;
        }

        public int getThumbs_up_num() {
            return thumbs_up_num;
        }

        public int getStatus() {
            return status;
        }

        public int getTrans_status() {
            return trans_status;
        }

        public int getScore_id() {
            return score_id;
        }

        public int getView_num() {
            return view_num;
        }

        public String getVideo_name() {
            return video_name;
        }

        public String getVideo_path() {
            return video_path;
        }

        public String getVideo_desc() {
            return video_desc;
        }

        public String getMobile() {
            return mobile;
        }

        public String getTrans_video_path() {
            return trans_video_path;
        }

        /**
         * Each setter replaces a single field. Counters such as view_num are assigned, never
         * incremented, here.
         */
        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public void setDeal_time(int deal_time) {
            this.deal_time = deal_time;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setSize(double size) {
            this.size = size;
        }

        public void setPoster_path(String poster_path) {
            this.poster_path = poster_path;
        }

        public void setPoster_name(String poster_name) {
            this.poster_name = poster_name;
        }

        public void setTime(double time) {
            this.time = time;
        }

        public void setThumbs_up_num(int thumbs_up_num) {
            this.thumbs_up_num = thumbs_up_num;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTrans_status(int trans_status) {
            this.trans_status = trans_status;
        }

        public void setScore_id(int score_id) {
            this.score_id = score_id;
        }

        public void setView_num(int view_num) {
            this.view_num = view_num;
        }

        public void setVideo_name(String video_name) {
            this.video_name = video_name;
        }

        public void setVideo_path(String video_path) {
            this.video_path = video_path;
        }

        public void setVideo_desc(String video_desc) {
            this.video_desc = video_desc;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * Like the other setters, it stores the reference as given, so passing null clears the
         * path.
         */
        public void setTrans_video_path(String trans_video_path) {
            this.trans_video_path = trans_video_path;
        }
    }
}
