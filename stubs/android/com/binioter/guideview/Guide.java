// Stand-in for GuideView's Guide (com.binioter.guideview), written from the app's callers.
package com.binioter.guideview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A mask over the activity's content with the builder's components placed around the target view.
 */
public class Guide {
    private final GuideBuilder builder;
    private FrameLayout mask;

    Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    public void show(Activity activity) {
        if (mask != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        mask = new FrameLayout(activity);
        // This stub's mask is one flat translucent colour over the whole window, and it ignores
        // highTargetCorner. GuideView's mask instead leaves the target's padded, rounded area
        // clear.
        mask.setBackgroundColor(Color.argb(builder.alpha, 0, 0, 0));
        mask.setClickable(true);
        if (builder.autoDismiss) {
            mask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        Rect target = new Rect();
        if (builder.targetView != null) {
            int[] location = new int[2];
            builder.targetView.getLocationInWindow(location);
            int padding = builder.highTargetPadding;
            target.set(location[0] - padding, location[1] - padding,
                    location[0] + builder.targetView.getWidth() + padding,
                    location[1] + builder.targetView.getHeight() + padding);
        }
        float density = activity.getResources().getDisplayMetrics().density;
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : builder.components) {
            View view = component.getView(inflater);
            if (view == null) {
                continue;
            }
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            place(params, component, target, view.getMeasuredWidth(), view.getMeasuredHeight());
            params.leftMargin += (int) (component.getXOffset() * density);
            params.topMargin += (int) (component.getYOffset() * density);
            mask.addView(view, params);
        }
        decor.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.listener != null) {
            builder.listener.onShown();
        }
    }

    private static void place(FrameLayout.LayoutParams params, Component component, Rect target, int width, int height) {
        int anchor = component.getAnchor();
        int fit = component.getFitPosition();
        boolean horizontalSide = anchor == Component.ANCHOR_LEFT || anchor == Component.ANCHOR_RIGHT;
        int x;
        int y;
        if (horizontalSide) {
            x = anchor == Component.ANCHOR_LEFT ? target.left - width : target.right;
            y = fit == Component.FIT_START ? target.top
                    : fit == Component.FIT_END ? target.bottom - height : target.centerY() - height / 2;
        } else {
            y = anchor == Component.ANCHOR_TOP ? target.top - height
                    : anchor == Component.ANCHOR_OVER ? target.top : target.bottom;
            x = fit == Component.FIT_START ? target.left
                    : fit == Component.FIT_END ? target.right - width : target.centerX() - width / 2;
        }
        params.leftMargin = Math.max(0, x);
        params.topMargin = Math.max(0, y);
    }

    /** The mask on screen while the guide shows, else null. */
    public View getShownView() {
        return mask;
    }

    public void dismiss() {
        if (mask == null) {
            return;
        }
        if (mask.getParent() instanceof ViewGroup) {
            ((ViewGroup) mask.getParent()).removeView(mask);
        }
        mask = null;
        if (builder.listener != null) {
            builder.listener.onDismiss();
        }
    }
}
