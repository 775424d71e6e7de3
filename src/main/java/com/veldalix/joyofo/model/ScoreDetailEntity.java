/*
 * Holds the full detail record of one score: scalar metadata, media paths, and nested lists of
 * page layout, playback positions, MIDI messages, correction thresholds and display settings. Gson
 * fills the fields from JSON by matching field names, except where @SerializedName gives another
 * key. The same object can be packed into an Android Parcel and rebuilt through CREATOR, and
 * several nested types do the same through their own writers and Parcel constructors. Only part of
 * the data takes part in that round trip. Each Parcel constructor must read values in exactly the
 * order its writeToParcel writes them.
 */
package com.veldalix.joyofo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Getters and setters are plain field access with no checks, so any value, including null lists,
 * is stored as given. The Parcel constructor is the only constructor declared, so
 * ScoreDetailEntity has no no-arg constructor. Eight fields (pages, ending, correct_settings,
 * intro, sample_midi, skip_index_list, breaking and correct_parameters) are not written by
 * writeToParcel, so a copy rebuilt from a Parcel has them null.
 */
public class ScoreDetailEntity implements Parcelable {
    
    /**
     * A list of lists of PagesBean, filled only from JSON. It is not part of the parcel, so after
     * createFromParcel it is null even when the sender had pages.
     */
    private List<List<PagesBean>> pages;

    private EndingBean ending;

    private List<ScorePicListBean> score_pic_list;

    private int difficulty;

    private int audition_num;

    /**
     * Gson reads the JSON key "status" into this field. A key literally named "statusX" is not
     * used for it. The field can be renamed freely as long as the annotation stays.
     */
    @SerializedName("status")
    private int statusX;

    private CorrectSettingsBean correct_settings;

    /**
     * Unlike create_time and publish_time, which are int, this is a long. The parcel code uses
     * writeLong and readLong for it, so changing its type means changing both calls together.
     */
    private long update_time;

    private String teach_poster_path;

    private String sample_audio_path;

    private IntroBean intro;

    private String teach_poster_name;

    private int music_style;

    private String composer;

    private String sample_audio_name;

    private String description;

    private int ratio;

    private int is_repeat;

    private List<SampleMidiBean> sample_midi;

    private String keyboard;

    private int Id;

    private String sample_midi_name;

    private int have_pay_score_video;

    private String test_teacher;

    private int admin_id;

    private SettingsBean settings;

    private int music_category;

    private int have_pay_score;

    private int vip_type;

    private int is_delete;

    private String poster_name;

    private String yf_mp3_name;

    private String name;

    private String score_id;

    private int score_type;

    private int is_teach_area;

    /**
     * A nested list of integers that only comes from JSON. It is not written to the parcel and is
     * null on the receiving side.
     */
    private List<List<Integer>> skip_index_list;

    private int video_id;

    private String yf_mp3_path;

    private int have_video;

    private int music_type;

    private int hot_rank;

    private int create_time;

    private int have_download;

    private int is_weak;

    private int tempo;

    private int have_favorite;

    private int a_start;

    private String b00_syx_path;

    private int is_yyjs_score;

    private String poster_path;

    private String arranger;

    private int is_protected;

    private String xml_name;

    private int score_view;

    private String b00_name;

    private int change_tone;

    private int tone;

    private List<PlayNoteInfoBean> play_note_info;
    private List<PlayScoreInfoBean> play_score_info;

    private int weak_type;

    private String compare_midi_name;

    private BreakingBean breaking;

    private int b_start;

    private int show_collection_flag;

    /**
     * Both price and video_price are doubles. They are parceled with writeDouble and readDouble,
     * so their type and the Parcel call type must change together.
     */
    private double price;

    private List<CompareMidiBean> compare_midi;

    private int music_genre;

    private String yf_reg_syx;

    private String b00_syx_md5;

    private int weight;

    private int publish_time;

    private CorrectParametersBean correct_parameters;

    private String yf_reg_name;

    private double video_price;

    private int search;

    private int show_right;
    
    /**
     * The two encrypt_ fields are the last two strings in the parcel, after is_teach_area. A new
     * field appended after them must be appended in both writeToParcel and the Parcel constructor.
     */
    private String encrypt_sample_midi;
    
    private String encrypt_b00_syx;

    /**
     * Getters return the stored references directly. Lists obtained from them are the entity's own
     * lists, so adding to or removing from one changes this entity.
     */
    public int getA_start() {
        return a_start;
    }

    public int getAdmin_id() {
        return admin_id;
    }

    public String getArranger() {
        return arranger;
    }

    public int getAudition_num() {
        return audition_num;
    }

    public String getB00_name() {
        return b00_name;
    }

    public String getB00_syx_md5() {
        return b00_syx_md5;
    }

    // Serves the encrypted syx path, not the plain b00_syx_path field.
    public String getB00_syx_path() {
        return encrypt_b00_syx;
    }

    public int getB_start() {
        return b_start;
    }

    public BreakingBean getBreaking() {
        return breaking;
    }

    public int getChange_tone() {
        return change_tone;
    }

    public List<CompareMidiBean> getCompare_midi() {
        return compare_midi;
    }

    public String getCompare_midi_name() {
        return compare_midi_name;
    }

    public String getComposer() {
        return composer;
    }

    public CorrectParametersBean getCorrect_parameters() {
        return correct_parameters;
    }

    public CorrectSettingsBean getCorrect_settings() {
        return correct_settings;
    }

    public int getCreate_time() {
        return create_time;
    }

    public String getDescription() {
        return description;
    }

    public int getDifficulty() {
        return difficulty;
    }

    /**
     * Returns the same field that getB00_syx_path returns. A value set through setEncrypt_b00_syx
     * therefore shows up in both getters.
     */
    public String getEncrypt_b00_syx() {
        return encrypt_b00_syx;
    }

    public String getEncrypt_sample_midi() {
        return encrypt_sample_midi;
    }

    public EndingBean getEnding() {
        return ending;
    }

    public int getHave_download() {
        return have_download;
    }

    public int getHave_favorite() {
        return have_favorite;
    }

    public int getHave_pay_score() {
        return have_pay_score;
    }

    public int getHave_pay_score_video() {
        return have_pay_score_video;
    }

    public int getHave_video() {
        return have_video;
    }

    public int getHot_rank() {
        return hot_rank;
    }

    /**
     * Returns the value Gson read from the "Id" key, or the int read at its place in the parcel.
     */
    public int getId() {
        return Id;
    }

    public IntroBean getIntro() {
        return intro;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public int getIs_protected() {
        return is_protected;
    }

    public int getIs_repeat() {
        return is_repeat;
    }

    public int getIs_teach_area() {
        return is_teach_area;
    }

    public int getIs_weak() {
        return is_weak;
    }

    public int getIs_yyjs_score() {
        return is_yyjs_score;
    }

    public String getKeyboard() {
        return keyboard;
    }

    public int getMusic_category() {
        return music_category;
    }

    public int getMusic_genre() {
        return music_genre;
    }

    public int getMusic_style() {
        return music_style;
    }

    public int getMusic_type() {
        return music_type;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the outer list as stored. Inner lists are also live, and the whole value is null for
     * an entity built from a Parcel.
     */
    public List<List<PagesBean>> getPages() {
        return pages;
    }

    public List<PlayNoteInfoBean> getPlay_note_info() {
        return play_note_info;
    }

    public List<PlayScoreInfoBean> getPlay_score_info() {
        return play_score_info;
    }

    public String getPoster_name() {
        return poster_name;
    }

    public String getPoster_path() {
        return poster_path;
    }

    public double getPrice() {
        return price;
    }

    public int getPublish_time() {
        return publish_time;
    }

    public int getRatio() {
        return ratio;
    }

    public String getSample_audio_name() {
        return sample_audio_name;
    }

    public String getSample_audio_path() {
        return sample_audio_path;
    }

    public List<SampleMidiBean> getSample_midi() {
        return sample_midi;
    }

    public String getSample_midi_name() {
        return sample_midi_name;
    }

    public String getScore_id() {
        return score_id;
    }

    public List<ScorePicListBean> getScore_pic_list() {
        return score_pic_list;
    }

    public int getScore_type() {
        return score_type;
    }

    public int getScore_view() {
        return score_view;
    }

    public int getSearch() {
        return search;
    }

    public SettingsBean getSettings() {
        return settings;
    }

    public int getShow_collection_flag() {
        return show_collection_flag;
    }

    public int getShow_right() {
        return show_right;
    }

    public List<List<Integer>> getSkip_index_list() {
        return skip_index_list;
    }

    public int getStatusX() {
        return statusX;
    }

    public String getTeach_poster_name() {
        return teach_poster_name;
    }

    public String getTeach_poster_path() {
        return teach_poster_path;
    }

    public int getTempo() {
        return tempo;
    }

    public String getTest_teacher() {
        return test_teacher;
    }

    public int getTone() {
        return tone;
    }

    /**
     * Unlike create_time and publish_time, this getter returns a long.
     */
    public long getUpdate_time() {
        return update_time;
    }

    public int getVideo_id() {
        return video_id;
    }

    public double getVideo_price() {
        return video_price;
    }

    public int getVip_type() {
        return vip_type;
    }

    public int getWeak_type() {
        return weak_type;
    }

    public int getWeight() {
        return weight;
    }

    public String getXml_name() {
        return xml_name;
    }

    public String getYf_mp3_name() {
        return yf_mp3_name;
    }

    public String getYf_mp3_path() {
        return yf_mp3_path;
    }

    public String getYf_reg_name() {
        return yf_reg_name;
    }

    public String getYf_reg_syx() {
        return yf_reg_syx;
    }

    /**
     * Setters assign with no validation. Values that other code reads as flags, such as the is_
     * and have_ ints, can be given any int here.
     */
    public void setA_start(int a_start) {
        this.a_start = a_start;
    }

    public void setAdmin_id(int admin_id) {
        this.admin_id = admin_id;
    }

    public void setArranger(String arranger) {
        this.arranger = arranger;
    }

    public void setAudition_num(int audition_num) {
        this.audition_num = audition_num;
    }

    public void setB00_name(String b00_name) {
        this.b00_name = b00_name;
    }

    public void setB00_syx_md5(String b00_syx_md5) {
        this.b00_syx_md5 = b00_syx_md5;
    }

    /**
     * Stores into b00_syx_path, which writeToParcel carries, but getB00_syx_path reads
     * encrypt_b00_syx instead. To change the value that getB00_syx_path reports, call
     * setEncrypt_b00_syx.
     */
    public void setB00_syx_path(String b00_syx_path) {
        this.b00_syx_path = b00_syx_path;
    }

    public void setB_start(int b_start) {
        this.b_start = b_start;
    }

    public void setBreaking(BreakingBean breaking) {
        this.breaking = breaking;
    }

    public void setChange_tone(int change_tone) {
        this.change_tone = change_tone;
    }

    public void setCompare_midi(List<CompareMidiBean> compare_midi) {
        this.compare_midi = compare_midi;
    }

    public void setCompare_midi_name(String compare_midi_name) {
        this.compare_midi_name = compare_midi_name;
    }

    public void setComposer(String composer) {
        this.composer = composer;
    }

    public void setCorrect_parameters(CorrectParametersBean correct_parameters) {
        this.correct_parameters = correct_parameters;
    }

    public void setCorrect_settings(CorrectSettingsBean correct_settings) {
        this.correct_settings = correct_settings;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public void setEncrypt_b00_syx(String encrypt_b00_syx) {
        this.encrypt_b00_syx = encrypt_b00_syx;
    }

    public void setEncrypt_sample_midi(String encrypt_sample_midi) {
        this.encrypt_sample_midi = encrypt_sample_midi;
    }

    public void setEnding(EndingBean ending) {
        this.ending = ending;
    }

    public void setHave_download(int have_download) {
        this.have_download = have_download;
    }

    public void setHave_favorite(int have_favorite) {
        this.have_favorite = have_favorite;
    }

    public void setHave_pay_score(int have_pay_score) {
        this.have_pay_score = have_pay_score;
    }

    public void setHave_pay_score_video(int have_pay_score_video) {
        this.have_pay_score_video = have_pay_score_video;
    }

    public void setHave_video(int have_video) {
        this.have_video = have_video;
    }

    public void setHot_rank(int hot_rank) {
        this.hot_rank = hot_rank;
    }

    /**
     * The parameter is lowercase id and the field is Id, so they do not collide. The plain
     * assignment hits the field without needing this.
     */
    public void setId(int id) {
        Id = id;
    }

    public void setIntro(IntroBean intro) {
        this.intro = intro;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public void setIs_protected(int is_protected) {
        this.is_protected = is_protected;
    }

    public void setIs_repeat(int is_repeat) {
        this.is_repeat = is_repeat;
    }

    public void setIs_teach_area(int is_teach_area) {
        this.is_teach_area = is_teach_area;
    }

    public void setIs_weak(int is_weak) {
        this.is_weak = is_weak;
    }

    public void setIs_yyjs_score(int is_yyjs_score) {
        this.is_yyjs_score = is_yyjs_score;
    }

    public void setKeyboard(String keyboard) {
        this.keyboard = keyboard;
    }

    public void setMusic_category(int music_category) {
        this.music_category = music_category;
    }

    public void setMusic_genre(int music_genre) {
        this.music_genre = music_genre;
    }

    public void setMusic_style(int music_style) {
        this.music_style = music_style;
    }

    public void setMusic_type(int music_type) {
        this.music_type = music_type;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Replaces the reference only. The caller's list becomes the entity's list, so later changes
     * to it show through getPages.
     */
    public void setPages(List<List<PagesBean>> pages) {
        this.pages = pages;
    }

    public void setPlay_note_info(List<PlayNoteInfoBean> play_note_info) {
        this.play_note_info = play_note_info;
    }

    public void setPlay_score_info(List<PlayScoreInfoBean> play_score_info) {
        this.play_score_info = play_score_info;
    }

    public void setPoster_name(String poster_name) {
        this.poster_name = poster_name;
    }

    public void setPoster_path(String poster_path) {
        this.poster_path = poster_path;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPublish_time(int publish_time) {
        this.publish_time = publish_time;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public void setSample_audio_name(String sample_audio_name) {
        this.sample_audio_name = sample_audio_name;
    }

    public void setSample_audio_path(String sample_audio_path) {
        this.sample_audio_path = sample_audio_path;
    }

    public void setSample_midi(List<SampleMidiBean> sample_midi) {
        this.sample_midi = sample_midi;
    }

    public void setSample_midi_name(String sample_midi_name) {
        this.sample_midi_name = sample_midi_name;
    }

    public void setScore_id(String score_id) {
        this.score_id = score_id;
    }

    public void setScore_pic_list(List<ScorePicListBean> score_pic_list) {
        this.score_pic_list = score_pic_list;
    }

    public void setScore_type(int score_type) {
        this.score_type = score_type;
    }

    public void setScore_view(int score_view) {
        this.score_view = score_view;
    }

    public void setSearch(int search) {
        this.search = search;
    }

    public void setSettings(SettingsBean settings) {
        this.settings = settings;
    }

    public void setShow_collection_flag(int show_collection_flag) {
        this.show_collection_flag = show_collection_flag;
    }

    public void setShow_right(int show_right) {
        this.show_right = show_right;
    }

    public void setSkip_index_list(List<List<Integer>> skip_index_list) {
        this.skip_index_list = skip_index_list;
    }

    public void setStatusX(int statusX) {
        this.statusX = statusX;
    }

    public void setTeach_poster_name(String teach_poster_name) {
        this.teach_poster_name = teach_poster_name;
    }

    public void setTeach_poster_path(String teach_poster_path) {
        this.teach_poster_path = teach_poster_path;
    }

    public void setTempo(int tempo) {
        this.tempo = tempo;
    }

    public void setTest_teacher(String test_teacher) {
        this.test_teacher = test_teacher;
    }

    public void setTone(int tone) {
        this.tone = tone;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setVideo_id(int video_id) {
        this.video_id = video_id;
    }

    public void setVideo_price(double video_price) {
        this.video_price = video_price;
    }

    public void setVip_type(int vip_type) {
        this.vip_type = vip_type;
    }

    public void setWeak_type(int weak_type) {
        this.weak_type = weak_type;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setXml_name(String xml_name) {
        this.xml_name = xml_name;
    }

    public void setYf_mp3_name(String yf_mp3_name) {
        this.yf_mp3_name = yf_mp3_name;
    }

    public void setYf_mp3_path(String yf_mp3_path) {
        this.yf_mp3_path = yf_mp3_path;
    }

    public void setYf_reg_name(String yf_reg_name) {
        this.yf_reg_name = yf_reg_name;
    }

    public void setYf_reg_syx(String yf_reg_syx) {
        this.yf_reg_syx = yf_reg_syx;
    }

    /**
     * Holds a start and end int pair taken only from JSON. It is not Parcelable, and the ending
     * field is not written to the parcel.
     */
    public static class EndingBean {
        private int end;
        private int start;

        public int getEnd() {
            return end;
        }

        public int getStart() {
            return start;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public void setStart(int start) {
            this.start = start;
        }
    }

    /**
     * Has the same two-int shape as EndingBean and IntroBean. Being a separate class, it cannot be
     * assigned where one of those is expected.
     */
    public static class BreakingBean {
        private int end;
        private int start;

        public int getEnd() {
            return end;
        }

        public int getStart() {
            return start;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public void setStart(int start) {
            this.start = start;
        }
    }

    /**
     * Holds a start and end pair, filled from JSON for the intro field. Like the other pair beans,
     * it is not included in the parcel.
     */
    public static class IntroBean {
        private int end;
        private int start;

        public int getEnd() {
            return end;
        }

        public int getStart() {
            return start;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public void setStart(int start) {
            this.start = start;
        }
    }

    /**
     * Holds four doubles read from JSON. It is not Parcelable, and the correct_parameters field is
     * skipped by writeToParcel.
     */
    public static class CorrectParametersBean {
        private double check_dup_rate;
        private double off_lpercent;
        private double off_rpercent;
        private double on_percent;

        public double getCheck_dup_rate() {
            return check_dup_rate;
        }

        public double getOff_lpercent() {
            return off_lpercent;
        }

        public double getOff_rpercent() {
            return off_rpercent;
        }

        public double getOn_percent() {
            return on_percent;
        }

        public void setCheck_dup_rate(double check_dup_rate) {
            this.check_dup_rate = check_dup_rate;
        }

        public void setOff_lpercent(double off_lpercent) {
            this.off_lpercent = off_lpercent;
        }

        public void setOff_rpercent(double off_rpercent) {
            this.off_rpercent = off_rpercent;
        }

        public void setOn_percent(double on_percent) {
            this.on_percent = on_percent;
        }
    }

    /**
     * Parcelable page entry. writeToParcel carries 14 scalar fields and three string lists. The
     * public page field and the staff1, staff2 and staff3 lists are not written, so a rebuilt
     * PagesBean has page 0 and those lists null.
     */
    public static class PagesBean implements Parcelable {
        private int is_repeat_backward;
        private int is_repeat_forward;
        private double beat_time;
        private int beat_num;
        private int tempo;
        private int number;
        /**
         * Public, so code can read and write it without an accessor. It is not in the parcel
         * order.
         */
        public int page;
        private double height;
        private double width;
        private double y;
        private double x;
        private int beat_type;
        private int is_ending_stop;
        private int is_ending_start;
        private int is_start;
        private List<Staff1Bean> staff1;
        private List<Staff2Bean> staff2;
        /**
         * Typed as a list of String here. PlayScoreInfoBean and PlayNoteInfoBean declare a field
         * with the same name as List<Double>, so the two cannot be copied across without
         * conversion.
         */
        private List<String> staff_height_list;
        /**
         * The element type is a wildcard. Gson fills it with its generic object forms (maps,
         * lists, numbers, strings) rather than a bean type.
         */
        private List<?> staff3;
        private List<String> clef_list;
        private List<String> cm_index;

        /**
         * Reads fields in the exact order writeToParcel writes them. Ints take 4 bytes and doubles
         * 8, so reading a double where an int was written would consume the int plus half of the
         * next value and shift every read after it.
         */
        public PagesBean(Parcel in) {
            is_repeat_backward = in.readInt();
            is_repeat_forward = in.readInt();
            beat_time = in.readDouble();
            beat_num = in.readInt();
            tempo = in.readInt();
            number = in.readInt();
            height = in.readDouble();
            width = in.readDouble();
            y = in.readDouble();
            x = in.readDouble();
            beat_type = in.readInt();
            is_ending_stop = in.readInt();
            is_ending_start = in.readInt();
            is_start = in.readInt();
            // createStringArrayList returns null when the writer passed a null list, so a null
            // list round-trips as null rather than as an empty list.
            staff_height_list = in.createStringArrayList();
            clef_list = in.createStringArrayList();
            cm_index = in.createStringArrayList();
        }

        /**
         * Android looks up a public static field named CREATOR to rebuild Parcelable objects.
         * Renaming it would stop createTypedArrayList and readParcelable callers from finding it.
         */
        public static final Creator<PagesBean> CREATOR = new Creator<PagesBean>() {
            @Override
            public PagesBean createFromParcel(Parcel in) {
                return new PagesBean(in);
            }

            @Override
            public PagesBean[] newArray(int size) {
                // Returns an array of the requested length holding only nulls. For example,
                // newArray(3) gives three null slots for the Parcel code to fill.
                return new PagesBean[size];
            }
        };

        public int getBeat_num() {
            return beat_num;
        }

        public double getBeat_time() {
            return beat_time;
        }

        public int getBeat_type() {
            return beat_type;
        }

        public List<String> getClef_list() {
            return clef_list;
        }

        public List<String> getCm_index() {
            return cm_index;
        }

        public double getHeight() {
            return height;
        }

        public int getIs_ending_start() {
            return is_ending_start;
        }

        public int getIs_ending_stop() {
            return is_ending_stop;
        }

        public int getIs_repeat_backward() {
            return is_repeat_backward;
        }

        public int getIs_repeat_forward() {
            return is_repeat_forward;
        }

        public int getIs_start() {
            return is_start;
        }

        public int getNumber() {
            return number;
        }

        /**
         * Filled only by Gson from JSON. It is not restored by the Parcel constructor, so the
         * result is null for a PagesBean rebuilt from a Parcel.
         */
        public List<Staff1Bean> getStaff1() {
            return staff1;
        }

        public List<Staff2Bean> getStaff2() {
            return staff2;
        }

        public List<?> getStaff3() {
            return staff3;
        }

        public List<String> getStaff_height_list() {
            return staff_height_list;
        }

        public int getTempo() {
            return tempo;
        }

        public double getWidth() {
            return width;
        }

        public double getX() {
            return x;
        }

        public double getY() {
            return y;
        }

        public void setBeat_num(int beat_num) {
            this.beat_num = beat_num;
        }

        public void setBeat_time(double beat_time) {
            this.beat_time = beat_time;
        }

        public void setBeat_type(int beat_type) {
            this.beat_type = beat_type;
        }

        public void setClef_list(List<String> clef_list) {
            this.clef_list = clef_list;
        }

        public void setCm_index(List<String> cm_index) {
            this.cm_index = cm_index;
        }

        public void setHeight(double height) {
            this.height = height;
        }

        public void setIs_ending_start(int is_ending_start) {
            this.is_ending_start = is_ending_start;
        }

        public void setIs_ending_stop(int is_ending_stop) {
            this.is_ending_stop = is_ending_stop;
        }

        public void setIs_repeat_backward(int is_repeat_backward) {
            this.is_repeat_backward = is_repeat_backward;
        }

        public void setIs_repeat_forward(int is_repeat_forward) {
            this.is_repeat_forward = is_repeat_forward;
        }

        public void setIs_start(int is_start) {
            this.is_start = is_start;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setStaff1(List<Staff1Bean> staff1) {
            this.staff1 = staff1;
        }

        public void setStaff2(List<Staff2Bean> staff2) {
            this.staff2 = staff2;
        }

        public void setStaff3(List<?> staff3) {
            this.staff3 = staff3;
        }

        public void setStaff_height_list(List<String> staff_height_list) {
            this.staff_height_list = staff_height_list;
        }

        public void setTempo(int tempo) {
            this.tempo = tempo;
        }

        public void setWidth(double width) {
            this.width = width;
        }

        public void setX(double x) {
            this.x = x;
        }

        public void setY(double y) {
            this.y = y;
        }

        /**
         * Zero means no file descriptors are held in the written data.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(is_repeat_backward);
            dest.writeInt(is_repeat_forward);
            dest.writeDouble(beat_time);
            dest.writeInt(beat_num);
            dest.writeInt(tempo);
            dest.writeInt(number);
            dest.writeDouble(height);
            dest.writeDouble(width);
            dest.writeDouble(y);
            dest.writeDouble(x);
            dest.writeInt(beat_type);
            dest.writeInt(is_ending_stop);
            dest.writeInt(is_ending_start);
            dest.writeInt(is_start);
            // writeStringList writes a length and then each string. A null list is written as a
            // marker that createStringArrayList turns back into null.
            dest.writeStringList(staff_height_list);
            dest.writeStringList(clef_list);
            dest.writeStringList(cm_index);
        }

        /**
         * Holds one note element of the staff1 list, filled by Gson only. It has no Parcel
         * support, so staff1 content never passes through PagesBean's parcel.
         */
        public static class Staff1Bean {
            private String clef;
            private int duration;
            private int staff;
            private String dtype;
            private int voice;
            private double x;
            private double y;
            private int end;
            private String staccato;
            private String stem;
            private int ntype;
            private double stemy;
            private String tie;
            private double start;
            /**
             * Maps the JSON "status" key onto statusX, the same mapping used on the outer class.
             */
            @SerializedName("status")
            private int statusX;
            private String accidental;

            /**
             * defaultx is a double while defaulty is an int. A fractional JSON value for defaulty
             * would not fit the int field.
             */
            private double defaultx;
            private int defaulty;

            public String getAccidental() {
                return accidental;
            }

            public String getClef() {
                return clef;
            }

            public double getDefaultx() {
                return defaultx;
            }

            public int getDefaulty() {
                return defaulty;
            }

            public String getDtype() {
                return dtype;
            }

            public int getDuration() {
                return duration;
            }

            public int getEnd() {
                return end;
            }

            public int getNtype() {
                return ntype;
            }

            /**
             * Returns null when the JSON had no pitch object for this note.
             */
            public PitchBeanX getPitch() {
                return pitch;
            }

            public String getStaccato() {
                return staccato;
            }

            public int getStaff() {
                return staff;
            }

            public double getStart() {
                return start;
            }

            public int getStatusX() {
                return statusX;
            }

            public String getStem() {
                return stem;
            }

            public double getStemy() {
                return stemy;
            }

            public String getTie() {
                return tie;
            }

            public int getVoice() {
                return voice;
            }

            public double getX() {
                return x;
            }

            public double getY() {
                return y;
            }

            public void setAccidental(String accidental) {
                this.accidental = accidental;
            }

            public void setClef(String clef) {
                this.clef = clef;
            }

            public void setDefaultx(double defaultx) {
                this.defaultx = defaultx;
            }

            public void setDefaulty(int defaulty) {
                this.defaulty = defaulty;
            }

            public void setDtype(String dtype) {
                this.dtype = dtype;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public void setEnd(int end) {
                this.end = end;
            }

            public void setNtype(int ntype) {
                this.ntype = ntype;
            }

            public void setPitch(PitchBeanX pitch) {
                this.pitch = pitch;
            }

            public void setStaccato(String staccato) {
                this.staccato = staccato;
            }

            public void setStaff(int staff) {
                this.staff = staff;
            }

            public void setStart(double start) {
                this.start = start;
            }

            public void setStatusX(int statusX) {
                this.statusX = statusX;
            }

            public void setStem(String stem) {
                this.stem = stem;
            }

            public void setStemy(double stemy) {
                this.stemy = stemy;
            }

            public void setTie(String tie) {
                this.tie = tie;
            }

            public void setVoice(int voice) {
                this.voice = voice;
            }

            public void setX(double x) {
                this.x = x;
            }

            public void setY(double y) {
                this.y = y;
            }

            /**
             * Declared after the methods. Field order in the source does not affect Gson, which
             * matches by name.
             */
            private PitchBeanX pitch;

            /**
             * Has the same fields as PitchBean except that octave is a String here and an int
             * there. That difference is why Staff1Bean and Staff2Bean use separate pitch classes.
             */
            public static class PitchBeanX {
                private int alter;
                private String octave;
                private int shift;
                private String step;

                public int getAlter() {
                    return alter;
                }

                public String getOctave() {
                    return octave;
                }

                public int getShift() {
                    return shift;
                }

                public String getStep() {
                    return step;
                }

                public void setAlter(int alter) {
                    this.alter = alter;
                }

                public void setOctave(String octave) {
                    this.octave = octave;
                }

                public void setShift(int shift) {
                    this.shift = shift;
                }

                public void setStep(String step) {
                    this.step = step;
                }
            }
        }

        /**
         * Has the same fields as Staff1Bean except dtype, and its pitch uses PitchBean with an int
         * octave. Like Staff1Bean, it is filled only from JSON.
         */
        public static class Staff2Bean {
            private String clef;
            private int duration;
            private int staff;
            private int voice;
            private double x;
            private double y;
            private int end;
            private String staccato;
            private String stem;
            private int ntype;
            private double stemy;
            private String tie;
            private double start;
            @SerializedName("status")
            private int statusX;
            private String accidental;

            private double defaultx;
            private int defaulty;

            public String getAccidental() {
                return accidental;
            }

            public String getClef() {
                return clef;
            }

            public double getDefaultx() {
                return defaultx;
            }

            public int getDefaulty() {
                return defaulty;
            }

            public int getDuration() {
                return duration;
            }

            public int getEnd() {
                return end;
            }

            public int getNtype() {
                return ntype;
            }

            public PitchBean getPitch() {
                return pitch;
            }

            public String getStaccato() {
                return staccato;
            }

            public int getStaff() {
                return staff;
            }

            public double getStart() {
                return start;
            }

            public int getStatusX() {
                return statusX;
            }

            public String getStem() {
                return stem;
            }

            public double getStemy() {
                return stemy;
            }

            public String getTie() {
                return tie;
            }

            public int getVoice() {
                return voice;
            }

            public double getX() {
                return x;
            }

            public double getY() {
                return y;
            }

            public void setAccidental(String accidental) {
                this.accidental = accidental;
            }

            public void setClef(String clef) {
                this.clef = clef;
            }

            public void setDefaultx(double defaultx) {
                this.defaultx = defaultx;
            }

            public void setDefaulty(int defaulty) {
                this.defaulty = defaulty;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public void setEnd(int end) {
                this.end = end;
            }

            public void setNtype(int ntype) {
                this.ntype = ntype;
            }

            public void setPitch(PitchBean pitch) {
                this.pitch = pitch;
            }

            public void setStaccato(String staccato) {
                this.staccato = staccato;
            }

            public void setStaff(int staff) {
                this.staff = staff;
            }

            public void setStart(double start) {
                this.start = start;
            }

            public void setStatusX(int statusX) {
                this.statusX = statusX;
            }

            public void setStem(String stem) {
                this.stem = stem;
            }

            public void setStemy(double stemy) {
                this.stemy = stemy;
            }

            public void setTie(String tie) {
                this.tie = tie;
            }

            public void setVoice(int voice) {
                this.voice = voice;
            }

            public void setX(double x) {
                this.x = x;
            }

            public void setY(double y) {
                this.y = y;
            }

            private PitchBean pitch;

            /**
             * The int octave lets callers compare or add octaves numerically, unlike the String
             * form in PitchBeanX.
             */
            public static class PitchBean {
                private int alter;
                private int octave;
                private int shift;
                private String step;

                public int getAlter() {
                    return alter;
                }

                public int getOctave() {
                    return octave;
                }

                public int getShift() {
                    return shift;
                }

                public String getStep() {
                    return step;
                }

                public void setAlter(int alter) {
                    this.alter = alter;
                }

                public void setOctave(int octave) {
                    this.octave = octave;
                }

                public void setShift(int shift) {
                    this.shift = shift;
                }

                public void setStep(String step) {
                    this.step = step;
                }
            }
        }
    }

    /**
     * Parcelable picture entry, and all six fields go through the parcel. Its score_id is an int,
     * while the outer entity's score_id is a String.
     */
    public static class ScorePicListBean implements Parcelable {
        /**
         * Gson reads the JSON key "Id" into the lowercase field id. Without this annotation the
         * key would not match.
         */
        @SerializedName("Id")
        private int id;
        private int score_id;
        private String pic_name;
        private String pic_path;
        private int type;
        private int seq;

        /**
         * Reads in the writer's order: id, score_id, pic_name, pic_path, type, seq. The two
         * strings come back as null if they were written as null.
         */
        public ScorePicListBean(Parcel in) {
            id = in.readInt();
            score_id = in.readInt();
            pic_name = in.readString();
            pic_path = in.readString();
            type = in.readInt();
            seq = in.readInt();
        }

        public static final Creator<ScorePicListBean> CREATOR = new Creator<ScorePicListBean>() {
            @Override
            public ScorePicListBean createFromParcel(Parcel in) {
                return new ScorePicListBean(in);
            }

            @Override
            public ScorePicListBean[] newArray(int size) {
                return new ScorePicListBean[size];
            }
        };

        public int getId() {
            return id;
        }

        public String getPic_name() {
            return pic_name;
        }

        public String getPic_path() {
            return pic_path;
        }

        public int getScore_id() {
            return score_id;
        }

        public int getSeq() {
            return seq;
        }

        public int getType() {
            return type;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPic_name(String pic_name) {
            this.pic_name = pic_name;
        }

        public void setPic_path(String pic_path) {
            this.pic_path = pic_path;
        }

        public void setScore_id(int score_id) {
            this.score_id = score_id;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Must stay in step with the Parcel constructor above. Moving pic_name after type here
         * alone would make the reader take a string where an int was written.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(score_id);
            dest.writeString(pic_name);
            dest.writeString(pic_path);
            dest.writeInt(type);
            dest.writeInt(seq);
        }
    }

    /**
     * Parcelable playback entry. The parcel carries the scalar fields, including the public page,
     * plus clef_list. staff_height_list, mlines and mballs are not written, so they are null after
     * rebuilding from a Parcel.
     */
    public static class PlayScoreInfoBean implements Parcelable{
        private int is_repeat_backward;
        private int is_repeat_forward;
        private int is_start;
        private int tempo;
        private int number;
        /**
         * Public and also reachable through getPage and setPage. Unlike PagesBean's page, this one
         * is part of the parcel.
         */
        public int page;
        private double beat_time;
        private int is_ending_stop;
        private double y;
        private double x;
        private int beat_type;
        private double height;
        private int is_ending_start;
        private int beat_num;
        private List<Double> staff_height_list;
        private List<String> clef_list;
        /**
         * Both lists come only from JSON. MlinesBean is Parcelable, but this class's writer does
         * not write mlines.
         */
        private List<MlinesBean> mlines;
        private List<MballsBean> mballs;

        /**
         * Reads page sixth, right after number, which matches the writer. The doubles beat_time,
         * y, x and height sit between ints, so their order is as important as that of the ints.
         */
        public PlayScoreInfoBean(Parcel in) {
            is_repeat_backward = in.readInt();
            is_repeat_forward = in.readInt();
            is_start = in.readInt();
            tempo = in.readInt();
            number = in.readInt();
            page = in.readInt();
            beat_time = in.readDouble();
            is_ending_stop = in.readInt();
            y = in.readDouble();
            x = in.readDouble();
            beat_type = in.readInt();
            height = in.readDouble();
            is_ending_start = in.readInt();
            beat_num = in.readInt();
            clef_list = in.createStringArrayList();
        }

        public static final Creator<PlayScoreInfoBean> CREATOR = new Creator<PlayScoreInfoBean>() {
            @Override
            public PlayScoreInfoBean createFromParcel(Parcel in) {
                return new PlayScoreInfoBean(in);
            }

            @Override
            public PlayScoreInfoBean[] newArray(int size) {
                return new PlayScoreInfoBean[size];
            }
        };

        public int getBeat_num() {
            return beat_num;
        }

        public double getBeat_time() {
            return beat_time;
        }

        public int getBeat_type() {
            return beat_type;
        }

        public List<String> getClef_list() {
            return clef_list;
        }

        public double getHeight() {
            return height;
        }

        public int getIs_ending_start() {
            return is_ending_start;
        }

        public int getIs_ending_stop() {
            return is_ending_stop;
        }

        public int getIs_repeat_backward() {
            return is_repeat_backward;
        }

        public int getIs_repeat_forward() {
            return is_repeat_forward;
        }

        public int getIs_start() {
            return is_start;
        }

        /**
         * Returns null for an entity rebuilt from a Parcel, because mballs is not written.
         */
        public List<MballsBean> getMballs() {
            return mballs;
        }

        public List<MlinesBean> getMlines() {
            return mlines;
        }

        public int getNumber() {
            return number;
        }

        public int getPage() {
            return page;
        }

        public List<Double> getStaff_height_list() {
            return staff_height_list;
        }

        public int getTempo() {
            return tempo;
        }

        public double getX() {
            return x;
        }

        public double getY() {
            return y;
        }

        public void setBeat_num(int beat_num) {
            this.beat_num = beat_num;
        }

        public void setBeat_time(double beat_time) {
            this.beat_time = beat_time;
        }

        public void setBeat_type(int beat_type) {
            this.beat_type = beat_type;
        }

        public void setClef_list(List<String> clef_list) {
            this.clef_list = clef_list;
        }

        public void setHeight(double height) {
            this.height = height;
        }

        public void setIs_ending_start(int is_ending_start) {
            this.is_ending_start = is_ending_start;
        }

        public void setIs_ending_stop(int is_ending_stop) {
            this.is_ending_stop = is_ending_stop;
        }

        public void setIs_repeat_backward(int is_repeat_backward) {
            this.is_repeat_backward = is_repeat_backward;
        }

        public void setIs_repeat_forward(int is_repeat_forward) {
            this.is_repeat_forward = is_repeat_forward;
        }

        public void setIs_start(int is_start) {
            this.is_start = is_start;
        }

        public void setMballs(List<MballsBean> mballs) {
            this.mballs = mballs;
        }

        public void setMlines(List<MlinesBean> mlines) {
            this.mlines = mlines;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setStaff_height_list(List<Double> staff_height_list) {
            this.staff_height_list = staff_height_list;
        }

        public void setTempo(int tempo) {
            this.tempo = tempo;
        }

        public void setX(double x) {
            this.x = x;
        }

        public void setY(double y) {
            this.y = y;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes 15 values whose sequence matches the Parcel constructor one for one. Any new
         * parceled field needs a matching read at the same position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(is_repeat_backward);
            dest.writeInt(is_repeat_forward);
            dest.writeInt(is_start);
            dest.writeInt(tempo);
            dest.writeInt(number);
            dest.writeInt(page);
            dest.writeDouble(beat_time);
            dest.writeInt(is_ending_stop);
            dest.writeDouble(y);
            dest.writeDouble(x);
            dest.writeInt(beat_type);
            dest.writeDouble(height);
            dest.writeInt(is_ending_start);
            dest.writeInt(beat_num);
            dest.writeStringList(clef_list);
        }

        /**
         * Has the same five fields as the first five of MlinesBean but implements no Parcelable.
         * Instances exist only as Gson built them or as code sets them.
         */
        public static class MballsBean {
            private double duration;
            private double y;
            private int total;
            private int ntype;
            private double x;

            public double getDuration() {
                return duration;
            }

            public int getNtype() {
                return ntype;
            }

            public int getTotal() {
                return total;
            }

            public double getX() {
                return x;
            }

            public double getY() {
                return y;
            }

            public void setDuration(double duration) {
                this.duration = duration;
            }

            public void setNtype(int ntype) {
                this.ntype = ntype;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public void setX(double x) {
                this.x = x;
            }

            public void setY(double y) {
                this.y = y;
            }
        }

        /**
         * Extends the MballsBean field set with page, number, isTheLastOne, startTime and tempo.
         * All ten fields go through its parcel.
         */
        public static class MlinesBean implements Parcelable {
            private double duration;
            private double y;
            private int total;
            private int ntype;
            private double x;
            private int page;
            private int number;
            /**
             * Starts false. Only setTheLastOne changes it, and the parcel keeps its value.
             */
            private boolean isTheLastOne = false;

            /**
             * The boolean getter uses the "is" form, and the setter drops the "is", so the
             * accessor pair is isTheLastOne and setTheLastOne.
             */
            public boolean isTheLastOne() {
                return isTheLastOne;
            }

            public void setTheLastOne(boolean theLastOne) {
                isTheLastOne = theLastOne;
            }

            /**
             * startTime and tempo are declared after the accessor methods but come last in the
             * parcel order, after the boolean.
             */
            private double startTime;
            private int tempo;

            /**
             * Mirrors writeToParcel: three doubles and ints interleaved, then the boolean as a
             * byte, then startTime and tempo.
             */
            public MlinesBean(Parcel in) {
                duration = in.readDouble();
                y = in.readDouble();
                total = in.readInt();
                ntype = in.readInt();
                x = in.readDouble();
                page = in.readInt();
                number = in.readInt();
                // Any nonzero byte reads as true. The writer only produces 1 for true and 0 for
                // false, so true round-trips as true.
                isTheLastOne = in.readByte() != 0;
                startTime = in.readDouble();
                tempo = in.readInt();
            }

            public static final Creator<MlinesBean> CREATOR = new Creator<MlinesBean>() {
                @Override
                public MlinesBean createFromParcel(Parcel in) {
                    return new MlinesBean(in);
                }

                @Override
                public MlinesBean[] newArray(int size) {
                    return new MlinesBean[size];
                }
            };

            public double getDuration() {
                return duration;
            }

            public int getNtype() {
                return ntype;
            }

            public int getNumber() {
                return number;
            }

            public int getPage() {
                return page;
            }

            public double getStartTime() {
                return startTime;
            }

            public int getTempo() {
                return tempo;
            }

            public int getTotal() {
                return total;
            }

            public double getX() {
                return x;
            }

            public double getY() {
                return y;
            }

            public void setDuration(double duration) {
                this.duration = duration;
            }

            public void setNtype(int ntype) {
                this.ntype = ntype;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public void setPage(int page) {
                this.page = page;
            }

            public void setStartTime(double startTime) {
                this.startTime = startTime;
            }

            public void setTempo(int tempo) {
                this.tempo = tempo;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public void setX(double x) {
                this.x = x;
            }

            public void setY(double y) {
                this.y = y;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeDouble(duration);
                dest.writeDouble(y);
                dest.writeInt(total);
                dest.writeInt(ntype);
                dest.writeDouble(x);
                dest.writeInt(page);
                dest.writeInt(number);
                // Parcel has no boolean write used here, so the flag is stored as byte 1 or 0 and
                // decoded by the != 0 test in the constructor.
                dest.writeByte((byte) (isTheLastOne ? 1 : 0));
                dest.writeDouble(startTime);
                dest.writeInt(tempo);
            }
        }
    }

    /**
     * Parcelable note-layout entry. The parcel carries ten scalar fields and clef_list.
     * staff_height_list and play_notes are not written, so they are null after a Parcel round
     * trip.
     */
    public static class PlayNoteInfoBean implements Parcelable{
        private int beat_num;
        private int tempo;
        private int number;
        private double height;
        private double beat_time;
        private double y;
        private double x;
        private int beat_type;
        private int is_start;
        private int page;
        private List<Double> staff_height_list;
        private List<String> clef_list;

        /**
         * The inner element type is CompareMidiBean.MsgsBeanX, the same type held by
         * CompareMidiBean.msgs, so message objects from either list can be placed in the other.
         */
        public List<List<CompareMidiBean.MsgsBeanX>> getPlay_notes() {
            return play_notes;
        }

        public void setPlay_notes(List<List<CompareMidiBean.MsgsBeanX>> play_notes) {
            this.play_notes = play_notes;
        }

        private List<List<CompareMidiBean.MsgsBeanX>> play_notes;

        /**
         * Reads in the writer's order, from beat_num through page and then clef_list. play_notes
         * stays null because nothing is read for it.
         */
        public PlayNoteInfoBean(Parcel in) {
            beat_num = in.readInt();
            tempo = in.readInt();
            number = in.readInt();
            height = in.readDouble();
            beat_time = in.readDouble();
            y = in.readDouble();
            x = in.readDouble();
            beat_type = in.readInt();
            is_start = in.readInt();
            page = in.readInt();
            clef_list = in.createStringArrayList();
        }

        public static final Creator<PlayNoteInfoBean> CREATOR = new Creator<PlayNoteInfoBean>() {
            @Override
            public PlayNoteInfoBean createFromParcel(Parcel in) {
                return new PlayNoteInfoBean(in);
            }

            @Override
            public PlayNoteInfoBean[] newArray(int size) {
                return new PlayNoteInfoBean[size];
            }
        };

        public int getBeat_num() {
            return beat_num;
        }

        public double getBeat_time() {
            return beat_time;
        }

        public int getBeat_type() {
            return beat_type;
        }

        public List<String> getClef_list() {
            return clef_list;
        }

        public double getHeight() {
            return height;
        }

        public int getIs_start() {
            return is_start;
        }

        public int getNumber() {
            return number;
        }

        public int getPage() {
            return page;
        }

        public List<Double> getStaff_height_list() {
            return staff_height_list;
        }

        public int getTempo() {
            return tempo;
        }

        public double getX() {
            return x;
        }

        public double getY() {
            return y;
        }

        public void setBeat_num(int beat_num) {
            this.beat_num = beat_num;
        }

        public void setBeat_time(double beat_time) {
            this.beat_time = beat_time;
        }

        public void setBeat_type(int beat_type) {
            this.beat_type = beat_type;
        }

        public void setClef_list(List<String> clef_list) {
            this.clef_list = clef_list;
        }

        public void setHeight(double height) {
            this.height = height;
        }

        public void setIs_start(int is_start) {
            this.is_start = is_start;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setStaff_height_list(List<Double> staff_height_list) {
            this.staff_height_list = staff_height_list;
        }

        public void setTempo(int tempo) {
            this.tempo = tempo;
        }

        public void setX(double x) {
            this.x = x;
        }

        public void setY(double y) {
            this.y = y;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the same 11 values the Parcel constructor reads, in the same sequence. Adding
         * play_notes would need a typed-list write here and a matching createTypedArrayList read
         * there.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(beat_num);
            dest.writeInt(tempo);
            dest.writeInt(number);
            dest.writeDouble(height);
            dest.writeDouble(beat_time);
            dest.writeDouble(y);
            dest.writeDouble(x);
            dest.writeInt(beat_type);
            dest.writeInt(is_start);
            dest.writeInt(page);
            dest.writeStringList(clef_list);
        }
    }

    /**
     * Holds six int thresholds read from JSON. It is not Parcelable, and the correct_settings
     * field is skipped by the parcel.
     */
    public static class CorrectSettingsBean {
        private int error;
        private int miss;
        private int fast;
        private int slow;
        private int fast_off;
        private int slow_off;

        public int getError() {
            return error;
        }

        public int getFast() {
            return fast;
        }

        public int getFast_off() {
            return fast_off;
        }

        public int getMiss() {
            return miss;
        }

        public int getSlow() {
            return slow;
        }

        public int getSlow_off() {
            return slow_off;
        }

        public void setError(int error) {
            this.error = error;
        }

        public void setFast(int fast) {
            this.fast = fast;
        }

        public void setFast_off(int fast_off) {
            this.fast_off = fast_off;
        }

        public void setMiss(int miss) {
            this.miss = miss;
        }

        public void setSlow(int slow) {
            this.slow = slow;
        }

        public void setSlow_off(int slow_off) {
            this.slow_off = slow_off;
        }
    }

    /**
     * Pairs a number with a list of MsgsBean. It has no Parcel support, and sample_midi is not
     * written, so this data exists only after JSON parsing.
     */
    public static class SampleMidiBean {
        private int number;
        private List<MsgsBean> msgs;

        public int getNumber() {
            return number;
        }

        public List<MsgsBean> getMsgs() {
            return msgs;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setMsgs(List<MsgsBean> msgs) {
            this.msgs = msgs;
        }

        /**
         * A smaller message record than MsgsBeanX, with channel and data kept as strings. It has
         * no position, note or status fields and cannot go through a parcel.
         */
        public static class MsgsBean {
            private String mtype;
            private String data;
            private double start;
            private String channel;
            private double time;

            public String getChannel() {
                return channel;
            }

            public String getData() {
                return data;
            }

            public String getMtype() {
                return mtype;
            }

            public double getStart() {
                return start;
            }

            public double getTime() {
                return time;
            }

            public void setChannel(String channel) {
                this.channel = channel;
            }

            public void setData(String data) {
                this.data = data;
            }

            public void setMtype(String mtype) {
                this.mtype = mtype;
            }

            public void setStart(double start) {
                this.start = start;
            }

            public void setTime(double time) {
                this.time = time;
            }
        }
    }

    /**
     * Parcelable group of MsgsBeanX messages. number, page_number and msgs are written, but tempo
     * is not, so a rebuilt CompareMidiBean has tempo 0.
     */
    public static class CompareMidiBean implements Parcelable {
        private int number;
        private int page_number;
        private int tempo;
        private List<MsgsBeanX> msgs;

        /**
         * Reads number, then page_number, then the message list, matching writeToParcel. tempo has
         * no slot in this sequence.
         */
        public CompareMidiBean(Parcel in) {
            number = in.readInt();
            page_number = in.readInt();
            // createTypedArrayList rebuilds each element through MsgsBeanX.CREATOR, so every
            // message is read field by field by the MsgsBeanX Parcel constructor.
            msgs = in.createTypedArrayList(MsgsBeanX.CREATOR);
        }

        public static final Creator<CompareMidiBean> CREATOR = new Creator<CompareMidiBean>() {
            @Override
            public CompareMidiBean createFromParcel(Parcel in) {
                return new CompareMidiBean(in);
            }

            @Override
            public CompareMidiBean[] newArray(int size) {
                return new CompareMidiBean[size];
            }
        };

        public List<MsgsBeanX> getMsgs() {
            return msgs;
        }

        public int getNumber() {
            return number;
        }

        public int getPage_number() {
            return page_number;
        }

        public int getTempo() {
            return tempo;
        }

        public void setMsgs(List<MsgsBeanX> msgs) {
            this.msgs = msgs;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setPage_number(int page_number) {
            this.page_number = page_number;
        }

        public void setTempo(int tempo) {
            this.tempo = tempo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * writeTypedList calls each element's writeToParcel in list order. A null list is written
         * as a marker that createTypedArrayList reads back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(number);
            dest.writeInt(page_number);
            dest.writeTypedList(msgs);
        }

        /**
         * Its 20 fields are public and also have getters and setters, so code may read or change
         * them either way. All 20 go through its parcel.
         */
        public static class MsgsBeanX implements Parcelable{
            public String mtype;
            public String dtype;
            public int ntype;
            public String data;
            public double start;
            public String channel;
            public double time;
            /**
             * The only long among the fields. It is written with writeLong and read with readLong,
             * and the two must change together.
             */
            public long touchTime;
            public double y;
            public double x;
            public int note;
            public int cpi;
            public int status;
            public int number;
            public int page;
            public double lineX;
            /**
             * up_y, down_y, zhifaLeft and zhifaTop are floats, unlike the double x, y and lineX.
             * The parcel uses writeFloat and readFloat for these four.
             */
            public float up_y;
            public float down_y;
            public float zhifaLeft;
            public float zhifaTop;

            /**
             * Reads start before data, the same order the writer uses, although the field
             * declarations list data first. The parcel order, not the declaration order, is what
             * must match.
             */
            public MsgsBeanX(Parcel in) {
                mtype = in.readString();
                dtype = in.readString();
                ntype = in.readInt();
                start = in.readDouble();
                data = in.readString();
                channel = in.readString();
                time = in.readDouble();
                touchTime = in.readLong();
                y = in.readDouble();
                x = in.readDouble();
                note = in.readInt();
                cpi = in.readInt();
                status = in.readInt();
                number = in.readInt();
                page = in.readInt();
                lineX = in.readDouble();
                up_y = in.readFloat();
                down_y = in.readFloat();
                zhifaLeft = in.readFloat();
                zhifaTop = in.readFloat();
            }

            public static final Creator<MsgsBeanX> CREATOR = new Creator<MsgsBeanX>() {
                @Override
                public MsgsBeanX createFromParcel(Parcel in) {
                    return new MsgsBeanX(in);
                }

                @Override
                public MsgsBeanX[] newArray(int size) {
                    return new MsgsBeanX[size];
                }
            };

            /**
             * Gives code a way to build a message directly. All numbers start at 0 and all strings
             * at null until set.
             */
            public MsgsBeanX() {
            }

            public String getChannel() {
                return channel;
            }

            public int getCpi() {
                return cpi;
            }

            public String getData() {
                return data;
            }

            public float getDown_y() {
                return down_y;
            }

            public String getDtype() {
                return dtype;
            }

            public double getLineX() {
                return lineX;
            }

            public String getMtype() {
                return mtype;
            }

            public int getNote() {
                return note;
            }

            public int getNtype() {
                return ntype;
            }

            public int getNumber() {
                return number;
            }

            public int getPage() {
                return page;
            }

            public double getStart() {
                return start;
            }

            public int getStatus() {
                return status;
            }

            public double getTime() {
                return time;
            }

            public long getTouchTime() {
                return touchTime;
            }

            public float getUp_y() {
                return up_y;
            }

            public double getX() {
                return x;
            }

            public double getY() {
                return y;
            }

            public float getZhifaLeft() {
                return zhifaLeft;
            }

            public float getZhifaTop() {
                return zhifaTop;
            }

            public void setChannel(String channel) {
                this.channel = channel;
            }

            public void setCpi(int cpi) {
                this.cpi = cpi;
            }

            public void setData(String data) {
                this.data = data;
            }

            public void setDown_y(float down_y) {
                this.down_y = down_y;
            }

            public void setDtype(String dtype) {
                this.dtype = dtype;
            }

            public void setLineX(double lineX) {
                this.lineX = lineX;
            }

            public void setMtype(String mtype) {
                this.mtype = mtype;
            }

            public void setNote(int note) {
                this.note = note;
            }

            public void setNtype(int ntype) {
                this.ntype = ntype;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public void setPage(int page) {
                this.page = page;
            }

            public void setStart(double start) {
                this.start = start;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTime(double time) {
                this.time = time;
            }

            public void setTouchTime(long touchTime) {
                this.touchTime = touchTime;
            }

            public void setUp_y(float up_y) {
                this.up_y = up_y;
            }

            public void setX(double x) {
                this.x = x;
            }

            public void setY(double y) {
                this.y = y;
            }

            public void setZhifaLeft(float zhifaLeft) {
                this.zhifaLeft = zhifaLeft;
            }

            public void setZhifaTop(float zhifaTop) {
                this.zhifaTop = zhifaTop;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes 20 values, from mtype through zhifaTop. Each position matches a read in the
             * Parcel constructor, so a new field must go into both at the same spot.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(mtype);
                dest.writeString(dtype);
                dest.writeInt(ntype);
                dest.writeDouble(start);
                dest.writeString(data);
                dest.writeString(channel);
                dest.writeDouble(time);
                dest.writeLong(touchTime);
                dest.writeDouble(y);
                dest.writeDouble(x);
                dest.writeInt(note);
                dest.writeInt(cpi);
                dest.writeInt(status);
                dest.writeInt(number);
                dest.writeInt(page);
                dest.writeDouble(lineX);
                dest.writeFloat(up_y);
                dest.writeFloat(down_y);
                dest.writeFloat(zhifaLeft);
                dest.writeFloat(zhifaTop);
            }
        }
    }

    /**
     * Parcelable display-settings record, and all 14 of its fields pass through the parcel. The
     * outer entity carries it with writeParcelable rather than inline field writes.
     */
    public static class SettingsBean implements Parcelable{
        private double pic_height;
        private double line_width;
        private double space_width;
        private double pic_width;
        private double y_ratio;
        private double x_ratio;
        private int tempo;
        private int score_type;
        private double beat_time;
        private double staff_height;
        private int beat_type;
        private int beat_num;
        private List<String> channels;
        private List<String> clef_list;

        /**
         * Six doubles come first, then tempo and score_type as ints, then beat_time and
         * staff_height as doubles, the two beat ints, and finally the two string lists.
         */
        public SettingsBean(Parcel in) {
            pic_height = in.readDouble();
            line_width = in.readDouble();
            space_width = in.readDouble();
            pic_width = in.readDouble();
            y_ratio = in.readDouble();
            x_ratio = in.readDouble();
            tempo = in.readInt();
            score_type = in.readInt();
            beat_time = in.readDouble();
            staff_height = in.readDouble();
            beat_type = in.readInt();
            beat_num = in.readInt();
            channels = in.createStringArrayList();
            clef_list = in.createStringArrayList();
        }

        public static final Creator<SettingsBean> CREATOR = new Creator<SettingsBean>() {
            @Override
            public SettingsBean createFromParcel(Parcel in) {
                return new SettingsBean(in);
            }

            @Override
            public SettingsBean[] newArray(int size) {
                return new SettingsBean[size];
            }
        };

        public int getBeat_num() {
            return beat_num;
        }

        public double getBeat_time() {
            return beat_time;
        }

        public int getBeat_type() {
            return beat_type;
        }

        public List<String> getChannels() {
            return channels;
        }

        public List<String> getClef_list() {
            return clef_list;
        }

        public double getLine_width() {
            return line_width;
        }

        public double getPic_height() {
            return pic_height;
        }

        public double getPic_width() {
            return pic_width;
        }

        public int getScore_type() {
            return score_type;
        }

        public double getSpace_width() {
            return space_width;
        }

        public double getStaff_height() {
            return staff_height;
        }

        public int getTempo() {
            return tempo;
        }

        public double getX_ratio() {
            return x_ratio;
        }

        public double getY_ratio() {
            return y_ratio;
        }

        public void setBeat_num(int beat_num) {
            this.beat_num = beat_num;
        }

        public void setBeat_time(double beat_time) {
            this.beat_time = beat_time;
        }

        public void setBeat_type(int beat_type) {
            this.beat_type = beat_type;
        }

        public void setChannels(List<String> channels) {
            this.channels = channels;
        }

        public void setClef_list(List<String> clef_list) {
            this.clef_list = clef_list;
        }

        public void setLine_width(double line_width) {
            this.line_width = line_width;
        }

        public void setPic_height(double pic_height) {
            this.pic_height = pic_height;
        }

        public void setPic_width(double pic_width) {
            this.pic_width = pic_width;
        }

        public void setScore_type(int score_type) {
            this.score_type = score_type;
        }

        public void setSpace_width(double space_width) {
            this.space_width = space_width;
        }

        public void setStaff_height(double staff_height) {
            this.staff_height = staff_height;
        }

        public void setTempo(int tempo) {
            this.tempo = tempo;
        }

        public void setX_ratio(double x_ratio) {
            this.x_ratio = x_ratio;
        }

        public void setY_ratio(double y_ratio) {
            this.y_ratio = y_ratio;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Matches the constructor's sequence exactly. For example, swapping the two string lists
         * here would read channels into clef_list and clef_list into channels.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(pic_height);
            dest.writeDouble(line_width);
            dest.writeDouble(space_width);
            dest.writeDouble(pic_width);
            dest.writeDouble(y_ratio);
            dest.writeDouble(x_ratio);
            dest.writeInt(tempo);
            dest.writeInt(score_type);
            dest.writeDouble(beat_time);
            dest.writeDouble(staff_height);
            dest.writeInt(beat_type);
            dest.writeInt(beat_num);
            dest.writeStringList(channels);
            dest.writeStringList(clef_list);
        }
    }

    /**
     * Reads every parceled field in the order writeToParcel writes it. Fields without a read here
     * keep their Java default: null for objects and lists, 0 for numbers.
     */
    public ScoreDetailEntity(Parcel in) {
        poster_path = in.readString();
        yf_reg_name = in.readString();
        have_download = in.readInt();
        poster_name = in.readString();
        composer = in.readString();
        keyboard = in.readString();
        tone = in.readInt();
        music_category = in.readInt();
        yf_reg_syx = in.readString();
        ratio = in.readInt();
        is_delete = in.readInt();
        audition_num = in.readInt();
        score_view = in.readInt();
        music_type = in.readInt();
        yf_mp3_path = in.readString();
        xml_name = in.readString();
        b00_syx_md5 = in.readString();
        is_weak = in.readInt();
        test_teacher = in.readString();
        admin_id = in.readInt();
        teach_poster_name = in.readString();
        yf_mp3_name = in.readString();
        name = in.readString();
        // writeParcelable stores the class name before the content, and the class loader given
        // here lets the reader resolve SettingsBean. A null settings value comes back as null.
        settings = in.readParcelable(SettingsBean.class.getClassLoader());
        have_favorite = in.readInt();
        b00_syx_path = in.readString();
        video_price = in.readDouble();
        arranger = in.readString();
        create_time = in.readInt();
        compare_midi_name = in.readString();
        sample_audio_name = in.readString();
        weak_type = in.readInt();
        weight = in.readInt();
        score_type = in.readInt();
        is_repeat = in.readInt();
        b00_name = in.readString();
        hot_rank = in.readInt();
        teach_poster_path = in.readString();
        price = in.readDouble();
        statusX = in.readInt();
        update_time = in.readLong();
        publish_time = in.readInt();
        description = in.readString();
        tempo = in.readInt();
        music_genre = in.readInt();
        vip_type = in.readInt();
        sample_audio_path = in.readString();
        difficulty = in.readInt();
        music_style = in.readInt();
        change_tone = in.readInt();
        search = in.readInt();
        video_id = in.readInt();
        is_protected = in.readInt();
        score_id = in.readString();
        sample_midi_name = in.readString();
        Id = in.readInt();
        // Each list is rebuilt through its element type's CREATOR, in the order play_score_info,
        // score_pic_list, play_note_info, compare_midi. Elements regain only what their own
        // writers wrote.
        play_score_info = in.createTypedArrayList(PlayScoreInfoBean.CREATOR);
        score_pic_list = in.createTypedArrayList(ScorePicListBean.CREATOR);
        play_note_info = in.createTypedArrayList(PlayNoteInfoBean.CREATOR);
        compare_midi = in.createTypedArrayList(CompareMidiBean.CREATOR);
        have_pay_score_video = in.readInt();
        have_pay_score = in.readInt();
        have_video = in.readInt();
        is_yyjs_score = in.readInt();
        show_collection_flag = in.readInt();
        b_start = in.readInt();
        a_start = in.readInt();
        show_right = in.readInt();
        is_teach_area = in.readInt();
        encrypt_sample_midi = in.readString();
        encrypt_b00_syx = in.readString();
    }

    /**
     * Entry point used by Android to rebuild a ScoreDetailEntity. createFromParcel delegates to
     * the Parcel constructor, and newArray returns only null slots.
     */
    public static final Creator<ScoreDetailEntity> CREATOR = new Creator<ScoreDetailEntity>() {
        @Override
        public ScoreDetailEntity createFromParcel(Parcel in) {
            return new ScoreDetailEntity(in);
        }

        @Override
        public ScoreDetailEntity[] newArray(int size) {
            return new ScoreDetailEntity[size];
        }
    };

    /**
     * Zero means no file descriptors are written in this object's data.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(poster_path);
        dest.writeString(yf_reg_name);
        dest.writeInt(have_download);
        dest.writeString(poster_name);
        dest.writeString(composer);
        dest.writeString(keyboard);
        dest.writeInt(tone);
        dest.writeInt(music_category);
        dest.writeString(yf_reg_syx);
        dest.writeInt(ratio);
        dest.writeInt(is_delete);
        dest.writeInt(audition_num);
        dest.writeInt(score_view);
        dest.writeInt(music_type);
        dest.writeString(yf_mp3_path);
        dest.writeString(xml_name);
        dest.writeString(b00_syx_md5);
        dest.writeInt(is_weak);
        dest.writeString(test_teacher);
        dest.writeInt(admin_id);
        dest.writeString(teach_poster_name);
        dest.writeString(yf_mp3_name);
        dest.writeString(name);
        // Passes the caller's flags on to the nested write, so SettingsBean.writeToParcel receives
        // the same flags the outer write got.
        dest.writeParcelable(settings, flags);
        dest.writeInt(have_favorite);
        dest.writeString(b00_syx_path);
        dest.writeDouble(video_price);
        dest.writeString(arranger);
        dest.writeInt(create_time);
        dest.writeString(compare_midi_name);
        dest.writeString(sample_audio_name);
        dest.writeInt(weak_type);
        dest.writeInt(weight);
        dest.writeInt(score_type);
        dest.writeInt(is_repeat);
        dest.writeString(b00_name);
        dest.writeInt(hot_rank);
        dest.writeString(teach_poster_path);
        dest.writeDouble(price);
        dest.writeInt(statusX);
        dest.writeLong(update_time);
        dest.writeInt(publish_time);
        dest.writeString(description);
        dest.writeInt(tempo);
        dest.writeInt(music_genre);
        dest.writeInt(vip_type);
        dest.writeString(sample_audio_path);
        dest.writeInt(difficulty);
        dest.writeInt(music_style);
        dest.writeInt(change_tone);
        dest.writeInt(search);
        dest.writeInt(video_id);
        dest.writeInt(is_protected);
        dest.writeString(score_id);
        dest.writeString(sample_midi_name);
        dest.writeInt(Id);
        // The four typed lists are written back to back. Each list writes its own length first, so
        // a null or empty list at one position does not shift the lists after it.
        dest.writeTypedList(play_score_info);
        dest.writeTypedList(score_pic_list);
        dest.writeTypedList(play_note_info);
        dest.writeTypedList(compare_midi);
        dest.writeInt(have_pay_score_video);
        dest.writeInt(have_pay_score);
        dest.writeInt(have_video);
        dest.writeInt(is_yyjs_score);
        dest.writeInt(show_collection_flag);
        dest.writeInt(b_start);
        dest.writeInt(a_start);
        dest.writeInt(show_right);
        dest.writeInt(is_teach_area);
        // The last two values in the layout. Their reads are the final two lines of the Parcel
        // constructor, and any new trailing field goes after them in both places.
        dest.writeString(encrypt_sample_midi);
        dest.writeString(encrypt_b00_syx);
    }
}
