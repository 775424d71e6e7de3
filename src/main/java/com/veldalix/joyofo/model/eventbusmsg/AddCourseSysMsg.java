/*
 * Carries a name and a des string, both set once by the constructor.
 */
package com.veldalix.joyofo.model.eventbusmsg;

public class AddCourseSysMsg {
    public String name;
    public String des;

    public AddCourseSysMsg(String name, String des) {
        this.name = name;
        this.des = des;
    }
}
