/*
 * Holds a parsed course-list response: whatever NormalResult holds, plus a list of course records
 * that Gson fills from JSON. The nested record maps the JSON keys "Id" and "status" onto id and
 * statusX through annotations. Every other field is matched by its own name under Gson's default
 * naming. The getters and setters only read and assign fields, so the list is handed out and
 * stored by reference.
 */
package com.veldalix.joyofo.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseListEntity extends NormalResult {

    /**
     * Gson leaves this null when the response has no course_list key, so callers need a null check
     * before iterating; an empty JSON array gives an empty list instead.
     */
    private List<CourseListDTO> course_list;

    public List<CourseListDTO> getCourse_list() {
        return course_list;
    }

    public void setCourse_list(List<CourseListDTO> course_list) {
        this.course_list = course_list;
    }

    /**
     * A plain Gson holder with no declared constructor, so the implicit no-argument one is
     * available for building instances.
     */
    public static class CourseListDTO {

        /**
         * The JSON key is capitalised, so without this annotation id would be left at 0.
         */
        @SerializedName("Id")
        private int id;
        private String name;
        private String comment;
        private double price;
        @SerializedName("status")
        private int statusX;
        private int create_time;
        private String poster_path;
        private String poster_name;

        public String getComment() {
            return comment;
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

        public void setComment(String comment) {
            this.comment = comment;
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
    }
}
