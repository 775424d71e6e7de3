/*
 * Top level of a two-level category browser: it reads a type from its arguments, asks
 * QuKuPresenter for category info, and on success builds one tab and one QKCategoryTwoFragment
 * page per top category. A tab list and a ViewPager are kept in step through selectedPosition: tab
 * clicks move the pager, and page swipes move the tab highlight. An empty category list instead
 * sets a flag that shows a toast each time the fragment becomes visible.
 */
package com.veldalix.joyofo.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.base.BaseMvpFragment;
import com.veldalix.joyofo.model.QuKuInfoEntity;
import com.veldalix.joyofo.model.QuKuTabEntity;
import com.veldalix.joyofo.ui.adapter.QKCategoryFragmentAdapter;
import com.veldalix.joyofo.ui.adapter.QuKuTabAdapter;
import com.veldalix.joyofo.utils.ToastUtils;

import app.callback.QuKuInfoCallback;

import app.presenter.QuKuPresenter;

import java.util.ArrayList;
import java.util.List;

public class QKCategoryOneFragment extends BaseMvpFragment<QuKuPresenter> implements QuKuInfoCallback {

    /**
     * Read from the arguments in initListener; newInstance is how callers set it.
     */
    public int type;
    @BindView(R.id.vp)
    public ViewPager viewPager;
    /**
     * Set when the server returns no top categories and checked in setUserVisibleHint.
     */
    public boolean showEmptyToast = false;

    public List<QuKuTabEntity> tabEntities;
    public QuKuTabAdapter tabAdapter;
    /**
     * Index of the highlighted tab and the current page; it starts at 0 to match the first tab,
     * which is built selected.
     */
    public int selectedPosition = 0;
    public List<String> titles;
    public List<Fragment> fragments;

    public static Fragment newInstance(int type) {
        QKCategoryOneFragment fragment = new QKCategoryOneFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public QuKuPresenter createPresenter() {
        return new QuKuPresenter(this);
    }

    public final void showCategories(QuKuInfoEntity result) {
        List<QuKuInfoEntity.TopCategoryListDTO> topCategoryList = result.getTop_category_list();
        // With a null or empty list no tabs or pages are built, and the pager is left without an
        // adapter.
        if (topCategoryList == null || topCategoryList.size() == 0) {
            showEmptyToast = true;
            return;
        }

        // The lists are created once and appended to, so each call adds its categories after any
        // already present.
        if (tabEntities == null) tabEntities = new ArrayList<>();
        if (titles == null) titles = new ArrayList<>();
        if (fragments == null) fragments = new ArrayList<>();

        // The tab, title and page at index i all come from category i, so tab positions and pager
        // positions match; only i == 0 starts selected.
        for (int i = 0; i < topCategoryList.size(); i++) {
            QuKuInfoEntity.TopCategoryListDTO dto = topCategoryList.get(i);
            tabEntities.add(new QuKuTabEntity(dto.getName(),
                    (i == 0)));
            titles.add(dto.getName());
            fragments.add(QKCategoryTwoFragment.newInstance(
                    dto.getSub_category_list()
            ));
        }

        QKCategoryFragmentAdapter categoryFragmentAdapter = new QKCategoryFragmentAdapter(
                getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(categoryFragmentAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The position check makes this a no-op after a tab click, because the click
                // handler updates selectedPosition before calling setCurrentItem.
                if (tabAdapter != null && position != selectedPosition) {
                    tabAdapter.getItem(position).setSelected(true);
                    tabAdapter.getItem(selectedPosition).setSelected(false);
                    // Both the new and the old rows are refreshed with a non-null payload, which
                    // RecyclerView passes to the adapter's payload bind path.
                    tabAdapter.notifyItemChanged(position, 1);
                    tabAdapter.notifyItemChanged(selectedPosition, 1);
                    selectedPosition = position;
                }
            }
        });
        tabAdapter = new QuKuTabAdapter(tabEntities);
        setupRecyclerView(tabAdapter, null);
        tabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                                    int position) {
                // Example: with tab 0 selected, tapping tab 2 selects 2, deselects 0, refreshes
                // both rows, sets selectedPosition to 2 and moves the pager to page 2, whose
                // onPageSelected(2) then does nothing.
                if (position != selectedPosition) {
                    QuKuTabEntity entity = tabAdapter.getItem(position);
                    entity.setSelected(true);
                    QuKuTabEntity oldEntity = tabAdapter.getItem(selectedPosition);
                    oldEntity.setSelected(false);

                    tabAdapter.notifyItemChanged(position, 1);
                    tabAdapter.notifyItemChanged(selectedPosition, 1);

                    selectedPosition = position;
                    viewPager.setCurrentItem(position);
                }
            }
        });
    }

    @Override
    public void onQuKuInfo(boolean isSuccess, String message, QuKuInfoEntity result) {
        if (isSuccess) {
            showCategories(result);
        } else {
            showToast(message);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.layout_vp_tab, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void initView(View rootView) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The toast repeats on every change to visible while the flag is set.
        if (isVisibleToUser) {
            if (showEmptyToast) {
                ToastUtils.show(activity, "敬请期待");
            }
        }
    }

    @Override
    public void initListener() {
        // Type defaults to 0 when the argument is absent; getArguments() must not be null, which
        // newInstance ensures.
        type = getArguments().getInt("type", 0);
        presenter.getQuKuInfo(type);
    }
}
