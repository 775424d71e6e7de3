/*
 * Handles one user's VIP purchase through five separate results: the user profile, a VIP list,
 * WXPayInfoEntity, VXPayResultEntity and a plain NormalResult. Each method gets its own success
 * flag and string, so a handler sees each response on its own.
 */
package app.callback;

import com.veldalix.joyofo.model.NormalResult;
import com.veldalix.joyofo.model.UserProfileEntity;
import com.veldalix.joyofo.model.VXPayResultEntity;
import com.veldalix.joyofo.model.VipListEntity;
import com.veldalix.joyofo.model.WXPayInfoEntity;

public interface VipPayCallback {
    void onUserProfile(Boolean success, String method_tag, UserProfileEntity profileEntity);
    void onWxPayInfo(final boolean successes, final String s, WXPayInfoEntity wxPayInfoEntity);
    void onVxPayResult(final boolean successes, final String s, VXPayResultEntity vxPayResultEntity);
    void onVipList(final boolean successes, final String s, VipListEntity vipListEntity);
    void onNormalResult(boolean success, String method_tag, NormalResult normalBean);
}
