/*
 * Binds HLActivity's indicator, pager and overlay view from the view tree and wires the close
 * image to hideA through a debouncing click listener. unbind clears those fields and the listener,
 * and throws if it is called a second time.
 */
package com.veldalix.joyofo.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldalix.joyofo.R;
import com.veldalix.joyofo.ui.view.CustomViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HLActivity_ViewBinding implements Unbinder {
    public HLActivity target;

    /**
     * Kept so unbind can detach the close listener.
     */
    public View closeDialogView;

    @UiThread
    public HLActivity_ViewBinding(HLActivity target) {
        // Uses the window's decor view as the root, so every id is searched in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HLActivity_ViewBinding(final HLActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view is of another type, so a layout change fails at
        // bind time rather than later.
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.tableLayout, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", CustomViewPager.class);
        target.view1 = Utils.findRequiredView(source, R.id.view, "field 'view1'");
        view = Utils.findRequiredView(source, R.id.img_close_helian_dialog, "method 'hideA'");
        closeDialogView = view;
        // The debouncing listener collapses rapid repeated taps into one hideA call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.hideA(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HLActivity target = this.target;
        // Clearing target first makes a second unbind fail here instead of touching null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicIndicator = null;
        target.viewPager = null;
        target.view1 = null;

        closeDialogView.setOnClickListener(null);
        closeDialogView = null;
    }
}
