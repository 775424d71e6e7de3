/*
 * Wraps a response carrying a user_info object, on top of whatever NormalResult holds.
 */
package com.veldalix.joyofo.model;

public class UserProfileEntity extends NormalResult {

    private User user_info;
    public User getUser_info() {
        return user_info;
    }

    public void setUser_info(User user_info) {
        this.user_info = user_info;
    }
}
