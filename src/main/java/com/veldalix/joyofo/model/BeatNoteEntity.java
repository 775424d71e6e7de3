/*
 * Plain holder for one note entry: an int note, an int number and a start position kept as a
 * double, all public and also reachable through getters and setters.
 */
package com.veldalix.joyofo.model;

public class BeatNoteEntity {

    public int note;

    public int number;

    public double start;


    public int getNote() {
        return note;
    }

    public int getNumber() {
        return number;
    }

    public double getStart() {
        return start;
    }

    public void setNote(int note) {
        this.note = note;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setStart(double start) {
        this.start = start;
    }
}
