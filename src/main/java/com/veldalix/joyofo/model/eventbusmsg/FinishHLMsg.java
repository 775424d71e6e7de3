/*
 * Declares no state, so every instance is interchangeable with another.
 */
package com.veldalix.joyofo.model.eventbusmsg;

public class FinishHLMsg {
}
