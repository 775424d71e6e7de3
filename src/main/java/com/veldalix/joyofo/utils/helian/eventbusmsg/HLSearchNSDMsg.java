/*
 * Wraps one public boolean, isSearch, set by the only constructor and writable afterwards.
 */
package com.veldalix.joyofo.utils.helian.eventbusmsg;

public class HLSearchNSDMsg {

    public HLSearchNSDMsg(boolean isSearch){
        this.isSearch = isSearch;
    }
    public boolean isSearch;
}
