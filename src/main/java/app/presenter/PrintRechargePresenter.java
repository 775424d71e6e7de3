/*
 * Runs print credit top-ups for a PrintRechargeCallback view: load the recharge options, create a
 * payment order, then query that order's result by its order_sn. The order and query calls each
 * post a JSON body built with org.json and share the order-creation and result-query endpoints
 * with the membership payment presenter. Results reach the view as (true, null, entity) or (false,
 * message, null), and only while view is non-null.
 */
package app.presenter;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.base.BasePresenter;
import app.callback.PrintRechargeCallback;
import com.veldalix.joyofo.model.PrintRechargeEntity;
import com.veldalix.joyofo.model.VXPayResultEntity;
import com.veldalix.joyofo.model.WXPayInfoEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PrintRechargePresenter extends BasePresenter<PrintRechargeCallback> {
    public PrintRechargePresenter(PrintRechargeCallback view) {
        super(view);
    }

    /**
     * The recharge options go to onPrintRecharge; the view picks an option and supplies its ids
     * and prices to createRechargeOrder.
     */
    public void getPrintRecharge() {
        ApiClient.getPrintRecharge(new ApiCallback<PrintRechargeEntity>() {
            @Override
            public void onSuccess(PrintRechargeEntity jsonResult) {
                if (view != null) {
                    view.onPrintRecharge(true, null, jsonResult);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (view != null) {
                    view.onPrintRecharge(false, errorMsg, null);
                }
            }
        });
    }

    /**
     * Unlike the membership order, the prices here are doubles and are sent as JSON numbers.
     * Android's org.json writes a whole double without a fraction, so 10.0 goes out as 10 and 9.9
     * as 9.9.
     */
    public void createRechargeOrder(int item_type, int pay_item_id, double order_price, int order_num, double total_price, double pay_prive) {
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        JSONObject param = new JSONObject();
        // org.json rejects NaN or infinite doubles with JSONException. If total_price is NaN, the
        // body keeps only item_type, pay_item_id, order_price and order_num, and the request is
        // still sent.
        try {
            param.put("item_type", item_type);
            param.put("pay_item_id", pay_item_id);
            param.put("order_price", order_price);
            param.put("order_num", order_num);
            param.put("total_price", total_price);
            // The value of pay_prive is sent under the key "pay_price".
            param.put("pay_price", pay_prive);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(mediaType, param.toString());
        // Posts through the same ApiClient.postWxPay as the membership order, so both flows get
        // back a WXPayInfoEntity through onWxPayInfo.
        ApiClient.postWxPay(body, new ApiCallback<WXPayInfoEntity>() {
            @Override
            public void onSuccess(WXPayInfoEntity jsonResult) {
                if (view != null) {
                    view.onWxPayInfo(true, null, jsonResult);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (view != null) {
                    view.onWxPayInfo(false, errorMsg, null);
                }
            }
        });
    }

    /**
     * 查询充值结果
     */
    public void queryRechargeResult(String orderSn) {
        // Builds the same {"order_sn": orderSn} body as the membership query and posts it to the
        // same endpoint.
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        JSONObject param = new JSONObject();
        try {
            param.put("order_sn", orderSn);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(mediaType, param.toString());
        ApiClient.postVxPayResult(body, new ApiCallback<VXPayResultEntity>() {
            @Override
            public void onSuccess(VXPayResultEntity jsonResult) {
                if (view != null) {
                    view.onVxPayResult(true, null, jsonResult);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (view != null) {
                    view.onVxPayResult(false, errorMsg, null);
                }
            }
        });
    }
}
