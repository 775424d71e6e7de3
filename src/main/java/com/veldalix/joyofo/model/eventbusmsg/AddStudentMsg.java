/*
 * Has no fields; receivers act on the message type alone.
 */
package com.veldalix.joyofo.model.eventbusmsg;

public class AddStudentMsg {
}
