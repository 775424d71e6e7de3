/*
 * Wraps one public boolean, isRegister, set by the constructor and still writable afterwards.
 */
package com.veldalix.joyofo.utils.helian.eventbusmsg;

public class HLRegisterNSDMsg {

    public HLRegisterNSDMsg(boolean isRegister){
        this.isRegister = isRegister;
    }
    public boolean isRegister;
}
