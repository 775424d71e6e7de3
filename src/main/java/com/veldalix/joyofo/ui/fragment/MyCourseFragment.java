/*
 * Shows a list of courses passed in through arguments and opens CourseDetailActivity with the
 * tapped course's id. newInstance stores the list in the arguments bundle. initListener reads it
 * back, wraps it in MyCourseAdapter with the click listener from createAdapter, and lays it out as
 * a two-column grid with dp_24 spacing on tablets, or through setupRecyclerView otherwise. No
 * presenter is used.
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
import com.veldalix.joyofo.ui.activity.CourseDetailActivity;
import com.veldalix.joyofo.ui.adapter.MyCourseAdapter;
import com.veldalix.joyofo.utils.GridSpaceItemDecoration;
import com.veldalix.joyofo.utils.ScreenUtils;

import app.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class MyCourseFragment extends BaseMvpFragment {

    public static Fragment newInstance(List<MyCourseEntity.CourseListDTO> list) {
        Fragment fragment = new MyCourseFragment();
        Bundle bundle = new Bundle();
        // The cast needs the caller's list to be an ArrayList, or it throws ClassCastException.
        // putParcelableArrayList also needs the elements to be Parcelable.
        bundle.putParcelableArrayList("list", (ArrayList) list);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public BasePresenter createPresenter() {
        // Returning null means this fragment has no presenter.
        return null;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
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
        // The arguments bundle is set only by newInstance; creating the fragment any other way
        // leaves getArguments() null, and this line throws.
        List<MyCourseEntity.CourseListDTO> list = getArguments().getParcelableArrayList("list");
        BaseQuickAdapter adapter =createAdapter(list);
        if(ScreenUtils.isTabletDevice(activity)){
            GridSpaceItemDecoration decoration = new GridSpaceItemDecoration(2,
                    (int)getHostActivity(this).getResources().getDimension(R.dimen.dp_24),
                    (int)getHostActivity(this).getResources().getDimension(R.dimen.dp_24));
            setupGridRecyclerById(adapter,decoration,2,R.id.recyclerView);
        }else{
            setupRecyclerView(adapter,null);
        }
    }
    public final BaseQuickAdapter createAdapter(List<MyCourseEntity.CourseListDTO> list){
        BaseQuickAdapter adapter;
        adapter = new MyCourseAdapter(list, activity);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The item is looked up by the clicked position, and its course_id goes to
                // CourseDetailActivity under the key "id".
                MyCourseEntity.CourseListDTO data = (MyCourseEntity.CourseListDTO) adapter.getItem(position);
                Intent intent = new Intent(getHostActivity(MyCourseFragment.this), CourseDetailActivity.class);
               intent.putExtra("id",data.getCourse_id());
               startActivity(intent);
            }
        });
        return adapter;
    }
    /**
     * Static accessor for the activity field inherited from BaseMvpFragment, used from the
     * anonymous listener and the tablet grid spacing code.
     */
    public static Activity getHostActivity(MyCourseFragment that) {
        return that.activity;
    }

}
