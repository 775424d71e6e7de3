/*
 * Maps a book detail response: NormalResult plus a book_score object that pairs one BookInfoDTO
 * with a list of ScoreListDTO entries, following the JSON sample kept in the comments. Gson
 * matches JSON keys to field names, and SerializedName covers the two keys that differ, Id and
 * status. The classes only hold data; nothing here checks values or links a score back to its book
 * beyond nesting.
 */
package com.veldalix.joyofo.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookDetailEntity extends NormalResult {

    /**
     * book_score : {"book_info":{"Id":6,"subcategory_id":2,"book_name":"合奏曲","difficulty":1,"book_desc":"这首合奏曲非常适合初级古筝学生作为合奏入门曲","seq":1,"poster_name":"合奏曲.jpg","poster_path":"211126/patriarch_patriarch_lYS3YijBakw8xaYK.jpg","play_type":2,"status":1,"create_time":1635284892},"score_list":[{"score_id":31,"name":"合奏曲","composer":"网络","arranger":"PC校对","poster_path":"211126/patriarch_patriarch_lYS3YijBakw8xaYK.jpg","difficulty":"1","vip_type":"2"}]}
     */

    private BookScoreDTO book_score;

    /**
     * Returns null when book_score was absent from the response.
     */
    public BookScoreDTO getBook_score() {
        return book_score;
    }

    public void setBook_score(BookScoreDTO book_score) {
        this.book_score = book_score;
    }

    /**
     * Container for the book_score key; either field stays null if the response omits it, so code
     * reading book_info or score_list has to allow for null.
     */
    public static class BookScoreDTO {
        /**
         * book_info : {"Id":6,"subcategory_id":2,"book_name":"合奏曲","difficulty":1,"book_desc":"这首合奏曲非常适合初级古筝学生作为合奏入门曲","seq":1,"poster_name":"合奏曲.jpg","poster_path":"211126/patriarch_patriarch_lYS3YijBakw8xaYK.jpg","play_type":2,"status":1,"create_time":1635284892}
         * score_list : [{"score_id":31,"name":"合奏曲","composer":"网络","arranger":"PC校对","poster_path":"211126/patriarch_patriarch_lYS3YijBakw8xaYK.jpg","difficulty":"1","vip_type":"2"}]
         */

        private BookInfoDTO book_info;
        /**
         * Holds the scores in the order the JSON array gives them; the sample has one entry with
         * score_id 31.
         */
        private List<ScoreListDTO> score_list;


        public BookInfoDTO getBook_info() {
            return book_info;
        }

        public List<ScoreListDTO> getScore_list() {
            return score_list;
        }

        public void setBook_info(BookInfoDTO book_info) {
            this.book_info = book_info;
        }

        public void setScore_list(List<ScoreListDTO> score_list) {
            this.score_list = score_list;
        }

        /**
         * Header data for one book; SerializedName maps the JSON key Id onto id, since Gson
         * matching is case-sensitive. Int fields stay 0 and string fields null when a key is
         * absent, so 0 cannot be told apart from a missing value.
         */
        public static class BookInfoDTO {
            /**
             * Id : 6
             * subcategory_id : 2
             * book_name : 合奏曲
             * difficulty : 1
             * book_desc : 这首合奏曲非常适合初级古筝学生作为合奏入门曲
             * seq : 1
             * poster_name : 合奏曲.jpg
             * poster_path : 211126/patriarch_patriarch_lYS3YijBakw8xaYK.jpg
             * play_type : 2
             * status : 1
             * create_time : 1635284892
             */

            @SerializedName("Id")
            private int id;
            private int subcategory_id;
            private String book_name;
            private int difficulty;
            private String book_desc;
            /**
             * Order value from the response, 1 in the sample; nothing here sorts by it.
             */
            private int seq;
            private String poster_name;
            private String poster_path;
            /**
             * No compiler key appears in the sample, so this field is filled only when the
             * response or a caller supplies it.
             */
            private String compiler;
            /**
             * Int code, 2 in the sample; no values are checked here.
             */
            private int play_type;
            /**
             * Maps the JSON key status onto statusX, so the Java field and its getter carry the X
             * suffix while the wire name stays status.
             */
            @SerializedName("status")
            private int statusX;
            /**
             * Stored as an int; the sample value 1635284892 fits, since int reaches 2147483647.
             */
            private int create_time;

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

            /**
             * Returns the value read from the status key.
             */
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
        }

        /**
         * One score in the book's list; its fields mirror the sample keys. difficulty and vip_type
         * are ints although the sample shows them as quoted strings, which Gson reads as numbers
         * when they hold digits.
         */
        public static class ScoreListDTO {
            /**
             * score_id : 31
             * name : 合奏曲
             * composer : 网络
             * arranger : PC校对
             * poster_path : 211126/patriarch_patriarch_lYS3YijBakw8xaYK.jpg
             * difficulty : 1
             * vip_type : 2
             */

            private int score_id;
            private String name;
            private String composer;
            private String arranger;
            private String poster_path;
            private int difficulty;
            /**
             * Int code, 2 in the sample; the code here attaches no meaning to its values.
             */
            private int vip_type;

            public String getArranger() {
                return arranger;
            }

            public String getComposer() {
                return composer;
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

            public int getVip_type() {
                return vip_type;
            }

            public void setArranger(String arranger) {
                this.arranger = arranger;
            }

            public void setComposer(String composer) {
                this.composer = composer;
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

            public void setVip_type(int vip_type) {
                this.vip_type = vip_type;
            }
        }
    }
}
