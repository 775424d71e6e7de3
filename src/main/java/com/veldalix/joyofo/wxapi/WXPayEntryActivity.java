/*
 * Receives WeChat SDK callbacks: the launching Intent, and any later one, goes to
 * IWXAPI.handleIntent, which calls onReq or onResp on this activity. Only a type 5 response is
 * forwarded, as a VXPayResultMsg with its error code on the EventBus, and the activity then
 * closes.
 */
package com.veldalix.joyofo.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.veldalix.joyofo.model.eventbusmsg.VXPayResultMsg;
import com.veldalix.joyofo.utils.LogUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updating the stored intent keeps getIntent in step with the newest delivery.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests are only logged.
        LogUtils.e("dsfsdf","sdfsdf");
    }

    @Override
    public void onResp(BaseResp resp) {
        // 5: WeChat pay response
        if (resp.getType() == 5) {
            VXPayResultMsg msg = new VXPayResultMsg(resp.errCode);
            EventBus.getDefault().post(msg);
            // Any other response type leaves the activity open.
            finish();
        }
    }
}
