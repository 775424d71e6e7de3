/*
 * No fields or methods; the type itself is the whole message.
 */
package com.veldalix.joyofo.model.eventbusmsg;

public class FinishAudioMsg {
}
