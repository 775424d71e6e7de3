/*
 * Binds a score-detail JSON payload through Gson. The outer class takes the top-level object,
 * SettingsDTO takes its nested "settings" object, and ScorePicListDTO takes each element of its
 * "score_pic_list" array. Under Gson's default naming, keys match field names as written, except
 * the two that @SerializedName renames ("Id" and "status"). The remaining static nested classes
 * follow the same style, but no outer field holds them, so they receive data only when a Gson call
 * names them, or a list of them, as the target type. Every method reads or replaces one field, so
 * there is no call order to keep and no validation.
 */
package com.veldalix.joyofo.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Every field keeps its Java default until binding writes it: 0 for int, 0.0 for double, and null
 * for String, List and nested objects. A key missing from the JSON leaves that default in place,
 * so difficulty reading 0 can mean either a sent 0 or no key at all. Gson skips unknown keys, so
 * extra keys in the payload do not break parsing. A field renamed here, however, silently stops
 * receiving its key.
 */
public class ScoreDetailEntity2 extends NormalResult {
    private String arranger;
    /**
     * Each *_name and *_path pair is stored as two independent Strings; nothing here joins them or
     * checks that both are present.
     */
    private String b00_name;
    private String b00_path;
    private String b00_syx;
    /**
     * Every int field in this class rejects a JSON number with a fraction. A value such as 1.5
     * makes Gson throw JsonSyntaxException for the whole object rather than truncating to 1. A
     * whole-valued number such as 2.0 is accepted as 2.
     */
    private int change_tone;
    private String compare_midi_name;
    private String compare_midi_path;
    private String composer;
    /**
     * create_time and publish_time are plain int, so the largest value they can hold is
     * 2147483647; a larger JSON number fails parsing with an exception instead of wrapping to a
     * negative value.
     */
    private int create_time;
    private String description;
    private int difficulty;
    private int hot_rank;
    /**
     * The JSON key is "Id" with a capital I, not the field name. For a payload such as {"Id": 7,
     * "id": 9}, the field ends as 7 and the lowercase key is ignored. Renaming the field is
     * harmless, but changing or dropping the annotation changes which key fills it.
     */
    @SerializedName("Id")
    private int id;
    /**
     * is_repeat and is_weak are plain ints with no range check; nothing limits them to 0 or 1, and
     * a missing key reads as 0.
     */
    private int is_repeat;
    private int is_weak;
    private String keyboard;
    private String name;
    private int play_type;
    private String poster_name;
    private String poster_path;
    private int publish_time;
    private String sample_audio_name;
    private String sample_audio_path;
    private String sample_midi_name;
    private String sample_midi_path;
    /**
     * Held as a String here, while ScorePicListDTO keeps a field of the same name as an int. Code
     * comparing the two must convert one side; Integer.parseInt on this value throws
     * NumberFormatException for a non-numeric string.
     */
    private String score_id;
    /**
     * Elements keep the order of the JSON array. The list is null, not empty, when the key is
     * missing or the value is JSON null, so iterate only after a null check.
     */
    private List<ScorePicListDTO> score_pic_list;
    /**
     * Independent of SettingsDTO.score_type: the two are filled from keys at different nesting
     * levels, and nothing here keeps them equal.
     */
    private int score_type;
    private int search;
    /**
     * Null when the payload has no "settings" object, so a chained call such as
     * getSettings().getTempo() throws NullPointerException in that case.
     */
    private SettingsDTO settings;
    /**
     * Typed as Object, so Gson picks the runtime type from the JSON token. A number becomes Double
     * (120 arrives as 120.0), a string stays String, an object becomes a Map, an array becomes a
     * List, and JSON null leaves null. SettingsDTO has its own int tempo, a separate field bound
     * from the nested object.
     */
    private Object tempo;
    private int tone;
    private int vip_type;
    private int weak_type;
    private String xml_name;
    private String xml_path;

    /**
     * Getters return each field exactly as bound, with no fallback value for missing keys.
     */
    public String getArranger() {
        return arranger;
    }

    public String getB00_name() {
        return b00_name;
    }

    public String getB00_path() {
        return b00_path;
    }

    public String getB00_syx() {
        return b00_syx;
    }

    public int getChange_tone() {
        return change_tone;
    }

    public String getCompare_midi_name() {
        return compare_midi_name;
    }

    public String getCompare_midi_path() {
        return compare_midi_path;
    }

    public String getComposer() {
        return composer;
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

    public int getHot_rank() {
        return hot_rank;
    }

    public int getId() {
        return id;
    }

    public int getIs_repeat() {
        return is_repeat;
    }

    public int getIs_weak() {
        return is_weak;
    }

    public String getKeyboard() {
        return keyboard;
    }

    public String getName() {
        return name;
    }

    public int getPlay_type() {
        return play_type;
    }

    public String getPoster_name() {
        return poster_name;
    }

    public String getPoster_path() {
        return poster_path;
    }

    public int getPublish_time() {
        return publish_time;
    }

    public String getSample_audio_name() {
        return sample_audio_name;
    }

    public String getSample_audio_path() {
        return sample_audio_path;
    }

    public String getSample_midi_name() {
        return sample_midi_name;
    }

    public String getSample_midi_path() {
        return sample_midi_path;
    }

    public String getScore_id() {
        return score_id;
    }

    /**
     * Returns the stored list itself, so adding or removing elements through it changes this
     * object's contents.
     */
    public List<ScorePicListDTO> getScore_pic_list() {
        return score_pic_list;
    }

    public int getScore_type() {
        return score_type;
    }

    public int getSearch() {
        return search;
    }

    public SettingsDTO getSettings() {
        return settings;
    }

    /**
     * Test the runtime type before use. Casting a numeric value to Integer throws
     * ClassCastException because the number was bound as Double. An instanceof Number check
     * followed by intValue() handles both whole and fractional inputs.
     */
    public Object getTempo() {
        return tempo;
    }

    public int getTone() {
        return tone;
    }

    public int getVip_type() {
        return vip_type;
    }

    public int getWeak_type() {
        return weak_type;
    }

    public String getXml_name() {
        return xml_name;
    }

    public String getXml_path() {
        return xml_path;
    }

    /**
     * Setters store the argument as given, with no range or null check; other code sees the value
     * only when it reads it back or serializes this object again.
     */
    public void setArranger(String arranger) {
        this.arranger = arranger;
    }

    public void setB00_name(String b00_name) {
        this.b00_name = b00_name;
    }

    public void setB00_path(String b00_path) {
        this.b00_path = b00_path;
    }

    public void setB00_syx(String b00_syx) {
        this.b00_syx = b00_syx;
    }

    public void setChange_tone(int change_tone) {
        this.change_tone = change_tone;
    }

    public void setCompare_midi_name(String compare_midi_name) {
        this.compare_midi_name = compare_midi_name;
    }

    public void setCompare_midi_path(String compare_midi_path) {
        this.compare_midi_path = compare_midi_path;
    }

    public void setComposer(String composer) {
        this.composer = composer;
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

    public void setHot_rank(int hot_rank) {
        this.hot_rank = hot_rank;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_repeat(int is_repeat) {
        this.is_repeat = is_repeat;
    }

    public void setIs_weak(int is_weak) {
        this.is_weak = is_weak;
    }

    public void setKeyboard(String keyboard) {
        this.keyboard = keyboard;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlay_type(int play_type) {
        this.play_type = play_type;
    }

    public void setPoster_name(String poster_name) {
        this.poster_name = poster_name;
    }

    public void setPoster_path(String poster_path) {
        this.poster_path = poster_path;
    }

    public void setPublish_time(int publish_time) {
        this.publish_time = publish_time;
    }

    public void setSample_audio_name(String sample_audio_name) {
        this.sample_audio_name = sample_audio_name;
    }

    public void setSample_audio_path(String sample_audio_path) {
        this.sample_audio_path = sample_audio_path;
    }

    public void setSample_midi_name(String sample_midi_name) {
        this.sample_midi_name = sample_midi_name;
    }

    public void setSample_midi_path(String sample_midi_path) {
        this.sample_midi_path = sample_midi_path;
    }

    public void setScore_id(String score_id) {
        this.score_id = score_id;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through getScore_pic_list.
     */
    public void setScore_pic_list(List<ScorePicListDTO> score_pic_list) {
        this.score_pic_list = score_pic_list;
    }

    public void setScore_type(int score_type) {
        this.score_type = score_type;
    }

    public void setSearch(int search) {
        this.search = search;
    }

    public void setSettings(SettingsDTO settings) {
        this.settings = settings;
    }

    /**
     * Accepts any object. When this object is serialized back to JSON, Gson writes tempo according
     * to the value's runtime type, so a Double 120.0 is written as a number and a String as a
     * quoted string.
     */
    public void setTempo(Object tempo) {
        this.tempo = tempo;
    }

    public void setTone(int tone) {
        this.tone = tone;
    }

    public void setVip_type(int vip_type) {
        this.vip_type = vip_type;
    }

    public void setWeak_type(int weak_type) {
        this.weak_type = weak_type;
    }

    public void setXml_name(String xml_name) {
        this.xml_name = xml_name;
    }

    public void setXml_path(String xml_path) {
        this.xml_path = xml_path;
    }

    /**
     * Maps the "settings" object. It is static so Gson can create it through its implicit
     * no-argument constructor without an enclosing ScoreDetailEntity2 instance; every nested class
     * below is declared the same way.
     */
    public static class SettingsDTO {
        private int beat_num;
        private int beat_time;
        private int beat_type;
        /**
         * channels and clef_list are separate lists with no size link enforced here; each is null
         * when its key is absent.
         */
        private List<String> channels;
        private List<String> clef_list;
        /**
         * Double fields also accept whole JSON numbers, so 2 becomes 2.0, unlike the int fields
         * beside them, which reject fractions.
         */
        private double line_width;
        private int pic_height;
        private int pic_width;
        private int score_type;
        private double space_width;
        private double staff_height;
        /**
         * An int, unlike the outer class's Object tempo. A fractional or non-numeric JSON value
         * here fails the whole parse instead of being kept as sent.
         */
        private int tempo;
        private double x_ratio;
        private double y_ratio;

        public int getBeat_num() {
            return beat_num;
        }

        public int getBeat_time() {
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

        public int getPic_height() {
            return pic_height;
        }

        public int getPic_width() {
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

        public void setBeat_time(int beat_time) {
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

        public void setPic_height(int pic_height) {
            this.pic_height = pic_height;
        }

        public void setPic_width(int pic_width) {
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
    }

    /**
     * Maps one element of the "score_pic_list" array; Gson creates one instance per array element,
     * in array order.
     */
    public static class ScorePicListDTO {
        /**
         * Same capital-I key mapping as the outer id field, but this id is a separate value on
         * each list element.
         */
        @SerializedName("Id")
        private int id;
        private String pic_name;
        private String pic_path;
        /**
         * An int here, though the outer class keeps score_id as a String. A quoted whole number in
         * the JSON still binds to this int, but a non-numeric string makes parsing throw.
         */
        private int score_id;
        /**
         * Nothing here sorts by seq; the list keeps JSON array order, so code that needs seq order
         * has to sort the list itself.
         */
        private int seq;
        private int type;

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
    }

    /**
     * No outer field has this type, so it is filled only by a direct Gson call naming it, for
     * example through a TypeToken for List<PlayScoreInfoDTO>. Like every class here, its missing
     * keys leave 0, 0.0 or null.
     */
    public static class PlayScoreInfoDTO {
        private int beat_num;
        private int beat_time;
        private int beat_type;
        private List<String> clef_list;
        private double height;
        /**
         * The is_ fields are plain ints with no range check; a missing key reads as 0.
         */
        private int is_ending_start;
        private int is_ending_stop;
        private int is_repeat_backward;
        private int is_repeat_forward;
        private int is_start;
        /**
         * mballs and mlines use different element classes that hold identical fields. Their
         * elements are therefore not assignable to each other, even though the JSON shapes match.
         */
        private List<MballsDTO> mballs;
        private List<MlinesDTO> mlines;
        private int number;
        private int page;
        /**
         * Integer elements, whereas SettingsDTO.staff_height is a double, so a fractional entry in
         * this array fails the parse. A JSON null element arrives as a null Integer, which throws
         * NullPointerException when unboxed.
         */
        private List<Integer> staff_height_list;
        private int tempo;
        private double x;
        private double y;

        public int getBeat_num() {
            return beat_num;
        }

        public int getBeat_time() {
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

        public List<MballsDTO> getMballs() {
            return mballs;
        }

        public List<MlinesDTO> getMlines() {
            return mlines;
        }

        public int getNumber() {
            return number;
        }

        public int getPage() {
            return page;
        }

        public List<Integer> getStaff_height_list() {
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

        public void setBeat_time(int beat_time) {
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

        public void setMballs(List<MballsDTO> mballs) {
            this.mballs = mballs;
        }

        public void setMlines(List<MlinesDTO> mlines) {
            this.mlines = mlines;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setStaff_height_list(List<Integer> staff_height_list) {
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

        /**
         * Same fields as MballsDTO but kept as a distinct type, so copying between the two has to
         * go field by field.
         */
        public static class MlinesDTO {
            private int duration;
            private int ntype;
            private int total;
            private double x;
            private double y;

            public int getDuration() {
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

            public void setDuration(int duration) {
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
         * One element of mballs; a key missing inside an element leaves 0 or 0.0 on that element
         * only, not on its neighbours.
         */
        public static class MballsDTO {
            private int duration;
            private int ntype;
            private int total;
            private double x;
            private double y;

            public int getDuration() {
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

            public void setDuration(int duration) {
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
    }

    /**
     * Like PlayScoreInfoDTO, it is not held by any outer field and is bound only when targeted
     * directly. It carries notes as a two-level list instead of the mballs and mlines lists.
     */
    public static class PlayNoteInfoDTO {
        private int beat_num;
        private int beat_time;
        private int beat_type;
        private List<String> clef_list;
        private double height;
        private int is_start;
        private int number;
        private int page;
        /**
         * Needs a JSON array of arrays. For example, [[{..},{..}],[{..}]] yields an outer list of
         * size 2 whose first inner list holds 2 notes. A flat array of objects fails with an
         * exception, because Gson expects an inner array at each position; a JSON null in that
         * position gives a null inner list.
         */
        private List<List<PlayNotesDTO>> play_notes;
        private List<Integer> staff_height_list;
        private int tempo;
        private double x;
        private double y;

        public int getBeat_num() {
            return beat_num;
        }

        public int getBeat_time() {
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

        public List<List<PlayNotesDTO>> getPlay_notes() {
            return play_notes;
        }

        public List<Integer> getStaff_height_list() {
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

        public void setBeat_time(int beat_time) {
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

        public void setPlay_notes(List<List<PlayNotesDTO>> play_notes) {
            this.play_notes = play_notes;
        }

        public void setStaff_height_list(List<Integer> staff_height_list) {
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

        /**
         * One note inside play_notes. Text-like values are Strings, while positions and timings
         * are doubles, so a missing numeric key reads as 0.0.
         */
        public static class PlayNotesDTO {
            private String accidental;
            private String channel;
            private String data;
            private double down_y;
            private String dtype;
            private String mtype;
            /**
             * ntype is an int, although most other descriptive fields in this class are Strings. A
             * quoted value such as "4" still binds, but a non-numeric string throws.
             */
            private int ntype;
            private String octave;
            private String staccato;
            /**
             * start and time are doubles here, while both MsgsDTO classes keep them as ints, so
             * 12.5 binds here but fails there.
             */
            private double start;
            private String stem;
            private double stemy;
            private String step;
            private double time;
            private double up_y;
            private double x;
            private double y;

            public String getAccidental() {
                return accidental;
            }

            public String getChannel() {
                return channel;
            }

            public String getData() {
                return data;
            }

            public double getDown_y() {
                return down_y;
            }

            public String getDtype() {
                return dtype;
            }

            public String getMtype() {
                return mtype;
            }

            public int getNtype() {
                return ntype;
            }

            public String getOctave() {
                return octave;
            }

            public String getStaccato() {
                return staccato;
            }

            public double getStart() {
                return start;
            }

            public String getStem() {
                return stem;
            }

            public double getStemy() {
                return stemy;
            }

            public String getStep() {
                return step;
            }

            public double getTime() {
                return time;
            }

            public double getUp_y() {
                return up_y;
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

            public void setChannel(String channel) {
                this.channel = channel;
            }

            public void setData(String data) {
                this.data = data;
            }

            public void setDown_y(double down_y) {
                this.down_y = down_y;
            }

            public void setDtype(String dtype) {
                this.dtype = dtype;
            }

            public void setMtype(String mtype) {
                this.mtype = mtype;
            }

            public void setNtype(int ntype) {
                this.ntype = ntype;
            }

            public void setOctave(String octave) {
                this.octave = octave;
            }

            public void setStaccato(String staccato) {
                this.staccato = staccato;
            }

            public void setStart(double start) {
                this.start = start;
            }

            public void setStem(String stem) {
                this.stem = stem;
            }

            public void setStemy(double stemy) {
                this.stemy = stemy;
            }

            public void setStep(String step) {
                this.step = step;
            }

            public void setTime(double time) {
                this.time = time;
            }

            public void setUp_y(double up_y) {
                this.up_y = up_y;
            }

            public void setX(double x) {
                this.x = x;
            }

            public void setY(double y) {
                this.y = y;
            }
        }
    }

    /**
     * Bound only when targeted directly, like the other classes no outer field holds. msgs is null
     * when its key is absent.
     */
    public static class CompareMidiDTO {
        private List<MsgsDTO> msgs;
        private int number;
        /**
         * number and page_number are separate keys; nothing checks one against the other or
         * against the size of msgs.
         */
        private int page_number;

        public List<MsgsDTO> getMsgs() {
            return msgs;
        }

        public int getNumber() {
            return number;
        }

        public int getPage_number() {
            return page_number;
        }

        public void setMsgs(List<MsgsDTO> msgs) {
            this.msgs = msgs;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setPage_number(int page_number) {
            this.page_number = page_number;
        }

        /**
         * Same fields as SampleMidiDTO.MsgsDTO but a distinct class, so a List of one cannot be
         * passed where a List of the other is required. Because both are named MsgsDTO, outside
         * code must qualify them with their enclosing class.
         */
        public static class MsgsDTO {
            private String channel;
            private String data;
            private String mtype;
            /**
             * int timing fields: a value past 2147483647, or one with a fraction, fails parsing.
             */
            private int start;
            private int time;

            public String getChannel() {
                return channel;
            }

            public String getData() {
                return data;
            }

            public String getMtype() {
                return mtype;
            }

            public int getStart() {
                return start;
            }

            public int getTime() {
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

            public void setStart(int start) {
                this.start = start;
            }

            public void setTime(int time) {
                this.time = time;
            }
        }
    }

    /**
     * Same shape as CompareMidiDTO without page_number; a page_number key in its JSON is skipped.
     */
    public static class SampleMidiDTO {
        private List<MsgsDTO> msgs;
        private int number;

        public List<MsgsDTO> getMsgs() {
            return msgs;
        }

        public int getNumber() {
            return number;
        }

        public void setMsgs(List<MsgsDTO> msgs) {
            this.msgs = msgs;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        /**
         * Inside each enclosing class, an unqualified MsgsDTO resolves to that class's own nested
         * type, so the List<MsgsDTO> fields of the two MIDI classes hold different element types.
         */
        public static class MsgsDTO {
            private String channel;
            private String data;
            private String mtype;
            private int start;
            private int time;

            public String getChannel() {
                return channel;
            }

            public String getData() {
                return data;
            }

            public String getMtype() {
                return mtype;
            }

            public int getStart() {
                return start;
            }

            public int getTime() {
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

            public void setStart(int start) {
                this.start = start;
            }

            public void setTime(int time) {
                this.time = time;
            }
        }
    }

    /**
     * Bound only when targeted directly. It carries the same beat, clef and repeat fields as
     * PlayScoreInfoDTO, plus width, cm_index and a list of Staff1DTO entries.
     */
    public static class PagesDTO {
        private int beat_num;
        private int beat_time;
        private int beat_type;
        private List<String> clef_list;
        /**
         * Integer list; a JSON null element arrives as a null Integer that throws
         * NullPointerException when unboxed.
         */
        private List<Integer> cm_index;
        private double height;
        private int is_ending_start;
        private int is_ending_stop;
        private int is_repeat_backward;
        private int is_repeat_forward;
        private int is_start;
        private int number;
        /**
         * Bound from the key "staff1" exactly as spelled; elements keep JSON array order.
         */
        private List<Staff1DTO> staff1;
        private List<Integer> staff_height_list;
        private int tempo;
        private double width;
        private double x;
        private double y;

        public int getBeat_num() {
            return beat_num;
        }

        public int getBeat_time() {
            return beat_time;
        }

        public int getBeat_type() {
            return beat_type;
        }

        public List<String> getClef_list() {
            return clef_list;
        }

        public List<Integer> getCm_index() {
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

        public List<Staff1DTO> getStaff1() {
            return staff1;
        }

        public List<Integer> getStaff_height_list() {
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

        public void setBeat_time(int beat_time) {
            this.beat_time = beat_time;
        }

        public void setBeat_type(int beat_type) {
            this.beat_type = beat_type;
        }

        public void setClef_list(List<String> clef_list) {
            this.clef_list = clef_list;
        }

        public void setCm_index(List<Integer> cm_index) {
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

        public void setStaff1(List<Staff1DTO> staff1) {
            this.staff1 = staff1;
        }

        public void setStaff_height_list(List<Integer> staff_height_list) {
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
         * One entry of staff1. It mixes String, int and double fields, so each key must carry a
         * matching JSON type. A string in an int slot parses only if it holds a whole number.
         */
        public static class Staff1DTO {
            private String accidental;
            private String clef;
            /**
             * defaultx is a double but defaulty is an int, so a fractional value fails the parse
             * under defaulty while the same value under defaultx is kept.
             */
            private double defaultx;
            private int defaulty;
            private String dtype;
            private int duration;
            private int end;
            private int ntype;
            /**
             * Null when the entry has no "pitch" object, so check it before calling
             * getPitch().getStep().
             */
            private PitchDTO pitch;
            private String staccato;
            private int staff;
            private int start;
            /**
             * The JSON key is "status", while the field and its accessors use statusX, so code and
             * payload spell it differently. Changing the annotation's value changes which key
             * fills the field.
             */
            @SerializedName(value = "status")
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

            public PitchDTO getPitch() {
                return pitch;
            }

            public String getStaccato() {
                return staccato;
            }

            public int getStaff() {
                return staff;
            }

            public int getStart() {
                return start;
            }

            /**
             * Returns the value bound from the "status" key, or 0 when that key was absent.
             */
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

            public void setPitch(PitchDTO pitch) {
                this.pitch = pitch;
            }

            public void setStaccato(String staccato) {
                this.staccato = staccato;
            }

            public void setStaff(int staff) {
                this.staff = staff;
            }

            public void setStart(int start) {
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
             * Nested pitch object. alter and shift are ints, while step and octave are Strings, so
             * octave arrives as text even when the JSON sends a number: 4 becomes "4", and 4.0
             * becomes "4.0".
             */
            public static class PitchDTO {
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
    }

    /**
     * Six int fields, bound only when this class is targeted directly. No relation between fast
     * and fast_off, or between slow and slow_off, is enforced.
     */
    public static class CorrectSettingsDTO {
        private int error;
        private int fast;
        private int fast_off;
        private int miss;
        private int slow;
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
     * All double fields, so whole numbers such as 1 bind as 1.0; no range check limits the percent
     * or rate values.
     */
    public static class CorrectParametersDTO {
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
     * IntroDTO, BreakingDTO and EndingDTO have identical start and end int fields but are separate
     * types. None of them checks that start is not greater than end. A missing key leaves 0, so
     * {"start": 5} gives start 5 and end 0.
     */
    public static class IntroDTO {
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
     * Same shape as IntroDTO; converting between the two has to go field by field.
     */
    public static class BreakingDTO {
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
     * Same start and end shape again, filled only when a Gson call targets this class directly.
     */
    public static class EndingDTO {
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
}
