package com.veldalix.joyofo.model.eventbusmsg;

/**
 * 获得地址
 */
public class GetLocationMsg {
}
