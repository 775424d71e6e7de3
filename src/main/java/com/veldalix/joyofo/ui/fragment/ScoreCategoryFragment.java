/*
 * Shows a capped grid of score items passed in through the fragment's arguments, and opens
 * BaseScoreInfoActivity with an item's id when that item is tapped. newInstance stores the list
 * under "list". initListener reads it back and trims it to a device-dependent maximum. It then
 * hands the ScoreNormalAdapter built by initAdapter to setupGridRecyclerById. If the argument is
 * missing, items stays null and the grid is never set up.
 */
package com.veldalix.joyofo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.base.BaseMvpFragment;
import com.veldalix.joyofo.model.HomeDataEntity;
import com.veldalix.joyofo.ui.activity.BaseScoreInfoActivity;
import com.veldalix.joyofo.ui.adapter.ScoreNormalAdapter;
import com.veldalix.joyofo.utils.GridSpaceItemDecoration;
import com.veldalix.joyofo.utils.ScreenUtils;

import app.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class ScoreCategoryFragment extends BaseMvpFragment {

    /**
     * After trimming this may be a subList view of the list read from the arguments.
     */
    public List<HomeDataEntity.HotScoreListDTO> items;

    public ScoreNormalAdapter adapter;



    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_recyclerview, container,false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }



    @Override
    public void initView(View rootView) {

    }

    @Override
    public void initListener() {

        if (getArguments() != null) {
            items = getArguments().getParcelableArrayList("list");
        }

        // Tablets show at most 12 items in 6 columns, while phones show at most 9 in 3 columns;
        // for example, 20 items on a phone become the first 9, filling three rows.
        if(items != null ){
            if(ScreenUtils.isTabletDevice(activity)){
                if(items.size()>12){
                    items = items.subList(0,12);
                }
                GridSpaceItemDecoration gridSpaceItemDecoration=new GridSpaceItemDecoration(6,ScreenUtils.dip2px(20), (int)activity.getResources().getDimension(R.dimen.dp_20));
                setupGridRecyclerById(initAdapter(), gridSpaceItemDecoration, 6, R.id.recyclerView);
            }else {
                if(items.size()>9){
                    items = items.subList(0,9);
                }
                GridSpaceItemDecoration gridSpaceItemDecoration=new GridSpaceItemDecoration(3,ScreenUtils.dip2px(30),ScreenUtils.dip2px(12));
                setupGridRecyclerById(initAdapter(), gridSpaceItemDecoration, 3,R.id.recyclerView);
            }

        }
    }


    /**
     * Must run after items is trimmed, because the adapter is built from the current items list.
     */
    public final BaseQuickAdapter initAdapter() {
        adapter = new ScoreNormalAdapter(items,activity);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // position indexes the adapter's data, which is items, so the tapped entry's id is the
            // one the info screen receives.
            HomeDataEntity.HotScoreListDTO hotScoreBeanX = adapter.getItem(position);
            Intent intent = new Intent(activity, BaseScoreInfoActivity.class);
            intent.putExtra("id", hotScoreBeanX.getId());
            startActivity(intent);
        });
        return adapter;
    }



    @Override
    public void initData() {

    }

    public static Fragment newInstance(List<HomeDataEntity.HotScoreListDTO> hotScoreList) {
        Fragment fragment = new ScoreCategoryFragment();
        Bundle bundle = new Bundle();
        // The cast requires the caller to pass an ArrayList; any other List implementation throws
        // ClassCastException here.
        bundle.putParcelableArrayList("list", (ArrayList) hotScoreList);
        fragment.setArguments(bundle);
        return fragment;
    }

}
