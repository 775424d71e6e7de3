/*
 * Holds one record with two int ids, an int show flag, mobile and url strings and a long
 * create_time, and makes it Parcelable. writeToParcel emits box_id, Id, is_show, mobile, url,
 * create_time in that order, and the Parcel constructor reads them back in that same order.
 */
package com.veldalix.joyofo.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BoxInfo implements Parcelable {

    /**
     * box_id : 0
     * Id : 0
     * is_show : 0
     * mobile : xxx
     * url : xxxx
     * create_time : 1651999204
     */

    private int box_id;
    /**
     * Capitalised to match the Id key in the sample; setId assigns it without this. because the
     * parameter id differs in case.
     */
    private int Id;
    private int is_show;
    private String mobile;
    private String url;
    /**
     * Kept as a long and parcelled with writeLong and readLong, unlike the int create_time fields
     * in other models; reading it with readInt would misalign the stream.
     */
    private long create_time;

    public BoxInfo(Parcel in) {
        box_id = in.readInt();
        Id = in.readInt();
        is_show = in.readInt();
        mobile = in.readString();
        url = in.readString();
        create_time = in.readLong();
    }

    public static final Creator<BoxInfo> CREATOR = new Creator<BoxInfo>() {
        @Override
        public BoxInfo createFromParcel(Parcel in) {
            return new BoxInfo(in);
        }

        @Override
        public BoxInfo[] newArray(int size) {
            return new BoxInfo[size];
        }
    };

    public int getBox_id() {
        return box_id;
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getId() {
        return Id;
    }

    public int getIs_show() {
        return is_show;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUrl() {
        return url;
    }

    public void setBox_id(int box_id) {
        this.box_id = box_id;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(box_id);
        dest.writeInt(Id);
        dest.writeInt(is_show);
        dest.writeString(mobile);
        dest.writeString(url);
        dest.writeLong(create_time);
    }

}
