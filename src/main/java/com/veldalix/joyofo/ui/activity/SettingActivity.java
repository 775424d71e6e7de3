/*
 * Settings screen for the signed-in user, driven through UserPresenter, which answers through the
 * UserProfileResultCallback methods. On start it shows the user cached in UserManager and then
 * asks the server for the profile by the stored mobile; onUserProfile writes the fresh user back
 * to UserManager and redraws the views. A name, gender or avatar change each calls updateProfile,
 * and a successful change fetches the profile again so that the screen and the cache follow the
 * server. Logging out and deleting the account both clear the local user only after the server
 * agrees, then close the screen.
 */
package com.veldalix.joyofo.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.callback.UserProfileResultCallback;

import com.veldalix.joyofo.R;
import com.veldalix.joyofo.base.BaseMvpActivity;
import com.veldalix.joyofo.model.NormalResult;
import com.veldalix.joyofo.model.User;
import com.veldalix.joyofo.model.UserProfileEntity;
import com.veldalix.joyofo.utils.AesUtils;
import com.veldalix.joyofo.utils.CleanDataUtils;
import com.veldalix.joyofo.utils.ConstantValue;
import com.veldalix.joyofo.utils.GlideUtil;
import com.veldalix.joyofo.utils.ScreenUtils;
import com.veldalix.joyofo.utils.StatusBarUtil;

import app.presenter.UserPresenter;

import core.UserManager;

import dialog.CustomDialog;

import java.io.File;

/**
 * Account settings: avatar, nickname, gender, change password, agreement, version, log out and
 * delete account. Every edit is sent with the stored mobile and the profile is fetched again.
 */
public class SettingActivity extends BaseMvpActivity<UserPresenter> implements UserProfileResultCallback {

    @BindView(R.id.view)
    public View view;
    @BindView(R.id.img_head)
    public ImageView imgHead;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.tv_sex)
    public TextView tvSex;
    @BindView(R.id.tv_version)
    public TextView tvVersion;

    /**
     * Gender picked in the gender dialog: 1 male, 2 female.
     */
    public int gender;

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_setting);
        // Binding must come after setContentView, because the bound views are looked up in the
        // layout just inflated.
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        // The placeholder view takes the status bar's height
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusHeight();
        view.setLayoutParams(layoutParams);
        tvVersion.setText(CleanDataUtils.getVersionName(this));
        // The cached user is shown first so the screen is filled before the network answers; the
        // profile request on the next line then replaces it through onUserProfile.
        showUser(UserManager.getInstance().getUser());
        presenter.getProfile(UserManager.getInstance().getMobile());
    }

    @Override
    public void initListeners() {

    }

    @Override
    public UserPresenter createPresenter() {
        return new UserPresenter(this);
    }

    public void showUser(User user) {
        // With no cached user the views stay as laid out, and gender keeps its default 0.
        if (user == null) {
            return;
        }
        // Kept in a field because the avatar update resends it and the gender dialog starts from
        // it.
        gender = user.getGender();
        tvName.setText(user.getNick_name());
        tvPhone.setText(AesUtils.maskPhone(user.getMobile()));
        // 1 and 2 get the two gender labels; any other value, such as 0, gets an empty label.
        tvSex.setText(gender == 1 ? "男" : gender == 2 ? "女" : "");
        GlideUtil.loadCircleImage(this, user.getIcon(), imgHead);
    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.ll_xieyi)
    public void xieyi() {
        // The agreement document's location is passed under the "path" extra.
        Intent intent = new Intent(context, PDFActivity.class);
        intent.putExtra("path", ConstantValue.PDF_PATH);
        startActivity(intent);
    }

    @OnClick(R.id.ll_change_pwd)
    public void changePwd() {
        startActivity(new Intent(context, ChangePwdActivity.class));
    }

    @OnClick(R.id.ll_name)
    public void changeName() {
        // The box starts with the name shown, so confirming without an edit resends the same name.
        EditText edt = new EditText(this);
        edt.setText(tvName.getText());
        new AlertDialog.Builder(this).setTitle("修改昵称").setView(edt).setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    String name = edt.getText().toString().trim();
                    // A name that is empty after trimming is refused with a toast and nothing is
                    // sent; the AlertDialog still closes, since its buttons dismiss it.
                    if (TextUtils.isEmpty(name)) {
                        showToast("请输入昵称");
                        return;
                    }
                    // A null icon and the current gender go along with the new name.
                    presenter.updateProfile(UserManager.getInstance().getMobile(), name, gender, null);
                }).show();
    }

    @OnClick(R.id.ll_xingbie)
    public void changeSex() {
        Dialog dialog = new CustomDialog(this, R.style.customDialog, R.layout.dialog_gender);
        dialog.show();
        ImageView imgMan = dialog.findViewById(R.id.img_man);
        ImageView imgWoman = dialog.findViewById(R.id.img_woman);
        // A one-element array lets the click lambdas change the pick. It starts at the current
        // gender, so pressing sure without a tap resends that gender unchanged.
        int[] picked = {gender};
        View.OnClickListener choose = v -> {
            // Only rl_man and rl_woman get this listener, so any view other than rl_man means 2.
            picked[0] = v.getId() == R.id.rl_man ? 1 : 2;
            imgMan.setImageResource(picked[0] == 1 ? R.mipmap.ic_selected_student : R.mipmap.ic_normal_student);
            imgWoman.setImageResource(picked[0] == 2 ? R.mipmap.ic_selected_student : R.mipmap.ic_normal_student);
        };
        dialog.findViewById(R.id.rl_man).setOnClickListener(choose);
        dialog.findViewById(R.id.rl_woman).setOnClickListener(choose);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.cancel());
        dialog.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            // The name is null here, unlike in changeName, and the gender is the picked one.
            presenter.updateProfile(UserManager.getInstance().getMobile(), null, picked[0], null);
            dialog.cancel();
        });
    }

    /**
     * The server takes the avatar as a path string; the photo's or the picked image's uri is sent as it is.
     */
    @OnClick(R.id.ll_head)
    public void showChangeHeadDialog() {
        Dialog dialog = new CustomDialog(this, R.style.customDialog, R.layout.dialog_choose_pic);
        dialog.show();
        // The window is set to the bottom after show(), so the dialog opens at the bottom of the
        // screen.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.findViewById(R.id.tv_take_photo).setOnClickListener(v -> {
            // Without the camera permission it asks for it under code 100, and the photo is taken
            // later from onRequestPermissionsResult; the dialog closes either way.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
            } else {
                takePhoto();
            }
            dialog.cancel();
        });
        dialog.findViewById(R.id.tv_1).setOnClickListener(v -> {
            // Request code 2 is the gallery. onActivityResult treats only code 1 as the camera and
            // any other code as a picked image.
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
            dialog.cancel();
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.cancel());
    }

    /** The camera writes the photo to a file of the app's, shared through the FileProvider. */
    private void takePhoto() {
        // Request code 1. onActivityResult rebuilds this uri with headPhotoUri instead of reading
        // it from the result intent.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, headPhotoUri())
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), 1);
    }

    /** Where the camera writes the photo taken for the avatar; the same file after a recreation. */
    private Uri headPhotoUri() {
        // The authority is the package name plus ".fileprovider", and FileProvider rejects it
        // unless a provider with that authority is declared. The file is always head.jpg in the
        // app's files directory, so each new photo overwrites the last one.
        return FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(getFilesDir(), "head.jpg"));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for code 100 opens the camera; a denial or an empty result does nothing.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            takePhoto();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 means the camera wrote to head.jpg. For any other code the uri comes from the
        // result intent, or is null when there is no intent.
        Uri picked = requestCode == 1 ? headPhotoUri() : data != null ? data.getData() : null;
        // A cancelled camera or pick gives a result other than RESULT_OK, and nothing is sent.
        if (resultCode == RESULT_OK && picked != null) {
            // The uri string goes as the icon with a null name, and the stored gender is resent.
            presenter.updateProfile(UserManager.getInstance().getMobile(), null, gender, picked.toString());
        }
    }

    @OnClick(R.id.tv_logout)
    public void logout() {
        // Only the server session is closed here; the local user is cleared in onSaveResult, and
        // only on success.
        presenter.logout();
    }

    @OnClick(R.id.ll_delete)
    public void delete() {
        Dialog dialog = new CustomDialog(this, R.style.customDialog, R.layout.dialog_delete_account);
        dialog.show();
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.cancel());
        dialog.findViewById(R.id.tv_delete).setOnClickListener(v -> {
            presenter.clearData(UserManager.getInstance().getMobile(), 1);
            dialog.cancel();
        });
    }

    @Override
    public void onUserProfile(Boolean success, String message, UserProfileEntity profileEntity) {
        if (success) {
            // The server's user replaces the cached one before the views are drawn, so later reads
            // of UserManager get the same data.
            UserManager.getInstance().setUser(profileEntity.getUser_info());
            showUser(profileEntity.getUser_info());
        } else {
            showToast(message);
        }
    }

    @Override
    public void onNormalResult(Boolean success, String message, NormalResult normalResult) {

    }

    /**
     * Result of a name, gender or avatar change.
     */
    @Override
    public void onCancelResult(Boolean success, String message, NormalResult normalResult) {
        if (success) {
            showToast("修改成功");
            // Fetching again instead of patching the views keeps the name, gender and icon as the
            // server stored them.
            presenter.getProfile(UserManager.getInstance().getMobile());
        } else {
            showToast(message);
        }
    }

    /**
     * Result of deleting the account: the local user goes too.
     */
    @Override
    public void onDeleteResult(boolean success, String message, NormalResult normalResult) {
        if (success) {
            // The local user is cleared only after the server confirms; on failure the user stays
            // signed in and only the message is shown.
            UserManager.getInstance().logout();
            showToast("账号已注销");
            finish();
        } else {
            showToast(message);
        }
    }

    /**
     * Result of logging out: the server session is closed, then the local user is cleared.
     */
    @Override
    public void onSaveResult(boolean success, String message, NormalResult normalResult) {
        if (success) {
            // As with deletion, the local logout waits for the server's success.
            UserManager.getInstance().logout();
            showToast("已退出登录");
            finish();
        } else {
            showToast(message);
        }
    }
}
