/*
 * Clips a RelativeLayout and everything it draws, background included, to a rectangle with only
 * its bottom-left corner rounded. draw opens two layers. The first holds a white mask, and the
 * second takes the view's drawing and is composited onto the mask with SRC_IN, so only pixels over
 * white survive. The two restores in draw close the layers in reverse order.
 */
package com.veldalix.joyofo.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.veldalix.joyofo.utils.ScreenUtils;

public class RoundRelativeLayout extends RelativeLayout {
    public Context context;
    /**
     * View-sized bounds, set on each layout; until the first layout the rect is empty.
     */
    public final RectF rect = new RectF();
    public final Paint maskPaint = new Paint();
    public final Paint fillPaint = new Paint();

    public float radius;

    public RoundRelativeLayout(Context context) {
        super(context);
        init(context);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void drawMask(Canvas canvas){
        canvas.saveLayer(rect,fillPaint,Canvas.ALL_SAVE_FLAG);
        // The full rounded shape comes first, so the squares below leave only the bottom-left
        // corner round.
        canvas.drawRoundRect(rect,radius,radius,fillPaint);

        // square off the top-left, top-right and bottom-right corners
        canvas.drawRect(0,0,radius,radius,fillPaint);
        canvas.drawRect(rect.right-radius,0,rect.right,radius,fillPaint);
        canvas.drawRect(rect.right-radius,rect.bottom-radius,rect.right,rect.bottom,fillPaint);
        canvas.saveLayer(rect,maskPaint,Canvas.ALL_SAVE_FLAG);
    }

    public final void init(Context context){
        this.context = context;
        // Defaults to 35dp in pixels; setRectAdius replaces it with a pixel value and redraws.
        radius = ScreenUtils.dip2px(35.0F);
        maskPaint.setAntiAlias(true);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.WHITE);
    }

    public final void updateRect(int width,int height){
        rect.set(0,0,width,height);
    }

    @Override
    public void draw(Canvas canvas) {
        drawMask(canvas);
        super.draw(canvas);
        // The two restores match the two saveLayer calls in drawMask: the first composites the
        // content through SRC_IN, and the second draws the masked result.
        canvas.restore();
        canvas.restore();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        updateRect(getWidth(),getHeight());
    }

    public void setRectAdius(float radius){
        this.radius = radius;
        invalidate();
    }
}
