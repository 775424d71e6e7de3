package com.veldalix.joyofo.model.eventbusmsg;

/**
 * 刷新课程作业页面
 */
public class FlushHomeworkMsg {
}
