/*
 * Screen listing the current user's practice records. initData sizes the top spacer, hides the
 * right-hand action, shows a loading dialog and asks the presenter for records by user id. The
 * presenter answers through onPracticeRecord. On success it builds a PracticeScoreAdapter,
 * installs it with setupDefaultRecycler and dismisses the dialog; on failure it dismisses the
 * dialog and toasts the error. Tapping a row opens BaseScoreInfoActivity with that row's score id
 * under the extra key "id".
 */
package com.veldalix.joyofo.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.base.BaseMvpActivity;
import com.veldalix.joyofo.model.PracticeRecordEntity;
import com.veldalix.joyofo.ui.adapter.PracticeScoreAdapter;
import com.veldalix.joyofo.utils.ScreenUtils;
import com.veldalix.joyofo.utils.StatusBarUtil;

import core.UserManager;

import dialog.DialogUtils;

import app.callback.PracticeRecordCallback;

import app.presenter.PracticeRecordPresenter;

import java.util.List;

public class PracticeRecordActivity extends BaseMvpActivity<PracticeRecordPresenter> implements PracticeRecordCallback {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.view)
    public View view;
    @BindView(R.id.tv_all)
    public TextView tvAll;
    @BindView(R.id.tv_choose)
    public TextView tvRight;

    /**
     * Created and shown in initData, and dismissed in onPracticeRecord on both outcomes.
     */
    public Dialog loadingDialog;

    public PracticeScoreAdapter adapter;

    @Override
    public void initLayout() {
        // ButterKnife.bind must come after setContentView because it looks up views in the
        // inflated layout.
        setContentView(R.layout.activity_my_collection);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);

        // Fitting to system windows is turned off, so the spacer view is given the status bar's
        // height to fill that strip.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = ScreenUtils.getStatusHeight();
        view.setLayoutParams(params);
        view.setLayoutParams(params);

        tvRight.setVisibility(View.GONE);
        tvTitle.setText("练琴记录");

        // The dialog is created before the request so that the callback always has a dialog to
        // dismiss.
        loadingDialog = DialogUtils.createLoadingDialog(context, "Loading...");
        DialogUtils.showDialog(loadingDialog);
        presenter.getPracticeRecord(UserManager.getInstance().getUserId());
    }

    /**
     * The adapter is kept in a field because the click listener reads items from it by position.
     */
    public final BaseQuickAdapter setupAdapter(List<PracticeRecordEntity.PracticeInfoDTO.PracticeRecordListDTO> list) {
        adapter = new PracticeScoreAdapter(list, context);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // The item at the tapped position supplies the score id passed to the detail
                // screen.
                PracticeRecordEntity.PracticeInfoDTO.PracticeRecordListDTO item = adapter.getItem(position);
                Intent intent = new Intent(context, BaseScoreInfoActivity.class);
                intent.putExtra("id", item.getScore_id());
                startActivity(intent);
            }
        });
        return adapter;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    /**
     * Both this method and back() are bound to img_back. The binding class calls back() first and
     * then this method, with the clicked view, on the same click.
     */
    @OnClick(R.id.img_back)
    public void bindClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }

    @Override
    public PracticeRecordPresenter createPresenter() {
        return new PracticeRecordPresenter(this);
    }

    @Override
    public void onPracticeRecord(boolean success, String errorMessage, PracticeRecordEntity data) {
        if(success){
            // data and its practice info are read without null checks, so a success callback must
            // carry both.
            setupDefaultRecycler(setupAdapter(data.getPractice_info().getPractice_record_list()),null);
            DialogUtils.dismissDialog(loadingDialog);
        }else {
            DialogUtils.dismissDialog(loadingDialog);
            showToast(errorMessage);
        }
    }
}
