/*
 * Shows a music score as full-screen, landscape page images and saves those pages to the device
 * gallery on request. initData opens a loading dialog and asks ScorePresenter for the print count
 * and the score, and the presenter answers through the ScoreActionCallback methods. onScoreYanZou
 * decrypts the score JSON, keeps its name and picture list, and builds the list adapter. Tapping
 * ll_dayin passes a storage-permission check before startSave asks the presenter for a print. A
 * successful onPrintEntity then downloads every page with Glide and writes it into MediaStore,
 * counting completions in savedCount so the loading dialog closes after the last page.
 */
package com.veldalix.joyofo.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.callback.ScoreActionCallback;
import app.presenter.ScorePresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.base.BaseMvpActivity;
import com.veldalix.joyofo.model.BaseScoreInfoEntity;
import com.veldalix.joyofo.model.CheckScoreVideoStatus;
import com.veldalix.joyofo.model.NormalResult;
import com.veldalix.joyofo.model.PrintEntity;
import com.veldalix.joyofo.model.PrintListEntity;
import com.veldalix.joyofo.model.ScoreYanZouEntity;
import com.veldalix.joyofo.ui.adapter.TanZouYuePuAdapter;
import com.veldalix.joyofo.utils.AesUtils;
import com.veldalix.joyofo.utils.ScreenUtils;
import com.veldalix.joyofo.utils.ToastUtils;

import com.bumptech.glide.request.transition.Transition;

import com.veldalix.joyofo.utils.ConstantValue;
import core.UserManager;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import dialog.CustomDialog;
import dialog.DialogUtils;

public class YuePuActivity extends BaseMvpActivity<ScorePresenter> implements ScoreActionCallback {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_num)
    public TextView tvNum;


    /**
     * Displayed height of one page: the picture height scaled by screen width over picture width.
     */
    public double itemHeight;

    /**
     * Read from the "score_id" extra, or -1 when the extra is absent.
     */
    public int scoreId;
    public String scoreName;
    /**
     * Stays null until onScoreYanZou parses the score; startSave checks it before saving.
     */
    public List<ScoreYanZouEntity.ScoreInfoBean.ScorePicListBean> picList;
    public TanZouYuePuAdapter adapter;

    // 定义一个权限请求的整型int参数
    public int permissionRequestCode = 1;
    /**
     * Set when any entry in the permission result is a denial.
     */
    public boolean permissionDenied;
    /**
     * Replaced each time a loading dialog is shown, so every dismiss call acts on the most recent
     * one.
     */
    public Dialog loadingDialog;

    /**
     * totalCount is set to the page count when downloads start, and savedCount counts pages
     * finished whether they saved or failed.
     */
    public int totalCount;
    public int savedCount;


    @Override
    public void initLayout() {
        // 全屏操作
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.layout_recyclerview_landscape);
        ButterKnife.bind(this);

        // Sensor landscape lets the screen turn between both landscape directions; the orientation
        // is requested only when it is not already set.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            // 设为横屏，支持180度旋转
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadingDialog = DialogUtils.createLoadingDialog(context, "Loading...");
        DialogUtils.showDialog(loadingDialog);

        // The reply arrives in onPrintList, which puts the remaining print count in tvNum.
        presenter.loadPrintList(UserManager.getInstance().getToken());

        scoreId = getIntent().getIntExtra("score_id", -1);
        presenter.loadScoreYanZou(scoreId, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[]
            permissions, @NonNull int[] grantResults) {
//       当有多个权限请求时，grantResults 数组中即有多个值
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the request was interrupted, so there is nothing to act on.
        if (grantResults.length == 0) {
            return;
        }

        if (requestCode == permissionRequestCode) {
            permissionDenied = false;
            // One denied entry is enough to treat the whole request as refused.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED)
                    permissionDenied = true;
            }

            if (permissionDenied) {
                //权限被拒绝
                showToast("您拒绝权限，如想开启，请去设置");
            } else {
                //权限获取成功
                startSave();
            }
        }
    }

    public final void startSave() {
        // Guards against a save tap arriving before the score data has loaded.
        if (picList == null) {
            showToast("数据异常，请稍后再试");
            return;
        }
        loadingDialog = DialogUtils.createLoadingDialog(context, "正在保存");
        DialogUtils.showDialog(loadingDialog);
        // Pages are saved only after onPrintEntity reports success for this request.
        presenter.requestPrint(UserManager.getInstance().getToken(), scoreId);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public ScorePresenter createPresenter() {
        return new ScorePresenter(this);
    }

    public final BaseQuickAdapter createAdapter(double picWidth, double picHeight, boolean hasFollowedVideo) {
        // The adapter gets its own copy, so later changes to picList do not change the list it
        // displays.
        List<ScoreYanZouEntity.ScoreInfoBean.ScorePicListBean> data = new ArrayList<>(picList);
        adapter = new TanZouYuePuAdapter(this, data, picWidth, picHeight);
        return adapter;
    }

    @Override
    public void onNormalResult(boolean success, String msg, NormalResult
            baseResult) {

    }

    @Override
    public void onNormalResultWithCode(boolean success, String msg, NormalResult
            baseResult, int code) {


    }

    @Override
    public void onScoreVideoStatus(Boolean success, String msg, CheckScoreVideoStatus
            baseResult) {

    }

    @Override
    public void onBaseScoreInfo(boolean success, String msg, BaseScoreInfoEntity
            baseResult) {

    }

    @Override
    public void onScoreYanZou(boolean success, String msg, ScoreYanZouEntity
            normalResult, boolean hasFollowedVideo, boolean fromLocalCache) {
        // The loading dialog is closed first, whatever the outcome.
        DialogUtils.dismissDialog(loadingDialog);
        if (success) {
            if (normalResult == null) {
                showToast("数据异常，请稍后再试");
                return;
            }

            String decrptHand = normalResult.getEncrpt_data();
            // 解密并解析曲谱信息
            String data = AesUtils.decryptECB(decrptHand, ConstantValue.AES_KEY);
            Gson gson = new Gson();
            ScoreYanZouEntity.ScoreInfoBean scoreInfoBean = gson.fromJson(data, ScoreYanZouEntity.ScoreInfoBean.class);
            if (scoreInfoBean != null) {
                scoreName = scoreInfoBean.getName();
                tvTitle.setText(scoreName);
                picList = scoreInfoBean.getScore_pic_list();
            } else {
                DialogUtils.dismissDialog(loadingDialog);
                showToast("数据异常，请稍后再试");
                return;
            }

            int screenWidth = ScreenUtils.getScreenWidth(context);
            // Example: a picture 2160 wide on a 1080-pixel screen gives a rate of 2, so a
            // 1500-high picture gives an itemHeight of 750.
            float rate = (float) (scoreInfoBean.getSettings().getPic_width() / screenWidth);
            itemHeight = scoreInfoBean.getSettings().getPic_height() / rate;

            BaseQuickAdapter adapter = createAdapter(scoreInfoBean.getSettings().getPic_width(), scoreInfoBean.getSettings().getPic_height(), hasFollowedVideo);
            setupDefaultRecycler(adapter, null);
        } else {
            showToast(msg);
        }

    }

    @OnClick({R.id.ll_dayin})
    public void dayin() {
        // Saving to the gallery needs the storage permission only before Android 10; its result starts startSave.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            startSave();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
        }
    }

    @OnClick(R.id.img_back)
    public void finish(View v) {
        finish();
    }

    @Override
    public void onPrintEntity(boolean success, String msg, PrintEntity
            baseResult) {
        // The page download starts before tvNum is updated with the print count returned in the
        // response.
        if (success) {
            //保存
            downloadAndSavePics();
            tvNum.setText(baseResult.getPrint_num() + "");
        } else {
            DialogUtils.dismissDialog(loadingDialog);
            // Only this exact server message opens the recharge dialog; any other failure text is
            // shown as a toast.
            if (msg.equals("您的打印空间不足，请充值后打印")) {
                showRechargeDialog();
            } else {
                showToast(msg);
            }
        }
    }

    /**
     * Cancel only closes the dialog, while confirm closes it and opens PrintRechargeActivity.
     */
    public final void showRechargeDialog() {
        final Dialog dialog = new CustomDialog(this, R.style.customDialog, R.layout.dialog_dayinchongzhi);
        dialog.show();
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                startActivity(new Intent(context, PrintRechargeActivity.class));
            }
        });

    }

    @Override
    public void onPrintList(boolean success, String msg, PrintListEntity baseResult) {
        if (success) {
            tvNum.setText(baseResult.getPrint_num() + "");
        }
    }

    public final void downloadAndSavePics() {
        // The total is fixed before any load starts, so onPicDone compares its count against the
        // full page count.
        totalCount = picList.size();
        for (int i = 0; i < picList.size(); i++) {
            ScoreYanZouEntity.ScoreInfoBean.ScorePicListBean scorePicListBean = picList.get(i);
            // The 1-based page number makes the names, for example "Name_1" and "Name_2" for a
            // score called Name.
            int position = i + 1;
            // Each page loads asynchronously and may finish in any order; a successful load goes
            // through saveBitmapToGallery, and a failed load reports to onPicDone directly.
            Glide.with(context).asBitmap()
                    .load(scorePicListBean.getPic_path())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            saveBitmapToGallery(bitmap, scoreName + "_" + position, scoreName + "_" + position);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            showToast("保存失败");
                            onPicDone();
                        }
                    });

        }
    }

    /**
     * Creates a MediaStore image row, then writes the bitmap into it as a JPEG at quality 100.
     */
    public final void saveBitmapToGallery(Bitmap bitmap, String title, String description) {

        try {
            // Add the image to MediaStore
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, title);
            values.put(MediaStore.Images.Media.DESCRIPTION, description);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // MediaStore expects DATE_ADDED in seconds and DATE_TAKEN in milliseconds, which is
            // why one value is divided by 1000 and the other is not.
            values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
            values.put(MediaStore.Images.Media.DISPLAY_NAME, title + ".jpg");
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            // try-with-resources closes the stream again when the block ends.
            try (OutputStream out = getContentResolver().openOutputStream(uri)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
                onPicDone();
            }

        } catch (IOException e) {
            // A failed write still counts toward onPicDone, so the loading dialog can close after
            // the other pages finish.
            e.printStackTrace();
            showToast("保存失败");
            onPicDone();
        }
    }

    /**
     * Example with 3 pages: the third completion makes savedCount 3, which equals totalCount, so
     * the counter is reset to 0 for the next save and the dialog is dismissed.
     */
    private void onPicDone() {
        savedCount++;
        if (savedCount == totalCount) {
            savedCount = 0;
            DialogUtils.dismissDialog(loadingDialog);
        }
    }
}
