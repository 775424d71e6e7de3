/*
 * Holds two public strings, serverName and type, both null until a caller assigns them.
 */
package com.veldalix.joyofo.utils.helian.eventbusmsg;

public class HLResolvedInfoMsg {
    public String serverName;
    public String type;
}
