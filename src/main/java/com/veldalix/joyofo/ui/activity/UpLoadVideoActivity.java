/*
 * Uploads one performance video for the score named in the launching intent, then re-queries that
 * score's status. initData reads videoName and scoreId. The add row opens SelectVideoActivity, and
 * onActivityResult stores the chosen path and length. commit needs that path; it opens
 * loadingDialog and starts the upload. onActionResult either chains the status query or ends the
 * flow. onScoreVideoStatus always closes the dialog. loadingDialog is shared across these three
 * methods, so one dialog covers both requests.
 */
package com.veldalix.joyofo.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.veldalix.joyofo.R;
import com.veldalix.joyofo.base.BaseMvpActivity;
import com.veldalix.joyofo.model.CheckScoreVideoStatus;
import com.veldalix.joyofo.model.NormalResult;
import com.veldalix.joyofo.utils.DataCleanManager;

import java.io.File;

import app.callback.ScoreVideoStatusCallback;
import app.presenter.ScoreVideoPresenter;
import dialog.DialogUtils;

/**
 * Uploads a performance video of one score ("id", name "videoName"). The file is picked with
 * SelectVideoActivity (result code 110 with videoPath and length); after the upload the score's
 * video status is asked again, and a pending video shows the waiting text.
 */
public class UpLoadVideoActivity extends BaseMvpActivity<ScoreVideoPresenter> implements ScoreVideoStatusCallback {

    public TextView tvName;
    public TextView tvVideoName;
    public View llAdd;
    public View tvCommit;
    /**
     * Created in commit and dismissed in whichever callback ends the flow; it stays open from the
     * upload through the follow-up status query.
     */
    public Dialog loadingDialog;

    public String videoName;//曲谱名称
    public int scoreId;
    public String videoPath;//所选视频路径
    public int videoLength;//视频时长（秒）

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_upload_video);
    }

    @Override
    public void initViews() {
        tvName = findView(R.id.tv_name);
        tvVideoName = findView(R.id.tv_video_name);
        llAdd = findView(R.id.ll_add);
        tvCommit = findView(R.id.tv_commit);
    }

    @Override
    public ScoreVideoPresenter createPresenter() {
        return new ScoreVideoPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        videoName = getIntent().getStringExtra("videoName");
        // With no "id" extra the score id is 0, and both presenter calls still receive it.
        scoreId = getIntent().getIntExtra("id", 0);
        tvName.setText(videoName);
    }

    @Override
    public void initListeners() {
        findView(R.id.img_back).setOnClickListener(v -> finish());
        // Request code 100 must match the check in onActivityResult, or the chosen video is
        // ignored.
        llAdd.setOnClickListener(v -> startActivityForResult(new Intent(context, SelectVideoActivity.class), 100));
        tvCommit.setOnClickListener(v -> commit());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other result code leaves the previous videoPath and label
        // unchanged.
        if (requestCode == 100 && resultCode == 110 && data != null) {
            videoPath = data.getStringExtra("videoPath");
            // A missing length extra is sent to the upload as 0.
            videoLength = data.getIntExtra("length", 0);
            tvVideoName.setText(new File(videoPath).getName());
        }
    }

    public void commit() {
        // Blocks the upload until onActivityResult has stored a path.
        if (TextUtils.isEmpty(videoPath)) {
            showToast("请选择视频");
            return;
        }
        DialogUtils.showDialog(loadingDialog = DialogUtils.createLoadingDialog(this, "正在上传"));
        // The size goes to the presenter as getMB's two-decimal megabyte text, not as a byte
        // count.
        presenter.uploadScoreVideo(videoPath, videoLength, DataCleanManager.getMB(new File(videoPath).length()), scoreId, videoName);
    }

    @Override
    public void onActionResult(Boolean success, String msg, NormalResult result) {
        // A successful upload keeps the dialog open; onScoreVideoStatus closes it after the status
        // answer arrives.
        if (success) {
            presenter.checkScoreVideoStatus(scoreId);
        } else {
            DialogUtils.dismissDialog(loadingDialog);
            showToast(msg);
        }
    }

    @Override
    public void onScoreVideoStatus(Boolean success, String msg, CheckScoreVideoStatus status) {
        DialogUtils.dismissDialog(loadingDialog);
        // Any status other than 1 leaves the add row and commit button visible, so the user can
        // pick and upload again.
        if (!success) {
            showToast(msg);
        } else if (status.getScore_video_status() == 1) {
            // 已提交：不能再次选择和上传
            tvVideoName.setText("演奏视频已提交，请耐心等待审核结果");
            llAdd.setVisibility(View.GONE);
            tvCommit.setVisibility(View.GONE);
        }
    }
}
