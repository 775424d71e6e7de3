/*
 * Pairs a data string with a double time value; the public fields and the accessors read and write
 * the same storage, so either route may be used.
 */
package com.veldalix.joyofo.model;

public class UserPlayMIDIEntity {
    public String data;
    public double time;

    public UserPlayMIDIEntity(String data, double time) {
        this.data = data;
        this.time = time;
    }

    public String getData() {
        return data;
    }

    public double getTime() {
        return time;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setTime(double time) {
        this.time = time;
    }
}
