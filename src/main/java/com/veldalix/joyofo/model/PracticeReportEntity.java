/*
 * Models a list of practice reports: report_num plus a list of ReportInfoBean entries, each
 * holding the counts and settings of one report. ReportInfoBean implements Parcelable, so an entry
 * can be flattened into an Android Parcel and rebuilt. writeToParcel writes eighteen values in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. The outer entity does not implement Parcelable itself.
 */
package com.veldalix.joyofo.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 我的学习报告列表
 */
public class PracticeReportEntity extends NormalResult {


    /**
     * Kept apart from report_info; nothing here sets it from the list's size, so the two can
     * differ, for example report_num 5 with a list of 3 entries.
     */
    private int report_num;
    private List<ReportInfoBean> report_info;

    public int getReport_num() {
        return report_num;
    }

    public void setReport_num(int report_num) {
        this.report_num = report_num;
    }

    public List<ReportInfoBean> getReport_info() {
        return report_info;
    }

    public void setReport_info(List<ReportInfoBean> report_info) {
        this.report_info = report_info;
    }

    public static class ReportInfoBean implements Parcelable {

        private int star_num;
        private int segment_start;
        private int fast_num;
        private int fast_off_num;
        private int error_num;
        /**
         * The only long among the parcelled values; it is moved with writeLong and readLong, so
         * changing its type means changing both calls, or every value read after it is shifted.
         */
        private long complete_time;
        private int id;
        private String keyboard;
        private int mode;
        private int point;
        private String play_back_path;
        private int miss_num;
        private int segment_end;
        private int right_num;
        private int slow_num;
        private int slow_off_num;
        private int tempo;
        private int total_num;


        /**
         * Reads the values in exactly the order writeToParcel writes them, which is not the field
         * declaration order (fast_off_num and total_num come right after segment_start, for
         * instance). A Parcel carries no field names, so swapping two reads or adding a value on
         * one side only would put, say, total_num's value into fast_off_num and misalign every
         * later read, including the two strings. As the only declared constructor, it is also the
         * only way Java code can create an instance.
         */
        public ReportInfoBean(Parcel in) {
            star_num = in.readInt();
            segment_start = in.readInt();
            fast_off_num = in.readInt();
            total_num = in.readInt();
            point = in.readInt();
            slow_off_num = in.readInt();
            slow_num = in.readInt();
            complete_time = in.readLong();
            tempo = in.readInt();
            right_num = in.readInt();
            segment_end = in.readInt();
            fast_num = in.readInt();
            mode = in.readInt();
            keyboard = in.readString();
            miss_num = in.readInt();
            error_num = in.readInt();
            id = in.readInt();
            play_back_path = in.readString();
        }

        /**
         * Android reads this public static field named CREATOR to rebuild entries, for example
         * when a list is read with createTypedArrayList; createFromParcel hands off to the Parcel
         * constructor, and newArray returns an array of nulls of the requested size.
         */
        public static final Creator<ReportInfoBean> CREATOR = new Creator<ReportInfoBean>() {
            @Override
            public ReportInfoBean createFromParcel(Parcel in) {
                return new ReportInfoBean(in);
            }

            @Override
            public ReportInfoBean[] newArray(int size) {
                return new ReportInfoBean[size];
            }
        };

        public int getStar_num() {
            return star_num;
        }

        public void setStar_num(int star_num) {
            this.star_num = star_num;
        }

        public int getSegment_start() {
            return segment_start;
        }

        public void setSegment_start(int segment_start) {
            this.segment_start = segment_start;
        }

        public int getFast_num() {
            return fast_num;
        }

        public void setFast_num(int fast_num) {
            this.fast_num = fast_num;
        }

        public int getFast_off_num() {
            return fast_off_num;
        }

        public void setFast_off_num(int fast_off_num) {
            this.fast_off_num = fast_off_num;
        }

        public int getError_num() {
            return error_num;
        }

        public void setError_num(int error_num) {
            this.error_num = error_num;
        }

        public long getComplete_time() {
            return complete_time;
        }

        public void setComplete_time(long complete_time) {
            this.complete_time = complete_time;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getKeyboard() {
            return keyboard;
        }

        public void setKeyboard(String keyboard) {
            this.keyboard = keyboard;
        }

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public String getPlay_back_path() {
            return play_back_path;
        }

        public void setPlay_back_path(String play_back_path) {
            this.play_back_path = play_back_path;
        }

        public int getMiss_num() {
            return miss_num;
        }

        public void setMiss_num(int miss_num) {
            this.miss_num = miss_num;
        }

        public int getSegment_end() {
            return segment_end;
        }

        public void setSegment_end(int segment_end) {
            this.segment_end = segment_end;
        }

        public int getRight_num() {
            return right_num;
        }

        public void setRight_num(int right_num) {
            this.right_num = right_num;
        }

        public int getSlow_num() {
            return slow_num;
        }

        public void setSlow_num(int slow_num) {
            this.slow_num = slow_num;
        }

        public int getSlow_off_num() {
            return slow_off_num;
        }

        public void setSlow_off_num(int slow_off_num) {
            this.slow_off_num = slow_off_num;
        }

        public int getTempo() {
            return tempo;
        }

        public void setTempo(int tempo) {
            this.tempo = tempo;
        }

        public int getTotal_num() {
            return total_num;
        }

        public void setTotal_num(int total_num) {
            this.total_num = total_num;
        }

        /**
         * Zero means the flattened form holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes fifteen ints, one long and two strings; flags is not consulted, so the bytes
         * written are the same for any value of it. Any edit here must be matched in the Parcel
         * constructor at the same position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(star_num);
            dest.writeInt(segment_start);
            dest.writeInt(fast_off_num);
            dest.writeInt(total_num);
            dest.writeInt(point);
            dest.writeInt(slow_off_num);
            dest.writeInt(slow_num);
            dest.writeLong(complete_time);
            dest.writeInt(tempo);
            dest.writeInt(right_num);
            dest.writeInt(segment_end);
            dest.writeInt(fast_num);
            dest.writeInt(mode);
            dest.writeString(keyboard);
            dest.writeInt(miss_num);
            dest.writeInt(error_num);
            dest.writeInt(id);
            dest.writeString(play_back_path);
        }
    }
}
