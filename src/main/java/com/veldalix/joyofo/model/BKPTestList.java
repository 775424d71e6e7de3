/*
 * Describes one entry with ids, a sequence number, a name, a description, two file paths and a
 * list of coordinate sets, and makes it Parcelable so it can cross Android components in a Bundle
 * or Intent. writeToParcel writes the fields in a fixed order and the Parcel constructor reads
 * them back in that same order. The nested PositionListDTO list is written by writeTypedList and
 * rebuilt through its own CREATOR. Both classes must keep their read and write orders in step.
 */
package com.veldalix.joyofo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BKPTestList implements Parcelable {

    /**
     * id : 0
     * section_bkp_id : 1
     * bkp_id : 1434415177
     * seq : 1
     * bkp_name : 端起F#音
     * test_desc : 坐姿检测测试
     * test_desc_path : xxxxxxxxxx.ogg
     * question_path : xxxxxxxxxx.ogg
     * position_list : [{"Id":0,"bkp_id":1434415177,"lx":0,"ly":200,"rx":300,"ry":230},{"id":0,"bkp_id":1434415177,"lx":0,"ly":200,"rx":300,"ry":230}]
     */

    private int id;
    private int section_bkp_id;
    private int bkp_id;
    private int seq;
    private String bkp_name;
    private String test_desc;
    private String test_desc_path;
    private String question_path;
    private List<PositionListDTO> position_list;

    /**
     * Reads the values in exactly the order writeToParcel writes them: four ints, four strings,
     * then the typed list. Swapping two reads would put values into the wrong fields or misread
     * the rest of the stream.
     */
    public BKPTestList(Parcel in) {
        id = in.readInt();
        section_bkp_id = in.readInt();
        bkp_id = in.readInt();
        seq = in.readInt();
        bkp_name = in.readString();
        test_desc = in.readString();
        test_desc_path = in.readString();
        question_path = in.readString();
        // createTypedArrayList builds a new ArrayList through PositionListDTO.CREATOR; when
        // writeTypedList was given null it returns null, so position_list can still be null after
        // unparcelling.
        position_list = in.createTypedArrayList(PositionListDTO.CREATOR);
    }


    public int getBkp_id() {
        return bkp_id;
    }

    public String getBkp_name() {
        return bkp_name;
    }

    public int getId() {
        return id;
    }

    public List<PositionListDTO> getPosition_list() {
        return position_list;
    }

    public String getQuestion_path() {
        return question_path;
    }

    public int getSection_bkp_id() {
        return section_bkp_id;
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

    public void setBkp_id(int bkp_id) {
        this.bkp_id = bkp_id;
    }

    public void setBkp_name(String bkp_name) {
        this.bkp_name = bkp_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPosition_list(List<PositionListDTO> position_list) {
        this.position_list = position_list;
    }

    public void setQuestion_path(String question_path) {
        this.question_path = question_path;
    }

    public void setSection_bkp_id(int section_bkp_id) {
        this.section_bkp_id = section_bkp_id;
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

    /**
     * Android looks up this static field by the exact name CREATOR to rebuild instances from a
     * Parcel; newArray only allocates an empty array of the given size.
     */
    public static final Creator<BKPTestList> CREATOR = new Creator<BKPTestList>() {
        @Override
        public BKPTestList createFromParcel(Parcel in) {
            return new BKPTestList(in);
        }

        @Override
        public BKPTestList[] newArray(int size) {
            return new BKPTestList[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(section_bkp_id);
        dest.writeInt(bkp_id);
        dest.writeInt(seq);
        dest.writeString(bkp_name);
        dest.writeString(test_desc);
        dest.writeString(test_desc_path);
        dest.writeString(question_path);
        // Writes the list size, then each element through PositionListDTO.writeToParcel; a null
        // list is written as a marker that reads back as null.
        dest.writeTypedList(position_list);
    }


    /**
     * One set of four int coordinates tied to a bkp_id, parcelled as six ints in the order id,
     * bkp_id, lx, ly, rx, ry; SerializedName maps the JSON key Id onto the lowercase id field.
     */
    public static class PositionListDTO implements Parcelable {

        /**
         * Id : 0
         * bkp_id : 1434415177
         * lx : 0
         * ly : 200
         * rx : 300
         * ry : 230
         */

        @SerializedName("Id")
        private int id;
        private int bkp_id;
        private int lx;
        private int ly;
        private int rx;
        private int ry;

        /**
         * Must read the six ints in the same order writeToParcel writes them; all are primitives,
         * so there is no null case here.
         */
        public PositionListDTO(Parcel in) {
            id = in.readInt();
            bkp_id = in.readInt();
            lx = in.readInt();
            ly = in.readInt();
            rx = in.readInt();
            ry = in.readInt();
        }

        public int getBkp_id() {
            return bkp_id;
        }

        public int getId() {
            return id;
        }

        public int getLx() {
            return lx;
        }

        public int getLy() {
            return ly;
        }

        public int getRx() {
            return rx;
        }

        public int getRy() {
            return ry;
        }

        public void setBkp_id(int bkp_id) {
            this.bkp_id = bkp_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLx(int lx) {
            this.lx = lx;
        }

        public void setLy(int ly) {
            this.ly = ly;
        }

        public void setRx(int rx) {
            this.rx = rx;
        }

        public void setRy(int ry) {
            this.ry = ry;
        }

        /**
         * Used by Android directly and by the outer class's createTypedArrayList call to rebuild
         * each element.
         */
        public static final Creator<PositionListDTO> CREATOR = new Creator<PositionListDTO>() {
            @Override
            public PositionListDTO createFromParcel(Parcel in) {
                return new PositionListDTO(in);
            }

            @Override
            public PositionListDTO[] newArray(int size) {
                return new PositionListDTO[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(bkp_id);
            dest.writeInt(lx);
            dest.writeInt(ly);
            dest.writeInt(rx);
            dest.writeInt(ry);
        }
    }
}
