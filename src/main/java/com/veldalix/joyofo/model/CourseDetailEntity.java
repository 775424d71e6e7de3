/*
 * Maps a course detail response: NormalResult plus one CourseInfoDTO, which holds the course
 * fields and a list of CscoreListDTO entries. Both nested classes are Parcelable, so a course with
 * its list can be passed between Android components; each writeToParcel and its Parcel constructor
 * must keep the same field order. Gson maps keys by field name, except Id and status, which
 * SerializedName maps to id and statusX.
 */
package com.veldalix.joyofo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseDetailEntity extends NormalResult {


    /**
     * course_info : {"Id":1,"name":"指法孵化赛A组","poster_name":"合奏曲.jpg","poster_path":"211223/patriarch_patriarch_ZCGEeUTym0AaCTn5.jpg","price":299,"comment":"test","status":1,"create_time":1635581783,"course_id":2,"is_buy":0,"cscore_list":[{"score_id":1,"name":"课程1","price":30,"poster_path":"211202/patriarch_patriarch_omZJCOnpLUNfnrj5.jpg","is_buy":1},{"score_id":2,"name":"课程2","price":30,"poster_path":"211202/patriarch_patriarch_9Fj6EIEH9WttfDpE.jpg","is_buy":0},{"score_id":3,"name":"课程3","price":30,"poster_path":"211202/patriarch_patriarch_2Fff5dVpbjMo1LJM.jpg","is_buy":1},{"score_id":14,"name":"空山新雨","price":40,"poster_path":"211208/patriarch_patriarch_laIZiY49vZsSjQ8W.jpg","is_buy":0}]}
     */

    private CourseInfoDTO course_info;


    /**
     * Null when the response has no course_info key.
     */
    public CourseInfoDTO getCourse_info() {
        return course_info;
    }

    public void setCourse_info(CourseInfoDTO course_info) {
        this.course_info = course_info;
    }

    /**
     * Course fields plus its score list; adding a field means adding it to both the Parcel
     * constructor and writeToParcel at the same position, or later fields read back wrong.
     */
    public static class CourseInfoDTO implements Parcelable {
        /**
         * Id : 1
         * name : 指法孵化赛A组
         * poster_name : 合奏曲.jpg
         * poster_path : 211223/patriarch_patriarch_ZCGEeUTym0AaCTn5.jpg
         * price : 299.0
         * comment : test
         * status : 1
         * create_time : 1635581783
         * course_id : 2
         * is_buy : 0
         * cscore_list : [{"score_id":1,"name":"课程1","price":30,"poster_path":"211202/patriarch_patriarch_omZJCOnpLUNfnrj5.jpg","is_buy":1},{"score_id":2,"name":"课程2","price":30,"poster_path":"211202/patriarch_patriarch_9Fj6EIEH9WttfDpE.jpg","is_buy":0},{"score_id":3,"name":"课程3","price":30,"poster_path":"211202/patriarch_patriarch_2Fff5dVpbjMo1LJM.jpg","is_buy":1},{"score_id":14,"name":"空山新雨","price":40,"poster_path":"211208/patriarch_patriarch_laIZiY49vZsSjQ8W.jpg","is_buy":0}]
         */

        @SerializedName("Id")
        private int id;
        private String name;
        private String poster_name;
        private String poster_path;
        /**
         * A double, sample 299 shown as 299.0; it is parcelled with writeDouble and readDouble.
         */
        private double price;
        private String comment;
        /**
         * Maps the status key onto statusX.
         */
        @SerializedName("status")
        private int statusX;
        /**
         * An int; the sample 1635581783 is under the int maximum 2147483647.
         */
        private int create_time;
        /**
         * Separate from id: the sample has Id 1 and course_id 2.
         */
        private int course_id;
        private int is_buy;
        /**
         * No key for ylcscore_id appears in the sample; it stays 0 unless the response or
         * setYlcscore_id supplies it, and it is parcelled last.
         */
        private int ylcscore_id;
        private List<CscoreListDTO> cscore_list;


        /**
         * Reads id, name, poster_name, poster_path, price, comment, statusX, create_time,
         * course_id, is_buy, the typed list, then ylcscore_id, the exact order writeToParcel uses;
         * ylcscore_id sits after the list in both, although it is declared before it.
         */
        public CourseInfoDTO(Parcel in) {
            id = in.readInt();
            name = in.readString();
            poster_name = in.readString();
            poster_path = in.readString();
            price = in.readDouble();
            comment = in.readString();
            statusX = in.readInt();
            create_time = in.readInt();
            course_id = in.readInt();
            is_buy = in.readInt();
            // Rebuilds the list through CscoreListDTO.CREATOR; a list written as null reads back
            // as null.
            cscore_list = in.createTypedArrayList(CscoreListDTO.CREATOR);
            ylcscore_id = in.readInt();
        }

        /**
         * Android finds this by the exact name CREATOR when unparcelling a CourseInfoDTO, for
         * example from an Intent extra; newArray only allocates.
         */
        public static final Creator<CourseInfoDTO> CREATOR = new Creator<CourseInfoDTO>() {
            @Override
            public CourseInfoDTO createFromParcel(Parcel in) {
                return new CourseInfoDTO(in);
            }

            @Override
            public CourseInfoDTO[] newArray(int size) {
                return new CourseInfoDTO[size];
            }
        };

        public String getComment() {
            return comment;
        }

        public int getCourse_id() {
            return course_id;
        }

        public int getCreate_time() {
            return create_time;
        }

        /**
         * Returns the field itself, so changes to the list show up in this object; it may be null
         * after parsing or unparcelling when no list was present.
         */
        public List<CscoreListDTO> getCscore_list() {
            return cscore_list;
        }

        public int getId() {
            return id;
        }

        /**
         * Course-level is_buy, 0 in the sample, distinct from each CscoreListDTO's own is_buy.
         */
        public int getIs_buy() {
            return is_buy;
        }

        public String getName() {
            return name;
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

        public int getStatusX() {
            return statusX;
        }

        public int getYlcscore_id() {
            return ylcscore_id;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public void setCscore_list(List<CscoreListDTO> cscore_list) {
            this.cscore_list = cscore_list;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }

        public void setName(String name) {
            this.name = name;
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

        public void setStatusX(int statusX) {
            this.statusX = statusX;
        }

        public void setYlcscore_id(int ylcscore_id) {
            this.ylcscore_id = ylcscore_id;
        }

        @Override
        public int describeContents() {
            // Returns 0, as no file descriptors are parcelled.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(poster_name);
            dest.writeString(poster_path);
            dest.writeDouble(price);
            dest.writeString(comment);
            dest.writeInt(statusX);
            dest.writeInt(create_time);
            dest.writeInt(course_id);
            dest.writeInt(is_buy);
            // writeTypedList writes the size, then each element through
            // CscoreListDTO.writeToParcel; it must stay between is_buy and ylcscore_id to match
            // the constructor.
            dest.writeTypedList(cscore_list);
            dest.writeInt(ylcscore_id);
        }

        /**
         * One score within the course: two ids, a name, a poster path, a double price and three
         * int flags, parcelled in its own fixed order.
         */
        public static class CscoreListDTO implements Parcelable {
            /**
             * score_id : 1
             * name : 课程1
             * price : 30.0
             * poster_path : 211202/patriarch_patriarch_omZJCOnpLUNfnrj5.jpg
             * is_buy : 1
             */

            private int score_id;
            /** *  精简资源时服务器赋值 */
            private int cscore_id;
            private String name;
            private double price;
            private String poster_path;
            /** * 精简资源时服务器赋值 */
            private int is_buy;
            /** * 精简资源时服务器赋值 */
            private int need_play;
            //是否是定制视频
            private int is_intro;


            /**
             * Reads score_id, cscore_id, name, poster_path, price, is_buy, is_intro, need_play;
             * this differs from the declaration order, with poster_path before price and is_intro
             * before need_play, and only agreement with writeToParcel matters.
             */
            public CscoreListDTO(Parcel in) {
                score_id = in.readInt();
                cscore_id = in.readInt();
                name = in.readString();
                poster_path = in.readString();
                price = in.readDouble();
                is_buy = in.readInt();
                is_intro = in.readInt();
                need_play = in.readInt();
            }


            public int getCscore_id() {
                return cscore_id;
            }

            public int getIs_buy() {
                return is_buy;
            }

            /**
             * Int flag read from is_intro; no values are checked here.
             */
            public int getIs_intro() {
                return is_intro;
            }

            public String getName() {
                return name;
            }

            public int getNeed_play() {
                return need_play;
            }

            public String getPoster_path() {
                return poster_path;
            }

            /**
             * Per-score price, 30.0 in the sample, separate from the course price.
             */
            public double getPrice() {
                return price;
            }

            public int getScore_id() {
                return score_id;
            }

            public void setCscore_id(int cscore_id) {
                this.cscore_id = cscore_id;
            }

            public void setIs_buy(int is_buy) {
                this.is_buy = is_buy;
            }

            public void setIs_intro(int is_intro) {
                this.is_intro = is_intro;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNeed_play(int need_play) {
                this.need_play = need_play;
            }

            public void setPoster_path(String poster_path) {
                this.poster_path = poster_path;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setScore_id(int score_id) {
                this.score_id = score_id;
            }

            /**
             * Used by the outer createTypedArrayList call to rebuild each element, and by Android
             * for single instances.
             */
            public static final Creator<CscoreListDTO> CREATOR = new Creator<CscoreListDTO>() {
                @Override
                public CscoreListDTO createFromParcel(Parcel in) {
                    return new CscoreListDTO(in);
                }

                @Override
                public CscoreListDTO[] newArray(int size) {
                    return new CscoreListDTO[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Same order as the Parcel constructor: two ints, two strings, the double, then
                // is_buy, is_intro, need_play.
                dest.writeInt(score_id);
                dest.writeInt(cscore_id);
                dest.writeString(name);
                dest.writeString(poster_path);
                dest.writeDouble(price);
                dest.writeInt(is_buy);
                dest.writeInt(is_intro);
                dest.writeInt(need_play);
            }
        }
    }
}
