/*
 * Shows a landscape teaching screen for one course. initData reads the title, two course ids and a
 * play flag from Intent extras, and three buttons start the next screen. sample and fiveTeach open
 * TeachInfoActivity on tablets or TeachInfoPhoneActivity otherwise, and the two differ only in
 * teach_type 0 or 1. tanzou opens TanZouActivity with the score id. Views and clicks are wired by
 * ButterKnife.bind in initLayout, and an ExitCourseMsg delivered through EventBus closes the
 * screen.
 */
package com.veldalix.joyofo.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldalix.joyofo.R;
import com.veldalix.joyofo.base.BaseMvpActivity;
import com.veldalix.joyofo.model.eventbusmsg.ExitCourseMsg;
import com.veldalix.joyofo.utils.ScreenUtils;
import com.veldalix.joyofo.utils.StatusBarUtil;

import app.base.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 页面说明：教学主界面
 */
public class TeachDetailPhoneActivity extends BaseMvpActivity {
    @BindView(R.id.view)
    public View view;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.ll_tanzou)
    public LinearLayout rlTanZou;
    /**
     * These fields are filled once from the Intent in initData and then read by the click
     * handlers; each int is 0 when its extra is absent.
     */
    public int cscoreId;
    public int scoreId;
    public int needPlay;
    public String name;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * 初始化布局
     */
    @Override
    public void initLayout() {
        setContentView(R.layout.activity_teach_detail);
        // This must happen before initData, which dereferences view, tvTitle and rlTanZou; until
        // binding runs those fields are null.
        ButterKnife.bind(this);
        // The orientation is requested only when it differs from sensor landscape, so a screen
        // that is already landscape is not asked again.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {//强制横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData(Bundle bundle) {
        // The root no longer pads for the status bar, so the spacer view is given the status bar
        // height instead, which keeps the title row below it.
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusHeight(); //设置当前控件布局的高度
        view.setLayoutParams(layoutParams);

        cscoreId = getIntent().getIntExtra("CScore_id", 0);
        scoreId = getIntent().getIntExtra("score_id", 0);
        needPlay = getIntent().getIntExtra("need_play", 0);
        // Any value other than 0, including a negative one, leaves the ll_tanzou row visible.
        if (needPlay == 0) {
            rlTanZou.setVisibility(View.GONE);
        }
        name = getIntent().getStringExtra("name");

        // A missing name extra yields null here, which a TextView shows as empty text.
        tvTitle.setText(name);
    }

    /**
     * 初始化视图
     */
    @Override
    public void initViews() {

    }

    /**
     * 设置监听器
     */
    @Override
    public void initListeners() {

    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_start_sample)
    public void sample() {
        Intent intent;
        if (ScreenUtils.isTabletDevice( context)) {
            intent = new Intent(context, TeachInfoActivity.class);
        } else {
            intent = new Intent(context, TeachInfoPhoneActivity.class);
        }

        // teach_type is the only difference from fiveTeach (0 here, 1 there). course_name is the
        // title's CharSequence, so it is stored with the CharSequence overload of putExtra.
        intent.putExtra("teach_type", 0);
        intent.putExtra("cscore_id", cscoreId);
        intent.putExtra("course_name", tvTitle.getText());
        startActivity(intent);
    }

    @OnClick(R.id.tv_start_five)
    public void fiveTeach() {
        Intent intent;
        if (ScreenUtils.isTabletDevice( context)) {
            intent = new Intent(context, TeachInfoActivity.class);
        } else {
            intent = new Intent(context, TeachInfoPhoneActivity.class);
        }
        intent.putExtra("teach_type", 1);
        intent.putExtra("cscore_id", cscoreId);
        intent.putExtra("course_name", tvTitle.getText());
        startActivity(intent);
    }

    @OnClick(R.id.tv_start_learn)
    public void tanzou() {
        Intent intent = new Intent(context, TanZouActivity.class);
        // The score id goes out under the plain key "id", not "score_id" as it arrived.
        intent.putExtra("id", scoreId);

        startActivity(intent);
    }

    /**
     * ThreadMode.MAIN delivers the message on the main thread whatever thread posted it; the
     * screen then finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void  receive(ExitCourseMsg msg){
        finish();

    }

}
