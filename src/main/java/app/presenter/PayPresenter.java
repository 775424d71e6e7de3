/*
 * Runs the membership purchase flow for a VipPayCallback view: list the plans, load the paying
 * user's profile, create a payment order, query the order's result, and redeem a code. The three
 * posting methods build a JSON body with org.json, send it with OkHttp's JSON media type, and pass
 * the parsed entity to the matching view method. The order-creation result is expected to yield
 * the order_sn that queryPayResult later sends, so those two are called in that order. Every
 * callback skips the view when it is null.
 */
package app.presenter;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.base.BasePresenter;
import app.callback.VipPayCallback;
import com.veldalix.joyofo.model.NormalResult;
import com.veldalix.joyofo.model.UserProfileEntity;
import com.veldalix.joyofo.model.VXPayResultEntity;
import com.veldalix.joyofo.model.VipListEntity;
import com.veldalix.joyofo.model.WXPayInfoEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PayPresenter extends BasePresenter<VipPayCallback> {
    public PayPresenter(VipPayCallback view) {
        super(view);
    }

    /**
     * The plan list goes to onVipList; choosing a plan and pricing it are left to the view, which
     * then calls createWxOrder.
     */
    public void getVipList() {
        ApiClient.getVipList(new ApiCallback<VipListEntity>() {
            @Override
            public void onSuccess(VipListEntity jsonResult) {
                if (view != null) {
                    view.onVipList(true, null, jsonResult);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (view != null) {
                    view.onVipList(false, errorMsg, null);
                }
            }
        });
    }

    /**
     * Same request as UserProfilePresenter, but the result reaches this view's onUserProfile so
     * the payment screen can use it.
     */
    public void getPayUserProfile(String userId) {
        ApiClient.getUserProfile(userId, new ApiCallback<UserProfileEntity>() {
            @Override
            public void onSuccess(UserProfileEntity jsonResult) {
                if (view != null) {
                    view.onUserProfile(true, null, jsonResult);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (view != null) {
                    view.onUserProfile(false, errorMsg, null);
                }
            }
        });
    }

    /**
     * The three price arguments are Strings, so they are sent as JSON strings exactly as given:
     * "9.90" stays "9.90" and is not turned into a number. The integer fields go as JSON numbers.
     */
    public void createWxOrder(int item_type, int pay_item_id, String order_price, int order_num,
                              String total_price, String pay_prive) {
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        JSONObject param = new JSONObject();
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
        // The WXPayInfoEntity is handed to onWxPayInfo without change; starting the actual payment
        // is left to the view.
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
    public void queryPayResult(String orderSn) {
        // The body is a single key, {"order_sn": orderSn}; a null orderSn produces an empty object
        // {}.
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        JSONObject param = new JSONObject();
        try {
            param.put("order_sn", orderSn);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(mediaType, param.toString());
        // The outcome goes to onVxPayResult; this method makes one query and does not retry, so
        // any polling must come from the caller.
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

    /**
     * The code is sent under the key "code_value_str" and posted through ApiClient.postAnswer.
     */
    public void redeemCode(String code) {
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        JSONObject param = new JSONObject();
        try {
            param.put("code_value_str", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(mediaType, param.toString());
        // Redeeming reports through onNormalResult with the full NormalResult, separate from the
        // order and query callbacks.
        ApiClient.postAnswer(body, new ApiCallback<NormalResult>() {
            @Override
            public void onSuccess(NormalResult jsonResult) {
                if (view != null) {
                    view.onNormalResult(true, null, jsonResult);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (view != null) {
                    view.onNormalResult(false, errorMsg, null);
                }
            }
        });
    }
}
