/*
 * One discovered service entry: its advertised name and whether this device is connected to it.
 */
package com.veldalix.joyofo.utils.helian;

public class HLTeacherEntity {
    public String serverName;
    public boolean isConnected;

    public HLTeacherEntity(String serverName, boolean isConnected) {
        this.serverName = serverName;
        this.isConnected = isConnected;
    }
}
