/*
 * Confirms a single order handed over from the purchase screen and pays for it through WeChat.
 * initData reads the item type, item id, count and three price strings from the intent, then shows
 * the goods name and total price. Tapping pay shows a loading dialog and asks PayPresenter to
 * create a WeChat order. onWxPayInfo closes the dialog and, when payment is needed, launchWxPay
 * records the trade number and sends the pay request. When the user returns, onResume queries that
 * trade, and onVxPayResult either closes the screen one second after trade state 1 or shows the
 * server's message.
 */
package com.veldalix.joyofo.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldalix.joyofo.R;
import com.veldalix.joyofo.base.BaseMvpActivity;
import com.veldalix.joyofo.model.NormalResult;
import com.veldalix.joyofo.model.UserProfileEntity;
import com.veldalix.joyofo.model.VXPayResultEntity;
import com.veldalix.joyofo.model.VipListEntity;
import com.veldalix.joyofo.model.WXPayInfoEntity;
import com.veldalix.joyofo.utils.ScreenUtils;
import com.veldalix.joyofo.utils.StatusBarUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.callback.VipPayCallback;

import app.presenter.PayPresenter;

import dialog.DialogUtils;

public class OrderSureActivity extends BaseMvpActivity<PayPresenter> implements VipPayCallback {
    @BindView(R.id.view)
    View view;
    private Dialog payDialog,queryDialog;
    private int payItemId = -1;
    private int itemType = 0;
    /**
     * Read from order_num; it is -1 when the extra is absent.
     */
    private int orderNum;
    private String orderPrice;
    private String totalPrice;
    private String payPrice;
    private String goodsName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * Set only by launchWxPay and never cleared, so every resume after a payment attempt queries
     * the trade again.
     */
    private String outTradeNo;
    @Override
    public PayPresenter createPresenter() {
        return new PayPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(outTradeNo)) {
            queryDialog = DialogUtils.createLoadingDialog(OrderSureActivity.this, "正在处理...");
            DialogUtils.showDialog(queryDialog);
            presenter.queryPayResult(outTradeNo);
        }
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activtiy_order_sure);
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        // Unlike OpenVipActivity, the spacer is sized to the status bar on every device.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusHeight();
        view.setLayoutParams(layoutParams);
        // Int extras default to -1 when missing. Missing string extras are null, and tvPrice would
        // then show "null" through the string concatenation below.
        payItemId = getIntent().getIntExtra("pay_item_id", -1);
        itemType = getIntent().getIntExtra("item_type", -1);
        orderNum = getIntent().getIntExtra("order_num", -1);
        orderPrice = getIntent().getStringExtra("order_price");
        totalPrice = getIntent().getStringExtra("total_price");
        payPrice = getIntent().getStringExtra("pay_price");
        goodsName = getIntent().getStringExtra("goodsName");
        tvName.setText(goodsName);
        tvPrice.setText(""+totalPrice);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {
    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }


    @OnClick(R.id.tv_pay)
    public void pay() {
        // Each tap creates a new loading dialog and overwrites payDialog, and onWxPayInfo
        // dismisses only the latest one.
        payDialog = DialogUtils.createLoadingDialog(context, "正在处理");
        DialogUtils.showDialog(payDialog);
        // Every value is passed exactly as received from the intent; nothing is recalculated here.
        presenter.createWxOrder(itemType, payItemId, orderPrice, orderNum, totalPrice, payPrice);
    }

    @Override
    public void onVipList(boolean success, String message, VipListEntity vipListEntity) {

    }

    @Override
    public void onUserProfile(Boolean success, String message, UserProfileEntity userProfileEntity) {

    }

    @Override
    public void onWxPayInfo(boolean success, String message, WXPayInfoEntity payInfoEntity) {
        DialogUtils.dismissDialog(payDialog);
        if (success) {
            // A success without a payload leaves the screen as it is.
            if (payInfoEntity == null) return;
            launchWxPay(payInfoEntity);
        } else {
            showToast(message);
        }
    }

    @Override
    public void onNormalResult(boolean success, String message, NormalResult normalResult) {

    }

    @Override
    public void onVxPayResult(boolean success, String message, VXPayResultEntity vxPayResultEntity) {
        DialogUtils.dismissDialog(queryDialog);
        if (success) {
            // Trade state 1 counts as paid and closes the screen 1000 ms later. Any other state
            // shows the trade message.
            if (vxPayResultEntity.getTrade_state() == 1) {
                //支付成功
                showToast("支付成功");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
            } else {
                showToast(vxPayResultEntity.getTrade_message());
            }
        } else {
            showToast(message);
        }

    }

    private void launchWxPay(WXPayInfoEntity entity) {
        // A need_pay value other than 1 returns before outTradeNo is set, so onResume sends no
        // query.
        if (entity.getNeed_pay() != 1) return;
        // Recorded before sendReq, so the result can be queried when this screen resumes.
        outTradeNo = entity.getRepay_info().getOut_trade_no();
        IWXAPI api;
        api = WXAPIFactory.createWXAPI(OrderSureActivity.this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        WXPayInfoEntity.RepayInfoBean rep = entity.getRepay_info();
        PayReq req = new PayReq();
        req.appId = "YOUR_WX_APP_ID";
        req.partnerId = rep.getPartnerid();
        req.prepayId = rep.getPrepayid();
        req.packageValue = rep.getPackageX();
        req.nonceStr = rep.getNoncestr();
        req.timeStamp = rep.getTimestamp();
        req.sign = rep.getSign();
        api.sendReq(req);
    }

}
