/*
 * Holds the result of one play as plain mutable state: a NormalResult subclass whose eight fields
 * are read and written only through getters and setters, plus a nested PacketInfo that pairs an
 * int id with a name. No method does more than read or assign one field, so nothing checks values
 * or ties fields together. A new object has zero in every int and null in every string and in
 * packet_info until the matching setter runs.
 */
package com.veldalix.joyofo.model;

public class PlayResultEntity extends NormalResult {

    private String achievement;
    private int bonus_point;
    private int experience;
    private PacketInfo packet_info;
    private int rank;
    private int record_id;
    private String share_url;
    private int star_num;


    public String getAchievement() {
        return achievement;
    }

    public int getBonus_point() {
        return bonus_point;
    }

    public int getExperience() {
        return experience;
    }

    public PacketInfo getPacket_info() {
        return packet_info;
    }

    public int getRank() {
        return rank;
    }

    public int getRecord_id() {
        return record_id;
    }

    public String getShare_url() {
        return share_url;
    }

    public int getStar_num() {
        return star_num;
    }

    public void setAchievement(String achievement) {
        this.achievement = achievement;
    }

    public void setBonus_point(int bonus_point) {
        this.bonus_point = bonus_point;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public void setPacket_info(PacketInfo packet_info) {
        this.packet_info = packet_info;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRecord_id(int record_id) {
        this.record_id = record_id;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setStar_num(int star_num) {
        this.star_num = star_num;
    }

    /**
     * Static nested class, so an instance needs no enclosing PlayResultEntity; packet_info stays
     * null until setPacket_info is called, so a call such as getPacket_info().getPacket_id() needs
     * a null check first.
     */
    public static class PacketInfo {

        private int packet_id;
        private String packet_name;

        public int getPacket_id() {
            return packet_id;
        }

        public String getPacket_name() {
            return packet_name;
        }

        public void setPacket_id(int packet_id) {
            this.packet_id = packet_id;
        }

        public void setPacket_name(String packet_name) {
            this.packet_name = packet_name;
        }
    }
}
