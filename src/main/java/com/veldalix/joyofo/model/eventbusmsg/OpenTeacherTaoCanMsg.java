package com.veldalix.joyofo.model.eventbusmsg;

/**
 * 打开老师租售套餐
 */
public class OpenTeacherTaoCanMsg {
}
