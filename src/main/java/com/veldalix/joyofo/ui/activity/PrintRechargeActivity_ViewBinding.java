/*
 * Butter Knife binding for PrintRechargeActivity. It fills the activity's view, tvPrice, tvName,
 * tvNum and tvTotalPrice fields from the source view. It attaches debounced click listeners that
 * route img_back, tv_jian, tv_add and tv_pay to back(), jian(), add() and pay(). unbind() nulls
 * the fields, detaches all four listeners and throws on a second call.
 */
package com.veldalix.joyofo.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldalix.joyofo.R;

public class PrintRechargeActivity_ViewBinding implements Unbinder {
    public PrintRechargeActivity activity;

    /**
     * These four button views are bound only to methods, so they are kept here rather than in
     * activity fields, for unbind to detach.
     */
    public View backButton;

    public View minusButton;

    public View addButton;

    public View payButton;

    @UiThread
    public PrintRechargeActivity_ViewBinding(PrintRechargeActivity activity) {
        // Lookups start from the decor view, so setContentView must already have run.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public PrintRechargeActivity_ViewBinding(final PrintRechargeActivity activity, View source) {
        this.activity = activity;

        // Each required lookup throws if its id is absent from the layout, so the layout must
        // contain all nine ids.
        activity.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        activity.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        activity.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        activity.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        activity.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotalPrice'", TextView.class);
        backButton = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.back();
            }
        });
        // Butter Knife's DebouncingOnClickListener ignores a click that arrives before the
        // previous click's re-enable post has run. Two taps in the same frame therefore call
        // jian(), add() or pay() only once.
        minusButton = Utils.findRequiredView(source, R.id.tv_jian, "method 'jian'");
        minusButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.jian();
            }
        });

        addButton = Utils.findRequiredView(source, R.id.tv_add, "method 'add'");
        addButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.add();
            }
        });

        // pay() starts the order request, so debouncing here keeps a rapid double tap from sending
        // two requests.
        payButton = Utils.findRequiredView(source, R.id.tv_pay, "method 'pay'");
        payButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.pay();
            }
        });
    }


    @Override
    @CallSuper
    public void unbind() {
        PrintRechargeActivity activity = this.activity;
        // A second unbind finds activity null and throws instead of clearing twice.
        if (activity == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.activity = null;

        activity.view = null;
        activity.tvPrice = null;
        activity.tvName = null;
        activity.tvNum = null;
        activity.tvTotalPrice = null;

        // Listeners are removed before the references are dropped, so later taps on these views do
        // nothing.
        backButton.setOnClickListener(null);
        backButton = null;
        minusButton.setOnClickListener(null);
        minusButton = null;
        addButton.setOnClickListener(null);
        addButton = null;
        payButton.setOnClickListener(null);
        payButton = null;
    }
}
