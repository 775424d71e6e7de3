/*
 * Bundles several lists from one response: banners, three score lists, two video lists and a
 * course list. Gson fills all of them from JSON, and plain getters and setters share the lists by
 * reference. Three nested record types implement Parcelable so that single items can pass through
 * an Android Parcel. Each of these writes its fields in a fixed order in writeToParcel and reads
 * them back in the same order in its Parcel constructor, with CREATOR connecting the two. The
 * other two record types, CourseListDTO and BannerListDTO, are plain Gson holders.
 */
package com.veldalix.joyofo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeDataEntity extends NormalResult{


    /**
     * Each list stays null when its JSON key is absent and becomes an empty list for an empty JSON
     * array, so callers must handle both cases.
     */
    private List<BannerListDTO> banner_list;
    /**
     * The hot, classic and new score lists all use HotScoreListDTO, so a key added to that record
     * applies to all three arrays.
     */
    private List<HotScoreListDTO> hot_score_list;
    private List<HotScoreListDTO> classic_score_list;
    private List<HotScoreListDTO> new_score_list;
    /**
     * master_video_list and score_video_list share MasterVideoListDTO, so both JSON arrays must
     * use the same keys.
     */
    private List<MasterVideoListDTO> master_video_list;
    /**
     * This CourseListDTO is HomeDataEntity's own nested type, not the same-named classes in
     * CourseListEntity or MyCourseEntity, which have different fields; importing the wrong one
     * would compile against different getters.
     */
    private List<CourseListDTO> course_list;
    private List<MasterVideoListDTO> score_video_list;

    public List<BannerListDTO> getBanner_list() {
        return banner_list;
    }

    public List<HotScoreListDTO> getClassic_score_list() {
        return classic_score_list;
    }

    public List<CourseListDTO> getCourse_list() {
        return course_list;
    }

    public List<HotScoreListDTO> getHot_score_list() {
        return hot_score_list;
    }

    public List<MasterVideoListDTO> getMaster_video_list() {
        return master_video_list;
    }

    public List<HotScoreListDTO> getNew_score_list() {
        return new_score_list;
    }

    public List<MasterVideoListDTO> getScore_video_list() {
        return score_video_list;
    }

    public void setBanner_list(List<BannerListDTO> banner_list) {
        this.banner_list = banner_list;
    }

    public void setClassic_score_list(List<HotScoreListDTO> classic_score_list) {
        this.classic_score_list = classic_score_list;
    }

    public void setCourse_list(List<CourseListDTO> course_list) {
        this.course_list = course_list;
    }

    public void setHot_score_list(List<HotScoreListDTO> hot_score_list) {
        this.hot_score_list = hot_score_list;
    }

    public void setMaster_video_list(List<MasterVideoListDTO> master_video_list) {
        this.master_video_list = master_video_list;
    }

    public void setNew_score_list(List<HotScoreListDTO> new_score_list) {
        this.new_score_list = new_score_list;
    }

    public void setScore_video_list(List<MasterVideoListDTO> score_video_list) {
        this.score_video_list = score_video_list;
    }

    /**
     * A video record that Gson can fill from JSON, with "status" mapped to statusX, and that can
     * also be flattened into and rebuilt from a Parcel.
     */
    public static class StudentVideoListDTO implements Parcelable {

        private int score_video_id;
        private String name;
        private String video_name;
        private String video_path;
        private String poster_path;
        private int type;
        /**
         * time is an int here, so the Parcel code moves it with writeInt and readInt; the
         * float-typed time in MasterVideoListDTO uses the float calls instead.
         */
        private int time;
        private int size;
        private String suffix;
        @SerializedName("status")
        private int statusX;
        private int view_num;
        /**
         * Held as a String, so the Parcel code carries it with writeString and readString, and a
         * null value survives the round trip.
         */
        private String thumbs_up_num;
        private int create_time;
        private String poster_name;
        private String video_vod_id;

        /**
         * Reads fields in exactly the order writeToParcel writes them, which is not the
         * declaration order: poster_name comes before poster_path, and size before time. A Parcel
         * stores no field names, so changing one side without the other shifts every later value
         * into the wrong field; for example, size would receive time's value.
         */
        public StudentVideoListDTO(Parcel in) {
            score_video_id = in.readInt();
            name = in.readString();
            video_name = in.readString();
            video_path = in.readString();
            poster_name = in.readString();
            poster_path = in.readString();
            type = in.readInt();
            size = in.readInt();
            time = in.readInt();
            suffix = in.readString();
            view_num = in.readInt();
            thumbs_up_num = in.readString();
            statusX = in.readInt();
            video_vod_id = in.readString();
            create_time = in.readInt();
        }

        public int getCreate_time() {
            return create_time;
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

        public int getScore_video_id() {
            return score_video_id;
        }

        public int getSize() {
            return size;
        }

        public int getStatusX() {
            return statusX;
        }

        public String getSuffix() {
            return suffix;
        }

        public String getThumbs_up_num() {
            return thumbs_up_num;
        }

        public int getTime() {
            return time;
        }

        public int getType() {
            return type;
        }

        public String getVideo_name() {
            return video_name;
        }

        public String getVideo_path() {
            return video_path;
        }

        public String getVideo_vod_id() {
            return video_vod_id;
        }

        public int getView_num() {
            return view_num;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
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

        public void setScore_video_id(int score_video_id) {
            this.score_video_id = score_video_id;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setStatusX(int statusX) {
            this.statusX = statusX;
        }

        public void setSuffix(String suffix) {
            this.suffix = suffix;
        }

        public void setThumbs_up_num(String thumbs_up_num) {
            this.thumbs_up_num = thumbs_up_num;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVideo_name(String video_name) {
            this.video_name = video_name;
        }

        public void setVideo_path(String video_path) {
            this.video_path = video_path;
        }

        public void setVideo_vod_id(String video_vod_id) {
            this.video_vod_id = video_vod_id;
        }

        public void setView_num(int view_num) {
            this.view_num = view_num;
        }

        /**
         * Returns 0 because no field is a file descriptor or other special object.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all fifteen fields and does not consult flags. Strings may be null, because
         * writeString records a null and readString returns it.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.score_video_id);
            dest.writeString(this.name);
            dest.writeString(this.video_name);
            dest.writeString(this.video_path);
            dest.writeString(this.poster_name);
            dest.writeString(this.poster_path);
            dest.writeInt(this.type);
            dest.writeInt(this.size);
            dest.writeInt(this.time);
            dest.writeString(this.suffix);
            dest.writeInt(this.view_num);
            dest.writeString(this.thumbs_up_num);
            dest.writeInt(this.statusX);
            dest.writeString(this.video_vod_id);
            dest.writeInt(this.create_time);
        }

        /**
         * Android reads this public static CREATOR field to rebuild instances. createFromParcel
         * hands the Parcel to the constructor above, and newArray returns an array of the
         * requested length filled with nulls.
         */
        public static final Creator<StudentVideoListDTO> CREATOR = new Creator<StudentVideoListDTO>() {
            @Override
            public StudentVideoListDTO createFromParcel(Parcel source) {
                return new StudentVideoListDTO(source);
            }

            @Override
            public StudentVideoListDTO[] newArray(int size) {
                return new StudentVideoListDTO[size];
            }
        };
    }

    /**
     * Same layout as StudentVideoListDTO plus video_master_id, with time held as a float; the JSON
     * key "status" again goes to statusX.
     */
    public static class MasterVideoListDTO implements Parcelable{

        private int video_master_id;
        private int score_video_id;
        private String name;
        private String video_name;
        private String video_path;
        private String poster_path;
        private int type;
        private float time;
        private int size;
        private String suffix;
        @SerializedName("status")
        private int statusX;
        private int view_num;
        private String thumbs_up_num;
        private int create_time;
        private String poster_name;
        private String video_vod_id;

        /**
         * Reads video_master_id first and then follows StudentVideoListDTO's order, except that
         * time is read with readFloat. It must stay in step with writeToParcel below: reading time
         * with readInt would return the float's raw bit pattern and leave the later fields aligned
         * but time wrong.
         */
        public MasterVideoListDTO(Parcel in) {
            video_master_id = in.readInt();
            score_video_id = in.readInt();
            name = in.readString();
            video_name = in.readString();
            video_path = in.readString();
            poster_name = in.readString();
            poster_path = in.readString();
            type = in.readInt();
            size = in.readInt();
            time = in.readFloat();
            suffix = in.readString();
            view_num = in.readInt();
            thumbs_up_num = in.readString();
            statusX = in.readInt();
            video_vod_id = in.readString();
            create_time = in.readInt();
        }

        public int getCreate_time() {
            return create_time;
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

        public int getScore_video_id() {
            return score_video_id;
        }

        public int getSize() {
            return size;
        }

        public int getStatusX() {
            return statusX;
        }

        public String getSuffix() {
            return suffix;
        }

        public String getThumbs_up_num() {
            return thumbs_up_num;
        }

        public float getTime() {
            return time;
        }

        public int getType() {
            return type;
        }

        public int getVideo_master_id() {
            return video_master_id;
        }

        public String getVideo_name() {
            return video_name;
        }

        public String getVideo_path() {
            return video_path;
        }

        public String getVideo_vod_id() {
            return video_vod_id;
        }

        public int getView_num() {
            return view_num;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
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

        public void setScore_video_id(int score_video_id) {
            this.score_video_id = score_video_id;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setStatusX(int statusX) {
            this.statusX = statusX;
        }

        public void setSuffix(String suffix) {
            this.suffix = suffix;
        }

        public void setThumbs_up_num(String thumbs_up_num) {
            this.thumbs_up_num = thumbs_up_num;
        }

        public void setTime(float time) {
            this.time = time;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVideo_master_id(int video_master_id) {
            this.video_master_id = video_master_id;
        }

        public void setVideo_name(String video_name) {
            this.video_name = video_name;
        }

        public void setVideo_path(String video_path) {
            this.video_path = video_path;
        }

        public void setVideo_vod_id(String video_vod_id) {
            this.video_vod_id = video_vod_id;
        }

        public void setView_num(int view_num) {
            this.view_num = view_num;
        }

        /**
         * Returns 0 because no field is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all sixteen fields in the order the Parcel constructor reads them; flags is not
         * used.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.video_master_id);
            dest.writeInt(this.score_video_id);
            dest.writeString(this.name);
            dest.writeString(this.video_name);
            dest.writeString(this.video_path);
            dest.writeString(this.poster_name);
            dest.writeString(this.poster_path);
            dest.writeInt(this.type);
            dest.writeInt(this.size);
            dest.writeFloat(this.time);
            dest.writeString(this.suffix);
            dest.writeInt(this.view_num);
            dest.writeString(this.thumbs_up_num);
            dest.writeInt(this.statusX);
            dest.writeString(this.video_vod_id);
            dest.writeInt(this.create_time);
        }

        /**
         * Required by Android's Parcelable mechanism; createFromParcel defers to the Parcel
         * constructor, and newArray allocates an array of nulls.
         */
        public static final Creator<MasterVideoListDTO> CREATOR = new Creator<MasterVideoListDTO>() {
            @Override
            public MasterVideoListDTO createFromParcel(Parcel source) {
                return new MasterVideoListDTO(source);
            }

            @Override
            public MasterVideoListDTO[] newArray(int size) {
                return new MasterVideoListDTO[size];
            }
        };
    }

    /**
     * A short score record of id, name and poster path that both Gson and a Parcel can fill; the
     * JSON key "Id" is capitalised, hence the annotation.
     */
    public static class HotScoreListDTO implements Parcelable{

        @SerializedName("Id")
        private int id;
        private String name;
        private String poster_path;

        /**
         * Reads id, name and poster_path in the same order writeToParcel writes them; both sides
         * must change together.
         */
        public HotScoreListDTO(Parcel in) {
            id = in.readInt();
            name = in.readString();
            poster_path = in.readString();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPoster_path() {
            return poster_path;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPoster_path(String poster_path) {
            this.poster_path = poster_path;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.name);
            dest.writeString(this.poster_path);
        }

        /**
         * Rebuilds a HotScoreListDTO through the Parcel constructor; newArray returns an array of
         * nulls of the given length.
         */
        public static final Creator<HotScoreListDTO> CREATOR = new Creator<HotScoreListDTO>() {
            @Override
            public HotScoreListDTO createFromParcel(Parcel source) {
                return new HotScoreListDTO(source);
            }

            @Override
            public HotScoreListDTO[] newArray(int size) {
                return new HotScoreListDTO[size];
            }
        };
    }

    /**
     * A plain Gson holder with the same three fields as HotScoreListDTO but no Parcelable support,
     * so it cannot be passed through a Parcel as it stands.
     */
    public static class CourseListDTO {

        @SerializedName("Id")
        private int id;
        private String name;
        private String poster_path;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPoster_path() {
            return poster_path;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPoster_path(String poster_path) {
            this.poster_path = poster_path;
        }
    }

    /**
     * A banner record filled only by Gson, with "Id" and "status" renamed to id and statusX. type,
     * obj_id, url and seq are stored as received and are not interpreted in this class.
     */
    public static class BannerListDTO {

        @SerializedName("Id")
        private int id;
        private String banner_name;
        private String poster_path;
        @SerializedName("status")
        private int statusX;
        private int create_time;
        private int type;
        private int obj_id;
        private String url;
        private int seq;
        private String poster_name;

        public String getBanner_name() {
            return banner_name;
        }

        public int getCreate_time() {
            return create_time;
        }

        public int getId() {
            return id;
        }

        public int getObj_id() {
            return obj_id;
        }

        public String getPoster_name() {
            return poster_name;
        }

        public String getPoster_path() {
            return poster_path;
        }

        public int getSeq() {
            return seq;
        }

        public int getStatusX() {
            return statusX;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setBanner_name(String banner_name) {
            this.banner_name = banner_name;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setObj_id(int obj_id) {
            this.obj_id = obj_id;
        }

        public void setPoster_name(String poster_name) {
            this.poster_name = poster_name;
        }

        public void setPoster_path(String poster_path) {
            this.poster_path = poster_path;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public void setStatusX(int statusX) {
            this.statusX = statusX;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
