/*
 * Plain TextView that switches to the regular typeface from TypefaceUtils.
 */
package com.veldalix.joyofo.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.veldalix.joyofo.utils.TypefaceUtils;

@SuppressLint("AppCompatCustomView")
public class RegularTextView extends TextView {

    /**
     * Does not call init, so a view built in code keeps the default typeface; only the attribute
     * constructor, used by XML inflation, applies the regular face.
     */
    public RegularTextView(Context context) {
        super(context);
    }

    public RegularTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public final void init(Context context, AttributeSet attrs){
        setTypeface(TypefaceUtils.getRegular());
    }
}
