/*
 * Adds a trade message and state to whatever NormalResult carries.
 */
package com.veldalix.joyofo.model;

public class VXPayResultEntity extends NormalResult {

    private String trade_message;
    /**
     * Boxed Integer, so an absent key leaves null; unboxing it into an int throws.
     */
    private Integer trade_state;

    public String getTrade_message() {
        return trade_message;
    }

    public Integer getTrade_state() {
        return trade_state;
    }

    public void setTrade_message(String trade_message) {
        this.trade_message = trade_message;
    }

    public void setTrade_state(Integer trade_state) {
        this.trade_state = trade_state;
    }
}
