/*
 * Has no members; an instance's class is its only information.
 */
package com.veldalix.joyofo.model.eventbusmsg;

public class UseJHMMsg {
}
