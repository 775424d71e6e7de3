/*
 * Models a teaching-content response as a tree in which the entity holds a ylcscore_id and a list
 * of units, each unit holds sections, and each section may carry a video record, a section record,
 * a score segment, an info record and two test lists. Every nested type implements Parcelable:
 * writeToParcel emits the fields in a fixed order, the Parcel constructor reads them back in that
 * same order, and CREATOR hands the Parcel to that constructor. A unit writes its sections as a
 * typed list, so a whole unit subtree flattens into one Parcel. The outer entity is not Parcelable
 * itself.
 */
package com.veldalix.joyofo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Holds only plain accessors and no parcel logic of its own. unit_list stays null until set, so
 * callers of getUnit_list must allow for null.
 */
public class TeachInfoEntity extends NormalResult {

    private int ylcscore_id;
    /**
     * The getter returns this same list instance, not a copy, so a caller that adds, removes or
     * reorders units changes this entity.
     */
    private List<UnitListDTO> unit_list;

    public List<UnitListDTO> getUnit_list() {
        return unit_list;
    }

    public int getYlcscore_id() {
        return ylcscore_id;
    }

    public void setUnit_list(List<UnitListDTO> unit_list) {
        this.unit_list = unit_list;
    }

    public void setYlcscore_id(int ylcscore_id) {
        this.ylcscore_id = ylcscore_id;
    }

    /**
     * One unit of the response. Its only constructor takes a Parcel, so outside the CREATOR path
     * the language gives no way to build one with new.
     */
    public static class UnitListDTO implements Parcelable {

        private int unit_id;
        private String name;
        private String show_name;
        private int unit_type;
        private int teach_type;
        private int unit_have_learn;
        private List<SectionListDTO> section_list;
        /**
         * isSelected and isZK are written to the Parcel along with the data fields, so a selection
         * or expanded state set before parceling is still set on the rebuilt copy.
         */
        private boolean isSelected;
        private boolean isZK = false;//课程列表是否展开

        /**
         * Reads the fields in exactly the order writeToParcel writes them. Parcel values carry no
         * names, so any mismatch shifts every later read. For example, reading name before unit_id
         * would interpret the int's bytes as a string length.
         */
        public UnitListDTO(Parcel in) {
            unit_id = in.readInt();
            name = in.readString();
            show_name = in.readString();
            unit_type = in.readInt();
            teach_type = in.readInt();
            unit_have_learn = in.readInt();
            // Reads a count and then builds each element through SectionListDTO.CREATOR, which
            // mirrors the writeTypedList call in writeToParcel. A null list is written as a count
            // of -1 and comes back as null rather than as an empty list.
            section_list = in.createTypedArrayList(SectionListDTO.CREATOR);
            // Any nonzero byte reads as true. The writer only emits 1 or 0, so true round-trips as
            // 1 and false as 0.
            isSelected = in.readByte() != 0;
            isZK = in.readByte() != 0;
        }

        /**
         * Android looks up a Parcelable's public static CREATOR field by that exact name, so it
         * must keep this name and modifiers. createFromParcel delegates to the Parcel constructor,
         * and newArray returns an array of nulls that the caller fills.
         */
        public static final Creator<UnitListDTO> CREATOR = new Creator<UnitListDTO>() {
            @Override
            public UnitListDTO createFromParcel(Parcel in) {
                return new UnitListDTO(in);
            }

            @Override
            public UnitListDTO[] newArray(int size) {
                return new UnitListDTO[size];
            }
        };

        public String getName() {
            return name;
        }

        /**
         * Returns the live list, so edits by the caller show up here and are parceled by the next
         * writeToParcel.
         */
        public List<SectionListDTO> getSection_list() {
            return section_list;
        }

        public String getShow_name() {
            return show_name;
        }

        public int getTeach_type() {
            return teach_type;
        }

        public int getUnit_have_learn() {
            return unit_have_learn;
        }

        public int getUnit_id() {
            return unit_id;
        }

        public int getUnit_type() {
            return unit_type;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public boolean isZK() {
            return isZK;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSection_list(List<SectionListDTO> section_list) {
            this.section_list = section_list;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setShow_name(String show_name) {
            this.show_name = show_name;
        }

        public void setTeach_type(int teach_type) {
            this.teach_type = teach_type;
        }

        public void setUnit_have_learn(int unit_have_learn) {
            this.unit_have_learn = unit_have_learn;
        }

        public void setUnit_id(int unit_id) {
            this.unit_id = unit_id;
        }

        public void setUnit_type(int unit_type) {
            this.unit_type = unit_type;
        }

        public void setZK(boolean ZK) {
            isZK = ZK;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(unit_id);
            dest.writeString(name);
            dest.writeString(show_name);
            dest.writeInt(unit_type);
            dest.writeInt(teach_type);
            dest.writeInt(unit_have_learn);
            // writeTypedList writes the count and then each element's fields, without a class
            // name. This is why the reader must be given the element CREATOR explicitly.
            dest.writeTypedList(section_list);
            dest.writeByte((byte) (isSelected ? 1 : 0));
            dest.writeByte((byte) (isZK ? 1 : 0));
        }

        /**
         * One section of a unit. Any of its four single records and two lists can be null, and
         * writeParcelable together with the typed-list calls carry that null across a Parcel.
         */
        public static class SectionListDTO implements Parcelable {

            private int section_type;
            private int unit_section_id;
            private int have_learn;
            private VideoTeachInfoDTO video_teach_info;
            private SectionInfoDTO section_info;
            private ScoreSegmentInfoDTO score_segment_info;
            private InfoDTO info;
            private boolean isSelected;
            private List<TestBean> test_list;
            private List<BKPTestList> bkp_test_list;

            /**
             * Mirrors writeToParcel below, field for field: three ints, four nested records, a
             * byte flag, then two typed lists.
             */
            public SectionListDTO(Parcel in) {
                section_type = in.readInt();
                unit_section_id = in.readInt();
                have_learn = in.readInt();
                // readParcelable first reads the class name stored by writeParcelable and resolves
                // it with the supplied loader, then calls that class's CREATOR. A record written
                // as null reads back as null.
                video_teach_info = in.readParcelable(VideoTeachInfoDTO.class.getClassLoader());
                section_info = in.readParcelable(SectionInfoDTO.class.getClassLoader());
                score_segment_info = in.readParcelable(ScoreSegmentInfoDTO.class.getClassLoader());
                info = in.readParcelable(InfoDTO.class.getClassLoader());
                // Decodes the 0 or 1 byte written for isSelected. Any nonzero value is treated as
                // selected.
                isSelected = in.readByte() != 0;
                // Each list must be read with the CREATOR of the type that was written at the same
                // position. Swapping the TestBean and BKPTestList reads would misparse both lists.
                test_list = in.createTypedArrayList(TestBean.CREATOR);
                bkp_test_list = in.createTypedArrayList(BKPTestList.CREATOR);
            }

            /**
             * Found by name through reflection when readParcelable or a typed-list read rebuilds a
             * section.
             */
            public static final Creator<SectionListDTO> CREATOR = new Creator<SectionListDTO>() {
                @Override
                public SectionListDTO createFromParcel(Parcel in) {
                    return new SectionListDTO(in);
                }

                @Override
                public SectionListDTO[] newArray(int size) {
                    return new SectionListDTO[size];
                }
            };

            public List<BKPTestList> getBkp_test_list() {
                return bkp_test_list;
            }

            public int getHave_learn() {
                return have_learn;
            }

            public InfoDTO getInfo() {
                return info;
            }

            public ScoreSegmentInfoDTO getScore_segment_info() {
                return score_segment_info;
            }

            public SectionInfoDTO getSection_info() {
                return section_info;
            }

            public int getSection_type() {
                return section_type;
            }

            public List<TestBean> getTest_list() {
                return test_list;
            }

            public int getUnit_section_id() {
                return unit_section_id;
            }

            public VideoTeachInfoDTO getVideo_teach_info() {
                return video_teach_info;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public void setBkp_test_list(List<BKPTestList> bkp_test_list) {
                this.bkp_test_list = bkp_test_list;
            }

            public void setHave_learn(int have_learn) {
                this.have_learn = have_learn;
            }

            public void setInfo(InfoDTO info) {
                this.info = info;
            }

            public void setScore_segment_info(ScoreSegmentInfoDTO score_segment_info) {
                this.score_segment_info = score_segment_info;
            }

            public void setSection_info(SectionInfoDTO section_info) {
                this.section_info = section_info;
            }

            public void setSection_type(int section_type) {
                this.section_type = section_type;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            public void setTest_list(List<TestBean> test_list) {
                this.test_list = test_list;
            }

            public void setUnit_section_id(int unit_section_id) {
                this.unit_section_id = unit_section_id;
            }

            public void setVideo_teach_info(VideoTeachInfoDTO video_teach_info) {
                this.video_teach_info = video_teach_info;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(section_type);
                dest.writeInt(unit_section_id);
                dest.writeInt(have_learn);
                // writeParcelable stores the record's class name before its fields, so a null
                // record costs only a marker and the reader can tell it apart from a present one.
                dest.writeParcelable(video_teach_info, flags);
                dest.writeParcelable(section_info, flags);
                dest.writeParcelable(score_segment_info, flags);
                dest.writeParcelable(info, flags);
                dest.writeByte((byte) (isSelected ? 1 : 0));
                dest.writeTypedList(test_list);
                dest.writeTypedList(bkp_test_list);
            }

            /**
             * A section's video record with an id and three strings, parceled in declaration
             * order.
             */
            public static class VideoTeachInfoDTO implements Parcelable {

                private int video_teach_id;
                private String name;
                private String video_vod_id;
                private String poster_path;

                /**
                 * Reads int, string, string, string, matching the four writes in writeToParcel
                 * exactly.
                 */
                public VideoTeachInfoDTO(Parcel in) {
                    video_teach_id = in.readInt();
                    name = in.readString();
                    video_vod_id = in.readString();
                    poster_path = in.readString();
                }

                /**
                 * Called by readParcelable in SectionListDTO once it has resolved this class by
                 * name.
                 */
                public static final Creator<VideoTeachInfoDTO> CREATOR = new Creator<VideoTeachInfoDTO>() {
                    @Override
                    public VideoTeachInfoDTO createFromParcel(Parcel in) {
                        return new VideoTeachInfoDTO(in);
                    }

                    @Override
                    public VideoTeachInfoDTO[] newArray(int size) {
                        return new VideoTeachInfoDTO[size];
                    }
                };

                public String getName() {
                    return name;
                }

                public String getPoster_path() {
                    return poster_path;
                }

                public int getVideo_teach_id() {
                    return video_teach_id;
                }

                public String getVideo_vod_id() {
                    return video_vod_id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setPoster_path(String poster_path) {
                    this.poster_path = poster_path;
                }

                public void setVideo_teach_id(int video_teach_id) {
                    this.video_teach_id = video_teach_id;
                }

                public void setVideo_vod_id(String video_vod_id) {
                    this.video_vod_id = video_vod_id;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(video_teach_id);
                    dest.writeString(name);
                    dest.writeString(video_vod_id);
                    dest.writeString(poster_path);
                }
            }

            /**
             * A section's descriptive record. It is parceled as an int, two strings, two ints,
             * four strings, then three ints.
             */
            public static class SectionInfoDTO implements Parcelable {

                /**
                 * Gson binds this field to the JSON key Id, with a capital I, instead of the field
                 * name id. InfoDTO and ScoreSegmentInfoDTO use the same mapping.
                 */
                @SerializedName("Id")
                private int id;
                private String section_name;
                private String show_name;
                private int video_teach_id;
                private int auto_play;
                private String poster_name;
                private String poster_path;
                private String back_poster_name;
                private String back_poster_path;
                private int create_time;
                private int score_id;
                private int section_test_id;

                /**
                 * Twelve reads in the same order as the twelve writes in writeToParcel. The
                 * strings sit between int groups, so moving any one read misaligns every field
                 * after it.
                 */
                public SectionInfoDTO(Parcel in) {
                    id = in.readInt();
                    section_name = in.readString();
                    show_name = in.readString();
                    video_teach_id = in.readInt();
                    auto_play = in.readInt();
                    poster_name = in.readString();
                    poster_path = in.readString();
                    back_poster_name = in.readString();
                    back_poster_path = in.readString();
                    create_time = in.readInt();
                    score_id = in.readInt();
                    section_test_id = in.readInt();
                }

                /**
                 * Used by readParcelable in SectionListDTO to rebuild the section_info record.
                 */
                public static final Creator<SectionInfoDTO> CREATOR = new Creator<SectionInfoDTO>() {
                    @Override
                    public SectionInfoDTO createFromParcel(Parcel in) {
                        return new SectionInfoDTO(in);
                    }

                    @Override
                    public SectionInfoDTO[] newArray(int size) {
                        return new SectionInfoDTO[size];
                    }
                };

                public int getAuto_play() {
                    return auto_play;
                }

                public String getBack_poster_name() {
                    return back_poster_name;
                }

                public String getBack_poster_path() {
                    return back_poster_path;
                }

                public int getCreate_time() {
                    return create_time;
                }

                public int getId() {
                    return id;
                }

                public String getPoster_name() {
                    return poster_name;
                }

                public String getPoster_path() {
                    return poster_path;
                }

                public int getScore_id() {
                    return score_id;
                }

                public String getSection_name() {
                    return section_name;
                }

                public int getSection_test_id() {
                    return section_test_id;
                }

                public String getShow_name() {
                    return show_name;
                }

                public int getVideo_teach_id() {
                    return video_teach_id;
                }

                public void setAuto_play(int auto_play) {
                    this.auto_play = auto_play;
                }

                public void setBack_poster_name(String back_poster_name) {
                    this.back_poster_name = back_poster_name;
                }

                public void setBack_poster_path(String back_poster_path) {
                    this.back_poster_path = back_poster_path;
                }

                public void setCreate_time(int create_time) {
                    this.create_time = create_time;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setPoster_name(String poster_name) {
                    this.poster_name = poster_name;
                }

                public void setPoster_path(String poster_path) {
                    this.poster_path = poster_path;
                }

                public void setScore_id(int score_id) {
                    this.score_id = score_id;
                }

                public void setSection_name(String section_name) {
                    this.section_name = section_name;
                }

                public void setSection_test_id(int section_test_id) {
                    this.section_test_id = section_test_id;
                }

                public void setShow_name(String show_name) {
                    this.show_name = show_name;
                }

                public void setVideo_teach_id(int video_teach_id) {
                    this.video_teach_id = video_teach_id;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(id);
                    dest.writeString(section_name);
                    dest.writeString(show_name);
                    dest.writeInt(video_teach_id);
                    dest.writeInt(auto_play);
                    dest.writeString(poster_name);
                    dest.writeString(poster_path);
                    dest.writeString(back_poster_name);
                    dest.writeString(back_poster_path);
                    dest.writeInt(create_time);
                    dest.writeInt(score_id);
                    dest.writeInt(section_test_id);
                }
            }

            /**
             * A score segment holding an id, a score_id, start and end ints, a type and a label.
             * Nothing in this class checks how start and end relate.
             */
            public static class ScoreSegmentInfoDTO implements Parcelable {

                @SerializedName("Id")
                private int id;
                private int score_id;
                private int start;
                private int end;
                private int type;
                private String label;

                /**
                 * Reads five ints and then the label string, matching writeToParcel.
                 */
                public ScoreSegmentInfoDTO(Parcel in) {
                    id = in.readInt();
                    score_id = in.readInt();
                    start = in.readInt();
                    end = in.readInt();
                    type = in.readInt();
                    label = in.readString();
                }

                /**
                 * Looked up by readParcelable when SectionListDTO rebuilds score_segment_info.
                 */
                public static final Creator<ScoreSegmentInfoDTO> CREATOR = new Creator<ScoreSegmentInfoDTO>() {
                    @Override
                    public ScoreSegmentInfoDTO createFromParcel(Parcel in) {
                        return new ScoreSegmentInfoDTO(in);
                    }

                    @Override
                    public ScoreSegmentInfoDTO[] newArray(int size) {
                        return new ScoreSegmentInfoDTO[size];
                    }
                };

                public int getEnd() {
                    return end;
                }

                public int getId() {
                    return id;
                }

                public String getLabel() {
                    return label;
                }

                public int getScore_id() {
                    return score_id;
                }

                public int getStart() {
                    return start;
                }

                public int getType() {
                    return type;
                }

                public void setEnd(int end) {
                    this.end = end;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setLabel(String label) {
                    this.label = label;
                }

                public void setScore_id(int score_id) {
                    this.score_id = score_id;
                }

                public void setStart(int start) {
                    this.start = start;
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
                    dest.writeInt(score_id);
                    dest.writeInt(start);
                    dest.writeInt(end);
                    dest.writeInt(type);
                    dest.writeString(label);
                }
            }

            /**
             * A compact section record. Its parcel layout starts with create_time and not id,
             * unlike SectionInfoDTO, because each class only has to agree with itself.
             */
            public static class InfoDTO implements Parcelable {

                private int create_time;
                @SerializedName("Id")
                private int id;
                private int score_id;
                private String section_name;
                private String show_name;

                /**
                 * Reads create_time, id, score_id, then the two names, in the same order
                 * writeToParcel writes them.
                 */
                public InfoDTO(Parcel in) {
                    create_time = in.readInt();
                    id = in.readInt();
                    score_id = in.readInt();
                    section_name = in.readString();
                    show_name = in.readString();
                }

                /**
                 * Used by readParcelable in SectionListDTO to rebuild the info record.
                 */
                public static final Creator<InfoDTO> CREATOR = new Creator<InfoDTO>() {
                    @Override
                    public InfoDTO createFromParcel(Parcel in) {
                        return new InfoDTO(in);
                    }

                    @Override
                    public InfoDTO[] newArray(int size) {
                        return new InfoDTO[size];
                    }
                };

                public int getCreate_time() {
                    return create_time;
                }

                public int getId() {
                    return id;
                }

                public int getScore_id() {
                    return score_id;
                }

                public String getSection_name() {
                    return section_name;
                }

                public String getShow_name() {
                    return show_name;
                }

                public void setCreate_time(int create_time) {
                    this.create_time = create_time;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setScore_id(int score_id) {
                    this.score_id = score_id;
                }

                public void setSection_name(String section_name) {
                    this.section_name = section_name;
                }

                public void setShow_name(String show_name) {
                    this.show_name = show_name;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(create_time);
                    dest.writeInt(id);
                    dest.writeInt(score_id);
                    dest.writeString(section_name);
                    dest.writeString(show_name);
                }
            }
        }
    }
}
