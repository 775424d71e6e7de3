/*
 * Butter Knife binding for PDFActivity. The constructor finds the PDF view and the back image in
 * the source view, writes the PDFView into the activity's field, and sends debounced clicks on the
 * back image to activity.back(). unbind() reverses both steps and can succeed only once.
 */
package com.veldalix.joyofo.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.veldalix.joyofo.R;

public class PDFActivity_ViewBinding implements Unbinder {

    public PDFActivity activity;

    public View butterknife;

    @UiThread
    public PDFActivity_ViewBinding(PDFActivity activity) {
        // With no explicit source, lookups start from the window's decor view, so the activity's
        // layout must already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public PDFActivity_ViewBinding(final PDFActivity activity, View source) {
        this.activity = activity;

        // Butter Knife's required lookups throw if the id is missing or the view has the wrong
        // type, naming the field or method in the message.
        activity.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
        butterknife = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
        butterknife.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PDFActivity activity = this.activity;
        // A second call finds activity already null and throws, so bindings are cleared at most
        // once.
        if (activity == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.activity = null;

        activity.pdfView = null;

        butterknife.setOnClickListener(null);
        butterknife = null;
    }
}
