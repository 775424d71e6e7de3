/*
 * Holds one test item with 21 fields (ids, sequence number, texts and paths, four named options
 * with four int values, a time limit, a creation time and a layout) and passes it through a
 * Parcel. writeToParcel and the Parcel constructor handle those fields in the same fixed order.
 * SectionListDTO in TeachInfoEntity rebuilds whole lists of these through CREATOR.
 */
package com.veldalix.joyofo.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The only constructor takes a Parcel, so the language gives no other way to build one with new.
 */
public class TestBean implements Parcelable {

    private int id;
    private int section_test_id;
    private int test_id;
    private int seq;
    private String test_name;
    private String test_desc;
    private String test_desc_path;
    private String question_name;
    private String question_path;
    private int type;
    private String a_name;
    private String b_name;
    private String c_name;
    private String d_name;
    private int a;
    private int b;
    private int c;
    private int d;
    private int time_limit;
    private int create_time;
    private int layout;

    /**
     * Reads 21 values: four ints, five strings, an int, four strings and seven ints. This must
     * stay in step with writeToParcel, because a single extra or missing read shifts every later
     * field.
     */
    public TestBean(Parcel in) {
        id = in.readInt();
        section_test_id = in.readInt();
        test_id = in.readInt();
        seq = in.readInt();
        test_name = in.readString();
        test_desc = in.readString();
        test_desc_path = in.readString();
        question_name = in.readString();
        question_path = in.readString();
        type = in.readInt();
        // The four name strings are parceled as one block and the four ints a to d as a separate
        // block after them. Interleaving them on only one side would misread all eight values.
        a_name = in.readString();
        b_name = in.readString();
        c_name = in.readString();
        d_name = in.readString();
        a = in.readInt();
        b = in.readInt();
        c = in.readInt();
        d = in.readInt();
        time_limit = in.readInt();
        create_time = in.readInt();
        layout = in.readInt();
    }

    /**
     * Passed to createTypedArrayList by SectionListDTO to rebuild its test_list. Android requires
     * this exact public static field name.
     */
    public static final Creator<TestBean> CREATOR = new Creator<TestBean>() {
        @Override
        public TestBean createFromParcel(Parcel in) {
            return new TestBean(in);
        }

        @Override
        public TestBean[] newArray(int size) {
            return new TestBean[size];
        }
    };

    public int getA() {
        return a;
    }

    public String getA_name() {
        return a_name;
    }

    public int getB() {
        return b;
    }

    public String getB_name() {
        return b_name;
    }

    public int getC() {
        return c;
    }

    public String getC_name() {
        return c_name;
    }

    public int getCreate_time() {
        return create_time;
    }

    public int getD() {
        return d;
    }

    public String getD_name() {
        return d_name;
    }

    public int getId() {
        return id;
    }

    public int getLayout() {
        return layout;
    }

    public String getQuestion_name() {
        return question_name;
    }

    public String getQuestion_path() {
        return question_path;
    }

    public int getSection_test_id() {
        return section_test_id;
    }

    public int getSeq() {
        return seq;
    }

    public String getTest_desc() {
        return test_desc;
    }

    public String getTest_desc_path() {
        return test_desc_path;
    }

    public int getTest_id() {
        return test_id;
    }

    public String getTest_name() {
        return test_name;
    }

    public int getTime_limit() {
        return time_limit;
    }

    public int getType() {
        return type;
    }

    public void setA(int a) {
        this.a = a;
    }

    public void setA_name(String a_name) {
        this.a_name = a_name;
    }

    public void setB(int b) {
        this.b = b;
    }

    public void setB_name(String b_name) {
        this.b_name = b_name;
    }

    public void setC(int c) {
        this.c = c;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setD(int d) {
        this.d = d;
    }

    public void setD_name(String d_name) {
        this.d_name = d_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public void setQuestion_name(String question_name) {
        this.question_name = question_name;
    }

    public void setQuestion_path(String question_path) {
        this.question_path = question_path;
    }

    public void setSection_test_id(int section_test_id) {
        this.section_test_id = section_test_id;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setTest_desc(String test_desc) {
        this.test_desc = test_desc;
    }

    public void setTest_desc_path(String test_desc_path) {
        this.test_desc_path = test_desc_path;
    }

    public void setTest_id(int test_id) {
        this.test_id = test_id;
    }

    public void setTest_name(String test_name) {
        this.test_name = test_name;
    }

    public void setTime_limit(int time_limit) {
        this.time_limit = time_limit;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(section_test_id);
        dest.writeInt(test_id);
        dest.writeInt(seq);
        dest.writeString(test_name);
        dest.writeString(test_desc);
        dest.writeString(test_desc_path);
        dest.writeString(question_name);
        dest.writeString(question_path);
        dest.writeInt(type);
        dest.writeString(a_name);
        dest.writeString(b_name);
        dest.writeString(c_name);
        dest.writeString(d_name);
        dest.writeInt(a);
        dest.writeInt(b);
        dest.writeInt(c);
        dest.writeInt(d);
        dest.writeInt(time_limit);
        dest.writeInt(create_time);
        dest.writeInt(layout);
    }
}
