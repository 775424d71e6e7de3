/*
 * Renders one tab title for a MagicIndicator CommonNavigator as centered bold text whose side
 * padding depends on whether the device counts as a tablet. It keeps one size for the deselected
 * state and another for the selected state. onSelected and onDeselected switch color, size and
 * typeface together. The setters only store values, which appear after the next selection
 * callback, and the getContent methods give the drawn text's box so a measurable indicator can fit
 * it.
 */
package com.veldalix.joyofo.ui.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.veldalix.joyofo.utils.ScreenUtils;
import com.veldalix.joyofo.utils.TypefaceUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * Tab title with separate normal and selected sizes; color, size and typeface are reapplied on
 * each onDeselected or onSelected call.
 */
public class QuKuCategoryTwoTitleView extends AppCompatTextView implements IMeasurablePagerTitleView {
    public Context context;

    /**
     * Both sizes are in sp, as TextView.setTextSize(float) reads them; textSize is used when
     * deselected and selectedTextSize when selected.
     */
    public int textSize = 22;
    public int selectedTextSize = 22;

    public int normalColor;
    public int selectedColor;
    public Typeface typeface;

    public QuKuCategoryTwoTitleView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public final void init(Context context) {
        this.context = context;
        setGravity(Gravity.CENTER);
        // 60dp per side on tablets and 30dp otherwise, converted to pixels for setPadding.
        int padding;
        if (ScreenUtils.isTabletDevice(context)){
            padding = UIUtil.dip2px(context, 60.0);
        }else{
            padding = UIUtil.dip2px(context, 30.0);
        }
        setPadding(padding, 0, padding, 0);
        // selectedColor is still 0 during construction; the real color arrives with the first
        // onDeselected or onSelected call.
        setTextColor(selectedColor);
        setTextSize(textSize);
        typeface = TypefaceUtils.getBold();
        setTypeface(typeface);
    }

    /**
     * Both sizes are only stored and show up on the next onDeselected or onSelected call.
     */
    public void setTextSizes(int textSize,int selectedTextSize){
        this.textSize = textSize;
        this.selectedTextSize = selectedTextSize;
        invalidate();
    }

    /**
     * Empty, like onEnter, so nothing changes during a scroll; the size jump happens at once in
     * the selection callbacks.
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
        setTextSize(selectedTextSize);
        setTypeface(typeface);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }

    @Override
    public int getContentLeft() {
        Rect bounds = new Rect();
        // Measures the line with the most characters as the text's width, keeping the first one on
        // a tie; text without a newline is measured whole.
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
        // Half the measured width either side of the view's center, in parent coordinates: left 0,
        // width 300 and text 120 px wide give 150 - 60 = 90, and getContentRight gives 210.
        return getLeft() + getWidth() / 2 - contentWidth / 2;
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        // Height is the font box from the top to the bottom metric and does not depend on the
        // text; it is centered on the view's own height without adding getTop().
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

    /**
     * Only stored; the view keeps drawing its old typeface until the next onDeselected or
     * onSelected call.
     */
    public void setTFace(Typeface typeface){
        this.typeface = typeface;
        invalidate();
    }

}
