/*
 * Reads its look from attributes once in the constructor. onDraw then paints the grey ring, the
 * progress arc and the optional percent text with one reused Paint. setMax and setProgress store
 * clamped values and call postInvalidate, so they may be called off the UI thread. Progress is
 * clamped against the max current at that moment, so set the max first; a later setMax does not
 * re-clamp progress.
 */
package com.veldalix.joyofo.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.veldalix.joyofo.R;

/**
 * Circular progress: a ring in roundColor with the progress arc in roundProgressColor drawn from
 * the top clockwise, optionally the percentage in the middle. Attributes are
 * R.styleable.RoundProgressBar; style 0 (STROKE) draws an arc, 1 (FILL) a filled sector.
 */
public class RoundProgressBar extends View {

    public static final int STROKE = 0;
    public static final int FILL = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int roundColor;
    private int roundProgressColor;
    private float roundWidth;
    private int textColor;
    private float textSize;
    private boolean textIsDisplayable;
    private int style;
    private int max;
    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
        roundColor = a.getColor(R.styleable.RoundProgressBar_roundColor, Color.LTGRAY);
        roundProgressColor = a.getColor(R.styleable.RoundProgressBar_roundProgressColor, Color.GREEN);
        // The defaults 5 and 15 are used as raw pixels, not dp or sp.
        roundWidth = a.getDimension(R.styleable.RoundProgressBar_roundWidth, 5);
        textColor = a.getColor(R.styleable.RoundProgressBar_textColor, Color.GREEN);
        textSize = a.getDimension(R.styleable.RoundProgressBar_textSize, 15);
        textIsDisplayable = a.getBoolean(R.styleable.RoundProgressBar_textIsDisplayable, false);
        style = a.getInt(R.styleable.RoundProgressBar_style, STROKE);
        // Progress starts at 0, so a fresh view draws only the ring.
        max = a.getInteger(R.styleable.RoundProgressBar_max, 100);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Width sets both the x and y centre, so the view should be square. Half the stroke is
        // subtracted so the ring stays inside the bounds: width 100 and roundWidth 10 give centre
        // 50, radius 45, outer edge at 100.
        float centre = getWidth() / 2f;
        float radius = centre - roundWidth / 2;

        // The Paint is shared across draws, so each pass resets it before the ring.
        paint.setShader(null);
        paint.setColor(roundColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        canvas.drawCircle(centre, centre, radius, paint);

        // Progress 30 of max 120 sweeps 90 degrees. A max of 0 draws no arc instead of dividing by
        // zero.
        float sweep = max > 0 ? 360f * progress / max : 0f;
        paint.setColor(roundProgressColor);
        oval.set(centre - radius, centre - radius, centre + radius, centre + radius);
        if (style == FILL) {
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            // Starting at -90 puts the arc's start at 12 o'clock. useCenter true closes the arc
            // into a pie wedge.
            canvas.drawArc(oval, -90, sweep, true, paint);
        } else {
            canvas.drawArc(oval, -90, sweep, false, paint);
        }

        if (textIsDisplayable) {
            // The long multiply keeps large progress values from overflowing int. Progress 30 of
            // max 120 shows 25%.
            int percent = max > 0 ? (int) (100L * progress / max) : 0;
            // The stroke width and style left by the arc drawing would otherwise outline the text.
            paint.setStrokeWidth(0);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(textColor);
            paint.setTextSize(textSize);
            String text = percent + "%";
            float textWidth = paint.measureText(text);
            // A baseline at centre plus half the text size roughly centres the text vertically.
            canvas.drawText(text, centre - textWidth / 2, centre + textSize / 2, paint);
        }
    }

    public synchronized int getMax() {
        return max;
    }

    /**
     * A negative max is taken as 0.
     */
    public synchronized void setMax(int max) {
        // A negative max is stored as 0, which also blocks division in onDraw.
        this.max = Math.max(max, 0);
        postInvalidate();
    }

    /**
     * Clamped to 0..max.
     */
    public synchronized void setProgress(int progress) {
        // With max 100, 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(progress, max));
        postInvalidate();
    }
}
