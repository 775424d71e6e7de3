/*
 * Models a response whose vip_item_list array is bound into VipItemListDTO objects, alongside
 * whatever NormalResult carries. A missing vip_item_list key leaves the list null rather than
 * empty, so callers iterating it need a null check. Each item's price is kept as a String, so any
 * sum or comparison on it needs parsing first.
 */
package com.veldalix.joyofo.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VipListEntity extends NormalResult {
    private List<VipItemListDTO> vip_item_list;

    public List<VipItemListDTO> getVip_item_list() {
        return vip_item_list;
    }

    public void setVip_item_list(List<VipItemListDTO> vip_item_list) {
        this.vip_item_list = vip_item_list;
    }

    public static class VipItemListDTO {

        /**
         * Maps the JSON key Id onto the lowercase field id; likewise the status key below lands in
         * statusX.
         */
        @SerializedName("Id")
        private int id;
        private String name;
        private int vip_time;
        private int vip_item_id;
        private String price;
        @SerializedName("status")
        private int statusX;
        /**
         * Not annotated and not transient, so Gson reads and writes it like the other fields; it
         * is false unless the JSON carries isSelected or setSelected is called.
         */
        private boolean isSelected;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public int getStatusX() {
            return statusX;
        }

        public int getVip_item_id() {
            return vip_item_id;
        }

        public int getVip_time() {
            return vip_time;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setStatusX(int statusX) {
            this.statusX = statusX;
        }

        public void setVip_item_id(int vip_item_id) {
            this.vip_item_id = vip_item_id;
        }

        public void setVip_time(int vip_time) {
            this.vip_time = vip_time;
        }
    }
}
