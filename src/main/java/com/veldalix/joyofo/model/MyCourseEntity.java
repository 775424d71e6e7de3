/*
 * Holds a response with two lists, course_list and cscore_list, of records that Gson fills from
 * JSON and that can also be written to and rebuilt from an Android Parcel. Each record reads its
 * fields in its Parcel constructor and writes them in writeToParcel in matching order, and its
 * CREATOR calls that constructor. No field carries a Gson annotation, so JSON keys must equal the
 * field names.
 */
package com.veldalix.joyofo.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MyCourseEntity extends NormalResult{

    /**
     * This CourseListDTO is MyCourseEntity's own type, keyed by course_id and carrying a price,
     * unlike the id-keyed types with the same name in CourseListEntity and HomeDataEntity.
     */
    private List<CourseListDTO> course_list;
    private List<CscoreListDTO> cscore_list;

    public List<CourseListDTO> getCourse_list() {
        return course_list;
    }

    public List<CscoreListDTO> getCscore_list() {
        return cscore_list;
    }

    public void setCourse_list(List<CourseListDTO> course_list) {
        this.course_list = course_list;
    }

    public void setCscore_list(List<CscoreListDTO> cscore_list) {
        this.cscore_list = cscore_list;
    }

    /**
     * A score record that both Gson and a Parcel can fill, holding two separate ids, score_id and
     * cscore_id.
     */
    public static class CscoreListDTO implements Parcelable {

        private int score_id;
        private String name;
        private String poster_path;
        private String arranger;
        private String composer;
        private int cscore_id;
        private int difficulty;

        /**
         * Reads difficulty before cscore_id, the reverse of their declaration order, to match
         * writeToParcel. Swapping only one side would silently exchange the two values, since both
         * are ints and the Parcel does not tell them apart.
         */
        public CscoreListDTO(Parcel in) {
            score_id = in.readInt();
            name = in.readString();
            poster_path = in.readString();
            arranger = in.readString();
            composer = in.readString();
            difficulty = in.readInt();
            cscore_id = in.readInt();
        }

        public String getArranger() {
            return arranger;
        }

        public String getComposer() {
            return composer;
        }

        public int getCscore_id() {
            return cscore_id;
        }

        public int getDifficulty() {
            return difficulty;
        }

        public String getName() {
            return name;
        }

        public String getPoster_path() {
            return poster_path;
        }

        public int getScore_id() {
            return score_id;
        }

        public void setArranger(String arranger) {
            this.arranger = arranger;
        }

        public void setComposer(String composer) {
            this.composer = composer;
        }

        public void setCscore_id(int cscore_id) {
            this.cscore_id = cscore_id;
        }

        public void setDifficulty(int difficulty) {
            this.difficulty = difficulty;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPoster_path(String poster_path) {
            this.poster_path = poster_path;
        }

        public void setScore_id(int score_id) {
            this.score_id = score_id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all seven fields; null strings survive the round trip because writeString and
         * readString both handle null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.score_id);
            dest.writeString(this.name);
            dest.writeString(this.poster_path);
            dest.writeString(this.arranger);
            dest.writeString(this.composer);
            dest.writeInt(this.difficulty);
            dest.writeInt(this.cscore_id);
        }

        /**
         * Android uses this field to rebuild CscoreListDTO from a Parcel; newArray returns an
         * array of nulls of the requested length.
         */
        public static final Creator<CscoreListDTO> CREATOR = new Creator<CscoreListDTO>() {
            @Override
            public CscoreListDTO createFromParcel(Parcel source) {
                return new CscoreListDTO(source);
            }

            @Override
            public CscoreListDTO[] newArray(int size) {
                return new CscoreListDTO[size];
            }
        };
    }

    /**
     * A purchasable-style course record with a double price, filled by Gson or rebuilt from a
     * Parcel.
     */
    public static class CourseListDTO implements Parcelable{

        private int course_id;
        private String name;
        private String poster_path;
        private double price;

        /**
         * Reads course_id, name, poster_path and price in writeToParcel's order. price uses
         * readDouble to match writeDouble, and any mismatch there would misread all eight of its
         * bytes.
         */
        public CourseListDTO(Parcel in) {
            course_id = in.readInt();
            name = in.readString();
            poster_path = in.readString();
            price = in.readDouble();
        }

        public int getCourse_id() {
            return course_id;
        }

        public String getName() {
            return name;
        }

        public String getPoster_path() {
            return poster_path;
        }

        public double getPrice() {
            return price;
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPoster_path(String poster_path) {
            this.poster_path = poster_path;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.course_id);
            dest.writeString(this.name);
            dest.writeString(this.poster_path);
            dest.writeDouble(this.price);
        }

        /**
         * Rebuilds CourseListDTO through the Parcel constructor; newArray allocates an array of
         * nulls.
         */
        public static final Creator<CourseListDTO> CREATOR = new Creator<CourseListDTO>() {
            @Override
            public CourseListDTO createFromParcel(Parcel source) {
                return new CourseListDTO(source);
            }

            @Override
            public CourseListDTO[] newArray(int size) {
                return new CourseListDTO[size];
            }
        };
    }
}
