// Stand-in for Curtain's Curtain (com.qw.curtain.lib), written from the app's callers.
package com.qw.curtain.lib;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * One guide step: a dimmed layer over the activity's content holding the top view layout. The
 * views to highlight are kept; no hole is cut for them.
 */
public class Curtain {
    final FragmentActivity activity;
    final List<View> highlightViews = new ArrayList<>();
    int topViewId;
    private FrameLayout layer;

    public Curtain(FragmentActivity activity) {
        this.activity = activity;
    }

    public Curtain with(View view) {
        highlightViews.add(view);
        return this;
    }

    public Curtain withPadding(View view, int padding) {
        if (!highlightViews.contains(view)) {
            highlightViews.add(view);
        }
        return this;
    }

    public Curtain setTopView(int layoutId) {
        this.topViewId = layoutId;
        return this;
    }

    /** The layer on screen while this step shows, else null. */
    public View getShownView() {
        return layer;
    }

    void show() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        layer = new FrameLayout(activity);
        layer.setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        // The layer takes every touch so the screen under the guide cannot be used.
        layer.setClickable(true);
        if (topViewId != 0) {
            LayoutInflater.from(activity).inflate(topViewId, layer, true);
        }
        decor.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    void dismiss() {
        if (layer != null && layer.getParent() instanceof ViewGroup) {
            ((ViewGroup) layer.getParent()).removeView(layer);
        }
        layer = null;
    }
}
