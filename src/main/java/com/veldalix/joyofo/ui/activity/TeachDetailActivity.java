/*
 * Shows a course detail screen whose title and ids come from the launching Intent, and offers
 * three ways on. Two teaching modes open a tablet or phone activity with the course id, and a play
 * mode opens TanZouActivity with the score id. initLayout binds the views that initData then uses,
 * so it must run first. An ExitCourseMsg delivered on EventBus closes the screen.
 */
package com.veldalix.joyofo.ui.activity;

import android.content.Intent;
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

public class TeachDetailActivity extends BaseMvpActivity {

    @BindView(R.id.ll_tanzou)
    public LinearLayout rlTanZou;
    /**
     * Spacer whose height initData sets to the status bar height.
     */
    @BindView(R.id.view)
    public View view;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    /**
     * Ids read from Intent extras in initData; each one is 0 when its extra is absent.
     */
    public int scoreId;
    public int cscoreId;
    public int needPlay;
    public String name;


    @Override
    public void initLayout() {
        setContentView(R.layout.activity_teach_detail);
        // Binding after setContentView lets the lookups find the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstance) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusHeight();
        view.setLayoutParams(layoutParams);

        cscoreId = getIntent().getIntExtra("CScore_id", 0);
        scoreId = getIntent().getIntExtra("score_id", 0);
        needPlay = getIntent().getIntExtra("need_play", 0);
        // When need_play is absent or 0, the play row is removed from the layout; any other value
        // leaves it shown.
        if (needPlay == 0) {
            rlTanZou.setVisibility(View.GONE);
        }
        name = getIntent().getStringExtra("name");
        tvTitle.setText(name);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receive(ExitCourseMsg msg) {
        finish();
    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_start_sample)
    public void sample() {
        Intent intent;
        // Tablets get TeachInfoActivity and phones TeachInfoPhoneActivity; fiveTeach makes the
        // same choice and differs only in sending teach_type 1 instead of 0.
        if (ScreenUtils.isTabletDevice(context)){
            intent = new Intent(context, TeachInfoActivity.class);
        } else {
            intent = new Intent(context, TeachInfoPhoneActivity.class);
        }
        intent.putExtra("teach_type", 0);
        intent.putExtra("cscore_id", cscoreId);
        // Sends the title as it is currently displayed, as a CharSequence extra.
        intent.putExtra("course_name", tvTitle.getText());
        startActivity(intent);
    }

    @OnClick(R.id.tv_start_five)
    public void fiveTeach() {
        Intent intent;
        //    判断是否为pad
        if (ScreenUtils.isTabletDevice(context)){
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
        // Opens TanZouActivity on every device, passing score_id under the key "id".
        Intent intent = new Intent(context, TanZouActivity.class);
        intent.putExtra("id", scoreId);
        startActivity(intent);
    }

    @Override
    public void initListeners() {

    }

    /**
     * This screen supplies no presenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
