/*
 * Holds one user's profile in a shape Gson can bind, with a plain getter and setter per field and
 * no logic between them. Gson sets fields directly by reflection, so which JSON key reaches a
 * field depends on the field name or its SerializedName annotation, never on the accessor names. A
 * key missing from the JSON leaves an int field at 0 and a String field null, so an absent value
 * cannot be told apart from a sent 0.
 */
package com.veldalix.joyofo.model;

import com.google.gson.annotations.SerializedName;

public class User {

    private String name;
    private String icon;
    /**
     * Filled from the JSON key "status"; dropping the annotation would make Gson look for a key
     * named statusX instead.
     */
    @SerializedName("status")
    private int statusX;
    private int set_id;
    private String nick_name;
    /**
     * The time fields are ints, so Gson fails the whole parse on a value here that is fractional
     * or beyond the int range.
     */
    private int create_time;
    private int login_time;
    private int vip_active_time;
    private int vip_expire_time;
    private int vip_status;
    private int print_num;
    private int is_general_white_user;
    private int user_id;
    private int is_del;
    /**
     * A String, so leading zeros or a plus sign in the number survive binding.
     */
    private String mobile;
    private int gender;

    public int getCreate_time() {
        return create_time;
    }

    public int getGender() {
        return gender;
    }

    public String getIcon() {
        return icon;
    }

    public int getIs_del() {
        return is_del;
    }

    public int getIs_general_white_user() {
        return is_general_white_user;
    }

    public int getLogin_time() {
        return login_time;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getNick_name() {
        return nick_name;
    }

    public int getPrint_num() {
        return print_num;
    }

    public int getSet_id() {
        return set_id;
    }

    public int getStatusX() {
        return statusX;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getVip_active_time() {
        return vip_active_time;
    }

    public int getVip_expire_time() {
        return vip_expire_time;
    }

    public int getVip_status() {
        return vip_status;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIs_del(int is_del) {
        this.is_del = is_del;
    }

    public void setIs_general_white_user(int is_general_white_user) {
        this.is_general_white_user = is_general_white_user;
    }

    public void setLogin_time(int login_time) {
        this.login_time = login_time;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setPrint_num(int print_num) {
        this.print_num = print_num;
    }

    public void setSet_id(int set_id) {
        this.set_id = set_id;
    }

    public void setStatusX(int statusX) {
        this.statusX = statusX;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setVip_active_time(int vip_active_time) {
        this.vip_active_time = vip_active_time;
    }

    public void setVip_expire_time(int vip_expire_time) {
        this.vip_expire_time = vip_expire_time;
    }

    public void setVip_status(int vip_status) {
        this.vip_status = vip_status;
    }
}
