/*
 * Holds a student's homework listing: a teacher string and a list of groups, each with an int
 * time, an int status and a list of HomeWorkInfo items. HomeWorkInfo serves two roles. As a
 * MultiItemEntity from the BaseRecyclerViewAdapterHelper library it picks its row type from
 * score_id, and as an Android Parcelable it can be passed in an Intent or Bundle. Its fields come
 * in two sets: private ones with getters and setters, and public ones such as position, size and
 * practice counters that other code reads and writes directly. Parceling writes every field of
 * both sets in one fixed order and reads them back in that same order.
 */
package com.veldalix.joyofo.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class StudentWorkInfoEntity extends NormalResult {

    private String         teacher_mobile;

    /**
     * null when the key is absent. Each group then holds its own nested list, which can also be
     * null.
     */
    private List<HomeworkListBean> homework_list;

    public String getTeacher_mobile() {
        return teacher_mobile;
    }

    public List<HomeworkListBean> getHomework_list() {
        return homework_list;
    }

    public void setTeacher_mobile(String teacher_mobile) {
        this.teacher_mobile = teacher_mobile;
    }

    public void setHomework_list(List<HomeworkListBean> homework_list) {
        this.homework_list = homework_list;
    }

    /**
     * A plain holder that is not Parcelable, so only its HomeWorkInfo items can go into a Parcel,
     * not the group with its time and status.
     */
    public static class HomeworkListBean {

        private int        homework_time;

        private int        homework_status;

        /**
         * May be null when absent. Each element reports its own item type through getItemType.
         */
        private List<HomeWorkInfo> homework_info;

        public int getHomework_time() {
            return homework_time;
        }

        public List<HomeWorkInfo> getHomework_info() {
            return homework_info;
        }

        public int getHomework_status() {
            return homework_status;
        }

        public void setHomework_time(int homework_time) {
            this.homework_time = homework_time;
        }

        public void setHomework_info(List<HomeWorkInfo> homework_info) {
            this.homework_info = homework_info;
        }

        public void setHomework_status(int homework_status) {
            this.homework_status = homework_status;
        }

        /**
         * Implements two contracts at once. Any field added here must also be written in
         * writeToParcel and read in the Parcel constructor at the same position.
         */
        public static class HomeWorkInfo implements Parcelable,MultiItemEntity {
            private int    finish_num;
            private int    have_pay_score;
            private int    have_report;
            private int    homework_id;
            private String keyboard;
            private int    is_yyjs_score;
            private int    mode;
            private int    play_back;
            private int    point;
            private int    practice_num;
            private String price;
            private int    push_homework_id;
            private int    score_id;
            private String score_name;
            private int    segment_end;
            private int    segment_start;
            private int    tempo;
            private int    vip_type;
            /**
             * time_list and staff_height_list are parceled as whole string lists, and a null list
             * comes back as null after a round trip.
             */
            private List<String> time_list;
            /**
             * These public fields have no getters or setters and are set directly by callers, yet
             * they are still parceled, so their values survive passing through a Parcel.
             */
            public int page;
            public int number;


            public double x;
            public double y;
            public double height;
            public double width;
            public int singleHeight;
            public boolean is_start;

            public List<String> staff_height_list;

            public int practice_time_base;
            public int homework_finish_num;
            public double practice_time;
            public int homework_total_num;
            public int score_num;
            public int practice_count;


            /**
             * Declared explicitly because Java supplies no no-argument constructor once other
             * constructors exist, and new HomeWorkInfo() depends on it. score_id stays 0, so
             * getItemType returns 1.
             */
            public HomeWorkInfo() {

            }


            /**
             * Builds an item from an id alone. Passing -1 gives an item that getItemType reports
             * as type 0, and any other id gives type 1.
             */
            public HomeWorkInfo(int score_id) {
                this.score_id = score_id;
            }



            /**
             * Sets score_id and five progress values. Every other field keeps its default: strings
             * and lists stay null, numbers 0, and is_start false.
             */
            public HomeWorkInfo(int score_id, int practice_time_base, int homework_finish_num, double practice_time, int homework_total_num, int score_num) {
                this.score_id = score_id;
                this.practice_time_base = practice_time_base;
                this.homework_finish_num = homework_finish_num;
                this.practice_time = practice_time;
                this.homework_total_num = homework_total_num;
                this.score_num = score_num;
            }

            public int getFinish_num() {
                return finish_num;
            }

            public int getHave_pay_score() {
                return have_pay_score;
            }

            public int getHave_report() {
                return have_report;
            }

            public int getHomework_id() {
                return homework_id;
            }

            public String getKeyboard() {
                return keyboard;
            }

            public int getIs_yyjs_score() {
                return is_yyjs_score;
            }

            public int getMode() {
                return mode;
            }

            public int getPlay_back() {
                return play_back;
            }

            public int getPoint() {
                return point;
            }

            public int getPractice_num() {
                return practice_num;
            }

            public String getPrice() {
                return price;
            }

            public int getPush_homework_id() {
                return push_homework_id;
            }

            public int getScore_id() {
                return score_id;
            }

            public String getScore_name() {
                return score_name;
            }

            public int getSegment_end() {
                return segment_end;
            }

            public int getSegment_start() {
                return segment_start;
            }

            public int getTempo() {
                return tempo;
            }

            public int getVip_type() {
                return vip_type;
            }

            public void setFinish_num(int finish_num) {
                this.finish_num = finish_num;
            }

            public void setHave_pay_score(int have_pay_score) {
                this.have_pay_score = have_pay_score;
            }

            public void setHave_report(int have_report) {
                this.have_report = have_report;
            }

            public void setHomework_id(int homework_id) {
                this.homework_id = homework_id;
            }

            public void setKeyboard(String keyboard) {
                this.keyboard = keyboard;
            }

            public void setIs_yyjs_score(int is_yyjs_score) {
                this.is_yyjs_score = is_yyjs_score;
            }

            public void setMode(int mode) {
                this.mode = mode;
            }

            public void setPlay_back(int play_back) {
                this.play_back = play_back;
            }

            public void setPoint(int point) {
                this.point = point;
            }

            public void setPractice_num(int practice_num) {
                this.practice_num = practice_num;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setPush_homework_id(int push_homework_id) {
                this.push_homework_id = push_homework_id;
            }

            public void setScore_id(int score_id) {
                this.score_id = score_id;
            }

            public void setScore_name(String score_name) {
                this.score_name = score_name;
            }

            public void setSegment_end(int segment_end) {
                this.segment_end = segment_end;
            }

            public void setSegment_start(int segment_start) {
                this.segment_start = segment_start;
            }

            public void setTempo(int tempo) {
                this.tempo = tempo;
            }

            public void setVip_type(int vip_type) {
                this.vip_type = vip_type;
            }

            public List<String> getTime_list() {
                return time_list;
            }

            public void setTime_list(List<String> time_list) {
                this.time_list = time_list;
            }

            /**
             * For example, score_id -1 returns 0, while 0 or 57 returns 1. The multi-type adapter
             * uses this value to choose which registered layout draws the row.
             */
            @Override
            public int getItemType() {
                if(score_id == -1){
                    return 0;
                }else{
                    return 1;
                }
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeStringList(this.time_list);
                dest.writeString(this.score_name);
                dest.writeInt(this.segment_end);
                dest.writeInt(this.point);
                dest.writeInt(this.vip_type);
                dest.writeInt(this.finish_num);
                dest.writeInt(this.segment_start);
                dest.writeInt(this.tempo);
                dest.writeInt(this.push_homework_id);
                dest.writeString(this.price);
                dest.writeInt(this.practice_num);
                dest.writeInt(this.mode);
                dest.writeInt(this.score_id);
                dest.writeString(this.keyboard);
                dest.writeInt(this.is_yyjs_score);
                dest.writeInt(this.have_report);
                dest.writeInt(this.have_pay_score);
                dest.writeInt(this.homework_id);
                dest.writeInt(this.play_back);
                dest.writeDouble(this.height);
                // is_start is written as a byte, 1 for true and 0 for false, and the constructor
                // reads back any nonzero byte as true.
                dest.writeByte(this.is_start ? (byte) 1 : (byte) 0);
                dest.writeInt(this.number);
                dest.writeInt(this.page);
                dest.writeInt(this.singleHeight);
                dest.writeStringList(this.staff_height_list);
                dest.writeDouble(this.width);
                dest.writeDouble(this.y);
                dest.writeDouble(this.x);
                dest.writeInt(this.practice_time_base);
                dest.writeInt(this.homework_finish_num);
                dest.writeDouble(this.practice_time);
                dest.writeInt(this.homework_total_num);
                dest.writeInt(this.score_num);
                // The last value written, matching the last read in the Parcel constructor, so
                // anything appended must go after it in both places.
                dest.writeInt(this.practice_count);
            }

            /**
             * Mirrors writeToParcel: each read must have the same type and position as its write.
             * createStringArrayList builds new ArrayList instances for the two list fields.
             */
            public HomeWorkInfo(Parcel in) {
                this.time_list = in.createStringArrayList();
                this.score_name = in.readString();
                this.segment_end = in.readInt();
                this.point = in.readInt();
                this.vip_type = in.readInt();
                this.finish_num = in.readInt();
                this.segment_start = in.readInt();
                this.tempo = in.readInt();
                this.push_homework_id = in.readInt();
                this.price = in.readString();
                this.practice_num = in.readInt();
                this.mode = in.readInt();
                this.score_id = in.readInt();
                this.keyboard = in.readString();
                this.is_yyjs_score = in.readInt();
                this.have_report = in.readInt();
                this.have_pay_score = in.readInt();
                this.homework_id = in.readInt();
                this.play_back = in.readInt();
                this.height = in.readDouble();
                this.is_start = in.readByte() != 0;
                this.number = in.readInt();
                this.page = in.readInt();
                this.singleHeight = in.readInt();
                this.staff_height_list = in.createStringArrayList();
                this.width = in.readDouble();
                this.y = in.readDouble();
                this.x = in.readDouble();
                this.practice_time_base = in.readInt();
                this.homework_finish_num = in.readInt();
                this.practice_time = in.readDouble();
                this.homework_total_num = in.readInt();
                this.score_num = in.readInt();
                this.practice_count = in.readInt();
            }

            /**
             * Android finds this public static field by the name CREATOR when unparceling, so
             * renaming it or dropping static stops HomeWorkInfo from being read back from a
             * Parcel.
             */
            public static final Creator<HomeWorkInfo> CREATOR = new Creator<HomeWorkInfo>() {
                @Override
                public HomeWorkInfo createFromParcel(Parcel source) {
                    return new HomeWorkInfo(source);
                }

                @Override
                public HomeWorkInfo[] newArray(int size) {
                    return new HomeWorkInfo[size];
                }
            };

            /**
             * These getters and setters reach the same public fields that callers can also touch
             * directly, so a write through either route is visible through both.
             */
            public int getPractice_time_base() {
                return practice_time_base;
            }

            public int getHomework_finish_num() {
                return homework_finish_num;
            }

            public double getPractice_time() {
                return practice_time;
            }

            public int getHomework_total_num() {
                return homework_total_num;
            }

            public int getScore_num() {
                return score_num;
            }

            public void setPractice_time_base(int practice_time_base) {
                this.practice_time_base = practice_time_base;
            }

            public void setHomework_finish_num(int homework_finish_num) {
                this.homework_finish_num = homework_finish_num;
            }

            public void setPractice_time(double practice_time) {
                this.practice_time = practice_time;
            }

            public void setHomework_total_num(int homework_total_num) {
                this.homework_total_num = homework_total_num;
            }

            public void setScore_num(int score_num) {
                this.score_num = score_num;
            }

            /**
             * The six-argument constructor does not set practice_count, so it stays 0 until this
             * setter or a direct assignment changes it.
             */
            public int getPractice_count() {
                return practice_count;
            }

            public void setPractice_count(int practice_count) {
                this.practice_count = practice_count;
            }
        }
    }
}
