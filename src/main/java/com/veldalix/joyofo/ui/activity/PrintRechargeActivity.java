/*
 * Screen for buying print credits through WeChat Pay. initData loads the price item, and
 * onPrintRecharge stores the unit price; refreshTotal recomputes the total as the minus and plus
 * buttons change the quantity. pay() asks the presenter to create an order, and onWxPayInfo passes
 * the returned prepay data to the WeChat SDK and keeps the trade number. When the activity resumes
 * after WeChat returns, onResume queries the result by that number. onVxPayResult then either
 * closes the screen after a second or shows the server's message.
 */
package com.veldalix.joyofo.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.math.BigDecimal;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldalix.joyofo.R;
import com.veldalix.joyofo.base.BaseMvpActivity;
import com.veldalix.joyofo.model.PrintRechargeEntity;
import com.veldalix.joyofo.model.VXPayResultEntity;
import com.veldalix.joyofo.model.WXPayInfoEntity;
import com.veldalix.joyofo.utils.CheckUtils;
import com.veldalix.joyofo.utils.ScreenUtils;
import com.veldalix.joyofo.utils.StatusBarUtil;
import com.veldalix.joyofo.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.callback.PrintRechargeCallback;

import app.presenter.PrintRechargePresenter;

import dialog.DialogUtils;

public class PrintRechargeActivity extends BaseMvpActivity<PrintRechargePresenter> implements PrintRechargeCallback {
    @BindView(R.id.view)
    public View view;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.tv_total)
    public TextView tvTotalPrice;

    public Dialog loadingDialog;
    public Dialog payingDialog;
    public Dialog queryingDialog;

    /**
     * Never drops below 1, because jian only decrements while the value is above 1.
     */
    public int quantity = 1;//数量
    public double unitPrice;//单价
    public double totalPrice;//总价
    /**
     * Empty until a payment is launched; onResume queries the result only when it is set.
     */
    public String outTradeNo;//订单id

    @OnClick(R.id.tv_jian)
    public void jian(){
        // At a quantity of 1 a tap does nothing, and the total is not recomputed.
        if(quantity>1){
            quantity--;
            refreshTotal();
        }
    }

    @OnClick(R.id.tv_add)
    public void add(){
        quantity++;
        refreshTotal();
    }

    @OnClick(R.id.tv_pay)
    public void pay(){
        // Without WeChat installed, no order is created and no dialog is shown.
        if(!CheckUtils.isWeChatInstalled(context)){
            ToastUtils.show(context,"未安装微信！");
            return;
        }

        payingDialog = DialogUtils.createLoadingDialog(context, "正在处理");
        DialogUtils.showDialog(payingDialog);

        // The computed total is passed for two arguments, so both always match the displayed
        // total.
        presenter.createRechargeOrder(4, -1, unitPrice,quantity,totalPrice,totalPrice);
    }
    @OnClick(R.id.img_back)
    public void back(){
        finish();
    }


    @Override
    public void initLayout() {
        setContentView(R.layout.activtiy_print_recharge);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // outTradeNo is set when payment launches and is not cleared here, so every later resume
        // repeats the query for the same order.
        if(!TextUtils.isEmpty(outTradeNo)){
            queryingDialog = DialogUtils.createLoadingDialog(this, "正在处理...");
            DialogUtils.showDialog(queryingDialog);
            presenter.queryRechargeResult(outTradeNo);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = ScreenUtils.getStatusHeight();
        view.setLayoutParams(params);

        loadingDialog = DialogUtils.createLoadingDialog(context, "Loading...");
        DialogUtils.showDialog(loadingDialog);
        presenter.getPrintRecharge();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public PrintRechargePresenter createPresenter() {
        return new PrintRechargePresenter(this);
    }

    @Override
    public void onPrintRecharge(boolean success, String errorMessage, PrintRechargeEntity data) {
        // Dismissed before branching, so the loading dialog closes on both outcomes.
        DialogUtils.dismissDialog(loadingDialog);
        if(success){
            // data and its print item are read without null checks, so a success reply must
            // include them.
            bindPrintItem(data.getPrint_item());
        }else {
            showToast(errorMessage);
        }
    }

    public final void refreshTotal() {
        // BigDecimal multiplication avoids binary rounding in the product. For example, a unit
        // price of 0.1 and a quantity of 3 give 0.3 rather than 0.30000000000000004.
        totalPrice = BigDecimal.valueOf(unitPrice).multiply(BigDecimal.valueOf(quantity)).doubleValue();
        // Concatenation makes setText receive text instead of treating the int as a resource id.
        tvNum.setText(""+quantity);
        tvTotalPrice.setText(""+totalPrice);
    }

    public final void bindPrintItem(PrintRechargeEntity.PrintItemDTO print_item) {
        unitPrice = print_item.getPrice();
        tvPrice.setText(unitPrice+"元");
        tvName.setText(print_item.getName());
        // Recomputes with the current quantity, which starts at 1, so the first total equals the
        // unit price.
        refreshTotal();
    }

    @Override
    public void onWxPayInfo(boolean success, String errorMessage, WXPayInfoEntity data) {
        DialogUtils.dismissDialog(payingDialog);
        if(success){
            // A successful reply with no data dismisses the dialog and does nothing else.
            if (data != null) {
                launchWeChatPay(data);
            }
        }else {
            showToast(errorMessage);
        }
    }

    @Override
    public void onVxPayResult(boolean success, String errorMessage, VXPayResultEntity data) {
        DialogUtils.dismissDialog(queryingDialog);
        if(success){
            // A trade_state of 1 shows a toast and closes the screen; any other state shows the
            // server's trade_message and stays open.
            if(data.getTrade_state()==1){
                showToast("支付成功");
                // finish is posted 1000 ms later rather than called at once, so the toast is shown
                // before the screen closes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                },1000);
            }else {
                showToast(data.getTrade_message());
            }
        }else {
            showToast(errorMessage);
        }
    }

    public final void launchWeChatPay(WXPayInfoEntity data) {
        // Only when need_pay is 1 is the trade number stored and the request sent; otherwise
        // nothing happens and no result query follows.
        if (data.getNeed_pay() == 1) {
            // Stored before sending, so that onResume, which runs when the user returns from
            // WeChat, can query this order.
            outTradeNo = data.getRepay_info().getOut_trade_no();
            final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            msgApi.registerApp("YOUR_WECHAT_APP_ID");
            WXPayInfoEntity.RepayInfoBean repayInfoBean = data.getRepay_info();
            // Every PayReq field except appId is copied from the server's repay info; appId must
            // match the id registered with the SDK above.
            PayReq request = new PayReq();
            request.appId = "YOUR_WECHAT_APP_ID";
            request.partnerId = repayInfoBean.getPartnerid();
            request.prepayId = repayInfoBean.getPrepayid();
            request.packageValue = repayInfoBean.getPackageX();
            request.nonceStr = repayInfoBean.getNoncestr();
            request.timeStamp = repayInfoBean.getTimestamp();
            request.sign = repayInfoBean.getSign();
            msgApi.sendReq(request);
        }
    }
}
