/*
 * Holds the data model for one score response and lets its nested records travel between Android
 * components. ScoreYanZouEntity adds the string encrpt_data to what NormalResult carries, while
 * the static nested ScoreInfoBean tree describes a score: listing data, media file names and
 * paths, layout settings, position lists, message lists for sample and compare tracks, and page
 * layouts with per-staff notes. Fields bind to JSON keys by their declared names, with Gson's
 * @SerializedName where the Java name differs. Many beans also implement Parcelable, and in each
 * of them the Parcel constructor must read exactly the values writeToParcel writes, in the same
 * order, because a parcel stores values by position only. No state is shared; every getter returns
 * the stored reference and every setter replaces it.
 */
package com.veldalix.joyofo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response type whose only own field is encrpt_data. ScoreInfoBean is declared inside it as a
 * static nested class, so it needs no outer instance and is reached from other code as
 * ScoreYanZouEntity.ScoreInfoBean; this class holds no ScoreInfoBean field itself.
 */
public class ScoreYanZouEntity extends NormalResult {


    private String encrpt_data;

    /**
     * Returns the stored string as is, which is null when nothing has set it.
     */
    public String getEncrpt_data() {
        return encrpt_data;
    }

    /**
     * Replaces the stored string with no checks; null is accepted and simply clears it.
     */
    public void setEncrpt_data(String encrpt_data) {
        this.encrpt_data = encrpt_data;
    }

    /**
     * Full description of one score. It implements Parcelable so it can be put into an Intent or
     * Bundle, but the parcel carries only the fields named in writeToParcel: correct_parameters,
     * correct_settings, ending, breaking, intro, pages, score_simple_pic_list and skip_index_list
     * are not written, so they are null in any copy rebuilt from a parcel, whatever the source
     * object held.
     */
    public static class ScoreInfoBean implements Parcelable {

        /**
         * Path and name are kept as two separate strings, poster_path and poster_name; the same
         * split appears for teach_poster, yf_mp3, sample_audio and the picture entries, and
         * nothing here joins them into one location.
         */
        private String poster_path;
        private String yf_reg_name;
        private int have_download;
        private String poster_name;
        private String composer;
        private String keyboard;
        /**
         * tone and change_tone are separate ints; setting one does not change the other.
         */
        private int tone;
        private int music_category;
        private String yf_reg_syx;
        /**
         * ratio is an int, so a fractional JSON value cannot be held here; the layout ratios in
         * SettingsBean are doubles instead.
         */
        private int ratio;
        private int is_delete;
        private int audition_num;
        private int score_view;
        private int music_type;
        private String yf_mp3_path;
        private String xml_name;
        /**
         * Stored as a plain string next to b00_syx; nothing in this class computes the digest or
         * compares it with the data.
         */
        private String b00_syx_md5;
        private int is_weak;
        private String test_teacher;
        private int admin_id;
        private String teach_poster_name;
        private String yf_mp3_name;
        private String name;
        /**
         * The only single nested Parcelable field; it is written with writeParcelable and read
         * with readParcelable, which also record its class, unlike the list fields that go through
         * typed lists.
         */
        private SettingsBean settings;
        private int have_favorite;
        private String b00_syx;
        /**
         * video_price and price are the two doubles of this class and travel with writeDouble and
         * readDouble; changing either one to int or float means changing both Parcel methods in
         * step.
         */
        private double video_price;
        private String arranger;
        /**
         * create_time and publish_time are int while update_time is long, so a JSON number larger
         * than an int can hold fits only update_time.
         */
        private int create_time;
        private String compare_midi_name;
        private String sample_audio_name;
        private int weak_type;
        private int weight;
        private int score_type;
        private int is_repeat;
        private String b00_name;
        private int hot_rank;
        private String teach_poster_path;
        private double price;
        /**
         * Gson fills statusX from the JSON key status; a rename must keep this annotation or the
         * field stays 0 after parsing.
         */
        @SerializedName("status")
        private int statusX;
        private long update_time;
        private int publish_time;
        private String description;
        private int tempo;
        private int music_genre;
        private int vip_type;
        private String sample_audio_path;
        private int difficulty;
        private int music_style;
        private int change_tone;
        private int search;
        private int video_id;
        private int is_protected;
        /**
         * A String here, whereas ScorePicListBean declares its own score_id as int, so values from
         * the two places need converting before they are compared.
         */
        private String score_id;
        private String sample_midi_name;
        private int Id;
        /**
         * The list fields hold nested beans; the Parcelable ones that writeToParcel includes are
         * written with writeTypedList and rebuilt through each element type's CREATOR.
         */
        private List<PlayScoreInfoBean> play_score_info;
        private List<SampleMidiBean> sample_midi;
        /**
         * Shares the element type ScorePicListBean with score_pic_list, but only score_pic_list is
         * written to the parcel, so this list is null in a parcelled copy.
         */
        private List<ScorePicListBean> score_simple_pic_list;
        /**
         * The five fields from here down to intro use classes that do not implement Parcelable and
         * are never written to the parcel; they hold values only on objects filled from JSON or
         * through their setters.
         */
        private CorrectParametersBean correct_parameters;
        private CorrectSettingsBean correct_settings;
        private EndingBean ending;
        private BreakingBean breaking;
        private IntroBean intro;
        /**
         * A list of lists of PagesBean. PagesBean is Parcelable on its own, but this nested list
         * is not written, so a parcelled copy has pages null.
         */
        private List<List<PagesBean>> pages;
        /**
         * Same element type as sample_midi; the parcel holds the three SampleMidiBean lists in the
         * order sample_midi, left_sample_midi, right_sample_midi.
         */
        private List<SampleMidiBean> left_sample_midi;
        private List<SampleMidiBean> right_sample_midi;
        private List<ScorePicListBean> score_pic_list;
        private List<PlayNoteInfoBean> play_note_info;
        /**
         * Each CompareMidiBean carries its own message list, so this is a two-level structure of
         * numbered groups with messages inside.
         */
        private List<CompareMidiBean> compare_midi;
        /**
         * Lists of boxed Integer lists filled from nested JSON arrays; not part of the parcel.
         */
        private List<List<Integer>> skip_index_list;
        /**
         * The int flags from show_right down to have_video are declared in a different order from
         * the one the Parcel methods use; the parcel order, not this one, is what must stay
         * matched.
         */
        private int show_right;
        private int is_teach_area;
        private int b_start;
        private int a_start;
        private int is_yyjs_score;
        private int have_pay_score_video;
        private int have_pay_score;
        private int have_video;
        private int show_collection_flag;//是否显示“已收藏”
        private String encrypt_sample_midi;//背景音频加密字段
        /**
         * encrypt_sample_midi and encrypt_b00_syx are the last two values in the parcel, written
         * and read as strings after every int flag.
         */
        private String encrypt_b00_syx;

        /**
         * Rebuilds an instance from what writeToParcel wrote. Each read takes the next value in
         * sequence, so the reads mirror the writes one to one: the first three are readString,
         * readString, readInt, matching poster_path, yf_reg_name and have_download. Moving or
         * dropping one read shifts every later field onto the wrong value. This is the only
         * constructor, so code elsewhere cannot call new ScoreInfoBean().
         */
        public ScoreInfoBean(Parcel in) {
            this.poster_path = in.readString();
            this.yf_reg_name = in.readString();
            this.have_download = in.readInt();
            this.poster_name = in.readString();
            this.composer = in.readString();
            this.keyboard = in.readString();
            this.tone = in.readInt();
            this.music_category = in.readInt();
            this.yf_reg_syx = in.readString();
            this.ratio = in.readInt();
            this.is_delete = in.readInt();
            this.audition_num = in.readInt();
            this.score_view = in.readInt();
            this.music_type = in.readInt();
            this.yf_mp3_path = in.readString();
            this.xml_name = in.readString();
            this.b00_syx_md5 = in.readString();
            this.is_weak = in.readInt();
            this.test_teacher = in.readString();
            this.admin_id = in.readInt();
            this.teach_poster_name = in.readString();
            this.yf_mp3_name = in.readString();
            this.name = in.readString();
            // Uses SettingsBean's class loader to resolve the class that writeParcelable recorded;
            // a settings value written as null reads back as null.
            this.settings = in.readParcelable(SettingsBean.class.getClassLoader());
            this.have_favorite = in.readInt();
            this.b00_syx = in.readString();
            // Read as a double to match writeDouble; price further down follows the same rule at
            // its own position.
            this.video_price = in.readDouble();
            this.arranger = in.readString();
            this.create_time = in.readInt();
            this.compare_midi_name = in.readString();
            this.sample_audio_name = in.readString();
            this.weak_type = in.readInt();
            this.weight = in.readInt();
            this.score_type = in.readInt();
            this.is_repeat = in.readInt();
            this.b00_name = in.readString();
            this.hot_rank = in.readInt();
            this.teach_poster_path = in.readString();
            this.price = in.readDouble();
            // statusX is restored from its position in the sequence; the JSON key name plays no
            // part in the parcel.
            this.statusX = in.readInt();
            // The only long in this sequence; reading it with readInt would misalign every field
            // after it.
            this.update_time = in.readLong();
            this.publish_time = in.readInt();
            this.description = in.readString();
            this.tempo = in.readInt();
            this.music_genre = in.readInt();
            this.vip_type = in.readInt();
            this.sample_audio_path = in.readString();
            this.difficulty = in.readInt();
            this.music_style = in.readInt();
            this.change_tone = in.readInt();
            this.search = in.readInt();
            this.video_id = in.readInt();
            this.is_protected = in.readInt();
            // score_id is read with readString, keeping its String type through the round trip.
            this.score_id = in.readString();
            this.sample_midi_name = in.readString();
            // Id is the last scalar before the typed lists; a new scalar placed between here and
            // the lists must be placed at the same spot in writeToParcel.
            this.Id = in.readInt();
            // createTypedArrayList builds a new ArrayList through the element type's CREATOR, or
            // returns null when writeTypedList was given null, so callers must still handle null
            // lists.
            this.play_score_info = in.createTypedArrayList(PlayScoreInfoBean.CREATOR);
            this.sample_midi = in.createTypedArrayList(SampleMidiBean.CREATOR);
            this.left_sample_midi = in.createTypedArrayList(SampleMidiBean.CREATOR);
            this.right_sample_midi = in.createTypedArrayList(SampleMidiBean.CREATOR);
            this.score_pic_list = in.createTypedArrayList(ScorePicListBean.CREATOR);
            // PlayNoteInfoBean's own parcel form leaves out play_notes and staff_height_list, so
            // those inner lists are null in each restored element.
            this.play_note_info = in.createTypedArrayList(PlayNoteInfoBean.CREATOR);
            // Each restored CompareMidiBean carries number, page_number and msgs, but its tempo
            // comes back as 0 because its parcel form does not include tempo.
            this.compare_midi = in.createTypedArrayList(CompareMidiBean.CREATOR);
            // The flags are read in write order: have_pay_score_video, have_pay_score, have_video,
            // is_yyjs_score, show_collection_flag, b_start, a_start, show_right, is_teach_area.
            // Lining up a new flag with the declaration order instead of these reads would shift
            // the rest.
            this.have_pay_score_video = in.readInt();
            this.have_pay_score = in.readInt();
            this.have_video = in.readInt();
            this.is_yyjs_score = in.readInt();
            this.show_collection_flag = in.readInt();
            this.b_start = in.readInt();
            this.a_start = in.readInt();
            this.show_right = in.readInt();
            this.is_teach_area = in.readInt();
            // The two encrypted strings close the parcel; appending new values after them in both
            // methods leaves every earlier position unchanged.
            this.encrypt_sample_midi = in.readString();
            this.encrypt_b00_syx = in.readString();
        }

        /**
         * a_start and b_start are independent ints; nothing here relates one to the other.
         */
        public int getA_start() {
            return a_start;
        }

        public void setA_start(int a_start) {
            this.a_start = a_start;
        }

        public int getAdmin_id() {
            return admin_id;
        }

        public void setAdmin_id(int admin_id) {
            this.admin_id = admin_id;
        }

        public String getArranger() {
            return arranger;
        }

        public void setArranger(String arranger) {
            this.arranger = arranger;
        }

        public int getAudition_num() {
            return audition_num;
        }

        public void setAudition_num(int audition_num) {
            this.audition_num = audition_num;
        }

        public String getB00_name() {
            return b00_name;
        }

        public void setB00_name(String b00_name) {
            this.b00_name = b00_name;
        }

        /**
         * Returns b00_syx unchanged; encrypt_b00_syx is a separate field and setting one never
         * changes the other.
         */
        public String getB00_syx() {
            return b00_syx;
        }

        public void setB00_syx(String b00_syx) {
            this.b00_syx = b00_syx;
        }

        public String getB00_syx_md5() {
            return b00_syx_md5;
        }

        public void setB00_syx_md5(String b00_syx_md5) {
            this.b00_syx_md5 = b00_syx_md5;
        }

        public int getB_start() {
            return b_start;
        }

        public void setB_start(int b_start) {
            this.b_start = b_start;
        }

        /**
         * Null on any copy made from a parcel, because breaking is not written there.
         */
        public BreakingBean getBreaking() {
            return breaking;
        }

        public void setBreaking(BreakingBean breaking) {
            this.breaking = breaking;
        }

        public int getChange_tone() {
            return change_tone;
        }

        public void setChange_tone(int change_tone) {
            this.change_tone = change_tone;
        }

        /**
         * Returns the stored list itself, so adding or removing elements through the result
         * changes this bean's data; the list may be null.
         */
        public List<CompareMidiBean> getCompare_midi() {
            return compare_midi;
        }

        public void setCompare_midi(List<CompareMidiBean> compare_midi) {
            this.compare_midi = compare_midi;
        }

        public String getCompare_midi_name() {
            return compare_midi_name;
        }

        public void setCompare_midi_name(String compare_midi_name) {
            this.compare_midi_name = compare_midi_name;
        }

        public String getComposer() {
            return composer;
        }

        public void setComposer(String composer) {
            this.composer = composer;
        }

        /**
         * Like breaking, this value exists only after JSON parsing or setCorrect_parameters; a
         * parcelled copy returns null.
         */
        public CorrectParametersBean getCorrect_parameters() {
            return correct_parameters;
        }

        public void setCorrect_parameters(CorrectParametersBean correct_parameters) {
            this.correct_parameters = correct_parameters;
        }

        public CorrectSettingsBean getCorrect_settings() {
            return correct_settings;
        }

        public void setCorrect_settings(CorrectSettingsBean correct_settings) {
            this.correct_settings = correct_settings;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getDifficulty() {
            return difficulty;
        }

        public void setDifficulty(int difficulty) {
            this.difficulty = difficulty;
        }

        public String getEncrypt_b00_syx() {
            return encrypt_b00_syx;
        }

        public void setEncrypt_b00_syx(String encrypt_b00_syx) {
            this.encrypt_b00_syx = encrypt_b00_syx;
        }

        /**
         * sample_midi and this string are separate fields; setting one leaves the other as it was.
         */
        public String getEncrypt_sample_midi() {
            return encrypt_sample_midi;
        }

        public void setEncrypt_sample_midi(String encrypt_sample_midi) {
            this.encrypt_sample_midi = encrypt_sample_midi;
        }

        public EndingBean getEnding() {
            return ending;
        }

        public void setEnding(EndingBean ending) {
            this.ending = ending;
        }

        /**
         * Kept as int rather than boolean, as are the other have_ and is_ fields, so callers
         * compare against the integer values the JSON supplies.
         */
        public int getHave_download() {
            return have_download;
        }

        public void setHave_download(int have_download) {
            this.have_download = have_download;
        }

        public int getHave_favorite() {
            return have_favorite;
        }

        public void setHave_favorite(int have_favorite) {
            this.have_favorite = have_favorite;
        }

        public int getHave_pay_score() {
            return have_pay_score;
        }

        public void setHave_pay_score(int have_pay_score) {
            this.have_pay_score = have_pay_score;
        }

        public int getHave_pay_score_video() {
            return have_pay_score_video;
        }

        public void setHave_pay_score_video(int have_pay_score_video) {
            this.have_pay_score_video = have_pay_score_video;
        }

        public int getHave_video() {
            return have_video;
        }

        public void setHave_video(int have_video) {
            this.have_video = have_video;
        }

        public int getHot_rank() {
            return hot_rank;
        }

        public void setHot_rank(int hot_rank) {
            this.hot_rank = hot_rank;
        }

        /**
         * Returns the capitalised field Id, which JSON binds by the key Id.
         */
        public int getId() {
            return Id;
        }

        /**
         * The parameter id differs in case from the field Id, so the plain assignment reaches the
         * field without needing this.
         */
        public void setId(int id) {
            Id = id;
        }

        public IntroBean getIntro() {
            return intro;
        }

        public void setIntro(IntroBean intro) {
            this.intro = intro;
        }

        public int getIs_delete() {
            return is_delete;
        }

        public void setIs_delete(int is_delete) {
            this.is_delete = is_delete;
        }

        public int getIs_protected() {
            return is_protected;
        }

        public void setIs_protected(int is_protected) {
            this.is_protected = is_protected;
        }

        public int getIs_repeat() {
            return is_repeat;
        }

        public void setIs_repeat(int is_repeat) {
            this.is_repeat = is_repeat;
        }

        public int getIs_teach_area() {
            return is_teach_area;
        }

        public void setIs_teach_area(int is_teach_area) {
            this.is_teach_area = is_teach_area;
        }

        public int getIs_weak() {
            return is_weak;
        }

        public void setIs_weak(int is_weak) {
            this.is_weak = is_weak;
        }

        public int getIs_yyjs_score() {
            return is_yyjs_score;
        }

        public void setIs_yyjs_score(int is_yyjs_score) {
            this.is_yyjs_score = is_yyjs_score;
        }

        public String getKeyboard() {
            return keyboard;
        }

        public void setKeyboard(String keyboard) {
            this.keyboard = keyboard;
        }

        public List<SampleMidiBean> getLeft_sample_midi() {
            return left_sample_midi;
        }

        public void setLeft_sample_midi(List<SampleMidiBean> left_sample_midi) {
            this.left_sample_midi = left_sample_midi;
        }

        public int getMusic_category() {
            return music_category;
        }

        public void setMusic_category(int music_category) {
            this.music_category = music_category;
        }

        public int getMusic_genre() {
            return music_genre;
        }

        public void setMusic_genre(int music_genre) {
            this.music_genre = music_genre;
        }

        public int getMusic_style() {
            return music_style;
        }

        public void setMusic_style(int music_style) {
            this.music_style = music_style;
        }

        public int getMusic_type() {
            return music_type;
        }

        public void setMusic_type(int music_type) {
            this.music_type = music_type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Outer list of groups, inner list of PagesBean; either level may be null, and after a
         * parcel round trip the whole value is null.
         */
        public List<List<PagesBean>> getPages() {
            return pages;
        }

        public void setPages(List<List<PagesBean>> pages) {
            this.pages = pages;
        }

        /**
         * Returns the list of PlayNoteInfoBean; elements restored from a parcel have no
         * play_notes.
         */
        public List<PlayNoteInfoBean> getPlay_note_info() {
            return play_note_info;
        }

        public void setPlay_note_info(List<PlayNoteInfoBean> play_note_info) {
            this.play_note_info = play_note_info;
        }

        public List<PlayScoreInfoBean> getPlay_score_info() {
            return play_score_info;
        }

        public void setPlay_score_info(List<PlayScoreInfoBean> play_score_info) {
            this.play_score_info = play_score_info;
        }

        public String getPoster_name() {
            return poster_name;
        }

        public void setPoster_name(String poster_name) {
            this.poster_name = poster_name;
        }

        public String getPoster_path() {
            return poster_path;
        }

        public void setPoster_path(String poster_path) {
            this.poster_path = poster_path;
        }

        /**
         * Returns price as a double; no rounding or currency handling happens in this class.
         */
        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getPublish_time() {
            return publish_time;
        }

        public void setPublish_time(int publish_time) {
            this.publish_time = publish_time;
        }

        public int getRatio() {
            return ratio;
        }

        public void setRatio(int ratio) {
            this.ratio = ratio;
        }

        public List<SampleMidiBean> getRight_sample_midi() {
            return right_sample_midi;
        }

        public void setRight_sample_midi(List<SampleMidiBean> right_sample_midi) {
            this.right_sample_midi = right_sample_midi;
        }

        public String getSample_audio_name() {
            return sample_audio_name;
        }

        public void setSample_audio_name(String sample_audio_name) {
            this.sample_audio_name = sample_audio_name;
        }

        public String getSample_audio_path() {
            return sample_audio_path;
        }

        public void setSample_audio_path(String sample_audio_path) {
            this.sample_audio_path = sample_audio_path;
        }

        public List<SampleMidiBean> getSample_midi() {
            return sample_midi;
        }

        public void setSample_midi(List<SampleMidiBean> sample_midi) {
            this.sample_midi = sample_midi;
        }

        public String getSample_midi_name() {
            return sample_midi_name;
        }

        public void setSample_midi_name(String sample_midi_name) {
            this.sample_midi_name = sample_midi_name;
        }

        /**
         * A String, while ScorePicListBean.getScore_id returns int for its field of the same name.
         */
        public String getScore_id() {
            return score_id;
        }

        public void setScore_id(String score_id) {
            this.score_id = score_id;
        }

        public List<ScorePicListBean> getScore_pic_list() {
            return score_pic_list;
        }

        public void setScore_pic_list(List<ScorePicListBean> score_pic_list) {
            this.score_pic_list = score_pic_list;
        }

        /**
         * Filled only from JSON or the setter; a parcelled copy returns null here even when
         * score_pic_list is present.
         */
        public List<ScorePicListBean> getScore_simple_pic_list() {
            return score_simple_pic_list;
        }

        public void setScore_simple_pic_list(List<ScorePicListBean> score_simple_pic_list) {
            this.score_simple_pic_list = score_simple_pic_list;
        }

        public int getScore_type() {
            return score_type;
        }

        public void setScore_type(int score_type) {
            this.score_type = score_type;
        }

        public int getScore_view() {
            return score_view;
        }

        public void setScore_view(int score_view) {
            this.score_view = score_view;
        }

        public int getSearch() {
            return search;
        }

        public void setSearch(int search) {
            this.search = search;
        }

        public SettingsBean getSettings() {
            return settings;
        }

        public void setSettings(SettingsBean settings) {
            this.settings = settings;
        }

        public int getShow_collection_flag() {
            return show_collection_flag;
        }

        public void setShow_collection_flag(int show_collection_flag) {
            this.show_collection_flag = show_collection_flag;
        }

        public int getShow_right() {
            return show_right;
        }

        public void setShow_right(int show_right) {
            this.show_right = show_right;
        }

        /**
         * Returns the nested boxed lists as stored; unboxing a null Integer element into an int
         * throws NullPointerException.
         */
        public List<List<Integer>> getSkip_index_list() {
            return skip_index_list;
        }

        public void setSkip_index_list(List<List<Integer>> skip_index_list) {
            this.skip_index_list = skip_index_list;
        }

        /**
         * Returns the value Gson read from the key status, or the value restored from the parcel.
         */
        public int getStatusX() {
            return statusX;
        }

        public void setStatusX(int statusX) {
            this.statusX = statusX;
        }

        public String getTeach_poster_name() {
            return teach_poster_name;
        }

        public void setTeach_poster_name(String teach_poster_name) {
            this.teach_poster_name = teach_poster_name;
        }

        public String getTeach_poster_path() {
            return teach_poster_path;
        }

        public void setTeach_poster_path(String teach_poster_path) {
            this.teach_poster_path = teach_poster_path;
        }

        public int getTempo() {
            return tempo;
        }

        public void setTempo(int tempo) {
            this.tempo = tempo;
        }

        public String getTest_teacher() {
            return test_teacher;
        }

        public void setTest_teacher(String test_teacher) {
            this.test_teacher = test_teacher;
        }

        public int getTone() {
            return tone;
        }

        public void setTone(int tone) {
            this.tone = tone;
        }

        /**
         * The one long field, used as is; no unit conversion happens here.
         */
        public long getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(long update_time) {
            this.update_time = update_time;
        }

        public int getVideo_id() {
            return video_id;
        }

        public void setVideo_id(int video_id) {
            this.video_id = video_id;
        }

        public double getVideo_price() {
            return video_price;
        }

        public void setVideo_price(double video_price) {
            this.video_price = video_price;
        }

        public int getVip_type() {
            return vip_type;
        }

        public void setVip_type(int vip_type) {
            this.vip_type = vip_type;
        }

        public int getWeak_type() {
            return weak_type;
        }

        public void setWeak_type(int weak_type) {
            this.weak_type = weak_type;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        /**
         * Only the name is stored for the XML entry; unlike the poster and audio entries, no
         * matching path field exists.
         */
        public String getXml_name() {
            return xml_name;
        }

        public void setXml_name(String xml_name) {
            this.xml_name = xml_name;
        }

        public String getYf_mp3_name() {
            return yf_mp3_name;
        }

        public void setYf_mp3_name(String yf_mp3_name) {
            this.yf_mp3_name = yf_mp3_name;
        }

        public String getYf_mp3_path() {
            return yf_mp3_path;
        }

        public void setYf_mp3_path(String yf_mp3_path) {
            this.yf_mp3_path = yf_mp3_path;
        }

        public String getYf_reg_name() {
            return yf_reg_name;
        }

        public void setYf_reg_name(String yf_reg_name) {
            this.yf_reg_name = yf_reg_name;
        }

        public String getYf_reg_syx() {
            return yf_reg_syx;
        }

        public void setYf_reg_syx(String yf_reg_syx) {
            this.yf_reg_syx = yf_reg_syx;
        }

        /**
         * Returns 0 because none of the written values is a file descriptor; the other Parcelable
         * beans in this file return 0 for the same reason.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes fields in the fixed order that ScoreInfoBean(Parcel) reads them. flags is passed
         * on only to writeParcelable for settings; the typed lists call each element's own
         * writeToParcel.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.poster_path);
            dest.writeString(this.yf_reg_name);
            dest.writeInt(this.have_download);
            dest.writeString(this.poster_name);
            dest.writeString(this.composer);
            dest.writeString(this.keyboard);
            dest.writeInt(this.tone);
            dest.writeInt(this.music_category);
            dest.writeString(this.yf_reg_syx);
            dest.writeInt(this.ratio);
            dest.writeInt(this.is_delete);
            dest.writeInt(this.audition_num);
            dest.writeInt(this.score_view);
            dest.writeInt(this.music_type);
            dest.writeString(this.yf_mp3_path);
            dest.writeString(this.xml_name);
            dest.writeString(this.b00_syx_md5);
            dest.writeInt(this.is_weak);
            dest.writeString(this.test_teacher);
            dest.writeInt(this.admin_id);
            dest.writeString(this.teach_poster_name);
            dest.writeString(this.yf_mp3_name);
            dest.writeString(this.name);
            // writeParcelable stores the class name ahead of the content, which is why the reader
            // needs a class loader; a null settings is written as a null marker.
            dest.writeParcelable(this.settings, flags);
            dest.writeInt(this.have_favorite);
            dest.writeString(this.b00_syx);
            // Doubles here and at price must stay writeDouble to match readDouble in the
            // constructor.
            dest.writeDouble(this.video_price);
            dest.writeString(this.arranger);
            dest.writeInt(this.create_time);
            dest.writeString(this.compare_midi_name);
            dest.writeString(this.sample_audio_name);
            dest.writeInt(this.weak_type);
            dest.writeInt(this.weight);
            dest.writeInt(this.score_type);
            dest.writeInt(this.is_repeat);
            dest.writeString(this.b00_name);
            dest.writeInt(this.hot_rank);
            dest.writeString(this.teach_poster_path);
            dest.writeDouble(this.price);
            dest.writeInt(this.statusX);
            // Written as a long to match readLong; it is the only eight-byte integer in this
            // sequence.
            dest.writeLong(this.update_time);
            dest.writeInt(this.publish_time);
            dest.writeString(this.description);
            dest.writeInt(this.tempo);
            dest.writeInt(this.music_genre);
            dest.writeInt(this.vip_type);
            dest.writeString(this.sample_audio_path);
            dest.writeInt(this.difficulty);
            dest.writeInt(this.music_style);
            dest.writeInt(this.change_tone);
            dest.writeInt(this.search);
            dest.writeInt(this.video_id);
            dest.writeInt(this.is_protected);
            dest.writeString(this.score_id);
            dest.writeString(this.sample_midi_name);
            dest.writeInt(this.Id);
            // writeTypedList writes the size followed by each element through its own
            // writeToParcel, or a size of -1 for a null list, which createTypedArrayList turns
            // back into null.
            dest.writeTypedList(this.play_score_info);
            dest.writeTypedList(this.sample_midi);
            dest.writeTypedList(this.left_sample_midi);
            dest.writeTypedList(this.right_sample_midi);
            dest.writeTypedList(this.score_pic_list);
            dest.writeTypedList(this.play_note_info);
            dest.writeTypedList(this.compare_midi);
            // Flag block in parcel order, which the constructor repeats exactly; it is not the
            // declaration order.
            dest.writeInt(this.have_pay_score_video);
            dest.writeInt(this.have_pay_score);
            dest.writeInt(this.have_video);
            dest.writeInt(this.is_yyjs_score);
            dest.writeInt(this.show_collection_flag);
            dest.writeInt(this.b_start);
            dest.writeInt(this.a_start);
            dest.writeInt(this.show_right);
            dest.writeInt(this.is_teach_area);
            // Last two values written; the constructor's final two reads take them back as
            // strings.
            dest.writeString(this.encrypt_sample_midi);
            dest.writeString(this.encrypt_b00_syx);
        }

        /**
         * Android looks up this public static field by name to rebuild instances; createFromParcel
         * hands the parcel to the Parcel constructor.
         */
        public static final Creator<ScoreInfoBean> CREATOR = new Creator<ScoreInfoBean>() {
            @Override
            public ScoreInfoBean createFromParcel(Parcel source) {
                return new ScoreInfoBean(source);
            }

            @Override
            public ScoreInfoBean[] newArray(int size) {
                // Returns an array of the requested size with every slot null, for callers that
                // fill typed arrays.
                return new ScoreInfoBean[size];
            }
        };

        /**
         * One positioned entry with number, page, x, y and height, tempo and beat fields, repeat
         * and ending flags, plus mballs, mlines, staff heights and clefs. The parcel form carries
         * the fourteen scalar fields and clef_list only.
         */
        public static class PlayScoreInfoBean implements Parcelable {

            private int is_repeat_backward;
            private int is_repeat_forward;
            private int is_start;

            private int tempo;
            private int number;
            /**
             * page is public, so it can be read and assigned directly as well as through getPage
             * and setPage; both reach the same field.
             */
            public int page;
            /**
             * beat_time is a double while beat_num and beat_type are ints; the Parcel methods keep
             * those types.
             */
            private double beat_time;
            private int is_ending_stop;
            private double y;
            private double x;
            private int beat_type;
            private double height;
            private int is_ending_start;
            private int beat_num;
            /**
             * MballsBean is not Parcelable, and neither mballs nor mlines is written to the
             * parcel, so both are null in a parcelled copy even though MlinesBean is Parcelable on
             * its own.
             */
            private List<MballsBean> mballs;
            /**
             * Heights as boxed doubles; PagesBean keeps its list of the same name as strings. This
             * list is not written to the parcel.
             */
            private List<Double> staff_height_list;
            private List<MlinesBean> mlines;
            /**
             * The only list this class writes to its parcel, as a plain string list.
             */
            private List<String> clef_list;

            public List<Double> getStaff_height_list() {
                return staff_height_list;
            }

            public void setStaff_height_list(List<Double> staff_height_list) {
                this.staff_height_list = staff_height_list;
            }

            /**
             * Reads fourteen scalars and then clef_list, mirroring writeToParcel; y is read before
             * x because it was written first, not in the usual x, y order.
             */
            public PlayScoreInfoBean(Parcel in) {
                this.is_repeat_backward = in.readInt();
                this.is_repeat_forward = in.readInt();
                this.is_start = in.readInt();
                this.tempo = in.readInt();
                this.number = in.readInt();
                this.page = in.readInt();
                this.beat_time = in.readDouble();
                this.is_ending_stop = in.readInt();
                this.y = in.readDouble();
                this.x = in.readDouble();
                this.beat_type = in.readInt();
                this.height = in.readDouble();
                this.is_ending_start = in.readInt();
                this.beat_num = in.readInt();
                // createStringArrayList returns null when writeStringList was given null.
                this.clef_list = in.createStringArrayList();
            }

            public int getIs_repeat_backward() {
                return is_repeat_backward;
            }

            public void setIs_repeat_backward(int is_repeat_backward) {
                this.is_repeat_backward = is_repeat_backward;
            }

            public int getIs_repeat_forward() {
                return is_repeat_forward;
            }

            public void setIs_repeat_forward(int is_repeat_forward) {
                this.is_repeat_forward = is_repeat_forward;
            }

            public int getIs_start() {
                return is_start;
            }

            public void setIs_start(int is_start) {
                this.is_start = is_start;
            }

            public int getTempo() {
                return tempo;
            }

            public void setTempo(int tempo) {
                this.tempo = tempo;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public int getPage() {
                return page;
            }

            public void setPage(int page) {
                this.page = page;
            }

            public double getBeat_time() {
                return beat_time;
            }

            public void setBeat_time(double beat_time) {
                this.beat_time = beat_time;
            }

            public int getIs_ending_stop() {
                return is_ending_stop;
            }

            public void setIs_ending_stop(int is_ending_stop) {
                this.is_ending_stop = is_ending_stop;
            }

            public double getY() {
                return y;
            }

            public void setY(double y) {
                this.y = y;
            }

            public double getX() {
                return x;
            }

            public void setX(double x) {
                this.x = x;
            }

            public int getBeat_type() {
                return beat_type;
            }

            public void setBeat_type(int beat_type) {
                this.beat_type = beat_type;
            }

            public double getHeight() {
                return height;
            }

            public void setHeight(double height) {
                this.height = height;
            }

            public int getIs_ending_start() {
                return is_ending_start;
            }

            public void setIs_ending_start(int is_ending_start) {
                this.is_ending_start = is_ending_start;
            }

            public int getBeat_num() {
                return beat_num;
            }

            public void setBeat_num(int beat_num) {
                this.beat_num = beat_num;
            }

            /**
             * Returns the MballsBean list set from JSON or setMballs; there is no parcel path for
             * it.
             */
            public List<MballsBean> getMballs() {
                return mballs;
            }

            public void setMballs(List<MballsBean> mballs) {
                this.mballs = mballs;
            }

            public List<MlinesBean> getMlines() {
                return mlines;
            }

            public void setMlines(List<MlinesBean> mlines) {
                this.mlines = mlines;
            }

            public List<String> getClef_list() {
                return clef_list;
            }

            public void setClef_list(List<String> clef_list) {
                this.clef_list = clef_list;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the same fourteen scalars and clef_list that the constructor reads, in the
             * same order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.is_repeat_backward);
                dest.writeInt(this.is_repeat_forward);
                dest.writeInt(this.is_start);
                dest.writeInt(this.tempo);
                dest.writeInt(this.number);
                dest.writeInt(this.page);
                dest.writeDouble(this.beat_time);
                dest.writeInt(this.is_ending_stop);
                dest.writeDouble(this.y);
                dest.writeDouble(this.x);
                dest.writeInt(this.beat_type);
                dest.writeDouble(this.height);
                dest.writeInt(this.is_ending_start);
                dest.writeInt(this.beat_num);
                dest.writeStringList(this.clef_list);
            }

            /**
             * Parcelable creator for this type; it rebuilds entries through the Parcel constructor
             * for createTypedArrayList in ScoreInfoBean.
             */
            public static final Creator<PlayScoreInfoBean> CREATOR = new Creator<PlayScoreInfoBean>() {
                @Override
                public PlayScoreInfoBean createFromParcel(Parcel source) {
                    return new PlayScoreInfoBean(source);
                }

                @Override
                public PlayScoreInfoBean[] newArray(int size) {
                    return new PlayScoreInfoBean[size];
                }
            };

            /**
             * Plain holder with five values and no Parcelable support; it has the implicit
             * no-argument constructor and is filled through its setters or by JSON parsing.
             */
            public static class MballsBean {

                private double duration;
                private double y;
                /**
                 * total and ntype are ints while duration, x and y are doubles.
                 */
                private int total;
                private int ntype;
                private double x;

                public double getDuration() {
                    return duration;
                }

                public void setDuration(double duration) {
                    this.duration = duration;
                }

                public double getY() {
                    return y;
                }

                public void setY(double y) {
                    this.y = y;
                }

                public int getTotal() {
                    return total;
                }

                public void setTotal(int total) {
                    this.total = total;
                }

                public int getNtype() {
                    return ntype;
                }

                public void setNtype(int ntype) {
                    this.ntype = ntype;
                }

                public double getX() {
                    return x;
                }

                public void setX(double x) {
                    this.x = x;
                }
            }

            /**
             * Holds the same five values as MballsBean plus page, number, startTime, tempo and
             * isTheLastOne. Unlike MballsBean it implements Parcelable and writes all ten of its
             * fields, so a single MlinesBean survives a parcel round trip intact.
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
                 * Starts false; a JSON object without this key or a parcel byte of 0 leaves it
                 * false.
                 */
                private boolean isTheLastOne = false;

                /**
                 * startTime is a double and tempo an int; both are parcelled last, after the
                 * boolean.
                 */
                private double startTime;
                private int tempo;


                /**
                 * Reads the ten fields in write order; isTheLastOne comes from a single byte, and
                 * any non-zero byte counts as true.
                 */
                public MlinesBean(Parcel in) {
                    this.duration = in.readDouble();
                    this.y = in.readDouble();
                    this.total = in.readInt();
                    this.ntype = in.readInt();
                    this.x = in.readDouble();
                    this.page = in.readInt();
                    this.number = in.readInt();
                    this.isTheLastOne = in.readByte() != 0;
                    this.startTime = in.readDouble();
                    this.tempo = in.readInt();
                }

                public int getTempo() {
                    return tempo;
                }

                public void setTempo(int tempo) {
                    this.tempo = tempo;
                }

                public double getDuration() {
                    return duration;
                }

                public void setDuration(double duration) {
                    this.duration = duration;
                }

                public double getY() {
                    return y;
                }

                public void setY(double y) {
                    this.y = y;
                }

                public int getTotal() {
                    return total;
                }

                public void setTotal(int total) {
                    this.total = total;
                }

                public int getNtype() {
                    return ntype;
                }

                public void setNtype(int ntype) {
                    this.ntype = ntype;
                }

                public double getX() {
                    return x;
                }

                public void setX(double x) {
                    this.x = x;
                }

                public int getPage() {
                    return page;
                }

                public void setPage(int page) {
                    this.page = page;
                }

                public int getNumber() {
                    return number;
                }

                public void setNumber(int number) {
                    this.number = number;
                }

                /**
                 * The getter is named isTheLastOne and the setter setTheLastOne, so tools that
                 * derive property names from accessors see a property theLastOne, while Gson binds
                 * the field name isTheLastOne.
                 */
                public boolean isTheLastOne() {
                    return isTheLastOne;
                }

                public void setTheLastOne(boolean theLastOne) {
                    isTheLastOne = theLastOne;
                }

                public double getStartTime() {
                    return startTime;
                }

                public void setStartTime(double startTime) {
                    this.startTime = startTime;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeDouble(this.duration);
                    dest.writeDouble(this.y);
                    dest.writeInt(this.total);
                    dest.writeInt(this.ntype);
                    dest.writeDouble(this.x);
                    dest.writeInt(this.page);
                    dest.writeInt(this.number);
                    // The boolean is written as one byte, 1 for true and 0 for false, which the
                    // constructor reads back with != 0.
                    dest.writeByte(this.isTheLastOne ? (byte) 1 : (byte) 0);
                    dest.writeDouble(this.startTime);
                    dest.writeInt(this.tempo);
                }

                /**
                 * Creator used by Parcel when a MlinesBean is read on its own or inside a typed
                 * list.
                 */
                public static final Creator<MlinesBean> CREATOR = new Creator<MlinesBean>() {
                    @Override
                    public MlinesBean createFromParcel(Parcel source) {
                        return new MlinesBean(source);
                    }

                    @Override
                    public MlinesBean[] newArray(int size) {
                        return new MlinesBean[size];
                    }
                };
            }
        }

        /**
         * A numbered group of MsgsBeanX messages with page_number and tempo. The parcel form
         * writes number, page_number and msgs only.
         */
        public static class CompareMidiBean implements Parcelable {

            private int number;
            private List<MsgsBeanX> msgs;
            /**
             * Has accessors but is neither written nor read by the Parcel methods, so a parcelled
             * copy has tempo 0.
             */
            private int tempo;
            private int page_number;

            public int getTempo() {
                return tempo;
            }

            public void setTempo(int tempo) {
                this.tempo = tempo;
            }

            public int getPage_number() {
                return page_number;
            }

            public void setPage_number(int page_number) {
                this.page_number = page_number;
            }

            /**
             * Reads number, page_number and then msgs, the same three values writeToParcel writes
             * in that order.
             */
            public CompareMidiBean(Parcel in) {
                this.number = in.readInt();
                this.page_number=in.readInt();
                // MsgsBeanX.CREATOR rebuilds each message with all twenty of its fields.
                this.msgs = in.createTypedArrayList(MsgsBeanX.CREATOR);
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public List<MsgsBeanX> getMsgs() {
                return msgs;
            }

            public void setMsgs(List<MsgsBeanX> msgs) {
                this.msgs = msgs;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.number);
                dest.writeInt(this.page_number);
                // The message list goes last; a null list is written as a marker and restored as
                // null.
                dest.writeTypedList(this.msgs);
            }

            /**
             * Creator for CompareMidiBean, used by ScoreInfoBean's createTypedArrayList for
             * compare_midi.
             */
            public static final Creator<CompareMidiBean> CREATOR = new Creator<CompareMidiBean>() {
                @Override
                public CompareMidiBean createFromParcel(Parcel source) {
                    return new CompareMidiBean(source);
                }

                @Override
                public CompareMidiBean[] newArray(int size) {
                    return new CompareMidiBean[size];
                }
            };

            /**
             * One message entry with type strings, timing, position, note values, a line position
             * and finger offsets. Every field is public, so code may assign them directly without
             * the setters; the parcel form writes all twenty fields.
             */
            public static class MsgsBeanX implements Parcelable {

                public String mtype;
                public String dtype;
                public int ntype;
                /**
                 * start and time are doubles; touchTime below is a long, so the three timing
                 * values use two different types.
                 */
                public double start;
                public String data;
                public double time;
                /**
                 * The only long in this class; it is written and read with writeLong and readLong.
                 */
                public long touchTime;
                public double y;
                public double x;
                public String channel;
                /**
                 * note and cpi are ints, separate from the string data field.
                 */
                public int note;
                public int cpi;
                /**
                 * A plain int named status with no annotation; under default naming it matches the
                 * JSON key status directly, unlike statusX in the other beans.
                 */
                public int status;
                public int page;
                public int number;
                //条子位置
                /**
                 * 如果是横轴，就是竖条子的x坐标
                 * 如果是竖轴，就是横条子的y坐标
                 */
                public double lineX;
                //手指（用于矫正）
                public float up_y;//双手模式---上面的手（右手）
                /**
                 * down_y pairs with up_y; both are floats, written with writeFloat after lineX and
                 * read back with readFloat.
                 */
                public float down_y;//双手模式---下面的手（左手）
                /**
                 * zhifaLeft and zhifaTop are float offsets and the last two values in the parcel.
                 */
                public float zhifaLeft;//指法
                public float zhifaTop;//指法


                /**
                 * Among the Parcelable beans in this file only MsgsBeanX declares a no-argument
                 * constructor, so code can create a message with new MsgsBeanX() and fill the
                 * public fields; every field then starts at null or 0.
                 */
                public MsgsBeanX() {

                }


                /**
                 * up_y is returned as float; widening to double for layout math happens, if
                 * anywhere, outside this class.
                 */
                public float getUp_y() {
                    return up_y;
                }

                public void setUp_y(float up_y) {
                    this.up_y = up_y;
                }

                public float getDown_y() {
                    return down_y;
                }

                public void setDown_y(float down_y) {
                    this.down_y = down_y;
                }

                public float getZhifaLeft() {
                    return zhifaLeft;
                }

                public void setZhifaLeft(float zhifaLeft) {
                    this.zhifaLeft = zhifaLeft;
                }

                public float getZhifaTop() {
                    return zhifaTop;
                }

                public void setZhifaTop(float zhifaTop) {
                    this.zhifaTop = zhifaTop;
                }

                public String getChannel() {
                    return channel;
                }

                public void setChannel(String channel) {
                    this.channel = channel;
                }

                public String getMtype() {
                    return mtype;
                }

                public void setMtype(String mtype) {
                    this.mtype = mtype;
                }

                public String getDtype() {
                    return dtype;
                }

                public void setDtype(String dtype) {
                    this.dtype = dtype;
                }

                public int getNtype() {
                    return ntype;
                }

                public void setNtype(int ntype) {
                    this.ntype = ntype;
                }

                public double getStart() {
                    return start;
                }

                public void setStart(double start) {
                    this.start = start;
                }

                /**
                 * data is a String, separate from the numeric note and cpi fields.
                 */
                public String getData() {
                    return data;
                }

                public void setData(String data) {
                    this.data = data;
                }

                public double getTime() {
                    return time;
                }

                public void setTime(double time) {
                    this.time = time;
                }

                /**
                 * Returns touchTime as a long, the same value the parcel carries.
                 */
                public long getTouchTime() {
                    return touchTime;
                }

                public void setTouchTime(long touchTime) {
                    this.touchTime = touchTime;
                }

                public double getY() {
                    return y;
                }

                public void setY(double y) {
                    this.y = y;
                }

                public double getX() {
                    return x;
                }

                public void setX(double x) {
                    this.x = x;
                }

                public int getNote() {
                    return note;
                }

                public void setNote(int note) {
                    this.note = note;
                }

                public int getCpi() {
                    return cpi;
                }

                public void setCpi(int cpi) {
                    this.cpi = cpi;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public int getNumber() {
                    return number;
                }

                public void setNumber(int number) {
                    this.number = number;
                }

                public int getPage() {
                    return page;
                }

                public void setPage(int page) {
                    this.page = page;
                }

                /**
                 * lineX is a double, unlike the float finger fields; changing its type means
                 * changing writeDouble and readDouble too.
                 */
                public double getLineX() {
                    return lineX;
                }

                public void setLineX(double lineX) {
                    this.lineX = lineX;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * The write order differs from the declaration order: channel follows data, and
                 * number comes before page. The Parcel constructor below repeats this exact order.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.mtype);
                    dest.writeString(this.dtype);
                    dest.writeInt(this.ntype);
                    dest.writeDouble(this.start);
                    dest.writeString(this.data);
                    dest.writeString(this.channel);
                    dest.writeDouble(this.time);
                    dest.writeLong(this.touchTime);
                    dest.writeDouble(this.y);
                    dest.writeDouble(this.x);
                    dest.writeInt(this.note);
                    dest.writeInt(this.cpi);
                    dest.writeInt(this.status);
                    dest.writeInt(this.number);
                    dest.writeInt(this.page);
                    dest.writeDouble(this.lineX);

                    // Four floats close the parcel; reading them as doubles would consume the
                    // wrong number of bytes and misalign the rest.
                    dest.writeFloat(this.up_y);
                    dest.writeFloat(this.down_y);
                    dest.writeFloat(this.zhifaLeft);
                    dest.writeFloat(this.zhifaTop);
                }

                /**
                 * Declared after writeToParcel but must mirror it value for value; for example the
                 * fifth and sixth reads are readString for data and then for channel, matching
                 * writeString(data) and writeString(channel).
                 */
                public MsgsBeanX(Parcel in) {
                    this.mtype = in.readString();
                    this.dtype = in.readString();
                    this.ntype = in.readInt();
                    this.start = in.readDouble();
                    this.data = in.readString();
                    this.channel = in.readString();
                    this.time = in.readDouble();
                    this.touchTime = in.readLong();
                    this.y = in.readDouble();
                    this.x = in.readDouble();
                    this.note = in.readInt();
                    this.cpi = in.readInt();
                    this.status = in.readInt();
                    this.number = in.readInt();
                    this.page = in.readInt();
                    this.lineX = in.readDouble();
                    this.up_y = in.readFloat();
                    this.down_y = in.readFloat();
                    this.zhifaLeft = in.readFloat();
                    this.zhifaTop = in.readFloat();
                }

                /**
                 * Creator for MsgsBeanX; it is also the CREATOR that CompareMidiBean hands to
                 * createTypedArrayList for its msgs.
                 */
                public static final Creator<MsgsBeanX> CREATOR = new Creator<MsgsBeanX>() {
                    @Override
                    public MsgsBeanX createFromParcel(Parcel source) {
                        return new MsgsBeanX(source);
                    }

                    @Override
                    public MsgsBeanX[] newArray(int size) {
                        return new MsgsBeanX[size];
                    }
                };
            }
        }


        /**
         * Positioned entry much like PlayScoreInfoBean, without repeat and ending flags, and with
         * play_notes holding lists of MsgsBeanX. The parcel form keeps ten scalars and clef_list.
         */
        public static class PlayNoteInfoBean implements Parcelable {

            private int beat_num;
            private int tempo;
            private int number;
            private double height;
            private double beat_time;
            private double y;
            private double x;
            private int beat_type;
            private int is_start;

            /**
             * page is private here, while PlayScoreInfoBean and PagesBean expose their page field
             * as public.
             */
            private int page;
            private List<String> clef_list;
            /**
             * Boxed doubles that are not written to the parcel, so a parcelled copy has this list
             * null.
             */
            private List<Double> staff_height_list;
            /**
             * Inner lists reuse CompareMidiBean.MsgsBeanX; this nested list is not written to the
             * parcel, so a parcelled copy has it null.
             */
            private List<List<CompareMidiBean.MsgsBeanX>> play_notes;//某个页面的播放信息

            public List<Double> getStaff_height_list() {
                return staff_height_list;
            }

            public void setStaff_height_list(List<Double> staff_height_list) {
                this.staff_height_list = staff_height_list;
            }

            public int getPage() {
                return page;
            }

            public void setPage(int page) {
                this.page = page;
            }

            /**
             * Reads ten scalars, ending with page, and then clef_list, matching writeToParcel
             * value for value.
             */
            public PlayNoteInfoBean(Parcel in) {
                this.beat_num = in.readInt();
                this.tempo = in.readInt();
                this.number = in.readInt();
                this.height = in.readDouble();
                this.beat_time = in.readDouble();
                this.y = in.readDouble();
                this.x = in.readDouble();
                this.beat_type = in.readInt();
                this.is_start = in.readInt();
                this.page = in.readInt();
                this.clef_list = in.createStringArrayList();
            }

            public int getBeat_num() {
                return beat_num;
            }

            public void setBeat_num(int beat_num) {
                this.beat_num = beat_num;
            }

            public int getTempo() {
                return tempo;
            }

            public void setTempo(int tempo) {
                this.tempo = tempo;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public double getHeight() {
                return height;
            }

            public void setHeight(double height) {
                this.height = height;
            }

            public double getBeat_time() {
                return beat_time;
            }

            public void setBeat_time(double beat_time) {
                this.beat_time = beat_time;
            }

            public double getY() {
                return y;
            }

            public void setY(double y) {
                this.y = y;
            }

            public double getX() {
                return x;
            }

            public void setX(double x) {
                this.x = x;
            }

            public int getBeat_type() {
                return beat_type;
            }

            public void setBeat_type(int beat_type) {
                this.beat_type = beat_type;
            }

            public int getIs_start() {
                return is_start;
            }

            public void setIs_start(int is_start) {
                this.is_start = is_start;
            }

            public List<String> getClef_list() {
                return clef_list;
            }

            public void setClef_list(List<String> clef_list) {
                this.clef_list = clef_list;
            }

            /**
             * Returns the nested lists as stored; the outer and inner lists are the same objects
             * held by this bean.
             */
            public List<List<CompareMidiBean.MsgsBeanX>> getPlay_notes() {
                return play_notes;
            }

            public void setPlay_notes(List<List<CompareMidiBean.MsgsBeanX>> play_notes) {
                this.play_notes = play_notes;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the same ten scalars and clef_list the constructor reads, in the same order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.beat_num);
                dest.writeInt(this.tempo);
                dest.writeInt(this.number);
                dest.writeDouble(this.height);
                dest.writeDouble(this.beat_time);
                dest.writeDouble(this.y);
                dest.writeDouble(this.x);
                dest.writeInt(this.beat_type);
                dest.writeInt(this.is_start);
                dest.writeInt(this.page);
                dest.writeStringList(this.clef_list);
            }

            public static final Creator<PlayNoteInfoBean> CREATOR = new Creator<PlayNoteInfoBean>() {
                @Override
                public PlayNoteInfoBean createFromParcel(Parcel source) {
                    return new PlayNoteInfoBean(source);
                }

                @Override
                public PlayNoteInfoBean[] newArray(int size) {
                    return new PlayNoteInfoBean[size];
                }
            };

        }

        /**
         * A numbered group of MsgsBean entries; both fields are parcelled, number first and then
         * the typed list.
         */
        public static class SampleMidiBean implements Parcelable {

            private int number;
            private List<MsgsBean> msgs;

            /**
             * Reads number and then the message list through MsgsBean.CREATOR, as writeToParcel
             * wrote them.
             */
            public SampleMidiBean(Parcel in) {
                this.number = in.readInt();
                this.msgs = in.createTypedArrayList(MsgsBean.CREATOR);
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public List<MsgsBean> getMsgs() {
                return msgs;
            }

            public void setMsgs(List<MsgsBean> msgs) {
                this.msgs = msgs;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.number);
                dest.writeTypedList(this.msgs);
            }

            public static final Creator<SampleMidiBean> CREATOR = new Creator<SampleMidiBean>() {
                @Override
                public SampleMidiBean createFromParcel(Parcel source) {
                    return new SampleMidiBean(source);
                }

                @Override
                public SampleMidiBean[] newArray(int size) {
                    return new SampleMidiBean[size];
                }
            };

            /**
             * Five-field message with mtype, start, data, channel and time, all written and read
             * in declaration order. MsgsBeanX holds the same five names among its fields, but the
             * two classes are unrelated, so one cannot be passed where the other is expected.
             */
            public static class MsgsBean implements Parcelable {

                private String mtype;
                private double start;
                private String data;
                private String channel;
                private double time;

                /**
                 * Reads string, double, string, string, double, the exact type sequence
                 * writeToParcel produces.
                 */
                public MsgsBean(Parcel in) {
                    this.mtype = in.readString();
                    this.start = in.readDouble();
                    this.data = in.readString();
                    this.channel = in.readString();
                    this.time = in.readDouble();
                }

                public String getMtype() {
                    return mtype;
                }

                public void setMtype(String mtype) {
                    this.mtype = mtype;
                }

                public double getStart() {
                    return start;
                }

                public void setStart(double start) {
                    this.start = start;
                }

                public String getData() {
                    return data;
                }

                public void setData(String data) {
                    this.data = data;
                }

                public String getChannel() {
                    return channel;
                }

                public void setChannel(String channel) {
                    this.channel = channel;
                }

                public double getTime() {
                    return time;
                }

                public void setTime(double time) {
                    this.time = time;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes mtype, start, data, channel and time, the five values the constructor
                 * reads.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.mtype);
                    dest.writeDouble(this.start);
                    dest.writeString(this.data);
                    dest.writeString(this.channel);
                    dest.writeDouble(this.time);
                }

                /**
                 * Creator used by SampleMidiBean when it rebuilds its msgs list.
                 */
                public static final Creator<MsgsBean> CREATOR = new Creator<MsgsBean>() {
                    @Override
                    public MsgsBean createFromParcel(Parcel source) {
                        return new MsgsBean(source);
                    }

                    @Override
                    public MsgsBean[] newArray(int size) {
                        return new MsgsBean[size];
                    }
                };
            }
        }

        /**
         * One picture entry with id, owning score_id, name, path, type and seq; all six fields are
         * parcelled in declaration order.
         */
        public static class ScorePicListBean implements Parcelable {

            /**
             * Maps the JSON key Id onto the lowercase field id.
             */
            @SerializedName("Id")
            private int id;
            /**
             * An int here, while ScoreInfoBean keeps its score_id as a String.
             */
            private int score_id;
            private String pic_name;
            private String pic_path;
            private int type;
            /**
             * seq is stored as given; nothing in this class sorts a list by it.
             */
            private int seq;

            /**
             * Reads int, int, string, string, int, int, matching writeToParcel.
             */
            public ScorePicListBean(Parcel in) {
                this.id = in.readInt();
                this.score_id = in.readInt();
                this.pic_name = in.readString();
                this.pic_path = in.readString();
                this.type = in.readInt();
                this.seq = in.readInt();
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getScore_id() {
                return score_id;
            }

            public void setScore_id(int score_id) {
                this.score_id = score_id;
            }

            public String getPic_name() {
                return pic_name;
            }

            public void setPic_name(String pic_name) {
                this.pic_name = pic_name;
            }

            public String getPic_path() {
                return pic_path;
            }

            public void setPic_path(String pic_path) {
                this.pic_path = pic_path;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getSeq() {
                return seq;
            }

            public void setSeq(int seq) {
                this.seq = seq;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the six fields in declaration order, which the constructor reads back in the
             * same order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.id);
                dest.writeInt(this.score_id);
                dest.writeString(this.pic_name);
                dest.writeString(this.pic_path);
                dest.writeInt(this.type);
                dest.writeInt(this.seq);
            }

            /**
             * Creator used for both picture lists' element type, though only score_pic_list is
             * part of ScoreInfoBean's parcel.
             */
            public static final Creator<ScorePicListBean> CREATOR = new Creator<ScorePicListBean>() {
                @Override
                public ScorePicListBean createFromParcel(Parcel source) {
                    return new ScorePicListBean(source);
                }

                @Override
                public ScorePicListBean[] newArray(int size) {
                    return new ScorePicListBean[size];
                }
            };
        }

        /**
         * Layout and timing settings for a score: picture sizes, line and space widths, x and y
         * ratios, tempo, score_type, beat values, staff height, plus channel and clef lists. All
         * fourteen fields are parcelled.
         */
        public static class SettingsBean implements Parcelable {

            private double pic_height;
            private double line_width;
            private double space_width;
            private double pic_width;
            /**
             * y_ratio is declared before x_ratio, and the parcel keeps that same y then x order.
             */
            private double y_ratio;
            private double x_ratio;
            private int tempo;
            private int score_type;
            private double beat_time;
            private double staff_height;
            private int beat_type;
            private int beat_num;


            /**
             * channels and clef_list are string lists; a null list is restored as null.
             */
            private List<String> channels;
            private List<String> clef_list;

            /**
             * Reads eight doubles and four ints in the interleaved order they were written, then
             * the two string lists.
             */
            public SettingsBean(Parcel in) {
                this.pic_height = in.readDouble();
                this.line_width = in.readDouble();
                this.space_width = in.readDouble();
                this.pic_width = in.readDouble();
                this.y_ratio = in.readDouble();
                this.x_ratio = in.readDouble();
                this.tempo = in.readInt();
                this.score_type = in.readInt();
                this.beat_time = in.readDouble();
                this.staff_height = in.readDouble();
                this.beat_type = in.readInt();
                this.beat_num = in.readInt();
                // channels is read before clef_list; the two string lists must keep that order on
                // both sides.
                this.channels = in.createStringArrayList();
                this.clef_list = in.createStringArrayList();
            }

            public double getPic_height() {
                return pic_height;
            }

            public void setPic_height(double pic_height) {
                this.pic_height = pic_height;
            }

            public double getLine_width() {
                return line_width;
            }

            public void setLine_width(double line_width) {
                this.line_width = line_width;
            }

            public double getSpace_width() {
                return space_width;
            }

            public void setSpace_width(double space_width) {
                this.space_width = space_width;
            }

            public double getPic_width() {
                return pic_width;
            }

            public void setPic_width(double pic_width) {
                this.pic_width = pic_width;
            }

            public double getY_ratio() {
                return y_ratio;
            }

            public void setY_ratio(double y_ratio) {
                this.y_ratio = y_ratio;
            }

            public double getX_ratio() {
                return x_ratio;
            }

            public void setX_ratio(double x_ratio) {
                this.x_ratio = x_ratio;
            }

            public int getTempo() {
                return tempo;
            }

            public void setTempo(int tempo) {
                this.tempo = tempo;
            }

            public int getScore_type() {
                return score_type;
            }

            public void setScore_type(int score_type) {
                this.score_type = score_type;
            }

            public double getBeat_time() {
                return beat_time;
            }

            public void setBeat_time(double beat_time) {
                this.beat_time = beat_time;
            }

            public double getStaff_height() {
                return staff_height;
            }

            public void setStaff_height(double staff_height) {
                this.staff_height = staff_height;
            }

            public int getBeat_type() {
                return beat_type;
            }

            public void setBeat_type(int beat_type) {
                this.beat_type = beat_type;
            }

            public int getBeat_num() {
                return beat_num;
            }

            public void setBeat_num(int beat_num) {
                this.beat_num = beat_num;
            }

            public List<String> getChannels() {
                return channels;
            }

            public void setChannels(List<String> channels) {
                this.channels = channels;
            }

            public List<String> getClef_list() {
                return clef_list;
            }

            public void setClef_list(List<String> clef_list) {
                this.clef_list = clef_list;
            }


            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the fourteen fields in the order the constructor reads them, ending with the
             * two string lists.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeDouble(this.pic_height);
                dest.writeDouble(this.line_width);
                dest.writeDouble(this.space_width);
                dest.writeDouble(this.pic_width);
                dest.writeDouble(this.y_ratio);
                dest.writeDouble(this.x_ratio);
                dest.writeInt(this.tempo);
                dest.writeInt(this.score_type);
                dest.writeDouble(this.beat_time);
                dest.writeDouble(this.staff_height);
                dest.writeInt(this.beat_type);
                dest.writeInt(this.beat_num);
                dest.writeStringList(this.channels);
                dest.writeStringList(this.clef_list);
            }

            /**
             * Creator used through readParcelable in ScoreInfoBean's Parcel constructor.
             */
            public static final Creator<SettingsBean> CREATOR = new Creator<SettingsBean>() {
                @Override
                public SettingsBean createFromParcel(Parcel source) {
                    return new SettingsBean(source);
                }

                @Override
                public SettingsBean[] newArray(int size) {
                    return new SettingsBean[size];
                }
            };
        }

        /**
         * Six int settings bound from JSON only; the class is not Parcelable, so ScoreInfoBean's
         * parcel leaves correct_settings null.
         */
        public static class CorrectSettingsBean {

            private int fast;
            private int slow;
            private int fast_off;
            private int slow_off;
            private int error;
            private int miss;

            public int getFast() {
                return fast;
            }

            public void setFast(int fast) {
                this.fast = fast;
            }

            public int getSlow() {
                return slow;
            }

            public void setSlow(int slow) {
                this.slow = slow;
            }

            public int getFast_off() {
                return fast_off;
            }

            public void setFast_off(int fast_off) {
                this.fast_off = fast_off;
            }

            public int getSlow_off() {
                return slow_off;
            }

            public void setSlow_off(int slow_off) {
                this.slow_off = slow_off;
            }

            public int getError() {
                return error;
            }

            public void setError(int error) {
                this.error = error;
            }

            public int getMiss() {
                return miss;
            }

            public void setMiss(int miss) {
                this.miss = miss;
            }
        }

        /**
         * A start and end pair of ints. BreakingBean and IntroBean have the same two fields but
         * are separate classes, so each binds to its own field of ScoreInfoBean and values cannot
         * be assigned across them.
         */
        public static class EndingBean {

            private int end;
            private int start;

            public int getEnd() {
                return end;
            }

            public void setEnd(int end) {
                this.end = end;
            }

            public int getStart() {
                return start;
            }

            public void setStart(int start) {
                this.start = start;
            }
        }

        /**
         * Same start and end shape as EndingBean, held in ScoreInfoBean's breaking field.
         */
        public static class BreakingBean {

            private int end;
            private int start;

            public int getEnd() {
                return end;
            }

            public void setEnd(int end) {
                this.end = end;
            }

            public int getStart() {
                return start;
            }

            public void setStart(int start) {
                this.start = start;
            }
        }

        /**
         * Same start and end pair, held in ScoreInfoBean's intro field; not written to the parcel.
         */
        public static class IntroBean {

            private int end;
            private int start;

            public int getEnd() {
                return end;
            }

            public void setEnd(int end) {
                this.end = end;
            }

            public int getStart() {
                return start;
            }

            public void setStart(int start) {
                this.start = start;
            }
        }

        /**
         * Four double values bound from JSON; not Parcelable and not included in ScoreInfoBean's
         * parcel.
         */
        public static class CorrectParametersBean {

            private double off_rpercent;
            private double on_percent;
            private double check_dup_rate;
            private double off_lpercent;

            public double getOff_rpercent() {
                return off_rpercent;
            }

            public void setOff_rpercent(double off_rpercent) {
                this.off_rpercent = off_rpercent;
            }

            public double getOn_percent() {
                return on_percent;
            }

            public void setOn_percent(double on_percent) {
                this.on_percent = on_percent;
            }

            public double getCheck_dup_rate() {
                return check_dup_rate;
            }

            public void setCheck_dup_rate(double check_dup_rate) {
                this.check_dup_rate = check_dup_rate;
            }

            public double getOff_lpercent() {
                return off_lpercent;
            }

            public void setOff_lpercent(double off_lpercent) {
                this.off_lpercent = off_lpercent;
            }
        }

        /**
         * Layout of one item in ScoreInfoBean's pages lists: repeat and ending flags, beat and
         * tempo values, a box given by x, y, width and height, staff note lists, staff heights,
         * clefs and cm_index. The parcel form writes fourteen scalars and three string lists.
         */
        public static class PagesBean implements Parcelable {

            private int is_repeat_backward;
            private int is_repeat_forward;
            private double beat_time;
            private int beat_num;
            private int tempo;
            private int number;
            private double height;
            private double width;
            private double y;
            private double x;
            private int beat_type;
            private int is_ending_stop;
            private int is_ending_start;
            private int is_start;
            /**
             * page is public and not written to the parcel, so a parcelled copy has page 0.
             */
            public int page;

            /**
             * staff1 and staff2 hold note beans that are not Parcelable; neither list is written,
             * so both are null after a parcel round trip.
             */
            private List<Staff1Bean> staff1;
            private List<Staff2Bean> staff2;
            /**
             * Declared with a wildcard element type, so Gson fills it with its generic values such
             * as maps, lists, strings and numbers rather than a typed bean; not parcelled.
             */
            private List<?> staff3;
            /**
             * Strings here, whereas PlayScoreInfoBean and PlayNoteInfoBean keep staff heights as
             * List<Double>; numbers taken from this list must be parsed first.
             */
            private List<String> staff_height_list;
            private List<String> clef_list;
            /**
             * A string list, parcelled last after staff_height_list and clef_list.
             */
            private List<String> cm_index;

            /**
             * Reads fourteen scalars and then three string lists, mirroring writeToParcel; here x
             * is read after y because it was written after y.
             */
            public PagesBean(Parcel in) {
                this.is_repeat_backward = in.readInt();
                this.is_repeat_forward = in.readInt();
                this.beat_time = in.readDouble();
                this.beat_num = in.readInt();
                this.tempo = in.readInt();
                this.number = in.readInt();
                this.height = in.readDouble();
                this.width = in.readDouble();
                this.y = in.readDouble();
                this.x = in.readDouble();
                this.beat_type = in.readInt();
                this.is_ending_stop = in.readInt();
                this.is_ending_start = in.readInt();
                this.is_start = in.readInt();
                // The three string lists are read in the order staff_height_list, clef_list,
                // cm_index, which writeToParcel must keep.
                this.staff_height_list = in.createStringArrayList();
                this.clef_list = in.createStringArrayList();
                this.cm_index = in.createStringArrayList();
            }

            public int getIs_repeat_backward() {
                return is_repeat_backward;
            }

            public void setIs_repeat_backward(int is_repeat_backward) {
                this.is_repeat_backward = is_repeat_backward;
            }

            public int getIs_repeat_forward() {
                return is_repeat_forward;
            }

            public void setIs_repeat_forward(int is_repeat_forward) {
                this.is_repeat_forward = is_repeat_forward;
            }

            public double getBeat_time() {
                return beat_time;
            }

            public void setBeat_time(double beat_time) {
                this.beat_time = beat_time;
            }

            public int getBeat_num() {
                return beat_num;
            }

            public void setBeat_num(int beat_num) {
                this.beat_num = beat_num;
            }

            public int getTempo() {
                return tempo;
            }

            public void setTempo(int tempo) {
                this.tempo = tempo;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public double getHeight() {
                return height;
            }

            public void setHeight(double height) {
                this.height = height;
            }

            public double getWidth() {
                return width;
            }

            public void setWidth(double width) {
                this.width = width;
            }

            public double getY() {
                return y;
            }

            public void setY(double y) {
                this.y = y;
            }

            public double getX() {
                return x;
            }

            public void setX(double x) {
                this.x = x;
            }

            public int getBeat_type() {
                return beat_type;
            }

            public void setBeat_type(int beat_type) {
                this.beat_type = beat_type;
            }

            public int getIs_ending_stop() {
                return is_ending_stop;
            }

            public void setIs_ending_stop(int is_ending_stop) {
                this.is_ending_stop = is_ending_stop;
            }

            public int getIs_ending_start() {
                return is_ending_start;
            }

            public void setIs_ending_start(int is_ending_start) {
                this.is_ending_start = is_ending_start;
            }

            public int getIs_start() {
                return is_start;
            }

            public void setIs_start(int is_start) {
                this.is_start = is_start;
            }

            public List<Staff1Bean> getStaff1() {
                return staff1;
            }

            public void setStaff1(List<Staff1Bean> staff1) {
                this.staff1 = staff1;
            }

            public List<Staff2Bean> getStaff2() {
                return staff2;
            }

            public void setStaff2(List<Staff2Bean> staff2) {
                this.staff2 = staff2;
            }

            public List<?> getStaff3() {
                return staff3;
            }

            public void setStaff3(List<?> staff3) {
                this.staff3 = staff3;
            }

            public List<String> getStaff_height_list() {
                return staff_height_list;
            }

            public void setStaff_height_list(List<String> staff_height_list) {
                this.staff_height_list = staff_height_list;
            }

            public List<String> getClef_list() {
                return clef_list;
            }

            public void setClef_list(List<String> clef_list) {
                this.clef_list = clef_list;
            }

            public List<String> getCm_index() {
                return cm_index;
            }

            public void setCm_index(List<String> cm_index) {
                this.cm_index = cm_index;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the fourteen scalars and three string lists that the constructor reads, in
             * the same order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.is_repeat_backward);
                dest.writeInt(this.is_repeat_forward);
                dest.writeDouble(this.beat_time);
                dest.writeInt(this.beat_num);
                dest.writeInt(this.tempo);
                dest.writeInt(this.number);
                dest.writeDouble(this.height);
                dest.writeDouble(this.width);
                dest.writeDouble(this.y);
                dest.writeDouble(this.x);
                dest.writeInt(this.beat_type);
                dest.writeInt(this.is_ending_stop);
                dest.writeInt(this.is_ending_start);
                dest.writeInt(this.is_start);
                dest.writeStringList(this.staff_height_list);
                dest.writeStringList(this.clef_list);
                dest.writeStringList(this.cm_index);
            }

            /**
             * Creator for PagesBean; ScoreInfoBean's parcel does not write pages, so it is used
             * only by code that parcels a PagesBean directly.
             */
            public static final Creator<PagesBean> CREATOR = new Creator<PagesBean>() {
                @Override
                public PagesBean createFromParcel(Parcel source) {
                    return new PagesBean(source);
                }

                @Override
                public PagesBean[] newArray(int size) {
                    return new PagesBean[size];
                }
            };


            /**
             * One note on the first staff with accidental, clef, position, duration, timing,
             * pitch, stem, tie, voice and status. It is not Parcelable and is filled from JSON or
             * setters.
             */
            public static class Staff1Bean {

                private String accidental;
                private String clef;
                /**
                 * defaultx is a double while defaulty is an int.
                 */
                private double defaultx;
                private int defaulty;
                /**
                 * dtype appears in Staff1Bean only; Staff2Bean has no such field, so its value is
                 * dropped when a staff2 object is parsed.
                 */
                private String dtype;
                private int duration;
                private int end;
                private int ntype;
                /**
                 * Uses PitchBeanX, whose octave is a String, unlike the PitchBean held by
                 * Staff2Bean.
                 */
                private PitchBeanX pitch;
                private String staccato;
                private int staff;
                private double start;
                /**
                 * Maps the JSON key status onto statusX, as ScoreInfoBean does.
                 */
                @SerializedName("status")
                private int statusX;
                private String stem;
                private double stemy;
                private String tie;
                private int voice;
                private double x;
                private double y;

                public String getAccidental() {
                    return accidental;
                }

                public void setAccidental(String accidental) {
                    this.accidental = accidental;
                }

                public String getClef() {
                    return clef;
                }

                public void setClef(String clef) {
                    this.clef = clef;
                }

                public double getDefaultx() {
                    return defaultx;
                }

                public void setDefaultx(double defaultx) {
                    this.defaultx = defaultx;
                }

                public int getDefaulty() {
                    return defaulty;
                }

                public void setDefaulty(int defaulty) {
                    this.defaulty = defaulty;
                }

                public String getDtype() {
                    return dtype;
                }

                public void setDtype(String dtype) {
                    this.dtype = dtype;
                }

                public int getDuration() {
                    return duration;
                }

                public void setDuration(int duration) {
                    this.duration = duration;
                }

                public int getEnd() {
                    return end;
                }

                public void setEnd(int end) {
                    this.end = end;
                }

                public int getNtype() {
                    return ntype;
                }

                public void setNtype(int ntype) {
                    this.ntype = ntype;
                }

                public PitchBeanX getPitch() {
                    return pitch;
                }

                public void setPitch(PitchBeanX pitch) {
                    this.pitch = pitch;
                }

                public String getStaccato() {
                    return staccato;
                }

                public void setStaccato(String staccato) {
                    this.staccato = staccato;
                }

                public int getStaff() {
                    return staff;
                }

                public void setStaff(int staff) {
                    this.staff = staff;
                }

                public double getStart() {
                    return start;
                }

                public void setStart(double start) {
                    this.start = start;
                }

                public int getStatusX() {
                    return statusX;
                }

                public void setStatusX(int statusX) {
                    this.statusX = statusX;
                }

                public String getStem() {
                    return stem;
                }

                public void setStem(String stem) {
                    this.stem = stem;
                }

                public double getStemy() {
                    return stemy;
                }

                public void setStemy(double stemy) {
                    this.stemy = stemy;
                }

                public String getTie() {
                    return tie;
                }

                public void setTie(String tie) {
                    this.tie = tie;
                }

                public int getVoice() {
                    return voice;
                }

                public void setVoice(int voice) {
                    this.voice = voice;
                }

                public double getX() {
                    return x;
                }

                public void setX(double x) {
                    this.x = x;
                }

                public double getY() {
                    return y;
                }

                public void setY(double y) {
                    this.y = y;
                }

                /**
                 * Pitch for a first-staff note with alter, octave, shift and step.
                 */
                public static class PitchBeanX {

                    private int alter;
                    /**
                     * A String here but an int in PitchBean, so code reading octave from both
                     * staffs must handle the two types.
                     */
                    private String octave;
                    private int shift;
                    private String step;

                    public int getAlter() {
                        return alter;
                    }

                    public void setAlter(int alter) {
                        this.alter = alter;
                    }

                    public String getOctave() {
                        return octave;
                    }

                    public void setOctave(String octave) {
                        this.octave = octave;
                    }

                    public int getShift() {
                        return shift;
                    }

                    public void setShift(int shift) {
                        this.shift = shift;
                    }

                    public String getStep() {
                        return step;
                    }

                    public void setStep(String step) {
                        this.step = step;
                    }
                }
            }

            /**
             * Same note fields as Staff1Bean except dtype, with pitch typed as PitchBean; not
             * Parcelable.
             */
            public static class Staff2Bean {

                private String accidental;
                private String clef;
                private double defaultx;
                private int defaulty;
                private int duration;
                private int end;
                private int ntype;
                /**
                 * Uses PitchBean, whose octave is an int.
                 */
                private PitchBean pitch;
                private String staccato;
                private int staff;
                private double start;
                /**
                 * Maps the JSON key status onto statusX, as in Staff1Bean.
                 */
                @SerializedName("status")
                private int statusX;
                private String stem;
                private double stemy;
                private String tie;
                private int voice;
                private double x;
                private double y;

                public String getAccidental() {
                    return accidental;
                }

                public void setAccidental(String accidental) {
                    this.accidental = accidental;
                }

                public String getClef() {
                    return clef;
                }

                public void setClef(String clef) {
                    this.clef = clef;
                }

                public double getDefaultx() {
                    return defaultx;
                }

                public void setDefaultx(double defaultx) {
                    this.defaultx = defaultx;
                }

                public int getDefaulty() {
                    return defaulty;
                }

                public void setDefaulty(int defaulty) {
                    this.defaulty = defaulty;
                }

                public int getDuration() {
                    return duration;
                }

                public void setDuration(int duration) {
                    this.duration = duration;
                }

                public int getEnd() {
                    return end;
                }

                public void setEnd(int end) {
                    this.end = end;
                }

                public int getNtype() {
                    return ntype;
                }

                public void setNtype(int ntype) {
                    this.ntype = ntype;
                }

                public PitchBean getPitch() {
                    return pitch;
                }

                public void setPitch(PitchBean pitch) {
                    this.pitch = pitch;
                }

                public String getStaccato() {
                    return staccato;
                }

                public void setStaccato(String staccato) {
                    this.staccato = staccato;
                }

                public int getStaff() {
                    return staff;
                }

                public void setStaff(int staff) {
                    this.staff = staff;
                }

                public double getStart() {
                    return start;
                }

                public void setStart(double start) {
                    this.start = start;
                }

                public int getStatusX() {
                    return statusX;
                }

                public void setStatusX(int statusX) {
                    this.statusX = statusX;
                }

                public String getStem() {
                    return stem;
                }

                public void setStem(String stem) {
                    this.stem = stem;
                }

                public double getStemy() {
                    return stemy;
                }

                public void setStemy(double stemy) {
                    this.stemy = stemy;
                }

                public String getTie() {
                    return tie;
                }

                public void setTie(String tie) {
                    this.tie = tie;
                }

                public int getVoice() {
                    return voice;
                }

                public void setVoice(int voice) {
                    this.voice = voice;
                }

                public double getX() {
                    return x;
                }

                public void setX(double x) {
                    this.x = x;
                }

                public double getY() {
                    return y;
                }

                public void setY(double y) {
                    this.y = y;
                }

                /**
                 * Pitch for a second-staff note; same four names as PitchBeanX, but a separate
                 * class with an int octave.
                 */
                public static class PitchBean {

                    private int alter;
                    /**
                     * An int here, while PitchBeanX stores octave as a String.
                     */
                    private int octave;
                    private int shift;
                    private String step;

                    public int getAlter() {
                        return alter;
                    }

                    public void setAlter(int alter) {
                        this.alter = alter;
                    }

                    public int getOctave() {
                        return octave;
                    }

                    public void setOctave(int octave) {
                        this.octave = octave;
                    }

                    public int getShift() {
                        return shift;
                    }

                    public void setShift(int shift) {
                        this.shift = shift;
                    }

                    /**
                     * Returns step as a String, the same type PitchBeanX uses.
                     */
                    public String getStep() {
                        return step;
                    }

                    public void setStep(String step) {
                        this.step = step;
                    }
                }
            }
        }
    }
}
