/*
 * Empty like HomeClickYKTMsg but a distinct type, so receivers can tell them apart.
 */
package com.veldalix.joyofo.model.eventbusmsg;

public class HomeClickYKTMsg2 {
}
