package com.veldalix.joyofo.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that takes touch events away from its children only while setNeedScroll is
 * true (HomeFragment sets it false at the top). Children scroll it through nested scrolling
 * either way.
 */
public class MyNestedScrollView extends NestedScrollView {

    private boolean needScroll = true;

    public MyNestedScrollView(Context context) {
        super(context);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNeedScroll(boolean needScroll) {
        this.needScroll = needScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // super always runs so the drag state stays in step with the events.
        boolean intercept = super.onInterceptTouchEvent(ev);
        return needScroll && intercept;
    }
}
