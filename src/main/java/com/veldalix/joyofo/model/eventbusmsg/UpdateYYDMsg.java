/*
 * Carries one double value in number, set once at construction.
 */
package com.veldalix.joyofo.model.eventbusmsg;

/**
 * 剩余yyd
 */
public class UpdateYYDMsg {
public double number;

    public UpdateYYDMsg(double number) {
        this.number = number;
    }
}
