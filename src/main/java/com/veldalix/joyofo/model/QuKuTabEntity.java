/*
 * Holds a string and a selection flag; the only constructor takes both, and s can also be read or
 * written directly because it is a public field.
 */
package com.veldalix.joyofo.model;

public class QuKuTabEntity {
    public String s;
    private boolean isSelected;

    public String getS() {
        return s;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setS(String s) {
        this.s = s;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public QuKuTabEntity(String s, boolean isSelected) {
        this.s = s;
        this.isSelected = isSelected;
    }

}
