/*
 * Holds nothing; only the class of the instance carries meaning.
 */
package com.veldalix.joyofo.model.eventbusmsg;

public class EditHomeworkMsg {
}
