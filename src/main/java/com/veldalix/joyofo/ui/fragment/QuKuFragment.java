/*
 * Builds a two-tab screen: a MagicIndicator tab strip above a ViewPager whose pages are two
 * QKCategoryOneFragment instances, created with 0 and 1. ButterKnife binds both views in
 * createView. initListener relies on those bindings: it fills the title and fragment lists, then
 * builds the tab navigator and the pager adapter from those same lists. It then links the strip
 * and the pager with ViewPagerHelper, so swiping and tab taps select the same page. No presenter
 * is created.
 */
package com.veldalix.joyofo.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import com.veldalix.joyofo.R;
import com.veldalix.joyofo.base.BaseMvpFragment;
import com.veldalix.joyofo.ui.adapter.QKCategoryFragmentAdapter;
import com.veldalix.joyofo.ui.view.QuKuCategoryTwoTitleView;
import com.veldalix.joyofo.utils.ScreenUtils;
import com.veldalix.joyofo.utils.TypefaceUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import app.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class QuKuFragment extends BaseMvpFragment {

    @BindView(R.id.tableLayout)
    public MagicIndicator magicIndicator;
    @BindView(R.id.vp)
    public ViewPager viewPager;


    /**
     * Parallel to titles: page i is shown under titles.get(i), so both lists must be appended in
     * the same order.
     */
    public List<Fragment> fragments;
    public List<String> titles;


    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.fragment_quku, container,false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void initView(View rootView) {

    }

    /**
     * Appends to any existing lists rather than replacing them, so running this twice on the same
     * instance would give four tabs and four pages.
     */
    @Override
    public void initListener() {
        if(titles == null){
            titles = new ArrayList<>();
        }
        titles.add("弹奏");
        titles.add("弹唱");

        if(fragments == null){
            fragments = new ArrayList<>();
        }
        fragments.add(QKCategoryOneFragment.newInstance(0));
        fragments.add(QKCategoryOneFragment.newInstance(1));

        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setLeftPadding(0);
        commonNavigator.setLeft(0);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against a null list; after the two adds above it returns 2.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                QuKuCategoryTwoTitleView titleView = new QuKuCategoryTwoTitleView(context);
                titleView.setNormalColor(Color.parseColor("#8F78E8"));
                titleView.setSelectedColor(Color.parseColor("#6F4AEA"));
                titleView.setText(titles.get(index));
                // setTextSizes takes two sizes: tablets pass 24 and 30, while phones pass 18 for
                // both.
                if(ScreenUtils.isTabletDevice(activity)){
                    titleView.setTextSizes(24,30);
                }else {
                    titleView.setTextSizes(18,18);
                }
                titleView.setTFace(TypefaceUtils.getMedium());
                // index is the tab position captured by this closure, so tapping the second tab
                // (index 1) moves the pager to page 1.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null supplies no indicator view, so only the title colors mark the
                // selected tab.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // The child fragment manager makes the page fragments children of this fragment, so they
        // follow its lifecycle.
        QKCategoryFragmentAdapter qKCategoryFragmentAdapter = new QKCategoryFragmentAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(qKCategoryFragmentAdapter);

        // Forwards the pager's page-change callbacks to the indicator, so the highlighted tab
        // follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }



    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
