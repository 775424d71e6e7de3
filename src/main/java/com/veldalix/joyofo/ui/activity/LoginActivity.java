/*
 * Phone-and-password login screen. doLogin checks the trimmed mobile number, then the password,
 * then the agreement checkbox, and stops at the first failure with a toast. If all three pass, it
 * asks the presenter to log in with a device id. The presenter reports back through onUserInfo,
 * which stores the user and closes the screen on success.
 */
package com.veldalix.joyofo.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldalix.joyofo.R;
import com.veldalix.joyofo.base.BaseMvpActivity;
import com.veldalix.joyofo.model.UserInfoResult;
import com.veldalix.joyofo.utils.CheckUtils;
import com.veldalix.joyofo.utils.DeviceUtils;
import com.veldalix.joyofo.utils.ToastUtils;

import app.callback.UserInfoCallback;

import app.presenter.UuidLoginPresenter;

import core.UserManager;

public class LoginActivity extends BaseMvpActivity<UuidLoginPresenter> implements UserInfoCallback {
    @BindView(R.id.tv_login)
    public TextView tvLogin;
    @BindView(R.id.tv_reg)
    public TextView tvReg;
    @BindView(R.id.edt_mobile)
    public EditText edtMobile;
    @BindView(R.id.edt_pwd)
    public EditText edtPwd;
    @BindView(R.id.tv_forget_pwd)
    public TextView tvForget;
    @BindView(R.id.img_check)
    public ImageView imgCheck;


    @Override
    public void initLayout() {
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvForget.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        // setPaintFlags replaces every paint flag with the underline flag, so anti-aliasing has to
        // be switched back on after it.
        tvForget.getPaint().setAntiAlias(true);
        tvReg.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvReg.getPaint().setAntiAlias(true);
    }


    @OnClick(R.id.tv_login)
    public void login() {
        // Hides the keyboard before validation so its toasts are not covered.
        hideKeyboard(LoginActivity.this);
        doLogin();
    }

    @OnClick({R.id.tv_reg, R.id.img_reg})
    public void register() {
        startActivity(new Intent(context, RegisterActivity.class));
    }

    @Override
    public UuidLoginPresenter createPresenter() {
        // Passes this activity as the UserInfoCallback that receives the login result.
        return new UuidLoginPresenter(this);
    }

    @Override
    public void onUserInfo(Boolean flag, String msg, UserInfoResult result) {
        // On success the user info is saved before finish(), so the next screen can already read
        // it from UserManager.
        if (flag) {
            UserManager.getInstance().saveUserInfo(result.getUser_info());
            showToast("登录成功");
            finish();
        } else {
            showToast(msg);
        }
    }

    public void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so the keyboard is hidden whichever field holds
        // focus.
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }


    @Override
    public void onUserInfoError(Boolean flag, String msg) {

    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_forget_pwd)
    public void findPwd() {
        startActivity(new Intent(context, ForgetPwdActivity.class));
    }

    @OnClick(R.id.img_check)
    public void agreeXY() {
        // Swaps the icon to match the state it is about to switch to, then flips agreed; a first
        // tap shows the selected icon and sets agreed to true.
        if (agreed) {
            imgCheck.setImageResource(R.mipmap.ic_checkbox_normal_pad);
        } else {
            imgCheck.setImageResource(R.mipmap.ic_checkbox_selected_pad);
        }
        agreed = !agreed;
    }

    /**
     * Agreement state starts unchecked, so every login needs at least one tap on the checkbox
     * first.
     */
    public boolean agreed = false;

    public final void doLogin(){
        final String mobile = edtMobile.getText().toString().trim();
        // The password is trimmed too, so one made only of spaces counts as empty.
        final String pwd = edtPwd.getText().toString().trim();
        if (!CheckUtils.checkMobile(mobile)) {
            showToast("请输入有效手机号");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            showToast("请输入密码");
            return;
        }
        if (!agreed) {
            ToastUtils.show(this,"同意用户协议才能登录");
            return;
        }
        String deviceId = DeviceUtils.getUniquePsuedoID();
        // The presenter field comes from the base class, built by createPresenter.
        presenter.loginByUuid(mobile, pwd,deviceId);
    }

    @OnClick(R.id.tv_xieyi)
    public void xieyi(){
        // Opens the user agreement PDF in PDFActivity, passing its remote address as the "path"
        // extra.
        Intent intent = new Intent(context,PDFActivity.class);
        intent.putExtra("path","http://files.example/other/1753691650-eba6b8b5a2.pdf");
        startActivity(intent);
    }

}
