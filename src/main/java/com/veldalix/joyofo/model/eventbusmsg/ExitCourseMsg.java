/*
 * An empty type, used purely as a signal by its class.
 */
package com.veldalix.joyofo.model.eventbusmsg;

public class ExitCourseMsg {
}
