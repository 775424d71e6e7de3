/*
 * Delivers three results through separate methods: a print-recharge entity, a WXPayInfoEntity and
 * a VXPayResultEntity. Each method has its own success flag and string, so a handler may receive
 * them one at a time and in any order.
 */
package app.callback;

import com.veldalix.joyofo.model.PrintRechargeEntity;
import com.veldalix.joyofo.model.VXPayResultEntity;
import com.veldalix.joyofo.model.WXPayInfoEntity;

public interface PrintRechargeCallback {
    void onPrintRecharge(final boolean successes, String method_tag, PrintRechargeEntity printRechargeEntity);
    void onWxPayInfo(final boolean successes, final String s, WXPayInfoEntity wxPayInfoEntity);
    void onVxPayResult(final boolean successes, final String s, VXPayResultEntity vxPayResultEntity);
}
