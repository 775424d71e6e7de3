/*
 * Carries one event whose kind is one of the nine type constants, plus optional channel, note,
 * noteType, time and velocity values. Only type is set by the constructor; the other fields stay 0
 * until assigned, either directly since they are public or through the setters, which touch the
 * same fields.
 */
package com.veldalix.joyofo.model.eventbusmsg;

public class AboutQinMsg {
    public static final int SAMPLE_MIDI_END = 1;
    public static final int QIN_UPDATE = 2;
    public static final int QIN_CONNECT = 3;
    public static final int QIN_DISCONNECT = 4;
    public static final int YINSE_FINISH_PUSH = 5;
    public static final int TURN_PAGE = 6;
    public static final int PLAY_CALLBACK = 7;
    public static final int QIN_NAK = 8;
    public static final int QIN_OK = 9;

    public int channel ;
    public int note ;
    public int noteType ;

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getChannel() {
        return channel;
    }

    public void setNote(int note) {
        this.note = note;
    }

    public int getNote() {
        return note;
    }

    public void setNoteType(int noteType) {
        this.noteType = noteType;
    }

    public int getNoteType() {
        return noteType;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getVelocity() {
        return velocity;
    }

    public void setVelocity(int velocity) {
        this.velocity = velocity;
    }

    /**
     * time is a long, unlike the int fields around it, so it can hold values past the int range.
     */
    public long time ;
    public int velocity ;

    public int type ;
    public AboutQinMsg(int type){
        this.type = type;
    }
}
