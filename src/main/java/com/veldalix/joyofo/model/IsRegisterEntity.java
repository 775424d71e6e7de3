/*
 * Wraps a register-check response whose only own field is the integer is_exist.
 */
package com.veldalix.joyofo.model;

public class IsRegisterEntity extends NormalResult{
    private int is_exist;

    public int getIs_exist() {
        return is_exist;
    }

    public void setIs_exist(int is_exist) {
        this.is_exist = is_exist;
    }
}
