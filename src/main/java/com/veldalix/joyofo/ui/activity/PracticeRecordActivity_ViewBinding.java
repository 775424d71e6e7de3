/*
 * Butter Knife binding for PracticeRecordActivity. It fills the activity's tvTitle, imgBack,
 * llBottom, view, tvAll and tvRight fields from the source view and attaches one debounced click
 * listener to the back image. unbind() nulls those fields, detaches the listener and throws if
 * called twice.
 */
package com.veldalix.joyofo.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldalix.joyofo.R;

public class PracticeRecordActivity_ViewBinding implements Unbinder {

    public PracticeRecordActivity activity;

    /**
     * Holds the back image so that unbind can detach its listener.
     */
    public View butterknife;

    @UiThread
    public PracticeRecordActivity_ViewBinding(PracticeRecordActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public PracticeRecordActivity_ViewBinding(final PracticeRecordActivity activity, View source) {
        this.activity = activity;

        activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The back image is found once and then cast, because one view serves a field and two
        // click methods.
        View imgBackView = Utils.findRequiredView(source, R.id.img_back,
                "field 'imgBack', method 'back', and method 'bindClick'");
        activity.imgBack = Utils.castView(imgBackView, R.id.img_back, "field 'imgBack'", ImageView.class);
        butterknife = imgBackView;
        imgBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // One click runs both methods bound to img_back, back() first and then bindClick.
                activity.back();
                activity.bindClick(v);

            }
        });
        activity.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        activity.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        activity.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
        // The tv_choose view is stored in the activity's tvRight field.
        activity.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvRight'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PracticeRecordActivity activity = this.activity;
        if (activity == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.activity = null;

        activity.tvTitle = null;
        activity.imgBack = null;
        activity.llBottom = null;
        activity.view = null;
        activity.tvAll = null;
        activity.tvRight = null;

        // The listener is cleared before the reference is dropped, so the view no longer calls
        // into the activity.
        butterknife.setOnClickListener(null);
        butterknife = null;
    }
}
