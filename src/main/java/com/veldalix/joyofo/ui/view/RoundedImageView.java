/*
 * Clips what the image view draws in onDraw to a rounded rectangle the size of the view, with a
 * fixed corner radius.
 */
package com.veldalix.joyofo.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

//设置圆角图片
public class RoundedImageView extends AppCompatImageView {

    /**
     * Corner radius in raw pixels, not dp, so the corners look smaller on denser screens.
     */
    public static final int RADIUS = 8;

    public Paint paint;
    public Path path;

    public RoundedImageView(Context context) {
        super(context);
        init();
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The path is rebuilt on each draw from the current size, so a resize needs no extra call;
        // the background is drawn before onDraw and is not clipped.
        path.reset();
        path.addRoundRect(0, 0, getWidth(), getHeight(), RADIUS, RADIUS, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
