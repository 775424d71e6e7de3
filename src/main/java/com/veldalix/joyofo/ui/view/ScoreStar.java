/*
 * Draws a row of rating stars and lets the user set a mark by touching or dragging across them.
 * Attributes give the count, size, gap and two drawables. The empty star is drawn in every slot,
 * then the filled star, turned into a bitmap shader, is painted over whole and partial slots up to
 * the mark. setStarMark rounds the mark, tells the change listener and redraws, and touch events
 * turn the x position into a mark when grading is enabled.
 */
package com.veldalix.joyofo.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.veldalix.joyofo.R;

//APP评分控件
public class ScoreStar extends View {
    //间隔
    public int starPadding = 0;
    //大小
    public int starSize;
    //数量
    public int starCount = 5;
    //当前评分
    public float starMark = 0;
    //是否只返回整数值
    public boolean integerMark = false;
    //画笔
    public Paint paint;
    //空心图片
    public Drawable starDrawable;
    //实心图片
    public Bitmap starBitmap;
    //是否可以评分
    public boolean canGrade = false;

    public ScoreStar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    //drawble转为bitmap
    public final Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // 新建个指定宽高的Bitmap
        Bitmap bitmap = Bitmap.createBitmap(
                starSize,
                starSize,
                Bitmap.Config.ARGB_8888);
        // 将Drawable的内容添加到Canvas
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, starSize, starSize);
        drawable.draw(canvas);

        return bitmap;
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        setClickable(true);
        // Values are read by index into the RatingBar styleable: 0 count, 1 gap, 2 empty drawable,
        // 3 filled drawable, 4 size.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);

        //获取自定义属性和默认值
        starPadding = (int) typedArray
                .getDimension(1, 0);
        starSize = (int) typedArray
                .getDimension(4, 20);
        starCount = typedArray
                .getInteger(0, 5);
        starDrawable = typedArray.getDrawable(2);
        Drawable temp = typedArray.getDrawable(3);
        // Runs after starSize is read, since the bitmap is made starSize square; a missing
        // drawable gives null and leaves the paint without a shader.
        starBitmap = drawableToBitmap(temp);

        //typedArray用完后回收
        typedArray.recycle();

        //用bitmap初始化画笔shader
        paint = new Paint();
        paint.setAntiAlias(true);
        if (starBitmap != null) {
            paint.setShader(new BitmapShader(starBitmap,
                    Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the incoming specs: five 20 px stars with a 4 px gap measure 5*20 + 4*4 = 116 by
        // 20.
        setMeasuredDimension(starCount * starSize + starPadding *
                (starCount - 1), starSize);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn unless both star images were supplied.
        if (starBitmap == null || starDrawable == null) {
            return;
        }


        //绘制空星星
        for (int i = 0; i < starCount; i++) {
            starDrawable.setBounds((starPadding + starSize) * i, 0, (starPadding + starSize) * i + starSize, starSize);
            starDrawable.draw(canvas);
        }

        //绘制实心星星


        if (starMark > 1) {
            // The shader is fixed in canvas coordinates, so each translate moves the bitmap along
            // with the rect, and every drawRect at the origin shows one whole star.
            canvas.drawRect(0, 0, starSize, starSize, paint);
            if (starMark - ((int) starMark) == 0) {
                for (int i = 1; i < starMark; i++) {
                    canvas.translate(starPadding + starSize, 0);
                    canvas.drawRect(0, 0, starSize, starSize, paint);
                }
            } else {
                // For mark 3.5 this loop draws stars 2 and 3 (i = 1, 2 while i < 2.5), then the
                // partial rect below covers 0.5 of the fourth; for 1.5 the loop is skipped.
                for (int i = 1; i < starMark - 1; i++) {
                    canvas.translate(starPadding + starSize, 0);
                    canvas.drawRect(0, 0, starSize, starSize, paint);
                }
                canvas.translate(starPadding + starSize, 0);
                canvas.drawRect(0, 0, 1.0f * Math.round((starMark - ((int) starMark)) * 10) / 10 * starSize, starSize, paint);
            }
        } else {
            // Marks up to 1 draw one slot scaled by the mark; 0 draws nothing.
            canvas.drawRect(0, 0, starSize * starMark, starSize, paint);
        }
    }

    public interface OnStarChangeListener {
        public void onStarChange(float mark);
    }

    public OnStarChangeListener starChangeListener;
    public OnMoveOrDownListener moveOrDownListener;

    public interface OnMoveOrDownListener {
        public void onMoveOrDown(float mark);
    }

    public OnMoveOrDownListener getOnMoveOrDownListener() {
        return moveOrDownListener;
    }

    public void setOnMoveOrDownListener(OnMoveOrDownListener moveOrDownListener) {
        this.moveOrDownListener = moveOrDownListener;
    }

    public void setOnStarChangeListener(OnStarChangeListener starChangeListener) {
        this.starChangeListener = starChangeListener;
    }

    public float getStarMark() {
        return starMark;
    }

    public void setStarMark(float mark) {
        // ceil turns 2.1 into 3; otherwise the mark is rounded to one decimal, so 2.46 becomes
        // round(24.6) / 10 = 2.5.
        if (integerMark)
            this.starMark = (int) Math.ceil(mark);
        else
            this.starMark = 1.0f * Math.round((mark) * 10) / 10;
        if (starChangeListener != null) {
            // This listener gets the rounded mark, while moveOrDownListener in onTouchEvent gets
            // the raw one.
            starChangeListener.onStarChange(starMark);
        }
        invalidate();
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    public void setCanGrade(boolean canGrade) {
        this.canGrade = canGrade;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        // x is clamped to the measured width, so a drag past either end gives a mark of 0 or
        // starCount.
        if (x < 0) {
            x = 0;
        }
        if (x > getMeasuredWidth()) {
            x = getMeasuredWidth();
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (canGrade) {
                    // Each star's share includes its gap: with width 116 and 5 stars one unit is
                    // 23.2 px, so x = 58 gives 2.5.
                    setStarMark(x * 1.0f / (getMeasuredWidth() * 1.0f / starCount));
                    if (moveOrDownListener != null) {
                        moveOrDownListener.onMoveOrDown(x * 1.0f / (getMeasuredWidth() * 1.0f / starCount));
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (canGrade) {
                    setStarMark(x * 1.0f / (getMeasuredWidth() * 1.0f / starCount));
                    if (moveOrDownListener != null) {
                        moveOrDownListener.onMoveOrDown(x * 1.0f / (getMeasuredWidth() * 1.0f / starCount));
                    }
                }
                break;
        }
        invalidate();
        // Because initAttributes made the view clickable, the base onTouchEvent returns true,
        // which keeps MOVE events coming after DOWN.
        return super.onTouchEvent(event);
    }
}
