/*
 * Resets a password: the user enters a mobile number, requests an SMS code, then enters the code
 * and the new password twice. getCode validates the number and asks the presenter to send a code;
 * a successful onStatusChanged starts a one-second countdown driven by countdownHandler. sure
 * checks every field in order and sends them to the presenter, and onNormalResult closes the
 * screen on success. The send button stays unclickable from the request until the countdown ends
 * or the request fails.
 */
package com.veldalix.joyofo.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldalix.joyofo.R;
import com.veldalix.joyofo.base.BaseMvpActivity;
import com.veldalix.joyofo.model.NormalResult;
import com.veldalix.joyofo.utils.CheckUtils;

import app.callback.StatusCallback;
import app.presenter.LoginCodePresenter;

public class ForgetPwdActivity extends BaseMvpActivity<LoginCodePresenter> implements StatusCallback {

    @BindView(R.id.tv_code)
    public TextView tvSend;
    @BindView(R.id.edt_mobile)
    public EditText edtMobile;
    @BindView(R.id.edt_code)
    public EditText edtCode;
    @BindView(R.id.img_yzm)
    public ImageView imgYZM;
    @BindView(R.id.edt_pwd)
    public EditText edtPwd;
    @BindView(R.id.edt_pwd2)
    public EditText edtPwd2;

    public String mobile;
    /**
     * Seconds left before another code can be requested; set to 60 by getCode.
     */
    public int countdown;

    @Override
    public LoginCodePresenter createPresenter() {
        return new LoginCodePresenter(this);
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_forget_pwd);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void initListeners() {

    }


    /**
     * Each message decrements countdown and reschedules itself one second later; from 60 the first
     * tick shows "59S后获取", and the tick after "0S后获取" drops it to -1, restoring the button and
     * image.
     */
    public Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                countdown--;
                if (countdown < 0) {
                    imgYZM.setImageResource(R.mipmap.ic_yanzhengma_pad);
                    tvSend.setBackgroundResource(R.drawable.bg_get_code);
                    tvSend.setClickable(true);
                    tvSend.setText("获取验证码");
                } else {
                    tvSend.setText(countdown + "S后获取");
                    Message message = Message.obtain();
                    message.what = 1;
                    countdownHandler.sendMessageDelayed(message, 1000);
                }
            }
        }
    };

    @OnClick(R.id.tv_code)
    public void getCode() {
        // Disabled before validation so repeated taps cannot send twice; re-enabled only when
        // validation or the request fails.
        tvSend.setClickable(false);
        countdown = 60;
        mobile = edtMobile.getText().toString().trim();
        if (!CheckUtils.checkMobile(mobile)) {
            showToast("请输入有效手机号");
            tvSend.setClickable(true);
            return;
        }
        presenter.sendLoginCode(mobile);

    }

    @Override
    public void onStatusChanged(boolean success, String msg) {
        if (success) {
            showToast("发送成功");
            Message message = Message.obtain();
            message.what = 1;
            // The first tick is sent immediately so the label changes at once instead of after a
            // second.
            countdownHandler.sendMessage(message);
            imgYZM.setImageResource(R.mipmap.ic_yanzhengma_have_pad);
            tvSend.setBackgroundResource(R.drawable.bg_have_send_code);
        } else {
            tvSend.setClickable(true);
            showToast(msg);
        }
    }

    @OnClick(R.id.tv_finish)
    public void sure() {
        // Fields are checked in order and only the first failure is reported as a toast.
        hideKeyboard(this);
        mobile = edtMobile.getText().toString().trim();
        if (!CheckUtils.checkMobile(mobile)) {
            showToast("请输入有效手机号");
            return;
        }

        String code = edtCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }

        String pwd = edtPwd.getText().toString().trim();
        String pwd2 = edtPwd2.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            showToast("请输入密码");
            return;
        }

        if (TextUtils.isEmpty(pwd2)) {
            showToast("请输入确认密码");
            return;
        }

        // Both passwords were trimmed, so leading or trailing spaces do not cause a mismatch.
        if (!pwd.equals(pwd2)) {
            showToast("两次密码不一致");
            return;
        }

        // Sends mobile, new password and code together; the reply arrives in onNormalResult.
        presenter.loginByCode(mobile, pwd, code);
    }

    @Override
    public void onNormalResult(boolean success, String msg, NormalResult obj) {
        if (success) {
            showToast("修改成功");
            finish();
        } else {
            showToast(msg);
        }
    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }

    @Override
    public void onDestroy() {
        // Pending ticks are dropped so the handler does not touch views after the screen is
        // destroyed.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void hideKeyboard(Activity activity) {
        // Uses the decor view's window token, so it works whichever field has focus.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }
}
