/*
 * First registration step. The user enters a mobile number, requests an SMS code, ticks the
 * agreement and then verifies the code. Code requests run in a chain: getCode locks the send
 * button, requestCode checks the number, presenter.checkRegistered answers in onProgress,
 * sendSmsCode answers in onLoadError, and the handler runs the countdown. The button's clickable
 * state acts as the lock: each failure path and the end of the countdown turn it back on. A
 * verified code opens RegisterStep2Activity with the mobile number and the code.
 */
package com.veldalix.joyofo.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.veldalix.joyofo.utils.CheckUtils;
import com.veldalix.joyofo.utils.ToastUtils;

import app.callback.ProgressCallback;

import app.presenter.RegisterPresenter;

public class RegisterActivity extends BaseMvpActivity<RegisterPresenter> implements ProgressCallback {
    @BindView(R.id.tv_code)
    public TextView tvSend;
    @BindView(R.id.edt_mobile)
    public EditText edtMobile;
    @BindView(R.id.edt_code)
    public EditText edtCode;
    @BindView(R.id.img_yzm)
    public ImageView imgYZM;
    @BindView(R.id.img_check)
    public ImageView imgCheck;
    /**
     * Captured in requestCode and reused in onProgress for sendSmsCode, so later edits to the
     * field do not change which number receives the SMS.
     */
    public String mobile;
    /**
     * Set to 60 once the number is found to be unregistered, and lowered by one on each handler
     * tick.
     */
    public int countdown;
    /**
     * Flipped by agreeXY; submitRegister refuses to continue while this is false.
     */
    public boolean isAgree = false;

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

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

    @OnClick(R.id.tv_code)
    public void getCode() {
        // The button is locked before the request so repeated taps cannot start several checks; it
        // unlocks on any failure or when the countdown ends.
        tvSend.setClickable(false);
        requestCode();
    }

    @OnClick(R.id.tv_xieyi)
    public void xieyi() {
        Intent intent = new Intent(context, PDFActivity.class);
        intent.putExtra("path", "http://storage.example/other/1753691650-eba6b8b5a2.pdf");
        startActivity(intent);
    }

    @OnClick(R.id.img_check)
    public void agreeXY() {
        // The image is chosen from the state before the flip: if already agreed, the unchecked
        // image is shown and isAgree becomes false.
        if (isAgree) {
            imgCheck.setImageResource(R.mipmap.ic_checkbox_normal_pad);
        } else {
            imgCheck.setImageResource(R.mipmap.ic_checkbox_selected_pad);
        }
        isAgree = !isAgree;
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    /**
     * 确定注册 验证手机号
     */
    @OnClick(R.id.tv_next)
    public void next() {
        hideKeyboard(this);
        submitRegister();
    }

    public final void requestCode() {
        //获取验证码 请求接口
        mobile = edtMobile.getText().toString().trim();
        if (CheckUtils.checkMobile(mobile)) {
            //先验证手机号是否通过 才能获取验证码
            presenter.checkRegistered(mobile);
        } else {
            showToast("请输入有效手机号");
            tvSend.setClickable(true);
        }
    }

    public final void submitRegister() {
        // Agreement is checked first, then the mobile format, then that the code is not empty;
        // only after all three does the server verify the code.
        if (!isAgree) {
            String msg = "同意用户协议才能注册";
            ToastUtils.show(context, msg);
            return;
        }
        // Read fresh from the field instead of using the mobile field, since a code may never have
        // been requested in this session.
        String mobile = edtMobile.getText().toString().trim();
        String code = edtCode.getText().toString().trim();
        if (CheckUtils.checkMobile(mobile)) {
            if (TextUtils.isEmpty(code)) {
                showToast("请输入验证码");
            } else {
                presenter.verifyCode(mobile, code);
            }
        } else {
            showToast("请输入有效手机号");
        }
    }

    @Override
    public void onProgress(boolean ok, String tips, int flag) {
        if (ok) {
            // Flag 0 means the number is not yet registered and the SMS is sent; flag 1 means it
            // is registered, so the button is unlocked.
            if (flag == 0) {
                //手机号未注册 开始倒计时并发送验证码
                countdown = 60;
                presenter.sendSmsCode(mobile);
            } else if (flag == 1) {
                showToast("手机号已注册");
                tvSend.setClickable(true);
            }
        } else {
            tvSend.setClickable(true);
            showToast(tips);
        }
    }

    @Override
    public void onVerifyCode(boolean ok, String tips) {
        if (ok) {
            //验证通过 进入下一步注册
            Intent intent = new Intent(this, RegisterStep2Activity.class);
            // The values in the fields at callback time are passed on, not the ones captured when
            // the request was made.
            String mobile = edtMobile.getText().toString().trim();
            intent.putExtra("mobile", mobile);
            String code = edtCode.getText().toString().trim();
            intent.putExtra("code", code);
            startActivity(intent);
        } else {
            showToast(tips);
        }
    }

    @Override
    public void onRegister(boolean ok, String tips) {

    }

    @Override
    public void onLoadError(boolean ok, String tips) {
        // Here this callback carries the SMS send result. On success the first tick is posted at
        // once, and the send button keeps its lock until the countdown ends.
        if (ok) {
            showToast("发送成功");
            Message message = Message.obtain();
            message.what = 1;
            handler.sendMessage(message);
            //已经发送了验证码
            imgYZM.setImageResource(R.mipmap.ic_yanzhengma_have_pad);
            tvSend.setBackgroundResource(R.drawable.bg_have_send_code);
        } else {
            tvSend.setClickable(true);
            showToast(tips);
        }

    }

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:
                    // Trace from 60: the first tick shows 59, and each later tick comes one second
                    // after the one before; after "0S" the next tick reaches -1 and resets the
                    // button, about 60 seconds after the send.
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
                        handler.sendMessageDelayed(message, 1000);
                    }
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        // Pending delayed ticks are removed so none runs after destroy and touches the unbound
        // views.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void hideKeyboard(Activity activity) {
        // The window token of the decor view is used, so the keyboard closes whichever field has
        // focus.
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 隐藏软键盘
        inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }
}
