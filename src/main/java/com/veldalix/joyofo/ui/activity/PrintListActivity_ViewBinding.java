/*
 * Butter Knife binding for PrintListActivity. It fills tvTitle, tvNum, imgBack and view from the
 * source view, sends debounced clicks on the back image to back() and on tv_buy to buy(), and
 * keeps both clickable views so that unbind() can detach their listeners. A second unbind()
 * throws.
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

public class PrintListActivity_ViewBinding implements Unbinder {

    public PrintListActivity activity;

    /**
     * Kept only so that unbind can remove its click listener.
     */
    public View backButton;

    public View buyButton;

    @UiThread
    public PrintListActivity_ViewBinding(PrintListActivity activity) {
        // Lookups start from the decor view, so the activity's layout must already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public PrintListActivity_ViewBinding(final PrintListActivity activity, View source) {
        this.activity = activity;

        activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        activity.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNum'", TextView.class);
        // One lookup serves both the imgBack field and the back() click, so the view is found
        // first and then cast.
        backButton = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'back'");
        activity.imgBack = Utils.castView(backButton, R.id.img_back, "field 'imgBack'", ImageView.class);
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.back();
            }
        });
        activity.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        // tv_buy is bound only for its click and has no field in the activity.
        buyButton = Utils.findRequiredView(source, R.id.tv_buy, "method 'buy'");
        buyButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.buy();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PrintListActivity activity = this.activity;
        if (activity == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.activity = null;

        activity.tvTitle = null;
        activity.tvNum = null;
        activity.imgBack = null;
        activity.view = null;
        // Each listener is removed before its view reference is dropped, so later taps no longer
        // reach the activity.
        backButton.setOnClickListener(null);
        backButton = null;
        buyButton.setOnClickListener(null);
        buyButton = null;
    }
}
