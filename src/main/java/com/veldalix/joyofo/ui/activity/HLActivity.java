/*
 * Hosts a two-tab pager for a practice-together session: one page creates the session and the
 * other joins it, both built for the score id passed in the launching intent. initData reads the
 * intent extras and only builds the tabs when a score id is present. Each fragment reports its
 * state through a callback that locks or unlocks paging and shows the view1 overlay while paging
 * is locked. Closing, a create-page confirmation or a join status message sends the task to the
 * background rather than finishing, and only a finish message ends the activity.
 */
package com.veldalix.joyofo.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import com.veldalix.joyofo.R;
import com.veldalix.joyofo.base.BaseMvpActivity;
import com.veldalix.joyofo.model.eventbusmsg.FinishHLMsg;
import com.veldalix.joyofo.ui.adapter.QKCategoryFragmentAdapter;
import com.veldalix.joyofo.ui.fragment.CreateHLFragment;
import com.veldalix.joyofo.ui.fragment.JoinHLFragment;
import com.veldalix.joyofo.ui.view.CustomViewPager;
import com.veldalix.joyofo.ui.view.QuKuCategoryTwoTitleView;
import com.veldalix.joyofo.utils.ScreenUtils;
import com.veldalix.joyofo.utils.helian.eventbusmsg.HLStatusMsg;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import app.base.BasePresenter;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class HLActivity extends BaseMvpActivity {
    @BindView(R.id.tableLayout)
    public MagicIndicator magicIndicator;
    @BindView(R.id.vp)
    public CustomViewPager viewPager;
    @BindView(R.id.view)
    public View view1;

    /**
     * Tab labels, which the navigator adapter and the pager adapter both read; they are rebuilt in
     * place by initTabs.
     */
    public List<String> titles;
    /**
     * Pages in tab order: index 0 is the create fragment and index 1 is the join fragment.
     */
    public List<Fragment> fragments;
    /**
     * Score id from the intent, or -1 when the extra is absent, in which case no tabs are built.
     */
    public int scoreId;
    /**
     * The "list" extra with its first and last characters removed, or null when the extra is empty
     * or missing.
     */
    public String listData;
    /**
     * Mirrors the last state reported by either fragment; true until a fragment reports otherwise.
     */
    public boolean canScroll = true;

    @Override
    public void initLayout() {
        setContentView(R.layout.dialog_helian);
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        scoreId = getIntent().getIntExtra("score_id", -1);
        String list = getIntent().getStringExtra("list");
        if (!TextUtils.isEmpty(list)) {
            // Drops the surrounding characters of the list extra, so "[3,5]" becomes "3,5" before
            // it is handed to both fragments.
            listData = list.substring(1, list.length() - 1);
        }
        // Without a valid score id the pager keeps no adapter and only a toast is shown.
        if (scoreId != -1) {
            initTabs();
        } else {
            showToast("数据异常，请稍后再试");
        }

    }

    /**
     * Clears and refills titles and fragments instead of replacing them, so references already
     * held by adapters still see the current lists.
     */
    public final void initTabs() {
        if (titles == null) {
            titles = new ArrayList<>();
        } else {
            titles.clear();
        }
        titles.add("发起合练");
        titles.add("加入合练");
        if (fragments == null) {
            fragments = new ArrayList<>();
        } else {
            fragments.clear();
        }

        final CreateHLFragment test1Fragment = (CreateHLFragment) CreateHLFragment.newInstance(scoreId, listData);
        test1Fragment.setCallback(new CreateHLFragment.StateListener() {
            @Override
            public void onStateChanged(boolean isReady) {
                // A create page that is not ready locks the pager and shows the overlay so the
                // user cannot swipe away mid-setup.
                canScroll = isReady;
                viewPager.setCanScroll(isReady);
                view1.setVisibility(canScroll ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onSure() {
                // Backgrounds the task rather than finishing it, so the session screens stay
                // alive.
                moveTaskToBack(true);
            }
        });
        final JoinHLFragment test2Fragment = (JoinHLFragment) JoinHLFragment.newInstance(scoreId, listData);
        test2Fragment.setConnectionListener(new JoinHLFragment.OnConnectionListener() {
            @Override
            public void onConnectionChanged(boolean isConnected) {
                // Connection state drives the same lock as the create page; whichever fragment
                // reports last decides canScroll.
                canScroll = isConnected;
                viewPager.setCanScroll(isConnected);
                view1.setVisibility(canScroll ? View.GONE : View.VISIBLE);

            }
        });

        fragments.add(test1Fragment);
        fragments.add(test2Fragment);
        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setLeftPadding(0);
        navigator.setLeft(0);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against a null list so the navigator reports zero tabs instead of
                // failing.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 4D));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 40D));
                linePagerIndicator.setColors(Color.parseColor("#6F4AEA"));
                linePagerIndicator.setXOffset(0);
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
                // MODE_EXACTLY draws the underline at the fixed 40dp width set above rather than
                // stretching to the title width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                QuKuCategoryTwoTitleView titleView = new QuKuCategoryTwoTitleView(context);
                titleView.setNormalColor(Color.parseColor("#7F71B1"));
                titleView.setSelectedColor(Color.parseColor("#6F4AEA"));
                titleView.setText(titles.get(position));
                // Uses the activity's context, not the navigator's
                if (!ScreenUtils.isTabletDevice(HLActivity.this.context)) {
                    // Phones get 14sp text and 20dp side padding; tablets keep the title view's
                    // own defaults.
                    titleView.setTextSizes(14, 14);
                    titleView.setPadding(ScreenUtils.dip2px(20), 0, ScreenUtils.dip2px(20), 0);
                }
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is final and captured per title, so each tab opens its own
                        // page.
                        viewPager.setCurrentItem(position);
                    }
                });
                return titleView;
            }
        });
        magicIndicator.setNavigator(navigator);
        QKCategoryFragmentAdapter adapter = new QKCategoryFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // Binding after both the navigator and the pager adapter are set keeps the indicator
        // tracking page scrolls and selections.
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }


    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {
        // Having a click listener makes the overlay clickable, so taps on it are consumed instead
        // of reaching views beneath.
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    // 完成合练
    @Subscribe
    public void receiveFinish(FinishHLMsg msg) {
        // Delivered through EventBus when a FinishHLMsg is posted; this is the only path here that
        // finishes the activity.
        finish();
    }

    @Subscribe
    public void receiveJoinMsg(HLStatusMsg msg) {
        // Only type_join sends the task back; other types are ignored.
        if (msg.type == HLStatusMsg.type_join) {
            moveTaskToBack(true);
        }
    }

    @OnClick(R.id.img_close_helian_dialog)
    public void hideA(View view) {
        // Close button backgrounds the task like onSure, leaving the session running.
        moveTaskToBack(true);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
