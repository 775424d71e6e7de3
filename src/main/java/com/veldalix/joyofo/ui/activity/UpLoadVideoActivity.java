package com.veldalix.joyofo.ui.activity;

import android.os.Bundle;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.base.BaseActivity;

public class UpLoadVideoActivity extends BaseActivity {


    @Override
    public void initLayout() {
        setContentView(R.layout.activity_upload_video);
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
}
