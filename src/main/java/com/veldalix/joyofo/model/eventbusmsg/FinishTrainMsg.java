/*
 * Empty message class; its identity comes only from its type.
 */
package com.veldalix.joyofo.model.eventbusmsg;

public class FinishTrainMsg {
}
