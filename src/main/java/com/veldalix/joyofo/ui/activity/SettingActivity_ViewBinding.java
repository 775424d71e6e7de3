/*
 * Connects SettingActivity's view fields and click handlers to the views in its layout, and later
 * detaches them. The constructor looks up each required view by id in the source tree and stores
 * six of them on the activity. It keeps its own reference to each of the eight clickable views and
 * gives each a debouncing listener that calls one no-argument method on the activity. unbind
 * releases everything it set up, and calling it again afterward throws.
 */
package com.veldalix.joyofo.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldalix.joyofo.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; unbind treats null as "already released" and
     * uses it as its guard.
     */
    public SettingActivity target;
    /**
     * Clickable views are held here rather than on the activity, so unbind can remove each
     * listener without reaching through the target.
     */
    public View imgBackView;
    public View tvLogoutView;
    public View llXieyiView;
    public View llNameView;
    public View llChangePwdView;
    public View llXingbieView;
    public View llHeadView;
    public View llDeleteView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity settingActivity) {
        // Binds against the window's decor view, so the id lookups search the activity's whole
        // view hierarchy.
        this(settingActivity, settingActivity.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and the string names the field
        // so the failure points at the broken binding; findRequiredViewAsType also checks the view
        // against the given class.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);

        // Here the string only labels the error if the view is missing, naming the handler method
        // instead of a field.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
        imgBackView = view;

        ((View) view).setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View p1) {
                    // Calls the final constructor parameter, not this.target, so the listener
                    // still reaches the activity after unbind nulls the field; removing the
                    // listener in unbind is what stops that.
                    target.back();
                }
            });

        view = Utils.findRequiredView(source, R.id.tv_logout, "method 'logout'");
        tvLogoutView = view;

        ((View) view).setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View p1) {
                    target.logout();
                }
            });

        view = Utils.findRequiredView(source, R.id.ll_xieyi, "method 'xieyi'");
        llXieyiView = view;

        ((View) view).setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View p1) {
                    target.xieyi();
                }
            });

        view = Utils.findRequiredView(source, R.id.ll_name, "method 'changeName'");
        llNameView = view;

        ((View) view).setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View p1) {
                    target.changeName();
                }
            });

        view = Utils.findRequiredView(source, R.id.ll_change_pwd, "method 'changePwd'");
        llChangePwdView = view;

        ((View) view).setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View p1) {
                    target.changePwd();
                }
            });

        view = Utils.findRequiredView(source, R.id.ll_xingbie, "method 'changeSex'");
        llXingbieView = view;

        ((View) view).setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View p1) {
                    target.changeSex();
                }
            });

        view = Utils.findRequiredView(source, R.id.ll_head, "method 'showChangeHeadDialog'");
        llHeadView = view;

        ((View) view).setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View p1) {
                    target.showChangeHeadDialog();
                }
            });

        view = Utils.findRequiredView(source, R.id.ll_delete, "method 'delete'");
        llDeleteView = view;

        ((View) view).setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View p1) {
                    target.delete();
                }
            });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity settingActivity = target;
        if (settingActivity == null) {
            // A second unbind lands here, because target is nulled just below on the first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so this binding no longer holds the activity.
        target = null;

        // Nulls the activity's bound fields so they stop referencing the views.
        settingActivity.view = null;
        settingActivity.imgHead = null;
        settingActivity.tvName = null;
        settingActivity.tvPhone = null;
        settingActivity.tvSex = null;
        settingActivity.tvVersion = null;

        // The anonymous listener captures the activity, so leaving it on the view would keep the
        // activity reachable through the view.
        imgBackView.setOnClickListener(null);
        imgBackView = null;

        tvLogoutView.setOnClickListener(null);
        tvLogoutView = null;

        llXieyiView.setOnClickListener(null);
        llXieyiView = null;

        llNameView.setOnClickListener(null);
        llNameView = null;

        llChangePwdView.setOnClickListener(null);
        llChangePwdView = null;

        llXingbieView.setOnClickListener(null);
        llXingbieView = null;

        llHeadView.setOnClickListener(null);
        llHeadView = null;

        llDeleteView.setOnClickListener(null);
        llDeleteView = null;
    }
}
