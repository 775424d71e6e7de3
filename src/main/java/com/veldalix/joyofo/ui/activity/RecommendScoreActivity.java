/*
 * Shows one of three score lists, chosen by the "index" intent extra, on a screen whose top spacer
 * is sized to the status bar. initData shows a loading dialog, sets the title and starts one of
 * three presenter requests. The presenter answers through onRecommendScore, which closes the
 * dialog and then either fills the shared recycler with an adapter or shows the error tip. Tapping
 * a row opens BaseScoreInfoActivity for that item's id.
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
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.base.BaseMvpActivity;
import com.veldalix.joyofo.model.RecommendScoreEntity;
import com.veldalix.joyofo.ui.adapter.RecommendScoreAdapter;
import com.veldalix.joyofo.utils.ScreenUtils;
import com.veldalix.joyofo.utils.StatusBarUtil;

import app.callback.RecommendScoreCallback;

import app.presenter.RecommendScorePresenter;

import dialog.DialogUtils;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

public class RecommendScoreActivity extends BaseMvpActivity<RecommendScorePresenter> implements RecommendScoreCallback {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.view)
    public View view;
    /**
     * Created and shown in initData, then dismissed in onRecommendScore, so both methods share
     * this one instance.
     */
    public Dialog loadingDialog;
    /**
     * Selects both the title and the presenter request: 0 and 1 each have their own branch, and
     * every other value takes the third.
     */
    public int index;

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_recyclerview);
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        // The status bar is tinted only on non-tablet devices; tablets keep their default color.
        if (!ScreenUtils.isTabletDevice(context)) {
            StatusBarUtil.setStatusBarColor(this, Color.parseColor("#FFDFDF"));
        }
        // The root no longer fits system windows, so this spacer view is given the status bar's
        // height to push the title below it.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = ScreenUtils.getStatusHeight();
        view.setLayoutParams(lp);
        // With no extra, index is 0 and the first list loads; a value such as 5 or -1 loads the
        // third list.
        index = getIntent().getIntExtra("index", 0);
        loadingDialog = DialogUtils.createLoadingDialog(context, "Loading...");
        // The dialog is shown before the request starts, so the dismiss in onRecommendScore always
        // has a shown dialog to close.
        DialogUtils.show(loadingDialog);
        if (index == 0) {
            tvTitle.setText("精选");
            presenter.getRecommendScore();
        } else if (index == 1) {
            tvTitle.setText("热曲");
            presenter.getRecommendScoreHistory();
        } else {
            tvTitle.setText("上新");
            presenter.getRecommendScoreRules();
        }
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }

    @Override
    public RecommendScorePresenter createPresenter() {
        return new RecommendScorePresenter(this);
    }

    @Override
    public void onRecommendScore(Boolean ok, String tips, RecommendScoreEntity data) {
        // Dismissed before the branch so the dialog closes on success and on failure alike.
        DialogUtils.dismiss(loadingDialog);
        if (ok) {
            showScoreList(data);
        } else {
            showToast(tips);
        }
    }

    public final void showScoreList(RecommendScoreEntity data) {
        // A null entity or a null list gives a toast instead of a list; an empty but non-null list
        // still builds an empty adapter.
        if (data != null && data.getList() != null) {
            setupDefaultRecycler(createAdapter(data.getList()), null);
        } else {
            showToast("数据异常");
        }
    }

    public final BaseQuickAdapter createAdapter(List<RecommendScoreEntity.ClassicScoreListDTO> scoreList) {
        RecommendScoreAdapter recommendAdapter = new RecommendScoreAdapter(scoreList, context);
        //item条目点击事件
        recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped item is read from the adapter by position, and only its id goes on to
                // the detail screen as the "id" extra.
                RecommendScoreEntity.ClassicScoreListDTO classicScoreListDTO =
                        recommendAdapter.getItem(position);
                Intent intent = new Intent(context, BaseScoreInfoActivity.class);
                intent.putExtra("id", classicScoreListDTO.getId());
                RecommendScoreActivity.this.startActivity(intent);
            }
        });
        return recommendAdapter;
    }
}
