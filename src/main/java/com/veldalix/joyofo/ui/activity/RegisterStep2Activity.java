/*
 * Second registration step. It takes the mobile number and the verified code from the intent,
 * collects a nickname and a password typed twice, checks them locally and then calls
 * presenter.register. onRegister shows a success toast and opens LoginActivity, or shows the
 * server tip. The other callbacks from the shared interface are left empty here.
 */
package com.veldalix.joyofo.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldalix.joyofo.R;
import com.veldalix.joyofo.base.BaseMvpActivity;

import app.callback.ProgressCallback;

import app.presenter.RegisterPresenter;

public class RegisterStep2Activity extends BaseMvpActivity<RegisterPresenter> implements ProgressCallback {
    @BindView(R.id.edt_name)
    public EditText edtName;
    @BindView(R.id.edt_pwd)
    public EditText edtPwd;
    @BindView(R.id.edt_pwd2)
    public EditText edtPwd2;
    /**
     * Both come from the extras RegisterActivity.onVerifyCode sets; they stay null if the activity
     * is started without them.
     */
    public String mobile;
    public String code;

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_register_2);
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mobile = getIntent().getStringExtra("mobile");
        code = getIntent().getStringExtra("code");
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    @OnClick({R.id.tv_finish, R.id.img_back})
    public void bindClick(View view) {
        // The finish and back buttons share this handler, which tells them apart by view id.
        switch (view.getId()) {
            case R.id.tv_finish:
                hideKeyboard(this);
                submitRegistration();
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    public final void submitRegistration() {
        String name = edtName.getText().toString().trim();
        String pwd1 = edtPwd.getText().toString().trim();
        String pwd2 = edtPwd2.getText().toString().trim();
        // The checks run in order (nickname, password, confirmation, then equality), and the first
        // one that fails shows its toast and stops.
        if (TextUtils.isEmpty(name)) {
            showToast("请输入昵称");
            return;
        }
        if (TextUtils.isEmpty(pwd1)) {
            showToast("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(pwd2)) {
            showToast("请输入确认密码");
            return;
        }
        // Both passwords are trimmed before the comparison, so "abc " and "abc" count as equal.
        if (!pwd1.equals(pwd2)) {
            showToast("两次密码不一致");
        } else {
            // The mobile number and code from the first step go to the server together with the
            // nickname and password.
            presenter.register(name, pwd1, 0, mobile, code);
        }
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    public void onRegister(boolean ok, String tips) {
        //注册完成
        if (ok) {
            showToast("注册成功");
            // LoginActivity is started without finishing this screen, so this screen stays on the
            // back stack.
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            showToast(tips);
        }
    }

    @Override
    public void onVerifyCode(boolean ok, String tips) {

    }

    @Override
    public void onLoadError(boolean ok, String tips) {

    }

    @Override
    public void onProgress(boolean ok, String tips, int flag) {

    }

    public void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 隐藏软键盘
        inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }
}
