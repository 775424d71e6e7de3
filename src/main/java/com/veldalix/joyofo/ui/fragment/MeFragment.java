/*
 * Shows the account header and menu of the personal tab, and sends each menu tap either to its
 * screen or to LoginActivity. Every onResume calls refreshLoginState. For a logged-out user it
 * resets the header; otherwise it asks UserProfilePresenter for the profile by token. The answer
 * arrives in onUserProfile, which stores the user in UserManager and fills the name, avatar, VIP
 * badge and expiry line from it. initListener sizes the top banner to the screen width and, when
 * JYFApplication.mode is 1, hides the VIP, course and print rows.
 */
package com.veldalix.joyofo.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldalix.joyofo.R;
import com.veldalix.joyofo.base.BaseMvpFragment;
import com.veldalix.joyofo.base.JYFApplication;
import com.veldalix.joyofo.model.NormalResult;
import com.veldalix.joyofo.model.User;
import com.veldalix.joyofo.model.UserProfileEntity;
import com.veldalix.joyofo.ui.activity.LoginActivity;
import com.veldalix.joyofo.ui.activity.MyCollectionActivity;
import com.veldalix.joyofo.ui.activity.MyCourseActivity;
import com.veldalix.joyofo.ui.activity.MyDownLoadActivity;
import com.veldalix.joyofo.ui.activity.OpenVipActivity;
import com.veldalix.joyofo.ui.activity.PracticeRecordActivity;
import com.veldalix.joyofo.ui.activity.PrintListActivity;
import com.veldalix.joyofo.ui.activity.SettingActivity;
import com.veldalix.joyofo.utils.DateUtils;
import com.veldalix.joyofo.utils.GlideUtil;
import com.veldalix.joyofo.utils.ScreenUtils;

import core.UserManager;

import app.callback.UserProfileCallback;

import app.presenter.UserProfilePresenter;

public class MeFragment extends BaseMvpFragment<UserProfilePresenter> implements UserProfileCallback {
    /**
     * ButterKnife.bind in createView fills the views below through MeFragment_ViewBinding, and its
     * unbind sets them back to null.
     */
    @BindView(R.id.img_head)
    public ImageView imgHead;
    @BindView(R.id.img_jyf_vip)
    public LinearLayout imgVIP;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_open)
    public TextView tvOpen;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.view_top)
    public ImageView imgTop;
    @BindView(R.id.ll_my_course)
    public RelativeLayout llCourse;
    @BindView(R.id.ll_print)
    public RelativeLayout llPrint;
    @BindView(R.id.rl_vip)
    public RelativeLayout rlVip;

    public int retryCount;
    /**
     * Set to true in onRequestPermissionsResult when any result for request code 100 is a denial.
     */
    public boolean permissionDenied;

    @Override
    public UserProfilePresenter createPresenter() {
        // Hands the fragment, as a UserProfileCallback, to the presenter that refreshLoginState
        // calls.
        return new UserProfilePresenter(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the tree comes back unattached. bind then fills the @BindView
        // fields and wires the @OnClick handlers for this tree, and must run before any of those
        // fields is used.
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initListener() {
        // The banner height scales with screen width against a reference width of 1024 dp on
        // tablets and 375 dp otherwise. For example, if a phone screen is 1.5 times dip2px(375)
        // wide, minRatio is 1.5 and the height becomes dip2px(81) × 1.5, truncated to int.
        if(ScreenUtils.isTabletDevice(activity)) {
            float minRatio = (float) ((float) ScreenUtils.getScreenWidth(activity) / (float) ScreenUtils.dip2px(1024));
            imgTop.getLayoutParams().height = (int)((float)ScreenUtils.dip2px(170) * minRatio);
        }else{
            float minRatio = (float) ((float) ScreenUtils.getScreenWidth(activity) / (float) ScreenUtils.dip2px(375));
            imgTop.getLayoutParams().height = (int)((float)ScreenUtils.dip2px(81) * minRatio);

        }
        // In mode 1 the VIP row becomes INVISIBLE and still takes its space, while the course and
        // print rows are GONE and collapse. onUserProfile also keeps the VIP badge hidden in this
        // mode.
        if (JYFApplication.mode == 1){
            rlVip.setVisibility(View.INVISIBLE);
            llCourse.setVisibility(View.GONE);
            llPrint.setVisibility(View.GONE);
        }
    }

    /**
     * 获取相机权限
     */

    public void requestCameraPermission() {
        // The request is made only when CAMERA is not yet granted, and the answer comes back in
        // onRequestPermissionsResult under request code 100.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA},
                    100);
        }
    }

    public final void onEmptyAction() {
    }

    /**
     * When logged in, only the profile fetch starts here, and the views change later in
     * onUserProfile. When logged out, the header is reset right away to the placeholder name and
     * avatar, the VIP time and badge are hidden, and the VIP button reads 开通会员.
     */
    public final void refreshLoginState() {
        // This runs on every onResume, so coming back from LoginActivity after signing in starts a
        // fresh fetch.
        if (UserManager.getInstance().isLoggedIn()) {
            presenter.getUserProfile(UserManager.getInstance().getToken());
        } else {
            tvName.setText("注册/登录");
            imgHead.setImageResource(R.mipmap.ic_head_no_login_pad);
            tvTime.setVisibility(View.GONE);
            imgVIP.setVisibility(View.GONE);
            tvOpen.setText("开通会员");
        }
    }

    /**
     * 获取个人信息回调
     **/

    @Override
    public void onUserProfile(Boolean isSuccess, String message, UserProfileEntity data) {
        // A success with null data changes nothing. A failure only shows the message as a toast
        // and leaves the header as it was.
        if (isSuccess) {
            if (data != null) {
                User user = data.getUser_info();
                // The user is stored first, and the name and avatar are then read back from
                // UserManager, so the header shows whatever UserManager holds after setUser.
                UserManager.getInstance().setUser(user);
                tvName.setText(UserManager.getInstance().getUser().getNick_name());
              if (JYFApplication.mode == 1) {
                    imgVIP.setVisibility(View.GONE);
                }else{
                  imgVIP.setVisibility(data.getUser_info().getVip_status() == 1 ? View.VISIBLE : View.GONE);
                }
                // vip_status drives three views. With 0, the time line is hidden and the button
                // reads 开通会员. With 1, the badge shows (outside mode 1), the expiry date is
                // formatted by DateUtils.getTimeForNYR, and the button reads 立即续费. Any other value
                // shows the time line as 已过期, with no badge and 立即续费.
                tvTime.setVisibility(data.getUser_info().getVip_status() == 0 ? View.GONE : View.VISIBLE);
                if (data.getUser_info().getVip_status() == 1) {
                    tvTime.setText("会员到期日:" + DateUtils.getTimeForNYR(data.getUser_info().getVip_expire_time()));
                } else {
                    tvTime.setText("已过期");
                }
                tvOpen.setText(data.getUser_info().getVip_status() == 0 ? "开通会员" : "立即续费");
                GlideUtil.loadCircleImage(activity, UserManager.getInstance().getUser().getIcon(), imgHead);
            }
        } else {
            showToast(message);
        }
    }

    /**
     * All seven ids follow one rule: a logged-in user goes to the row's screen, anyone else to
     * LoginActivity. This id list must match the listeners set up in MeFragment_ViewBinding.
     */
    @OnClick({R.id.tv_open, R.id.ll_setting, R.id.ll_collection, R.id.ll_download, R.id.ll_my_course, R.id.ll_lqjl,R.id.ll_print})
    public void bindClick(View view) {
        switch (view.getId()) {
            case R.id.ll_lqjl:
                if (UserManager.getInstance().isLoggedIn()) {
                    startActivity(new Intent(activity, PracticeRecordActivity.class));
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.tv_open:
                if (UserManager.getInstance().isLoggedIn()) {
                    startActivity(new Intent(activity, OpenVipActivity.class));
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.ll_my_course:
                if (UserManager.getInstance().isLoggedIn()) {
                    startActivity(new Intent(activity, MyCourseActivity.class));
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.ll_print:
                if (UserManager.getInstance().isLoggedIn()) {
                    startActivity(new Intent(activity, PrintListActivity.class));
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.ll_collection:
                if (UserManager.getInstance().isLoggedIn()) {
                    startActivity(new Intent(activity, MyCollectionActivity.class));
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.ll_download:
                if (UserManager.getInstance().isLoggedIn()) {
                    startActivity(new Intent(activity, MyDownLoadActivity.class));
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.ll_setting:
                if (UserManager.getInstance().isLoggedIn()) {
                    startActivity(new Intent(activity, SettingActivity.class));
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
        }
    }

    @OnClick({R.id.img_head})
    public void login() {
        // Tapping the avatar opens SettingActivity, the same screen as ll_setting, when logged in;
        // otherwise it leads to login.
        if (UserManager.getInstance().isLoggedIn()) {
            startActivity(new Intent(activity, SettingActivity.class));
        } else {
            startActivity(new Intent(activity, LoginActivity.class));
        }
    }

    @Override
    public void onNormalResult(Boolean isSuccess, String message, NormalResult data) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty results array leaves permissionDenied unchanged.
        if (grantResults.length == 0) {
            return;
        }

        if (requestCode == 100) {
            // One denied entry is enough to set the flag, and granted entries never reset it.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    permissionDenied = true;
                }
            }

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Checking again on every resume keeps the header in step with logins and logouts made on
        // other screens.
        refreshLoginState();
    }
}
