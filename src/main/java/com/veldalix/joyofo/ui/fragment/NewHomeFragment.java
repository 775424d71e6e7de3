/*
 * Home screen fragment that sizes two video-entry cards for phone or tablet, then asks its
 * HomePresenter for home data and for an update check. Home data arrives in onHomeData, which
 * stores two video lists for the card clicks and builds the course list; tapping a course fetches
 * its details behind a progress dialog. An update result with need_update set opens an update
 * dialog. Tapping update checks storage permissions, then shows a download dialog and starts
 * DownloadInstaller. Its progress and error callbacks are posted as messages to messageHandler,
 * which moves the progress bar or closes the dialog.
 */
package com.veldalix.joyofo.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.base.BaseMvpFragment;
import com.veldalix.joyofo.model.CourseDetailEntity;
import com.veldalix.joyofo.model.HomeDataEntity;
import com.veldalix.joyofo.model.UpdateVersionEntity;
import com.veldalix.joyofo.ui.activity.CourseDetailActivity;
import com.veldalix.joyofo.ui.activity.LoginActivity;
import com.veldalix.joyofo.ui.activity.VideoListActivity;
import com.veldalix.joyofo.ui.adapter.HomeCourseAdapter;
import com.veldalix.joyofo.utils.CleanDataUtils;
import com.veldalix.joyofo.utils.LogUtils;
import com.veldalix.joyofo.utils.ScreenUtils;
import com.veldalix.joyofo.utils.ToastUtils;
import com.zenglb.downloadinstaller.DownloadInstaller;

import app.callback.HomeDataCallback;
import app.presenter.HomePresenter;

import app.base.BasePresenter;
import core.UserManager;

import dialog.CustomDialog;
import dialog.DialogUtils;

import com.zenglb.downloadinstaller.DownloadProgressCallBack;

import java.util.ArrayList;
import java.util.List;

public class NewHomeFragment extends BaseMvpFragment<HomePresenter> implements HomeDataCallback {

    @BindView(R.id.xyfc)
    public LinearLayout llXYFC;
    @BindView(R.id.wtjx)
    public LinearLayout llWTJX;
    @BindView(R.id.img_xyfc)
    public ImageView imgXYFC;
    @BindView(R.id.img_wtjx)
    public ImageView imgWTJX;
    /**
     * Set by onRequestPermissionsResult when any storage permission in request 100 was denied, and
     * reset to false at the start of each such result.
     */
    public boolean permissionDenied;
    /**
     * Filled by handleHomeData and handed to VideoListActivity by the card clicks; both are null
     * until the first successful home-data response, so a click before then passes null.
     */
    public List<HomeDataEntity.MasterVideoListDTO> masterVideoList, scoreVideoList;
    /**
     * Created on each course click and dismissed in onCourseDetail; each click replaces the
     * reference.
     */
    public Dialog progressDialog;
    /**
     * Held so messageHandler can dismiss the download dialog when a download error message
     * arrives.
     */
    private Dialog downloadDialog;

    /**
     * These static accessors let the anonymous adapter, download and handler callbacks reach the
     * fragment's handler, toast, activity and presenter through an explicit fragment argument.
     */
    public static Handler getHandler(NewHomeFragment fragment) {
        return fragment.messageHandler;
    }

    public static void showMessage(NewHomeFragment fragment, String message) {
        fragment.showToast(message);
    }

    public static Activity getActivity2(NewHomeFragment fragment) {
        return fragment.activity;
    }

    public static BasePresenter getPresenter(NewHomeFragment fragment) {
        return fragment.presenter;
    }

    public static Activity getHostActivity(NewHomeFragment fragment) {
        return fragment.activity;
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.fragment_new_home, container, false);
        // initListener dereferences these bound card and image views, so it depends on this
        // binding having run.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void initView(View rootView) {

    }

    @Override
    public void initData() {

    }

    @NonNull
    public final BaseQuickAdapter createCourseAdapter(List<HomeDataEntity.CourseListDTO> list) {
        // Appends an extra entry with id -1 to the caller's own list before building the adapter;
        // the adapter holds that same list, and clicks on the extra entry are ignored below.
        HomeDataEntity.CourseListDTO third = new HomeDataEntity.CourseListDTO();
        third.setId(-1);
        list.add(third);
        HomeCourseAdapter courseAdapter = new HomeCourseAdapter(list, activity);
        courseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Login is checked first, so a logged-out user is sent to LoginActivity even when
                // tapping the id -1 entry.
                if (UserManager.getInstance().isLogin()) {
                    HomeDataEntity.CourseListDTO dataEntity = courseAdapter.getItem(position);
                    if (dataEntity.getId() == -1) return;
                    // The progress dialog stays up until onCourseDetail dismisses it after the
                    // presenter responds.
                    progressDialog = DialogUtils.create(getActivity2(NewHomeFragment.this), "正在处理");
                    DialogUtils.show(progressDialog);
                    HomePresenter p = (HomePresenter) getPresenter(NewHomeFragment.this);
                    p.getCourseDetail(dataEntity.getId());
                } else {
                    startActivity(new Intent(getHostActivity(NewHomeFragment.this), LoginActivity.class));
                }
            }
        });
        return courseAdapter;
    }

    @Override
    public void initListener() {
        // Card sizes come from the screen width: on tablets two cards share the row (width minus
        // 68 dp, halved), and on phones one card spans the width minus 30 dp. Heights are fixed
        // fractions of the card width; for example, a 1000-pixel phone card gets (int)(0.54492754
        // × 1000) = 544.
        int width = ScreenUtils.getScreenWidth(activity);
        if (ScreenUtils.isTabletDevice(activity)) {
            int w = (width - ScreenUtils.dip2px(68)) / 2;
            int h = (int) (0.57383966f * w);
            llXYFC.getLayoutParams().width = w;
            llXYFC.getLayoutParams().height = h;
            llWTJX.getLayoutParams().width = w;
            llWTJX.getLayoutParams().height = h;

            // Images are narrower than their card by 28 dp, but their height is taken from the
            // card width w, not from iw.
            int iw = w - ScreenUtils.dip2px(28);
            int ih = (int) (w * 0.44843048f);
            imgXYFC.getLayoutParams().width = iw;
            imgXYFC.getLayoutParams().height = ih;
            imgWTJX.getLayoutParams().width = iw;
            imgWTJX.getLayoutParams().height = ih;
        } else {
            int w = width - ScreenUtils.dip2px(30);
            int h = (int) (0.54492754f * w);
            llXYFC.getLayoutParams().width = w;
            llXYFC.getLayoutParams().height = h;
            llWTJX.getLayoutParams().width = w;
            llWTJX.getLayoutParams().height = h;

            int iw = w - ScreenUtils.dip2px(20);
            int ih = (int) (w * 0.43209878f);
            imgXYFC.getLayoutParams().width = iw;
            imgXYFC.getLayoutParams().height = ih;
            imgWTJX.getLayoutParams().width = iw;
            imgWTJX.getLayoutParams().height = ih;
        }

        // Both requests go out together, and their answers arrive independently in onHomeData and
        // onUpdateVersion. The second checkUpdate argument is 0 for a debuggable build and 1
        // otherwise.
        presenter.getHomeData();
        presenter.checkUpdate(CleanDataUtils.getVersionName(activity),
                CleanDataUtils.isApkInDebug(activity) ? 0 : 1,
                CleanDataUtils.getVersionCode(activity));
    }

    @Override
    public void lazyLoad() {

    }

    public final void requestHomeData() {
        // Re-runs the home-data request; its result is handled by onHomeData just like the initial
        // load.
        presenter.getHomeData();
    }

    @Override
    public void onHomeData(boolean isSuccess, String message, HomeDataEntity homeDataEntity) {
        // On failure only a toast is shown, and the stored video lists and course list are left as
        // they were.
        if (isSuccess) {
            handleHomeData(homeDataEntity);
        } else {
            showToast(message);
        }
    }

    /**
     * 更新弹框
     */
    public final void showUpdateDialog(UpdateVersionEntity.UpdateInfoDTO updateInfo) {
        // The dialog cannot be closed by back press or an outside touch; when force_update is 1
        // the cancel view is hidden too, leaving update as the only way out.
        Dialog dialog = new CustomDialog(activity, R.style.customDialog,
                R.layout.dialog_update_version);
        dialog.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // Tablets get a fixed 450 dp wide dialog, phones the full screen width.
        if (ScreenUtils.isTabletDevice(activity)) {
            params.width = ScreenUtils.dip2px(450);
        } else {
            params.width = ScreenUtils.getScreenWidth(activity);
        }
        window.setAttributes(params);

        TextView imgCancel = dialog.findViewById(R.id.img_cancel);
        imgCancel.setVisibility(updateInfo.getForce_update() == 1 ? View.GONE : View.VISIBLE);
        TextView imgUpdate = dialog.findViewById(R.id.img_update);

        // The layout's own description text is kept when the server sends an empty one.
        if (!TextUtils.isEmpty(updateInfo.getDescription())) {
            TextView tv = dialog.findViewById(R.id.tv_des);
            tv.setText(updateInfo.getDescription());
        }
        imgCancel.setOnClickListener(v -> dialog.cancel());
        imgUpdate.setOnClickListener(v -> {
            checkPermissionAndDownload(dialog, updateInfo, v);
        });
    }

    private void checkPermissionAndDownload(Dialog dialog, UpdateVersionEntity.UpdateInfoDTO updateInfo, View v) {
        // Both write and read storage must be granted to go on; if either is missing, both are
        // requested under request code 100.
        boolean isFail = ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
        if (!isFail) {
            // The update dialog closes only on the granted path. After a permission request it
            // stays open, because onRequestPermissionsResult does not start the download, so the
            // user taps update again.
            dialog.cancel();

            //下载新版本
            showDownloadDialog(updateInfo.getZip_path());
        } else {
            //申请读写权限
            requestPermissions(new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE},
                    100);
        }
    }

    //检测新版本的结果回调
    @Override
    public void onUpdateVersion(boolean isSuccess, String message, UpdateVersionEntity updateVersionEntity) {
        if (isSuccess) {
            // Only need_update equal to 1 opens the dialog; any other value is ignored silently,
            // and failures are only logged.
            if (updateVersionEntity.getNeed_update() == 1) {
                //需要更新
                showUpdateDialog(updateVersionEntity.getUpdate_info());
            }
        } else {
            //失败,message为失败时的提示信息
            LogUtils.e("checkUpdateInfoSuccess", message);
        }
    }

    @Override
    public void onCourseDetail(boolean isSuccess, String message, CourseDetailEntity courseDetailEntity) {
        // Dismissed before success is checked, so the progress dialog closes on both outcomes.
        DialogUtils.dismiss(progressDialog);
        if (isSuccess) {
            CourseDetailEntity.CourseInfoDTO course_info = courseDetailEntity.getCourse_info();
            // A course with a null or empty score list is not opened; a toast is shown instead.
            if (course_info.getCscore_list() == null || course_info.getCscore_list().size() == 0) {
                ToastUtils.show(activity, "敬请期待");
                return;
            }
            Intent intent = new Intent(activity,
                    CourseDetailActivity.class);
            // CourseDetailActivity receives the course id and the whole course info object as
            // extras.
            intent.putExtra("id", course_info.getCourse_id());
            intent.putExtra("entity", course_info);
            startActivity(intent);
        } else {
            showToast(message);
        }
    }

    /**
     * 处理APK下载进度与出错消息
     */
    public Handler messageHandler = new Handler() {
        // Message codes: what 100 carries the progress in arg1 and the NumberProgressBar in obj;
        // 400 carries the exception message in obj and closes the download dialog; -2 only shows
        // the retry toast.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100: // 下载进度
                    LogUtils.i("downloadProgress", "=" + msg.arg1);
                    // The progress bar travels inside the message, so this code updates whichever
                    // bar downloadApk was given.
                    NumberProgressBar pg = (NumberProgressBar) msg.obj;
                    pg.setProgress(msg.arg1);
                    break;
                case 400:
                    LogUtils.i("下载出错", (String) msg.obj);
                    DialogUtils.dismissDialog(downloadDialog);
                    showMessage(NewHomeFragment.this, "下载最新APK出错，请重试");
                    break;
                case -2:
                    showMessage(NewHomeFragment.this, "下载最新APK出错，请重试");
                    break;
            }
        }
    };

    public final void downloadApk(String uri, NumberProgressBar numberProgressBar) {
        // The progress and exception callbacks touch no views. They wrap their data in a Message
        // and post it to messageHandler, whose handleMessage does the UI work. onInstallStart does
        // nothing.
        final DownloadInstaller apkDownloader = new DownloadInstaller(activity, uri, new DownloadProgressCallBack() {
            @Override
            public void downloadException(Exception e) {
                e.printStackTrace();
                Message msg = Message.obtain();
                msg.what = 400;
                msg.obj = e.getMessage();
                getHandler(NewHomeFragment.this).sendMessage(msg);
            }

            @Override
            public void downloadProgress(int progress) {
                Message msg = Message.obtain();
                msg.what = 100;
                msg.arg1 = progress;
                msg.obj = numberProgressBar;
                getHandler(NewHomeFragment.this).sendMessage(msg);
            }

            @Override
            public void onInstallStart() {
            }
        });
        apkDownloader.start();
    }

    //弹出APK 下载进度框
    public void showDownloadDialog(String downloadUrl) {
        // A null or empty URL returns before any dialog is shown.
        if (TextUtils.isEmpty(downloadUrl)) return;
        Dialog dialog = new CustomDialog(activity, R.style.customDialog,
                R.layout.dialog_download_apk);
        // Stored before the download starts, so an early error message can dismiss this dialog.
        downloadDialog = dialog;
        dialog.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        if (ScreenUtils.isTabletDevice(activity)) {
            params.width = ScreenUtils.dip2px(350);
        } else {
            params.width = ScreenUtils.getScreenWidth(activity);
        }
        window.setAttributes(params);
        NumberProgressBar npb = dialog.findViewById(R.id.npb);
        // A max of 100 means progress values are shown against a 0 to 100 scale.
        npb.setMax(100);

        this.downloadApk(downloadUrl, npb);
    }

    public void requestStoragePermission() {
        // Same check as checkPermissionAndDownload, but this only requests the permissions and
        // never starts a download.
        boolean isFail = ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
        if (isFail) {
            //申请读写权限
            requestPermissions(new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE},
                    100);
        }
    }

    /**
     * 处理首页课程列表数据
     */
    public final void showCourseList(List<HomeDataEntity.CourseListDTO> result) {
        // createCourseAdapter appends its id -1 entry to this list as a side effect.
        setupLinearRecyclerByBoxedId(createCourseAdapter(result), null, R.id.recyclerView_course);
    }

    public final void handleHomeData(HomeDataEntity homeDataEntity) {
        // These two lists feed the xyfc and wtjx card clicks and are replaced on every successful
        // response.
        masterVideoList = homeDataEntity.getMaster_video_list();
        scoreVideoList = homeDataEntity.getScore_video_list();
        showCourseList(homeDataEntity.getCourse_list());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, which Android delivers when the request is interrupted, leaves
        // permissionDenied unchanged.
        if (grantResults.length == 0) return;
        if (requestCode == 100) {
            this.permissionDenied = false;
            // A single denied entry marks the whole request as denied; for example, write granted
            // and read denied gives true.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    this.permissionDenied = true;
                }
            }
            if (permissionDenied) {
                showToast("您拒绝权限，如想开启，请去设置");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The wtjx card opens VideoListActivity with type 1 and the master video list, while xyfc uses
     * type 0 and the score list. The cast requires the stored lists to be ArrayList instances.
     */
    @OnClick(R.id.wtjx)
    public void wtjx() {
        Intent intent = new Intent(activity, VideoListActivity.class);
        intent.putExtra("type", 1);
        intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) masterVideoList);
        startActivity(intent);
    }

    @OnClick(R.id.xyfc)
    public void xyfc() {
        Intent intent = new Intent(activity, VideoListActivity.class);
        intent.putExtra("type", 0);
        intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) scoreVideoList);
        startActivity(intent);
    }
}
