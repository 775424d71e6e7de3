/*
 * Pairs a print count with a list of PrintListDTO entries, each holding a name, a poster path and
 * an int create_time.
 */
package com.veldalix.joyofo.model;

import java.util.List;

public class PrintListEntity extends NormalResult {
    /**
     * 我的打印列表
     */


    private int print_num;
    /**
     * Stored apart from print_num; no code here derives one from the other, so the count and the
     * list size can differ, and the list is null until set.
     */
    private List<PrintListDTO> print_list;

    public int getPrint_num() {
        return print_num;
    }

    public void setPrint_num(int print_num) {
        this.print_num = print_num;
    }

    public List<PrintListDTO> getPrint_list() {
        return print_list;
    }

    public void setPrint_list(List<PrintListDTO> print_list) {
        this.print_list = print_list;
    }

    public static class PrintListDTO {

        private int create_time;
        private String name;
        private String poster_path;

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPoster_path() {
            return poster_path;
        }

        public void setPoster_path(String poster_path) {
            this.poster_path = poster_path;
        }
    }
}
