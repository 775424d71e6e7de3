/*
 * Shows a list of master-class videos and opens a player for the tapped one. initData sizes the
 * status-bar spacer, shows a loading dialog and asks the presenter for the list. The presenter
 * answers through onMasterVideo, which closes the dialog and then either installs a new adapter
 * for the list or shows the error message. An item tap starts VideoPlayerActivity with that item's
 * name and ids.
 */
package com.veldalix.joyofo.ui.activity;

import android.app.Dialog;
import android.content.Context;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.base.BaseMvpActivity;
import com.veldalix.joyofo.model.MasterVideoEntity;
import com.veldalix.joyofo.ui.adapter.MasterVideoListAdapter;
import com.veldalix.joyofo.utils.ScreenUtils;
import com.veldalix.joyofo.utils.StatusBarUtil;

import app.presenter.MasterVideoPresenter2;
import app.callback.MasterVideoCallback;

import dialog.DialogUtils;

import java.util.List;

/*
大师课列表
 */
public class MasterVideoListActivity extends BaseMvpActivity<MasterVideoPresenter2> implements MasterVideoCallback {

    /**
     * Spacer view whose height is set to the status bar height, so the content starts below the
     * status bar.
     */
    @BindView(R.id.view)
    public View view;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    public Dialog loadingDialog;
    @Override
    public void initLayout() {
        setContentView(R.layout.activity_recyclerview);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle bundle) {
        StatusBarUtil.setRootViewFitsSystemWindows(this,false);
        // The status bar color is set only on phones; tablets keep the default.
        if (!ScreenUtils.isTabletDevice(context)) {
            StatusBarUtil.setStatusBarColor(this, Color.parseColor("#FFDFDF"));
        }
        ViewGroup.LayoutParams layoutParams1 = view.getLayoutParams();
        layoutParams1.height = ScreenUtils.getStatusHeight();
        view.setLayoutParams(layoutParams1);
        tvTitle.setText("大师课堂");
        loadingDialog = DialogUtils.createLoadingDialog(context, "Loading...");
        DialogUtils.showDialog(loadingDialog);
        presenter.getMasterVideo();
    }

    @Override
    public void initListeners() {

    }

    /**
     * Builds a new adapter for each result. Its click listener reads the tapped row through
     * getItem(position) and passes that row's ids to the player.
     */
    public final BaseQuickAdapter createAdapter(List<MasterVideoEntity.VideoMasterListDTO> videoList) {
        MasterVideoListAdapter masterVideoListAdapter = new MasterVideoListAdapter(videoList,context);
        masterVideoListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MasterVideoEntity.VideoMasterListDTO item = masterVideoListAdapter.getItem(position);
                Intent intent = new Intent(getActivityContext(MasterVideoListActivity.this), VideoPlayerActivity.class);
                intent.putExtra("name", item.getName());
                // The player always receives type 0 from this screen.
                intent.putExtra("type",0);
                intent.putExtra("id", item.getVideo_master_id());
                intent.putExtra("video_vod_id", item.getVideo_vod_id());
                startActivity(intent);
            }
        });
        return masterVideoListAdapter;
    }

    @Override
    public MasterVideoPresenter2 createPresenter() {
        return new MasterVideoPresenter2(this);
    }

    public final void showVideoList(List<MasterVideoEntity.VideoMasterListDTO> videoList) {
        BaseQuickAdapter adapter = this.createAdapter(videoList);
        setupDefaultRecycler(adapter, null);
    }

    @Override
    public void onMasterVideo(boolean success, String msg, MasterVideoEntity masterVideoEntity) {
        // The dialog is dismissed before the branch, so it closes on both success and failure.
        DialogUtils.dismissDialog(loadingDialog);
        if (success){
            showVideoList(masterVideoEntity.getVideo_master_list());
        }else{
            showToast(msg);
        }
    }

    @OnClick(R.id.img_back)
    public void back(){
        finish();
    }

    /**
     * Static helper that returns the context field of the given activity; the item listener uses
     * it to build the Intent.
     */
    public static Context getActivityContext(MasterVideoListActivity mAC){
        return mAC.context;
    }
}
