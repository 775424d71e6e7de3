/*
 * Renders one tab title for a MagicIndicator CommonNavigator as centered text with 60dp side
 * padding and a bold typeface. The navigator calls onSelected and onDeselected, which write the
 * stored color, size and typeface back onto the text. The setters here only store values, so a new
 * value shows after the next such call. The four getContent methods report the box of the drawn
 * text, so a measurable indicator can fit itself to the words rather than to the whole tab.
 */
package com.veldalix.joyofo.ui.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.veldalix.joyofo.utils.TypefaceUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * Tab title whose color switches between normalColor and selectedColor through the
 * onDeselected and onSelected callbacks. Each switch also reapplies the stored size and typeface.
 */
public class QuKuCategoryOneTitleView extends AppCompatTextView implements IMeasurablePagerTitleView {

    public Context context;
    /**
     * Size in sp, since TextView.setTextSize(float) treats its argument as scaled pixels; the int
     * widens to float.
     */
    public int textSize = 22;

    /**
     * Both colors are ARGB ints that stay 0, fully transparent, until their setters run.
     */
    public int normalColor;
    public int selectedColor;
    /**
     * Set to the bold face in init and replaced only by setTFace; kept in a field because each
     * selection callback reapplies it.
     */
    public Typeface typeface;

    public QuKuCategoryOneTitleView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public final void init(Context context) {
        this.context = context;
        setGravity(Gravity.CENTER);
        int padding = UIUtil.dip2px(context, 60.0);
        setPadding(padding, 0, padding, 0);
        // No setter can run before the constructor returns, so selectedColor is still 0 here. The
        // real color first appears on an onDeselected or onSelected call.
        setTextColor(selectedColor);
        setTextSize(textSize);
        typeface = TypefaceUtils.getBold();
        setTypeface(typeface);
    }


    /**
     * Left empty, as is onEnter, so nothing is blended while a page scrolls; the text jumps
     * between states in the selection callbacks.
     */
    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
        setTextSize(textSize);
        setTypeface(typeface);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
        setTextSize(textSize);
        setTypeface(typeface);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }

    @Override
    public int getContentLeft() {
        // The line with the most characters stands for the whole text, so for "ab\ncdef" the
        // second line is measured. On a tie the first line is kept, because the test is strict.
        Rect bounds = new Rect();
        String text = "";
        if (getText().toString().contains("\n")) {
            String[] split = getText().toString().split("\\n");
            for (int i = 0; i < split.length; i++) {
                String s = split[i];
                if (s.length() > text.length()) {
                    text = s;
                }
            }
        } else {
            text = getText().toString();
        }
        getPaint().getTextBounds(text, 0, text.length(), bounds);
        int contentWidth = bounds.width();
        // Centers the measured width on the view's horizontal middle in parent coordinates: left
        // 100, width 200 and text 80 px wide give 100 + 100 - 40 = 160. Empty text measures 0 and
        // returns the middle.
        return getLeft() + getWidth() / 2 - contentWidth / 2;
    }

    @Override
    public int getContentTop() {
        // Height comes from the font's top and bottom metrics, so it is the same for any text in
        // this paint. The result is measured from the view's own top, not the parent's: height 100
        // with top -30 and bottom 8 gives 50 - 19 = 31.
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 - contentHeight / 2);
    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 + contentHeight / 2);
    }

    @Override
    public int getContentRight() {
        Rect bounds = new Rect();
        String text = "";
        if (getText().toString().contains("\n")) {
            String[] split = getText().toString().split("\\n");
            for (int i = 0; i < split.length; i++) {
                String s = split[i];
                if (s.length() > text.length()) {
                    text = s;
                }
            }
        } else {
            text = getText().toString();
        }
        getPaint().getTextBounds(text, 0, text.length(), bounds);
        int contentWidth = bounds.width();
        return getLeft() + getWidth() / 2 + contentWidth / 2;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setTFace(Typeface typeface){
        this.typeface = typeface;
        invalidate();
    }

    public void setTSize(int size){
        // Only stored; invalidate alone does not resize the text, the next onDeselected or
        // onSelected call does.
        this.textSize = size;
        invalidate();
    }

}
