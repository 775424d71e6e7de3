/*
 * Shows one course: its title, a full-set purchase button, a list of the course's score items and
 * a list of teaching units for the selected notation tab. Course data comes from the "entity"
 * Parcelable extra or from presenter.loadCourseDetail. Each showCourseInfo call stores the course,
 * records ylcscoreId and asks the presenter for teaching info, whose callback fills the unit list.
 * Both adapters are built once and then refilled in place. teachType is shared by the tab buttons,
 * the unit reload and the intents started from list taps, so switching tabs changes what later
 * screens receive.
 */
package com.veldalix.joyofo.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.base.BaseMvpActivity;
import com.veldalix.joyofo.model.CourseDetailEntity;
import com.veldalix.joyofo.model.TeachInfoEntity;
import com.veldalix.joyofo.ui.adapter.CourseScoreAdapter;
import com.veldalix.joyofo.ui.adapter.UnitAdapter;
import com.veldalix.joyofo.utils.CheckUtils;
import com.veldalix.joyofo.utils.ScreenUtils;
import com.veldalix.joyofo.utils.StatusBarUtil;
import com.veldalix.joyofo.utils.ToastUtils;

import app.callback.CourseDetailTeachCallback;
import app.presenter.CoursePresenter;

import dialog.DialogUtils;

import java.text.DecimalFormat;
import java.util.List;

public class CourseDetailActivity extends BaseMvpActivity<CoursePresenter> implements CourseDetailTeachCallback {

    @BindView(R.id.view)
    public View view;

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_sample)
    public TextView tvSample;
    @BindView(R.id.tv_five)
    public TextView tvFive;
    @BindView(R.id.tv_quantao)
    public TextView tvQT;

    /**
     * Read from the "id" extra, defaulting to 0 when absent; used to fetch course detail when no
     * entity is passed and on every resume after the first.
     */
    public int courseId;
    public Dialog loadingDialog;

    /**
     * Only sample() and five() change it, and each returns early when its tab is already selected,
     * so one tap triggers at most one reload.
     */
    public int teachType = 0;//0普通1五线
    /**
     * Copied from the course info in showCourseInfo and sent with teachType on every loadTeachInfo
     * call.
     */
    public int ylcscoreId;
    /**
     * Lets onResume skip the first resume, because the initial load is started in initData.
     */
    public boolean firstResume = true;
    /**
     * Set when a unit is opened so the unit list is reloaded on return; nothing in this class
     * resets it, so every later resume reloads units too.
     */
    public boolean needRefresh = false;

    public UnitAdapter unitAdapter;
    public CourseScoreAdapter scoreAdapter;
    public CourseDetailEntity.CourseInfoDTO courseInfo;
    /**
     * Two fixed decimals, e.g. 12.5 gives "12.50" and 0 gives "0.00"; used both for display and
     * for the order price extras.
     */
    public DecimalFormat priceFormat = new DecimalFormat("0.00");

    @Override
    public CoursePresenter createPresenter() {
        return new CoursePresenter(this);
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activtiy_course_detail_new);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On later resumes the course is fetched again behind a loading dialog, which
        // onCourseDetail dismisses.
        if (!firstResume) {
            loadingDialog = DialogUtils.create(context, "Loading...");
            DialogUtils.show(loadingDialog);
            presenter.loadCourseDetail(courseId);
        }
        firstResume = false;

        // The course reload above also calls loadTeachInfo once it returns, so units can be
        // requested twice in one resume.
        if (needRefresh) {
            presenter.loadTeachInfo(ylcscoreId, teachType);
        }
    }


    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle bundle) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        // The top spacer is sized to the status bar height so content starts below the status bar
        // once the root no longer fits system windows.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = ScreenUtils.getStatusHeight();
        view.setLayoutParams(params);

        courseId = getIntent().getIntExtra("id", 0);
        courseInfo = getIntent().getParcelableExtra("entity");

        // With a passed entity the course shows at once with no course request; otherwise a
        // loading dialog covers the fetch.
        if (courseInfo != null) {
            showCourseInfo(courseInfo);
        } else {
            loadingDialog = DialogUtils.create(context, "Loading...");
            DialogUtils.show(loadingDialog);
            presenter.loadCourseDetail(courseId);
        }
    }

    @Override
    public void initListeners() {

    }

    public final void showCourseInfo(CourseDetailEntity.CourseInfoDTO info) {
        // A null argument, such as a response with no course_info, leaves the screen unchanged.
        if (info == null) return;

        courseInfo = info;    //保存课程信息
        ylcscoreId = info.getYlcscore_id();
        presenter.loadTeachInfo(ylcscoreId, teachType); //加载课件详情

        tvTitle.setText(info.getName());
        String format = priceFormat.format(info.getPrice());
        tvQT.setText("¥" + format + "/全套购买");
        // The button hides when the price is 0 or the course is bought; e.g. price 30 with is_buy
        // 0 shows "¥30.00/全套购买", while is_buy 1 hides it.
        tvQT.setVisibility(info.getPrice() == 0 ? View.GONE : View.VISIBLE);
        if (info.getIs_buy() == 1) tvQT.setVisibility(View.GONE);

        // The first call builds the adapter and passes it to setupDefaultRecycler; later calls
        // swap the data in place so the listeners stay attached.
        if (scoreAdapter == null) {
            setupDefaultRecycler(createScoreAdapter(info.getCscore_list()), null);
        } else {
            scoreAdapter.getData().clear();
            scoreAdapter.addData(info.getCscore_list());
            scoreAdapter.notifyDataSetChanged();
        }


    }

    /**
     * Assigns the scoreAdapter field as a side effect, then wires the row tap and the
     * status-button tap.
     */
    public final BaseQuickAdapter createScoreAdapter(List<CourseDetailEntity.CourseInfoDTO.CscoreListDTO> list) {
        scoreAdapter = new CourseScoreAdapter(list, this.context);
        scoreAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                CourseDetailEntity.CourseInfoDTO.CscoreListDTO item = scoreAdapter.getItem(i);
                // A row tap opens teaching info only for free or bought items; for anything else
                // the tap does nothing. Tablets and phones get different activities.
                if (item.getPrice() == 0 || item.getIs_buy() == 1) {
                    Intent intent;
                    if (ScreenUtils.isTabletDevice(context)) {
                        intent = new Intent(context, TeachInfoActivity.class);
                    } else {
                        intent = new Intent(context, TeachInfoPhoneActivity.class);
                    }

                    intent.putExtra("teach_type", teachType);
                    intent.putExtra("cscore_id", item.getCscore_id());
                    // The course name comes from the title view, which showCourseInfo sets before
                    // it builds this adapter.
                    intent.putExtra("course_name", tvTitle.getText());
                    startActivity(intent);
                }
            }
        });
        // Only the tv_status view in each row reports child clicks to the listener below.
        scoreAdapter.addChildClickViewIds(R.id.tv_status);
        scoreAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                CourseDetailEntity.CourseInfoDTO.CscoreListDTO item = scoreAdapter.getItem(i);
                // Free or bought items open the teaching detail screen; others go to purchase.
                if (item.getPrice() == 0 || item.getIs_buy() == 1) {
                    Intent intent;
                    if (ScreenUtils.isTabletDevice(context)) {
                        intent = new Intent(context, TeachDetailActivity.class);
                    } else {
                        intent = new Intent(context, TeachDetailPhoneActivity.class);
                    }

                    intent.putExtra("CScore_id", item.getCscore_id());
                    intent.putExtra("score_id", item.getScore_id());
                    intent.putExtra("name",item.getName());
                    intent.putExtra("need_play", item.getNeed_play());
                    startActivity(intent);
                } else {
                    // Purchase needs WeChat installed; otherwise only a toast is shown.
                    if (CheckUtils.isWeChatInstalled(context)) {
                        Intent intent = new Intent(context, OrderSureActivity.class);
                        // item_type 2 orders a single score item with quantity 1, the same
                        // formatted price going into the order, total and pay fields.
                        intent.putExtra("item_type", 2);
                        intent.putExtra("pay_item_id", item.getCscore_id());
                        intent.putExtra("order_price", priceFormat.format(item.getPrice()));
                        intent.putExtra("order_num", 1);
                        intent.putExtra("total_price", priceFormat.format(item.getPrice()));
                        intent.putExtra("pay_price", priceFormat.format(item.getPrice()));
                        intent.putExtra("goodsName", item.getName());
                        startActivity(intent);
                    } else {
                        ToastUtils.show(context, "未安装微信！");
                    }
                }
            }
        });
        return scoreAdapter;
    }

    @Override
    public void onCourseDetail(boolean success, String msg, CourseDetailEntity obj) {
        // The dialog is dismissed whatever the outcome; a success without payload shows a data
        // error toast.
        DialogUtils.dismiss(loadingDialog);
        if (success) {
            if (obj != null) {
                showCourseInfo(obj.getCourse_info()); //刷新课件信息
            } else {
                showToast("数据异常");
            }
        } else {
            showToast(msg);
        }
    }

    @Override
    public void onTeachInfo(boolean success, String msg, TeachInfoEntity obj) {
        if (success) {
            // On success obj must be non-null, since it is dereferenced without a check.
            showUnitList(obj.getUnit_list());   //刷新课件信息
        } else {
            showToast(msg);
        }
    }

    public final void showUnitList(List<TeachInfoEntity.UnitListDTO> list) {
        // Same create-once pattern as the score list; the adapter is attached to rv_unit on first
        // use.
        if (unitAdapter == null) {
            unitAdapter = new UnitAdapter(list, context);
            unitAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                    // Marks the unit list stale so onResume reloads it when the user comes back.
                    needRefresh = true;
                    TeachInfoEntity.UnitListDTO item = unitAdapter.getItem(i);
                    Intent intent;
                    if (ScreenUtils.isTabletDevice(context)) {
                        intent = new Intent(context, TeachInfoActivity.class);
                    } else {
                        intent = new Intent(context, TeachInfoPhoneActivity.class);
                    }
                    intent.putExtra("teach_type", teachType);
                    intent.putExtra("unit", item);
                    intent.putExtra("course_name", tvTitle.getText());
                    startActivity(intent);
                }
            });
            setupLinearRecyclerByBoxedId(unitAdapter, null, R.id.rv_unit);
        } else {
            unitAdapter.getData().clear();
            unitAdapter.addData(list);
            unitAdapter.notifyDataSetChanged();
        }


    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }



    @OnClick(R.id.tv_sample)
    public void sample() {
        // Selecting the tab restyles both buttons: the active one gets the highlighted color and
        // background, the other loses its background.
        if (teachType == 0) return;
        teachType = 0;
        presenter.loadTeachInfo(ylcscoreId, teachType);
        tvSample.setTextColor(Color.parseColor("#805BF9"));
        tvSample.setBackgroundResource(R.drawable.bg_jianpu_pad);
        tvFive.setTextColor(Color.parseColor("#8D80BB"));
        tvFive.setBackground(null);
    }

    @OnClick(R.id.tv_five)
    public void five() {
        // Mirror of sample() for the five-line tab, teachType 1.
        if (teachType == 1) return;
        teachType = 1;
        presenter.loadTeachInfo(ylcscoreId, teachType);
        tvFive.setTextColor(Color.parseColor("#805BF9"));
        tvFive.setBackgroundResource(R.drawable.bg_jianpu_pad);
        tvSample.setTextColor(Color.parseColor("#8D80BB"));
        tvSample.setBackground(null);
    }


    @OnClick(R.id.tv_quantao)
    public void QTBuy() {
        if (CheckUtils.isWeChatInstalled(context)) {
            Intent intent = new Intent(context, OrderSureActivity.class);
            intent.putExtra("item_type", 3);
            intent.putExtra("pay_item_id", courseInfo.getCourse_id());
            intent.putExtra("order_price", priceFormat.format(courseInfo.getPrice()));
            intent.putExtra("order_num", 1);
            intent.putExtra("total_price", priceFormat.format(courseInfo.getPrice()));
            intent.putExtra("pay_price", priceFormat.format(courseInfo.getPrice()));
            intent.putExtra("goodsName", courseInfo.getName());
            startActivity(intent);
        } else {
            ToastUtils.show(context, "未安装微信！");
        }
    }
}
