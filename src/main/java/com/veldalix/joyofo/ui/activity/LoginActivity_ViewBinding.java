/*
 * Binds LoginActivity's text, edit and checkbox views from the view tree and attaches debouncing
 * click listeners that call its login, register, password-reset, checkbox, back and agreement
 * handlers. Both the register text and the register image call register. Each clickable view is
 * kept in a field so unbind can remove its listener. unbind then nulls the activity's view fields
 * and throws if the bindings were already cleared.
 */
package com.veldalix.joyofo.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldalix.joyofo.R;

public class LoginActivity_ViewBinding implements Unbinder {
    public LoginActivity target;

    /**
     * One field per clickable view, seven in all, kept only so unbind can detach each listener.
     */
    public View loginView;
    public View regView;
    public View imgRegView;
    public View forgetPwdView;
    public View checkView;
    public View backView;
    public View xieyiView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches the decor view, so any id in the activity's layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // The view is looked up once and used both as a field and as a click source; the
        // description names both for the error thrown if the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'login'");
        // castView checks the type and throws if the layout holds a different view class under
        // this id.
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        loginView = view;
        // The debouncing listener turns rapid repeated taps into one call, so a double tap does
        // not send two login requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.login();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reg, "field 'tvReg' and method 'register'");
        target.tvReg = Utils.castView(view, R.id.tv_reg, "field 'tvReg'", TextView.class);
        regView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.register();
            }
        });
        // Edit fields take no click handler, so they are found and type-checked in one step.
        target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
        target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForget' and method 'findPwd'");
        target.tvForget = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForget'", TextView.class);
        forgetPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.findPwd();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_check, "field 'imgCheck' and method 'agreeXY'");
        target.imgCheck = Utils.castView(view, R.id.img_check, "field 'imgCheck'", ImageView.class);
        checkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.agreeXY();
            }
        });
        // img_reg has no activity field; only its listener is bound, and it calls the same
        // register handler as tv_reg.
        view = Utils.findRequiredView(source, R.id.img_reg, "method 'register'");
        imgRegView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.register();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'xieyi'");
        xieyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.xieyi();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // Clearing target first means a second unbind throws here instead of calling methods on
        // views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLogin = null;
        target.tvReg = null;
        target.edtMobile = null;
        target.edtPwd = null;
        target.tvForget = null;
        target.imgCheck = null;

        // Removing each listener drops the reference it holds to the activity through target.
        loginView.setOnClickListener(null);
        loginView = null;
        regView.setOnClickListener(null);
        regView = null;
        forgetPwdView.setOnClickListener(null);
        forgetPwdView = null;
        checkView.setOnClickListener(null);
        checkView = null;
        imgRegView.setOnClickListener(null);
        imgRegView = null;
        backView.setOnClickListener(null);
        backView = null;
        xieyiView.setOnClickListener(null);
        xieyiView = null;
    }
}
