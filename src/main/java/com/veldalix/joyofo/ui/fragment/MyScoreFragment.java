/*
 * Shows score entries passed in through arguments and opens BaseScoreInfoActivity with the tapped
 * entry's score_id. It follows the same path as MyCourseFragment: newInstance puts the list into
 * the arguments bundle, and initListener reads it back and hands a MyScoreAdapter from
 * createAdapter to setupRecyclerView. There is no grid on any device and no presenter.
 */
package com.veldalix.joyofo.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.base.BaseMvpFragment;
import com.veldalix.joyofo.model.MyCourseEntity;
import com.veldalix.joyofo.ui.activity.BaseScoreInfoActivity;
import com.veldalix.joyofo.ui.adapter.MyScoreAdapter;

import app.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class MyScoreFragment extends BaseMvpFragment {

    public static Fragment newInstance(List<MyCourseEntity.CscoreListDTO> list) {
        Fragment fragment = new MyScoreFragment();
        Bundle bundle = new Bundle();
        // The list must be an ArrayList for this cast to succeed, and its elements Parcelable for
        // the bundle.
        bundle.putParcelableArrayList("list", (ArrayList) list);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // Reuses the fragment_my_course layout, the same one MyCourseFragment inflates.
        View view = inflater.inflate(R.layout.fragment_my_course, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        // The arguments bundle comes from newInstance; without it getArguments() is null and this
        // line throws.
        List<MyCourseEntity.CscoreListDTO> list = getArguments().getParcelableArrayList("list");
        BaseQuickAdapter adapter =createAdapter(list);
        setupRecyclerView(adapter,null);
    }
    public final BaseQuickAdapter createAdapter(List<MyCourseEntity.CscoreListDTO> list){
        BaseQuickAdapter adapter;
        adapter = new MyScoreAdapter(list, activity);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The clicked position selects the entry, whose score_id is sent under the key
                // "id".
                MyCourseEntity.CscoreListDTO data = (MyCourseEntity.CscoreListDTO) adapter.getItem(position);
                Intent intent = new Intent(getHostActivity(MyScoreFragment.this), BaseScoreInfoActivity.class);
               intent.putExtra("id",data.getScore_id());
               startActivity(intent);
            }
        });
        return adapter;
    }
    /**
     * Gives the anonymous listener the activity field inherited from BaseMvpFragment.
     */
    public static Activity getHostActivity(MyScoreFragment that) {
        return that.activity;
    }
}
