/*
 * Renders one tab title for a MagicIndicator CommonNavigator as centered text at a fixed 20sp. It
 * starts in the platform bold face. From the first onSelected or onDeselected call on, it uses the
 * heavy face from TypefaceUtils, so the two states differ only in color. The colors come from the
 * setters and take effect on the next selection callback. The getContent methods report where the
 * drawn text sits so a measurable indicator can size itself to it.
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

/**
 * Tab title with a fixed 20sp size in both states; onDeselected and onSelected change the color
 * and switch to the heavy typeface.
 */
public class QuKuOnePagerTitleView extends AppCompatTextView implements IMeasurablePagerTitleView {

    public Context context;
    /**
     * ARGB ints, 0 (transparent) until set; only the selection callbacks apply them to the text.
     */
    public int normalColor;
    public int selectedColor;

    public QuKuOnePagerTitleView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public final void init(Context context){
        this.context = context;
        setGravity(Gravity.CENTER);
        // selectedColor is 0 during construction, so the first visible color comes from
        // onDeselected or onSelected.
        setTextColor(selectedColor);
        // 20 is in sp; the callbacks reuse the same number, so the size never changes between
        // states.
        setTextSize(20);
        // Starts bold; the heavy typeface is used only after the first onDeselected or onSelected
        // call.
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
        setTextSize(20);
        // The typeface is fetched from TypefaceUtils on every call instead of being stored in a
        // field.
        setTypeface(TypefaceUtils.getHeavy());
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
        setTextSize(20);
        setTypeface(TypefaceUtils.getHeavy());
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }

    @Override
    public int getContentLeft() {
        Rect bounds = new Rect();
        // Picks the line with the most characters, the first on a tie, and centers its pixel width
        // from getTextBounds on the view's middle. Left 40, width 120 and text 50 px wide give 40
        // + 60 - 25 = 75.
        String text = "";
        if (getText().toString().contains("\n")){
            String[] split = getText().toString().split("\\n");
            for (int i=0;i<split.length;i++){
                String s = split[i];
                if (s.length()>text.length()){
                    text = s;
                }
            }
        }else {
            text = getText().toString();
        }
        getPaint().getTextBounds(text,0,text.length(),bounds);
        int contentWidth = bounds.width();
        return getLeft() + getWidth() / 2 - contentWidth/2;
    }

    @Override
    public int getContentTop() {
        // Uses the full font box, from the top to the bottom metric, so the height does not depend
        // on the text; it is centered within the view's own height, without getTop().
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
        if (getText().toString().contains("\n")){
            String[] split = getText().toString().split("\\n");
            for (int i=0;i<split.length;i++){
                String s = split[i];
                if (s.length()>text.length()){
                    text = s;
                }
            }
        }else {
            text = getText().toString();
        }
        getPaint().getTextBounds(text,0,text.length(),bounds);
        int contentWidth = bounds.width();
        return getLeft() + getWidth() / 2 + contentWidth/2;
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
}
