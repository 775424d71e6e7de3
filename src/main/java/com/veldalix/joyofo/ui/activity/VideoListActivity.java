/*
 * Shows one of two video lists, picked by the "type" intent extra, loads it through the presenter
 * and opens the player for a tapped item. initData reads the type, sets the title and header image
 * and starts the first load, and onResume shows a loading dialog and loads again. Both presenter
 * callbacks close the dialog and pass the result to setListData. setListData builds the adapter on
 * the first result and replaces its rows on later ones. Type 0 uses the score video list and its
 * fields; any other type uses the master video list.
 */
package com.veldalix.joyofo.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.veldalix.joyofo.ui.adapter.VideoListAdapter;
import com.veldalix.joyofo.utils.GlideUtil;
import com.veldalix.joyofo.utils.StatusBarUtil;

import app.callback.MasterVideoPairCallback;

import app.presenter.MasterVideoPresenter;

import java.util.List;

import dialog.DialogUtils;

public class VideoListActivity extends BaseMvpActivity<MasterVideoPresenter> implements MasterVideoPairCallback {


    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.img)
    public ImageView img;
    /**
     * Read from the intent in initData. 0 selects the score video list and any other value the
     * master video list, and the same test picks which fields are sent to the player.
     */
    public int type = 0;
    /**
     * Null until the first successful load; setListData uses this to choose between creating the
     * recycler and refilling it.
     */
    public VideoListAdapter adapter;
    public Dialog loadingDialog;

    @OnClick({R.id.img_back})
    public void back() {
        finish();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_video_list);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Dismissing the previous dialog first keeps a single loading dialog on screen each time
        // onResume runs.
        DialogUtils.dismissDialog(loadingDialog);
        loadingDialog = DialogUtils.createLoadingDialog(context, "Loading...");
        DialogUtils.showDialog(loadingDialog);
        if (type == 0) {
            presenter.loadMasterVideoInfo();
        } else {
            presenter.loadMasterVideo();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            tvTitle.setText("学员风采");
            GlideUtil.loadTransformImage(this, R.mipmap.ic_xueyuanfengcai_pad, img, 35);
            presenter.loadMasterVideoInfo();
        } else {
            tvTitle.setText("舞台精选");
            GlideUtil.loadTransformImage(this, R.mipmap.ic_wutaijingxuan_pad, img, 35);
            presenter.loadMasterVideo();
        }
    }

    @Override
    public void onMasterVideoLoaded(boolean success, String message, MasterVideoEntity result) {
        // The dialog closes on both outcomes. A failure only shows the message and leaves any
        // existing rows in place.
        DialogUtils.dismissDialog(loadingDialog);
        if (success) {
            setListData(result);
        } else {
            showToast(message);
        }
    }

    @Override
    public void onMasterVideoSaved(boolean success, String message, MasterVideoEntity result) {
        DialogUtils.dismissDialog(loadingDialog);
        if (success) {
            setListData(result);
        } else {
            showToast(message);
        }
    }

    public final BaseQuickAdapter initAdapter(List<MasterVideoEntity.VideoMasterListDTO> videoEntityList) {
        adapter = new VideoListAdapter(videoEntityList, context);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads the outer adapter field rather than the listener parameter of the same
                // name; it is the VideoListAdapter created above.
                MasterVideoEntity.VideoMasterListDTO entity = VideoListActivity.this.adapter.getItem(position);
                Intent intent = new Intent(context, VideoPlayerActivity.class);
                // The player gets the opposite type. A type 0 item opens as player type 1 with a
                // direct video_path. Other items open as type 0 with a video_vod_id, which the
                // player turns into a playback auth request.
                if (type == 0) {
                    intent.putExtra("name", entity.getVideo_name());
                    intent.putExtra("type", 1);
                    intent.putExtra("video_path", entity.getVideo_path());
                    intent.putExtra("id", entity.getScore_video_id());
                } else {
                    intent.putExtra("name", entity.getName());
                    intent.putExtra("type", 0);
                    intent.putExtra("id", entity.getVideo_master_id());
                    intent.putExtra("video_vod_id", entity.getVideo_vod_id());
                }
                intent.putExtra("is_zan", entity.getHave_thumb_up());
                startActivity(intent);
            }
        });
        return adapter;
    }

    @Override
    public MasterVideoPresenter createPresenter() {
        return new MasterVideoPresenter(this);
    }

    public final void setListData(MasterVideoEntity result) {
        List<MasterVideoEntity.VideoMasterListDTO> list;
        if (type == 0) {
            list = result.getScore_video_list();
        } else {
            list = result.getVideo_master_list();
        }
        // Example: the first result builds the adapter and recycler. A later result after onResume
        // clears getData(), appends the new list and notifies, so the adapter and its click
        // listener are reused.
        if (adapter == null) {
            setupDefaultRecycler(initAdapter(list), null);
        } else {
            adapter.getData().clear();
            adapter.addData(list);
            adapter.notifyDataSetChanged();
        }
    }
}
