/*
 * Carries a single out_trade_no string, set once by the constructor.
 */
package com.veldalix.joyofo.model.eventbusmsg;

public class PayScoreResult {
    public String out_trade_no;

    public PayScoreResult(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }
}
