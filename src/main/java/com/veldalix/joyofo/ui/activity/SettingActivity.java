package com.veldalix.joyofo.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.base.BaseActivity;

public class SettingActivity extends BaseActivity {

    public ImageView imgHead;
    public TextView tvName;
    public TextView tvPhone;
    public TextView tvSex;
    public TextView tvVersion;
    public View view;

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_setting);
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
    }

    public void back() {
    }

    public void changeName() {
    }

    public void changePwd() {
    }

    public void changeSex() {
    }

    public void delete() {
    }

    public void logout() {
    }

    public void showChangeHeadDialog() {
    }

    public void xieyi() {
    }
}
