/*
 * Connects TeachDetailActivity's layout for ButterKnife. The constructor fills the activity's
 * spacer, title and play-row fields and wires four debounced clicks to back, sample, fiveTeach and
 * tanzou. The clickable views are kept here so unbind can detach their listeners. unbind clears
 * every field and target, and a second call throws.
 */
package com.veldalix.joyofo.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldalix.joyofo.R;

public class TeachDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind checks it to reject a repeated call.
     */
    public TeachDetailActivity target;
    public View backView;
    public View sampleView;
    public View fiveView;
    public View learnView;

    @UiThread
    public TeachDetailActivity_ViewBinding(TeachDetailActivity teachDetailActivity) {
        // Searches from the decor view, so setContentView must have run first, as it does in
        // TeachDetailActivity.initLayout.
        this(teachDetailActivity, teachDetailActivity.getWindow().getDecorView());
    }

    @UiThread
    public TeachDetailActivity_ViewBinding(final TeachDetailActivity teachDetailActivity, View view) {
        this.target = teachDetailActivity;
        // A missing id or a view of the wrong class throws IllegalStateException naming the field.
        teachDetailActivity.view = Utils.findRequiredView(view, R.id.view, "field 'view'");
        teachDetailActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        teachDetailActivity.rlTanZou = Utils.findRequiredViewAsType(view, R.id.ll_tanzou, "field 'rlTanZou'", LinearLayout.class);
        // Click-only views: the activity has no fields for them, so these references are what
        // unbind uses.
        View back = Utils.findRequiredView(view, R.id.img_back, "method 'back'");
        this.backView = back;
        // The handlers take no arguments, so the tapped view is dropped, and the shared debounce
        // flag swallows a quick repeat tap.
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                teachDetailActivity.back();
            }
        });
        View sample = Utils.findRequiredView(view, R.id.tv_start_sample, "method 'sample'");
        this.sampleView = sample;
        sample.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                teachDetailActivity.sample();
            }
        });
        View five = Utils.findRequiredView(view, R.id.tv_start_five, "method 'fiveTeach'");
        this.fiveView = five;
        five.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                teachDetailActivity.fiveTeach();
            }
        });
        View learn = Utils.findRequiredView(view, R.id.tv_start_learn, "method 'tanzou'");
        this.learnView = learn;
        learn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                teachDetailActivity.tanzou();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TeachDetailActivity teachDetailActivity = this.target;
        if (teachDetailActivity != null) {
            // Cleared first so that a second unbind reaches the throw below.
            this.target = null;
            teachDetailActivity.view = null;
            teachDetailActivity.tvTitle = null;
            teachDetailActivity.rlTanZou = null;
            // Removing each listener drops the anonymous class that captures the activity.
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.sampleView.setOnClickListener(null);
            this.sampleView = null;
            this.fiveView.setOnClickListener(null);
            this.fiveView = null;
            this.learnView.setOnClickListener(null);
            this.learnView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
