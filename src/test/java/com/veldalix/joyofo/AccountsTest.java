/*
 * Robolectric tests that drive the account screens against a StubServer started before each test:
 * registration with an SMS code, login, password reset and change, the Me tab's profile and VIP
 * display, settings, logout and account deletion. Each test builds real activities or fragments,
 * fills their public fields, clicks views by id, and then checks toasts, started intents and the
 * user UserManager holds. Replies that arrive later are awaited with waitFor until a condition
 * holds, while click only idles the main looper. The helpers at the end share this click, toast
 * and login plumbing.
 */
package com.veldalix.joyofo;

import static com.veldalix.joyofo.TestSupport.MOBILE;
import static com.veldalix.joyofo.TestSupport.PASSWORD;
import static com.veldalix.joyofo.TestSupport.VIP_MOBILE;
import static com.veldalix.joyofo.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.veldalix.joyofo.base.JYFApplication;
import com.veldalix.joyofo.model.UserProfileEntity;
import com.veldalix.joyofo.ui.activity.ChangePwdActivity;
import com.veldalix.joyofo.ui.activity.ForgetPwdActivity;
import com.veldalix.joyofo.ui.activity.LoginActivity;
import com.veldalix.joyofo.ui.activity.PDFActivity;
import com.veldalix.joyofo.ui.activity.RegisterActivity;
import com.veldalix.joyofo.ui.activity.RegisterStep2Activity;
import com.veldalix.joyofo.ui.activity.SettingActivity;
import com.veldalix.joyofo.ui.fragment.MeFragment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiCallback;
import app.api.ApiClient;
import core.UserManager;
import server.StubServer;

/** Register, log in, forgotten password, my profile and VIP state, settings, change password. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    /**
     * The server has no account for this mobile, so it can be registered. The TestSupport mobiles
     * already have accounts, as the taken-mobile check shows.
     */
    private static final String NEW_MOBILE = "13900000009";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Every test starts a server here and stops it in tearDown, so passwords changed or
        // accounts deleted by one test do not stay for the others.
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.stopServer(server);
        // mode is static and two Me-tab tests set it, so it is put back after each test to keep
        // their setting out of later tests.
        JYFApplication.mode = 1;
    }

    @Test
    public void registerWithSmsCodeThenLogIn() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        reg.edtMobile.setText(NEW_MOBILE);
        click(reg, R.id.tv_code);
        // Once the code request succeeds, the send button starts a countdown whose first label is
        // 59 seconds, and it is not clickable while it counts.
        waitFor(() -> "59S后获取".equals(reg.tvSend.getText().toString()));
        assertFalse(reg.tvSend.isClickable());
        // Advancing the main looper's fake clock by 61 s runs the countdown past its end without
        // real waiting, and the button then returns to its first label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", reg.tvSend.getText().toString());
        assertTrue(reg.tvSend.isClickable());

        // This is the code the server issued for this mobile, so the check that follows passes.
        reg.edtCode.setText(server.lastSmsCode(NEW_MOBILE));
        // Ticks the agreement box before going on to step 2.
        click(reg, R.id.img_check);
        click(reg, R.id.tv_next);
        // step2 is passed on unchanged, so step 2 gets the mobile and any other extras that step 1
        // put in the intent.
        Intent step2 = awaitStarted(reg, RegisterStep2Activity.class);
        assertEquals(NEW_MOBILE, step2.getStringExtra("mobile"));

        RegisterStep2Activity reg2 = Robolectric.buildActivity(RegisterStep2Activity.class, step2).setup().get();
        reg2.edtName.setText("新同学");
        reg2.edtPwd.setText("abcdef");
        reg2.edtPwd2.setText("abcdef");
        click(reg2, R.id.tv_finish);
        // Finishing step 2 opens LoginActivity with a success toast. The nickname typed here then
        // comes back in the logged-in user.
        awaitStarted(reg2, LoginActivity.class);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("登录成功", logIn(NEW_MOBILE, "abcdef"));
        assertEquals("新同学", UserManager.getInstance().getUser().getNick_name());
    }

    @Test
    public void registerRejectsTakenMobileWrongCodeAndFailedRequestAndReenablesSend() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        reg.edtMobile.setText(MOBILE);
        // A taken mobile is refused at the code step, and the send button stays usable because no
        // countdown starts.
        assertEquals("手机号已注册", clickForToast(reg, R.id.tv_code));
        assertTrue(reg.tvSend.isClickable());

        reg.edtMobile.setText(NEW_MOBILE);
        reg.edtCode.setText("000000");
        click(reg, R.id.img_check);
        // A wrong code is refused at the next step and no further screen opens.
        assertEquals("验证码错误", clickForToast(reg, R.id.tv_next));
        assertNull(shadowOf(reg).getNextStartedActivity());

        // With the server stopped the code request fails, whatever the toast says, and the send
        // button must be clickable again afterwards.
        server.stop();
        clickForToast(reg, R.id.tv_code);
        assertTrue(reg.tvSend.isClickable());
    }

    @Test
    public void registerStep2ChecksNameAndMatchingPasswords() {
        // Step 2 is opened directly with the extras it expects, so its checks run without the SMS
        // flow.
        RegisterStep2Activity reg2 = Robolectric.buildActivity(RegisterStep2Activity.class,
                new Intent().putExtra("mobile", NEW_MOBILE).putExtra("code", "123456")).setup().get();
        // An empty nickname is reported before the passwords are looked at.
        assertEquals("请输入昵称", clickForToast(reg2, R.id.tv_finish));
        reg2.edtName.setText("新同学");
        reg2.edtPwd.setText("abcdef");
        reg2.edtPwd2.setText("abcdeg");
        assertEquals("两次密码不一致", clickForToast(reg2, R.id.tv_finish));
    }

    @Test
    public void loginSavesUserAndFinishesAndLinksOpenPdf() {
        assertEquals("登录成功", logIn(MOBILE, PASSWORD));
        assertEquals(MOBILE, UserManager.getInstance().getMobile());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The agreement link starts an activity whose path extra ends in .pdf.
        click(login, R.id.tv_xieyi);
        assertTrue(shadowOf(login).getNextStartedActivity().getStringExtra("path").endsWith(".pdf"));
    }

    @Test
    public void loginNeedsAgreementAndRightPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.edtMobile.setText(MOBILE);
        login.edtPwd.setText(PASSWORD);
        // Even with the right password, the login is refused while img_check has not been clicked.
        assertEquals("同意用户协议才能登录", clickForToast(login, R.id.tv_login));
        assertEquals("密码错误", logIn(MOBILE, "wrong1"));
        // Neither failed attempt leaves a user stored.
        assertFalse(UserManager.getInstance().isLoggedIn());
    }

    @Test
    public void forgottenPasswordResetWithSmsCode() {
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        forget.edtMobile.setText(MOBILE);
        // Sending a code to a registered mobile succeeds here, while registration refuses the same
        // mobile.
        assertEquals("发送成功", clickForToast(forget, R.id.tv_code));
        forget.edtCode.setText(server.lastSmsCode(MOBILE));
        forget.edtPwd.setText("654321");
        forget.edtPwd2.setText("654321");
        assertEquals("修改成功", clickForToast(forget, R.id.tv_finish));
        // After the reset the old password fails and the new one works, so the change reached the
        // server.
        assertTrue(forget.isFinishing());
        assertEquals("密码错误", logIn(MOBILE, PASSWORD));
        assertEquals("登录成功", logIn(MOBILE, "654321"));
    }

    @Test
    public void meShowsProfileAndVipStateAndGatesEntries() {
        // mode 0 shows the VIP and membership parts that audit mode 1 hides.
        JYFApplication.mode = 0;
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity host = controller.get();
        MeFragment me = new MeFragment();
        // commitNow attaches the fragment at once, so its views exist for the checks that follow.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        assertEquals("注册/登录", me.tvName.getText().toString());
        // Without a login, the collection entry sends the user to LoginActivity.
        me.getView().findViewById(R.id.ll_collection).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        TestSupport.login(VIP_MOBILE);
        // Pausing and resuming makes the fragment read the newly logged-in user. The profile text
        // arrives later, hence the wait.
        controller.pause().resume();
        waitFor(() -> "会员小红".equals(me.tvName.getText().toString()));
        // A VIP user gets the badge, an expiry line and the renewal label.
        assertEquals(View.VISIBLE, me.imgVIP.getVisibility());
        assertTrue(me.tvTime.getText().toString().startsWith("会员到期日:"));
        assertEquals("立即续费", me.tvOpen.getText().toString());
        // Once logged in, the avatar opens settings rather than login.
        me.imgHead.performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        UserManager.getInstance().logout();
        controller.pause().resume();
        // After logout the guest labels are back right after the resume, with no wait for a reply.
        assertEquals("注册/登录", me.tvName.getText().toString());
        assertEquals("开通会员", me.tvOpen.getText().toString());

        TestSupport.login(MOBILE);
        controller.pause().resume();
        waitFor(() -> "小明".equals(me.tvName.getText().toString()));
        // A user without VIP has the badge and the expiry line gone but keeps the open-membership
        // label.
        assertEquals(View.GONE, me.imgVIP.getVisibility());
        assertEquals(View.GONE, me.tvTime.getVisibility());
        assertEquals("开通会员", me.tvOpen.getText().toString());
    }

    @Test
    public void auditModeHidesVipCoursesAndPrint() {
        JYFApplication.mode = 1;
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MeFragment me = new MeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        // rlVip becomes INVISIBLE, not GONE, so it keeps its space, while the course and print
        // entries collapse.
        assertEquals(View.INVISIBLE, me.rlVip.getVisibility());
        assertEquals(View.GONE, me.llCourse.getVisibility());
        assertEquals(View.GONE, me.llPrint.getVisibility());
    }

    @Test
    public void settingsShowProfileAndChangeSex() {
        TestSupport.login(MOBILE);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("小明", setting.tvName.getText().toString());
        // The phone is shown masked, with its middle four digits replaced by asterisks.
        assertEquals("138****0001", setting.tvPhone.getText().toString());
        assertEquals("男", setting.tvSex.getText().toString());
        assertEquals("1.0.0", setting.tvVersion.getText().toString());

        click(setting, R.id.ll_xingbie);
        // The sex picker is the dialog shown last. Choosing woman and confirming must end with
        // gender 2 in the stored user.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rl_woman).performClick();
        dialog.findViewById(R.id.tv_sure).performClick();
        waitFor(() -> "女".equals(setting.tvSex.getText().toString()));
        assertEquals(2, UserManager.getInstance().getUser().getGender());
        click(setting, R.id.ll_change_pwd);
        assertEquals(ChangePwdActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void takingAPhotoAfterTheCameraPermissionSetsTheHead() {
        TestSupport.login(MOBILE);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.ll_head);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_photo).performClick();
        ShadowActivity.PermissionsRequest ask = shadowOf(setting).getLastRequestedPermission();
        // Taking a photo first asks for the camera permission with request code 100.
        assertEquals(100, ask.requestCode);
        shadowOf(setting.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric only records permission requests, so the test grants CAMERA itself and calls
        // the callback with the same code and permissions.
        setting.onRequestPermissionsResult(100, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        // Once granted, the camera is started for a result with an output uri in EXTRA_OUTPUT.
        Intent camera = shadowOf(setting).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The result comes back with no data intent, so the photo is known only by that uri, which
        // later becomes the user's icon.
        shadowOf(setting).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor(() -> photo.toString().equals(UserManager.getInstance().getUser().getIcon()));
    }

    @Test
    public void changePasswordWithOldPassword() {
        TestSupport.login(MOBILE);
        ChangePwdActivity change = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        // edt1 holds the old password, edt2 the new one and edt3 its repeat.
        change.edt1.setText(PASSWORD);
        change.edt2.setText("654321");
        change.edt3.setText("654321");
        click(change, R.id.tv_save);
        // The screen finishing marks success, and logging in with the new password confirms the
        // server took it.
        waitFor(change::isFinishing);
        assertEquals("登录成功", logIn(MOBILE, "654321"));
    }

    @Test
    public void changePasswordRejectsMismatchAndWrongOldPassword() {
        TestSupport.login(MOBILE);
        ChangePwdActivity change = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        change.edt1.setText("wrong1");
        change.edt2.setText("654321");
        change.edt3.setText("654322");
        // The mismatch is reported first. Once the two match, the wrong old password is reported
        // and the screen stays open.
        assertEquals("两次密码不一致", clickForToast(change, R.id.tv_save));
        change.edt3.setText("654321");
        assertEquals("原密码错误", clickForToast(change, R.id.tv_save));
        assertFalse(change.isFinishing());
    }

    @Test
    public void logoutClearsUserAndServerSession() {
        TestSupport.login(MOBILE);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("已退出登录", clickForToast(setting, R.id.tv_logout));
        assertTrue(setting.isFinishing());
        assertFalse(UserManager.getInstance().isLoggedIn());
        // After logout, a profile request that names no user fails with the please-log-in error,
        // so the server session is gone too.
        assertEquals("请先登录", sessionProfileError());
    }

    @Test
    public void deleteAccountAsksServerAndLogsOut() {
        TestSupport.login(MOBILE);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.ll_delete);
        // Only the arrival of a toast is awaited here, not its text.
        int before = ShadowToast.shownToastCount();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > before);
        assertTrue(setting.isFinishing());
        assertFalse(UserManager.getInstance().isLoggedIn());
        // The server no longer knows the mobile after the deletion.
        assertEquals("该手机号未注册", logIn(MOBILE, PASSWORD));
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs what the click posted to the main looper. It does not wait for work on other
        // threads, which is why those replies need waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks and returns the next toast the screen shows. */
    private static String clickForToast(Activity activity, int id) {
        // Counting toasts before the click tells a new toast apart from one left by an earlier
        // step.
        int before = ShadowToast.shownToastCount();
        activity.findViewById(id).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    private static Intent awaitStarted(Activity activity, Class<?> target) {
        Intent[] next = new Intent[1];
        // The assignment inside the condition keeps the intent that ended the wait, because
        // getNextStartedActivity removes the intent it returns.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(target.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Logs in through LoginActivity with the agreement ticked; returns its toast. */
    private static String logIn(String mobile, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.edtMobile.setText(mobile);
        login.edtPwd.setText(password);
        click(login, R.id.img_check);
        String toast = clickForToast(login, R.id.tv_login);
        // The login screen must finish exactly when the toast is the success one.
        assertEquals("登录成功".equals(toast), login.isFinishing());
        return toast;
    }

    /** The error of a profile request that names no user, so the server falls back on the login cookie. */
    private static String sessionProfileError() {
        // null means no reply yet. Success stores "", so either outcome ends the wait.
        AtomicReference<String> error = new AtomicReference<>();
        ApiClient.getUserProfile("", new ApiCallback<UserProfileEntity>() {
            @Override
            public void onSuccess(UserProfileEntity result) {
                error.set("");
            }

            @Override
            public void onError(String msg) {
                error.set(msg);
            }
        });
        waitFor(() -> error.get() != null);
        return error.get();
    }
}
