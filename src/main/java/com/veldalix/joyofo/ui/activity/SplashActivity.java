/*
 * Shows a fullscreen splash, asks for a one-time agreement consent, then loads app init data and
 * moves on to the main screen. initData checks a saved flag. If the flag is unset, a dialog that
 * cannot be cancelled asks for consent: accepting saves the flag and starts the same presenter
 * load, and closing finishes the activity. The presenter answers through onAppInit, which records
 * the audit mode on success and, two seconds later, opens the tablet or phone main activity.
 * onDestroy cancels that delayed jump if it is still pending.
 */
package com.veldalix.joyofo.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.veldalix.joyofo.R;
import com.veldalix.joyofo.base.BaseMvpActivity;
import com.veldalix.joyofo.base.JYFApplication;
import com.veldalix.joyofo.model.AppInitInfo;
import com.veldalix.joyofo.utils.AppManager;
import com.veldalix.joyofo.utils.ScreenUtils;
import com.veldalix.joyofo.utils.SharedPreferencesMgr;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.callback.AppInitCallback;

import app.presenter.AppInitPresenter;

import dialog.CustomDialog;

public class SplashActivity extends BaseMvpActivity<AppInitPresenter> implements AppInitCallback {
    /**
     * Created only in onAppInit and null until then, which is why onDestroy checks it.
     */
    private Handler jumpHandler;

    @Override
    public void initLayout() {
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onDestroy() {
        if (jumpHandler != null) {
            // A null token removes every pending post, so the delayed jumpToMain cannot start a
            // main activity after this one is destroyed.
            jumpHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The default is false, so on first run, when nothing has been saved yet, the dialog is
        // shown before any loading.
        boolean isAgree = SharedPreferencesMgr.getBoolean("isAgreeAgreement", false);
        if (isAgree) {
            presenter.loadAppInit();
        } else {
            showAgreementDialog();
        }
    }

    public final void showAgreementDialog() {
        final Dialog dialog = new CustomDialog(this, R.style.customDialog, R.layout.dialog_agree_agreement);
        dialog.show();
        // With cancel disabled both here and on the next line, back presses and outside taps do
        // nothing, leaving only the agree and close buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        TextView tv_warn = dialog.findViewById(R.id.tv_warn);
        dialog.findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // Saved before the load starts, so later launches skip the dialog even if this
                // load fails.
                SharedPreferencesMgr.setBoolean("isAgreeAgreement", true);
                presenter.loadAppInit();
            }
        });
        dialog.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // Declining closes the splash without ever loading init data.
                finish();
            }
        });
        String str = getResources().getString(R.string.des_agreement);
        // Color and link the two agreement names inside the notice text
        SpannableStringBuilder style = new SpannableStringBuilder(str);
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#7FEAA8"));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#7FEAA8"));
        // Offsets index into the des_agreement text: 85 to 91 colors characters 85 through 90, and
        // 92 to 98 colors 92 through 97, leaving character 91 plain. Editing the string resource
        // without updating these numbers moves the highlight.
        style.setSpan(foregroundColorSpan1, 85, 91, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(foregroundColorSpan2, 92, 98, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(context, PDFActivity.class);
                intent.putExtra("path", "http://files.example/other/1753691650-eba6b8b5a2.pdf");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Drops the default link underline, so the color alone marks the link.
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(context, PDFActivity.class);
                intent.putExtra("path", "http://files.example/other/1753691650-eba6b8b5a2.pdf");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // Uses the same ranges as the color spans, so the tappable text is exactly the colored
        // text.
        style.setSpan(clickableSpan1, 85, 91, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(clickableSpan2, 92, 98, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, the TextView does not pass taps on to the ClickableSpans.
        tv_warn.setMovementMethod(LinkMovementMethod.getInstance());
        tv_warn.setText(style);
        // An all-transparent highlight keeps a tapped link from flashing a background color.
        tv_warn.setHighlightColor(Color.parseColor("#00000000"));
    }

    @Override
    public AppInitPresenter createPresenter() {
        return new AppInitPresenter(this);
    }

    @Override
    public void onAppInit(boolean result, String msg, AppInitInfo appInitInfo) {
        // On failure the mode keeps its previous value, and the jump to the main screen still
        // happens.
        if (result) {
            JYFApplication.mode = appInitInfo.getIs_audit_version();
        }
        jumpHandler = new Handler();
        // The 2000 ms delay keeps the splash visible for two seconds after the init result
        // arrives, whether the load succeeded or failed.
        jumpHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                jumpToMain();
            }
        }, 2000);
    }

    public final void jumpToMain() {
        // The tablet check picks which main activity is started; both branches then finish the
        // splash the same way.
        if (ScreenUtils.isTabletDevice(context)) {
            startActivity(new Intent(this, MainActivityPad.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        AppManager.getAppManager().finishActivity(this);
    }

    public final void initComponents() {
        // Runs the three setup steps, which are empty here, in this order and then registers with
        // WeChat.
        prepareLaunch();
        setupListeners();
        setupViews();
        registerWeChat();
    }

    public final void prepareLaunch() {
    }

    public final void setupListeners() {
    }

    public final void setupViews() {
    }

    public final void registerWeChat() {
        // Uses the application context rather than this activity, and keeps the API handle only as
        // a local, so nothing is kept after registration.
        IWXAPI api = WXAPIFactory.createWXAPI(JYFApplication.getAppContext(), null);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }
}
