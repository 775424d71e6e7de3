/*
 * Login answer: the code and msg of NormalResult plus the user_info object that describes the
 * logged-in user.
 */
package com.veldalix.joyofo.model;

public class UserInfoResult extends NormalResult {

    private User user_info;

    public User getUser_info() {
        return user_info;
    }

    public void setUser_info(User user_info) {
        this.user_info = user_info;
    }
}
