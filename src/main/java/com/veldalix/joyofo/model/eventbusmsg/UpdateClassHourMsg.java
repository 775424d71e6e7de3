/*
 * Carries a name and des string, both set by its constructor.
 */
package com.veldalix.joyofo.model.eventbusmsg;

public class UpdateClassHourMsg {
    public UpdateClassHourMsg(String name, String des) {
        this.name = name;
        this.des = des;
    }

    public String name;
    public String des;
}
