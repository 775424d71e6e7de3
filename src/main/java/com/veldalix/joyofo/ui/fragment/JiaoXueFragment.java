/*
 * Shows the course list in a recycler and opens a course's detail screen on tap. CoursePresenter2
 * fetches the list when listeners are set up and reports back through onCourseList, which builds
 * the adapter. A tap shows a loading dialog and asks the presenter for that course's detail.
 * onCourseDetail then closes the dialog and either opens CourseDetailActivity or shows a toast.
 */
package com.veldalix.joyofo.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.base.BaseMvpFragment;
import com.veldalix.joyofo.model.CourseDetailEntity;
import com.veldalix.joyofo.model.CourseListEntity;
import com.veldalix.joyofo.ui.activity.CourseDetailActivity;
import com.veldalix.joyofo.ui.adapter.CourseAdapter;
import com.veldalix.joyofo.utils.GridSpaceItemDecoration;
import com.veldalix.joyofo.utils.ScreenUtils;
import com.veldalix.joyofo.utils.ToastUtils;

import app.presenter.CoursePresenter2;

import app.callback.CourseListCallback;

import java.util.List;

import dialog.DialogUtils;

public class JiaoXueFragment extends BaseMvpFragment<CoursePresenter2> implements CourseListCallback {

    /**
     * Builds the adapter for one list response; its click handler reads the tapped item and passes
     * its id to the presenter, so each tap sends one detail request.
     */
    public final BaseQuickAdapter createCourseAdapter(List<CourseListEntity.CourseListDTO> list) {
        CourseAdapter courseAdapter = new CourseAdapter(list, activity);
        courseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                CourseListEntity.CourseListDTO item = courseAdapter.getItem(position);
                // Stored in the field so onCourseDetail, which runs later, can dismiss it whether
                // the request succeeds or fails.
                loadingDialog = DialogUtils.createLoadingDialog(activity, "正在处理");
                DialogUtils.showDialog(loadingDialog);
                presenter.getCourseDetail(item.getId());
            }
        });
        return courseAdapter;
    }

    /**
     * Holds the loading dialog created by the most recent item click.
     */
    public Dialog loadingDialog;

    @Override
    public CoursePresenter2 createPresenter() {
        return new CoursePresenter2(this);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_jiaoxue, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView(View v) {

    }

    @Override
    public void initListener() {
        // Nothing is shown until this request answers in onCourseList, which is where the adapter
        // and recycler are set up.
        presenter.getCourseList();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCourseList(boolean isSuccess, String msg, CourseListEntity data) {
        if (isSuccess) {
            // Tablets get a two-column grid with 24dp gaps in both directions on
            // R.id.recyclerView; other devices go through setupRecyclerView with null as its
            // second argument.
            if (ScreenUtils.isTabletDevice(activity)) {
                GridSpaceItemDecoration itemDecoration = new GridSpaceItemDecoration(2,
                        (int) activity.getResources().getDimension(R.dimen.dp_24),
                        (int) activity.getResources().getDimension(R.dimen.dp_24));
                setupGridRecyclerById(createCourseAdapter(data.getCourse_list()), itemDecoration, 2, R.id.recyclerView);
            } else {
                setupRecyclerView(createCourseAdapter(data.getCourse_list()), null);
            }
        } else {
            // On failure the message from the presenter is shown as is and the current list is
            // left untouched.
            showToast(msg);
        }
    }

    @Override
    public void onCourseDetail(boolean isSuccess, String msg, CourseDetailEntity entity) {
        DialogUtils.dismissDialog(loadingDialog);
        if (isSuccess) {
            CourseDetailEntity.CourseInfoDTO course_info = entity.getCourse_info();
            // A course whose score list is null or empty does not open the detail screen; the user
            // gets a toast instead.
            if (course_info.getCscore_list() == null || course_info.getCscore_list().size() == 0){
                ToastUtils.show(activity, "敬请期待");
                return;
            }
            Intent intent = new Intent(activity, CourseDetailActivity.class);
            // CourseDetailActivity receives the course id and the whole course info object as
            // extras under the keys "id" and "entity".
            intent.putExtra("id", course_info.getCourse_id());
            intent.putExtra("entity", course_info);
            startActivity(intent);
        } else {
            showToast(msg);
        }
    }
}
