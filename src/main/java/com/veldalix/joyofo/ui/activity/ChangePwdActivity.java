/*
 * Lets the signed-in user change their password. save() trims three fields and checks them in
 * order, stopping with a toast at the first failure. It then sends the old and new passwords, with
 * the current user's token, to the presenter. The presenter's reply arrives in onNormalResult,
 * which closes the screen on success or shows the message.
 */
package com.veldalix.joyofo.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.callback.NormalResultCallback;

import com.veldalix.joyofo.R;
import com.veldalix.joyofo.base.BaseMvpActivity;
import com.veldalix.joyofo.model.NormalResult;
import com.veldalix.joyofo.utils.ScreenUtils;
import com.veldalix.joyofo.utils.StatusBarUtil;

import app.presenter.PasswordPresenter;

import core.UserManager;

public class ChangePwdActivity extends BaseMvpActivity<PasswordPresenter> implements NormalResultCallback {

    @BindView(R.id.view)
    public View view;

    @BindView(R.id.edt_1)
    public EditText edt1;
    @BindView(R.id.edt_2)
    public EditText edt2;
    @BindView(R.id.edt_3)
    public EditText edt3;

    /**
     * Success finishes the activity. On failure the fields keep their text so the user can retry.
     */
    @Override
    public void onNormalResult(boolean b, String message, NormalResult normalResult) {
        if (b){
            finish();
        }else {
            showToast(message);
        }
    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_change_pwd);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Same status bar handling as the book screen: content draws under the bar and the top
        // placeholder takes its height.
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        // The placeholder view takes the status bar's height
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusHeight();
        view.setLayoutParams(layoutParams);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Spaces at either end are trimmed, so "abc " and "abc" count as equal. An empty confirmation
     * fails the match check whenever a new password is given.
     */
    @OnClick(R.id.tv_save)
    public void save() {
        String pwd = edt1.getText().toString().trim();
        String pwd2 = edt2.getText().toString().trim();
        String pwd3 = edt3.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            showToast("请输入原密码");
            return;
        }
        if (TextUtils.isEmpty(pwd2)) {
            showToast("请输入新密码");
            return;
        }
        // Compares only the new password and its confirmation; the old password is not compared
        // with them.
        if (!pwd2.equals(pwd3)) {
            showToast("两次密码不一致");
            return;
        }
        // The token is read from the UserManager singleton at the moment of saving.
        presenter.changePassword(UserManager.getInstance().getToken(),pwd,pwd2);

    }

    @Override
    public void initListeners() {

    }

    @Override
    public PasswordPresenter createPresenter() {
        return new PasswordPresenter(this);
    }
}
