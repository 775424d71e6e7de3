/*
 * Models a three-level tree: the entity holds a list of TopCategoryListDTO, each top category
 * holds a list of SubCategoryListDTO, and each subcategory holds a list of BookListDTO. At every
 * level, Gson's @SerializedName maps the JSON keys "Id" and "status" onto the fields id and
 * statusX, while the other fields take their keys from their own names. All three levels implement
 * Parcelable. Writing a top category also writes its whole subtree, because writeToParcel passes
 * each child list to writeTypedList and the Parcel constructor rebuilds it through the child's
 * CREATOR.
 */
package com.veldalix.joyofo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuKuInfoEntity extends NormalResult {


    /**
     * The outer entity does not implement Parcelable, so only the TopCategoryListDTO elements of
     * this list, not the entity itself, can be written to a Parcel.
     */
    private List<TopCategoryListDTO> top_category_list;

    public List<TopCategoryListDTO> getTop_category_list() {
        return top_category_list;
    }

    public void setTop_category_list(List<TopCategoryListDTO> top_category_list) {
        this.top_category_list = top_category_list;
    }

    public static class TopCategoryListDTO implements Parcelable {

        /**
         * Gson fills this from the JSON key "Id" with a capital I; without the annotation it would
         * look for the key "id" and leave the field at 0.
         */
        @SerializedName("Id")
        private int id;
        private String name;
        private int seq;
        private int play_type;
        private int type;
        /**
         * Named statusX in Java but read from the JSON key "status"; the getter and setter follow
         * the Java name.
         */
        @SerializedName("status")
        private int statusX;
        private int create_time;
        /**
         * Child subtree; it travels with this object both through Gson and through the Parcel
         * methods below, so a parcelled top category carries every subcategory and book under it.
         */
        private List<SubCategoryListDTO> sub_category_list;

        public int getCreate_time() {
            return create_time;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getPlay_type() {
            return play_type;
        }

        public int getSeq() {
            return seq;
        }

        public int getStatusX() {
            return statusX;
        }

        public List<SubCategoryListDTO> getSub_category_list() {
            return sub_category_list;
        }

        public int getType() {
            return type;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlay_type(int play_type) {
            this.play_type = play_type;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public void setStatusX(int statusX) {
            this.statusX = statusX;
        }

        public void setSub_category_list(List<SubCategoryListDTO> sub_category_list) {
            this.sub_category_list = sub_category_list;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Reads in the same order writeToParcel writes, which here is also the field declaration
         * order; each read and its write must keep the same position, or later ints would be taken
         * from the wrong bytes.
         */
        public TopCategoryListDTO(Parcel in) {
            id = in.readInt();
            name = in.readString();
            seq = in.readInt();
            play_type = in.readInt();
            type = in.readInt();
            statusX = in.readInt();
            create_time = in.readInt();
            // createTypedArrayList reads the count written by writeTypedList and builds each
            // element with SubCategoryListDTO.CREATOR; a list written as null comes back as null,
            // and an empty list comes back as an empty ArrayList.
            sub_category_list = in.createTypedArrayList(SubCategoryListDTO.CREATOR);
        }

        /**
         * Public static field that Android and createTypedArrayList use to rebuild instances;
         * createFromParcel hands off to the Parcel constructor, and newArray returns an array of
         * nulls.
         */
        public static final Creator<TopCategoryListDTO> CREATOR = new Creator<TopCategoryListDTO>() {
            @Override
            public TopCategoryListDTO createFromParcel(Parcel in) {
                return new TopCategoryListDTO(in);
            }

            @Override
            public TopCategoryListDTO[] newArray(int size) {
                return new TopCategoryListDTO[size];
            }
        };

        /**
         * Zero: nothing in this tree, at any depth, holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * flags is not used, so the same bytes are written whatever the caller passes.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeInt(seq);
            dest.writeInt(play_type);
            dest.writeInt(type);
            dest.writeInt(statusX);
            dest.writeInt(create_time);
            // Writes the list size, or -1 for a null list, then each subcategory through its own
            // writeToParcel, which in turn writes its books, so one call copies the whole subtree.
            dest.writeTypedList(sub_category_list);
        }

        public static class SubCategoryListDTO implements Parcelable {

            @SerializedName("Id")
            private int id;
            private String name;
            private int seq;
            private String poster_name;
            private String poster_path;
            private int type;
            private int category_id;
            private int create_time;
            @SerializedName("status")
            private int statusX;
            private int play_type;
            /**
             * Leaf list; BookListDTO holds no further lists, so the nesting in writeToParcel ends
             * there.
             */
            private List<BookListDTO> book_list;

            public List<BookListDTO> getBook_list() {
                return book_list;
            }

            public int getCategory_id() {
                return category_id;
            }

            public int getCreate_time() {
                return create_time;
            }

            public int getId() {
                return id;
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

            public int getSeq() {
                return seq;
            }

            public int getStatusX() {
                return statusX;
            }

            public int getType() {
                return type;
            }

            public void setBook_list(List<BookListDTO> book_list) {
                this.book_list = book_list;
            }

            public void setCategory_id(int category_id) {
                this.category_id = category_id;
            }

            public void setCreate_time(int create_time) {
                this.create_time = create_time;
            }

            public void setId(int id) {
                this.id = id;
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

            public void setSeq(int seq) {
                this.seq = seq;
            }

            public void setStatusX(int statusX) {
                this.statusX = statusX;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * Matches writeToParcel value for value: seven ints and three strings, interleaved as
             * id, name, seq, poster_name, poster_path, type and so on, with the book list last.
             * Reading a string where an int was written would shift every later read.
             */
            public SubCategoryListDTO(Parcel in) {
                id = in.readInt();
                name = in.readString();
                seq = in.readInt();
                poster_name = in.readString();
                poster_path = in.readString();
                type = in.readInt();
                category_id = in.readInt();
                create_time = in.readInt();
                statusX = in.readInt();
                play_type = in.readInt();
                // Uses BookListDTO.CREATOR for the elements; a null book list comes back as null.
                book_list = in.createTypedArrayList(BookListDTO.CREATOR);
            }

            /**
             * Used by the parent's createTypedArrayList call; createFromParcel hands off to the
             * Parcel constructor.
             */
            public static final Creator<SubCategoryListDTO> CREATOR = new Creator<SubCategoryListDTO>() {
                @Override
                public SubCategoryListDTO createFromParcel(Parcel in) {
                    return new SubCategoryListDTO(in);
                }

                @Override
                public SubCategoryListDTO[] newArray(int size) {
                    return new SubCategoryListDTO[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeString(name);
                dest.writeInt(seq);
                dest.writeString(poster_name);
                dest.writeString(poster_path);
                dest.writeInt(type);
                dest.writeInt(category_id);
                dest.writeInt(create_time);
                dest.writeInt(statusX);
                dest.writeInt(play_type);
                // Each book is written through BookListDTO.writeToParcel after the list size; this
                // must stay at the same position as the createTypedArrayList read in the
                // constructor.
                dest.writeTypedList(book_list);
            }

            /**
             * Leaf of the tree: a flat record of one book with seven ints, five strings and no
             * child list, so parcelling it writes only its own fields.
             */
            public static class BookListDTO implements Parcelable {

                /**
                 * Same capital-I key mapping as the outer levels, so the "Id" key fills the field
                 * at this level too.
                 */
                @SerializedName("Id")
                private int id;
                private String book_name;
                private int play_type;
                private String compiler;
                private int difficulty;
                private int subcategory_id;
                private String poster_name;
                private String poster_path;
                private String book_desc;
                private int seq;
                private int create_time;
                @SerializedName("status")
                private int statusX;

                public String getBook_desc() {
                    return book_desc;
                }

                public String getBook_name() {
                    return book_name;
                }

                public String getCompiler() {
                    return compiler;
                }

                public int getCreate_time() {
                    return create_time;
                }

                public int getDifficulty() {
                    return difficulty;
                }

                public int getId() {
                    return id;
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

                public int getSeq() {
                    return seq;
                }

                public int getStatusX() {
                    return statusX;
                }

                public int getSubcategory_id() {
                    return subcategory_id;
                }

                public void setBook_desc(String book_desc) {
                    this.book_desc = book_desc;
                }

                public void setBook_name(String book_name) {
                    this.book_name = book_name;
                }

                public void setCompiler(String compiler) {
                    this.compiler = compiler;
                }

                public void setCreate_time(int create_time) {
                    this.create_time = create_time;
                }

                public void setDifficulty(int difficulty) {
                    this.difficulty = difficulty;
                }

                public void setId(int id) {
                    this.id = id;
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

                public void setSeq(int seq) {
                    this.seq = seq;
                }

                public void setStatusX(int statusX) {
                    this.statusX = statusX;
                }

                public void setSubcategory_id(int subcategory_id) {
                    this.subcategory_id = subcategory_id;
                }

                /**
                 * Reads the twelve values in declaration order, matching writeToParcel; ints and
                 * strings alternate unevenly (id, book_name, play_type, compiler and so on), so a
                 * dropped or reordered line sends every following value to the wrong field.
                 */
                public BookListDTO(Parcel in) {
                    id = in.readInt();
                    book_name = in.readString();
                    play_type = in.readInt();
                    compiler = in.readString();
                    difficulty = in.readInt();
                    subcategory_id = in.readInt();
                    poster_name = in.readString();
                    poster_path = in.readString();
                    book_desc = in.readString();
                    seq = in.readInt();
                    create_time = in.readInt();
                    statusX = in.readInt();
                }

                /**
                 * Used by SubCategoryListDTO's createTypedArrayList call to rebuild each book;
                 * newArray returns an array of nulls.
                 */
                public static final Creator<BookListDTO> CREATOR = new Creator<BookListDTO>() {
                    @Override
                    public BookListDTO createFromParcel(Parcel in) {
                        return new BookListDTO(in);
                    }

                    @Override
                    public BookListDTO[] newArray(int size) {
                        return new BookListDTO[size];
                    }
                };

                /**
                 * Zero: the book's flattened form holds no file descriptors.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes the twelve fields in declaration order and ignores flags; adding a field
                 * here without the matching read in the constructor would shift every later read.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(id);
                    dest.writeString(book_name);
                    dest.writeInt(play_type);
                    dest.writeString(compiler);
                    dest.writeInt(difficulty);
                    dest.writeInt(subcategory_id);
                    dest.writeString(poster_name);
                    dest.writeString(poster_path);
                    dest.writeString(book_desc);
                    dest.writeInt(seq);
                    dest.writeInt(create_time);
                    dest.writeInt(statusX);
                }
            }
        }
    }
}
