/*
 * Carries one event message whose kind is one of the int constants below, set once through the
 * constructor; the note, velocity, channel, noteType and time fields are plain public values,
 * reachable directly or through the getters and setters, and stay 0 until set.
 */
package com.veldalix.joyofo.model;

public class AboutQinMsg {

    public static final int SAMPLE_MIDI_END = 1;

    public static final int QIN_UPDATE = 2;

    public static final int QIN_CONNECT = 3;

    public static final int QIN_DISCONNECT = 4;


    //正版琴律推送,琴模式教学结束,经过动画跳转收集碎片界面
    public static final int YINSE_FINISH_PUSH = 5;

    //音轨教学时，按空格可以控制pdf翻页
    public static final int TURN_PAGE = 6;

    /** 琴回放播放的内容结束时的回调,判断是否需要更新QinPlayList的信息 */
    public static final int PLAY_CALLBACK = 7;

    /**
     * Set by the constructor to one of the constants 1 to 7 above; the field is public, so it can
     * also be changed afterwards.
     */
    public int type;

    public int note;

    public int velocity;

    public int channel;

    public int noteType;

    public long time;

    public AboutQinMsg(int type) {
        this.type = type;
    }

    public int getChannel() {
        return channel;
    }

    public int getNote() {
        return note;
    }

    public int getNoteType() {
        return noteType;
    }

    public long getTime() {
        return time;
    }

    public int getVelocity() {
        return velocity;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setNote(int note) {
        this.note = note;
    }

    public void setNoteType(int noteType) {
        this.noteType = noteType;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setVelocity(int velocity) {
        this.velocity = velocity;
    }
}
