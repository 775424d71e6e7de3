/*
 * Holds no data; receivers distinguish it only by its class.
 */
package com.veldalix.joyofo.model.eventbusmsg;

public class HomeClickYKTMsg {
}
