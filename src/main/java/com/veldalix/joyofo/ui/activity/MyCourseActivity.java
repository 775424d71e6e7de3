/*
 * Shows the user's courses in two tabs, one built from each list of a MyCourseEntity. initData
 * sizes the spacer view to the status bar height, shows a loading dialog and asks the presenter
 * for the courses. The presenter answers through onMyCourse, which closes the dialog and then
 * either builds the tabs or shows the error message. initTabs fills titles and fragments before
 * the navigator adapter reads them, then binds the indicator to the pager so both stay on the same
 * page.
 */
package com.veldalix.joyofo.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import com.veldalix.joyofo.R;
import com.veldalix.joyofo.base.BaseMvpActivity;
import com.veldalix.joyofo.model.MyCourseEntity;
import com.veldalix.joyofo.ui.adapter.QKCategoryFragmentAdapter;
import com.veldalix.joyofo.ui.fragment.MyCourseFragment;
import com.veldalix.joyofo.ui.fragment.MyScoreFragment;
import com.veldalix.joyofo.ui.view.QuKuCategoryTwoTitleView;
import com.veldalix.joyofo.utils.ScreenUtils;
import com.veldalix.joyofo.utils.StatusBarUtil;

import app.callback.MyCourseCallback;
import app.presenter.MyCoursePresenter;


import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import dialog.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class MyCourseActivity extends BaseMvpActivity<MyCoursePresenter>implements MyCourseCallback {
    @BindView(R.id.view)
    public View view;
    @BindView(R.id.tableLayout)
    public MagicIndicator magicIndicator;
    @BindView(R.id.vp)
    public ViewPager viewPager;
    /**
     * Created and shown in initData, then dismissed in onMyCourse whether the request succeeded or
     * failed.
     */
    public Dialog loadingDialog;
    /**
     * Kept index-aligned with fragments: the title at position i labels the fragment at position
     * i. Both lists are filled only in initTabs.
     */
    public List<String> titles;
    public List<Fragment> fragments;

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_my_course);
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The spacer view is then given the status bar height, so the content below it starts
        // beneath the bar.
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = ScreenUtils.getStatusHeight();
        view.setLayoutParams(lp);
        view.setLayoutParams(lp);
        // The dialog is shown before the request so it covers the wait until onMyCourse arrives.
        loadingDialog=DialogUtils.create(context, "Loading...");
        DialogUtils.show(loadingDialog);
        presenter.getMyCourses();
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {

    }

    @Override
    public MyCoursePresenter createPresenter() {
        return new MyCoursePresenter(this);
    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }

    @Override
    public void onMyCourse(boolean result, String msg, MyCourseEntity data) {
        // Dismissing comes before the branch, so the dialog closes on both success and failure.
        DialogUtils.dismiss(loadingDialog);
        if (result) {
            initTabs(data);
        } else {
            showToast(msg);
        }
    }

    /**
     * Expects non-null data. Course_list feeds the first tab and Cscore_list the second, in the
     * same order as the two titles.
     */
    public final void initTabs(MyCourseEntity data) {
        titles = new ArrayList<>();
        titles.add("课程");
        titles.add("单曲");
        fragments = new ArrayList<>();
        fragments.add(MyCourseFragment.newInstance(data.getCourse_list()));
        fragments.add(MyScoreFragment.newInstance(data.getCscore_list()));
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setLeftPadding(0);
        commonNavigator.setLeft(0);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // If titles is null the navigator shows zero tabs instead of throwing.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The line indicator is only shown on tablets
                if (!ScreenUtils.isTabletDevice(MyCourseActivity.this.context)) {
                    return null;
                } else {
                    LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                    linePagerIndicator.setLineHeight(ScreenUtils.dip2px(6));
                    linePagerIndicator.setLineWidth(ScreenUtils.dip2px(24));
                    linePagerIndicator.setColors(context.getResources().getColor(R.color.tv_color));
                    linePagerIndicator.setXOffset(0);
                    linePagerIndicator.setRoundRadius(ScreenUtils.dip2px(3));
                    linePagerIndicator.setMode(2);
                    return linePagerIndicator;
                }
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                QuKuCategoryTwoTitleView simplePagerTitleView = new QuKuCategoryTwoTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#1D1515"));
                simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.tv_color));
                // Phones get size 20 for both the normal and selected states, while tablets keep
                // the title view's default sizes.
                if (!ScreenUtils.isTabletDevice(MyCourseActivity.this.context)) {
                    simplePagerTitleView.setTextSizes(20, 20);
                }
                simplePagerTitleView.setText(titles.get(position));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured per title view, so each title moves the pager to
                        // its own page.
                        viewPager.setCurrentItem(position);
                    }
                });
                return simplePagerTitleView;
            }
        });
        // The navigator is set before ViewPagerHelper.bind, which forwards the pager's scroll and
        // page events to the indicator.
        magicIndicator.setNavigator(commonNavigator);
        QKCategoryFragmentAdapter adapter = new QKCategoryFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

}
