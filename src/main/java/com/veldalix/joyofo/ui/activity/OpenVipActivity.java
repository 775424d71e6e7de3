/*
 * Shows the membership purchase screen. On create it requests the plan list, and on every resume
 * it requests the user's profile to fill the header with name, avatar and membership expiry.
 * Selecting a plan stores its id, two-decimal price and name in fields that buy() forwards as
 * extras to OrderSureActivity. A separate dialog takes an activation code and passes it,
 * upper-cased, to the presenter. PayPresenter answers through the VipPayCallback methods; once
 * launchWxPay records a trade number, each later onResume asks for that trade's result, and trade
 * state 1 closes the screen after one second.
 */
package com.veldalix.joyofo.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.base.BaseMvpActivity;
import com.veldalix.joyofo.model.NormalResult;
import com.veldalix.joyofo.model.User;
import com.veldalix.joyofo.model.UserProfileEntity;
import com.veldalix.joyofo.model.VXPayResultEntity;
import com.veldalix.joyofo.model.VipListEntity;
import com.veldalix.joyofo.model.WXPayInfoEntity;
import com.veldalix.joyofo.ui.adapter.VipListAdapter;
import com.veldalix.joyofo.utils.CheckUtils;
import com.veldalix.joyofo.utils.DateUtils;
import com.veldalix.joyofo.utils.GlideUtil;
import com.veldalix.joyofo.utils.ScreenUtils;
import com.veldalix.joyofo.utils.StatusBarUtil;
import com.veldalix.joyofo.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import core.UserManager;

import app.callback.VipPayCallback;

import app.presenter.PayPresenter;

import dialog.CustomDialog;
import dialog.DialogUtils;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.text.DecimalFormat;
import java.util.List;

public class OpenVipActivity extends BaseMvpActivity<PayPresenter> implements VipPayCallback {
    @BindView(R.id.view)
    View view;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    /**
     * queryDialog is created in onResume whenever a trade number is pending and is dismissed in
     * onVxPayResult.
     */
    private Dialog payDialog, queryDialog;
    /**
     * Stays -1 until createVipAdapter preselects the first plan; buy() sends it as pay_item_id.
     */
    private int selectedItemId = -1;
    private String goodsName;
    /**
     * Two-decimal string produced by df, e.g. a plan price "30" becomes "30.00"; buy() sends it as
     * the order, total and pay price.
     */
    private String price;
    /**
     * Set by launchWxPay just before WeChat opens. While it is non-empty, onResume queries this
     * trade, and it is not cleared afterwards, so every later resume repeats the query.
     */
    private String outTradeNo;
    /**
     * Remains 0 here and is sent to OrderSureActivity as item_type.
     */
    private int itemType = 0;
    /**
     * Adapter position of the selected plan; it starts at 0 to match the first item, which
     * createVipAdapter marks as selected.
     */
    private int selectedPosition = 0;
    DecimalFormat df = new DecimalFormat("0.00");

    @Override
    public PayPresenter createPresenter() {
        return new PayPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        //每次进来获取个人信息
        presenter.getPayUserProfile(UserManager.getInstance().getUserId());
        // Coming back from the WeChat app resumes this activity, so this is where the pending
        // payment's result is checked.
        if (!TextUtils.isEmpty(outTradeNo)) {
            queryDialog = DialogUtils.createLoadingDialog(OpenVipActivity.this, "正在处理...");
            DialogUtils.showDialog(queryDialog);
            presenter.queryPayResult(outTradeNo);
        }
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_open_vip);
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        // The spacer view is set to the status bar height only on tablets.
        if (ScreenUtils.isTabletDevice(context)) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = ScreenUtils.getStatusHeight();
            view.setLayoutParams(layoutParams);
        }
        //首次进入 获取会员信息
        presenter.getVipList();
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

    private void showVipList(List<VipListEntity.VipItemListDTO> res) {
        BaseQuickAdapter adapter = createVipAdapter(res);
        setupLinearRecyclerById(adapter, null, R.id.recyclerView);
    }

    /**
     * Preselects the first plan and copies its id, formatted price and name into the fields buy()
     * reads, so a purchase works without any click. An empty list makes res.get(0) throw
     * IndexOutOfBoundsException, and a non-numeric price makes parseDouble throw
     * NumberFormatException.
     */
    private BaseQuickAdapter createVipAdapter(List<VipListEntity.VipItemListDTO> res) {
        //默认选择第一个
        res.get(0).setSelected(true);
        selectedItemId = res.get(0).getVip_item_id();
        Double price1 = Double.parseDouble(res.get(0).getPrice());
        price = df.format(price1);
        goodsName = res.get(0).getName();
        VipListAdapter vipAdapter = new VipListAdapter(res);
        vipAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping the plan that is already selected changes nothing.
                if (position == selectedPosition) return;
                VipListEntity.VipItemListDTO item = (VipListEntity.VipItemListDTO) vipAdapter.getItem(position);
                item.setSelected(true);
                selectedItemId = item.getVip_item_id();
                Double price1 = Double.parseDouble(item.getPrice());
                price = df.format(price1);
                goodsName = item.getName();
                //刷新原始位置(原选中项)
                VipListEntity.VipItemListDTO item1 = (VipListEntity.VipItemListDTO) vipAdapter.getItem(selectedPosition);
                item1.setSelected(false);
                // Passing a payload asks the adapter to rebind just these two rows instead of
                // redrawing the whole list.
                vipAdapter.notifyItemChanged(position, 1);
                vipAdapter.notifyItemChanged(selectedPosition, 1);
                // Updated last, because the old position is still needed for the refresh above.
                selectedPosition = position;
            }
        });
        return vipAdapter;

    }

    @Override
    public void onVipList(boolean success, String message, VipListEntity vipListEntity) {
        if (success) {
            showVipList(vipListEntity.getVip_item_list());
        } else {
            showToast(message);
        }
    }

    @Override
    public void onUserProfile(Boolean success, String message, UserProfileEntity userProfileEntity) {
        if (success) {
            User user = userProfileEntity.getUser_info();
            showUserInfo(user);
        } else {
            showToast(message);
        }
    }

    private void showUserInfo(User user) {
        tvName.setText(user.getNick_name());
        GlideUtil.loadCircleImage(context, user.getIcon(), imgHead);
        // Status 0 hides the badge and the expiry line; any other value shows them.
        imgVip.setVisibility(user.getVip_status() == 0 ? View.GONE : View.VISIBLE);//0 不是会员
        tvTime.setVisibility(user.getVip_status() == 0 ? View.GONE : View.VISIBLE);//0 不是会员
        // Only status 1 shows a formatted expiry date. Any other non-zero status, e.g. 2, leaves
        // the line visible with the expired text.
        if (user.getVip_status() == 1) {
            tvTime.setText("会员到期日:" + DateUtils.getTimeForNYR(user.getVip_expire_time()));
        } else {
            tvTime.setText("已过期");
        }
    }

    @OnClick(R.id.tv_buy)
    public void buy() {
        // WeChat is checked before leaving, because payment on the next screen goes through it.
        if(!CheckUtils.isWeChatInstalled(context)){
            ToastUtils.show(context,"未安装微信！");
            return;
        }
        // These keys must match the ones OrderSureActivity.initData reads. With a count of 1,
        // total and pay price both equal the plan price, e.g. "30.00".
        Intent intent = new Intent(context, OrderSureActivity.class);
        intent.putExtra("item_type", itemType);
        intent.putExtra("pay_item_id", selectedItemId);
        intent.putExtra("order_price", price);
        intent.putExtra("order_num", 1);
        intent.putExtra("total_price", price);
        intent.putExtra("pay_price", price);
        intent.putExtra("goodsName", goodsName);
        startActivity(intent);
    }

    @OnClick(R.id.tv_change)
    public void change() {
        // Opens the activation-code dialog. The close icon cancels it, and the submit button sends
        // the entered code.
        Dialog dialog = new CustomDialog(this, R.style.customDialog, R.layout.dailog_jhm_dh);
        dialog.show();
        dialog.getWindow().setGravity(Gravity.CENTER);
        EditText edt = dialog.findViewById(R.id.edt);
        dialog.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.findViewById(R.id.tv_jh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = edt.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入激活码");
                    return;
                }
                // Trimmed, then upper-cased before sending, so " ab12cd " is sent as "AB12CD".
                code=code.toUpperCase();
                //开始兑换
                presenter.redeemCode(code);
                // The dialog closes as soon as the request is sent, without waiting for the
                // outcome.
                dialog.cancel();
            }
        });
    }

    @Override
    public void onWxPayInfo(boolean success, String message, WXPayInfoEntity payInfoEntity) {
        DialogUtils.dismissDialog(payDialog);
        if (success) {
            // A success with no payload does nothing.
            if (payInfoEntity == null) return;
            launchWxPay(payInfoEntity);
        } else {
            showToast(message);
        }
    }

    @Override
    public void onVxPayResult(boolean success, String message, VXPayResultEntity vxPayResultEntity) {
        DialogUtils.dismissDialog(queryDialog);
        if (success) {
            // Only trade state 1 counts as paid. Any other state shows the server's trade message
            // and keeps the screen open.
            if (vxPayResultEntity.getTrade_state() == 1) {
                //支付成功
                showToast("支付成功");
                // The screen finishes 1000 ms after the success toast is shown.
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

    @Override
    public void onNormalResult(boolean success, String message, NormalResult normalResult) {
        if (success) {
            showToast("操作成功");
            // On success the profile is fetched again, so the header reflects the new membership
            // state.
            presenter.getPayUserProfile(UserManager.getInstance().getUserId());
        } else {
            showToast(message);
        }
    }


    private void launchWxPay(WXPayInfoEntity entity) {
        // Any need_pay value other than 1 returns before outTradeNo is set, so no result query
        // follows on resume.
        if (entity.getNeed_pay() != 1) return;//不需要支付
        // Stored before the request goes out, so the next onResume can query this trade.
        outTradeNo = entity.getRepay_info().getOut_trade_no();
        IWXAPI api;
        api = WXAPIFactory.createWXAPI(OpenVipActivity.this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        WXPayInfoEntity.RepayInfoBean rep = entity.getRepay_info();
        // Each signing field is copied unchanged from repay_info. Only the app id is set here, and
        // it matches the id registered above.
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
