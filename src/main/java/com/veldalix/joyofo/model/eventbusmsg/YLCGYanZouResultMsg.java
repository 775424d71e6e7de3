/*
 * Two booleans with no constructor, so both start false.
 */
package com.veldalix.joyofo.model.eventbusmsg;

/**
 * 钢琴演奏结果信息发送
 */
public class YLCGYanZouResultMsg {
    public boolean isPlay, isSuccess;
}
