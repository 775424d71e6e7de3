// Stand-in for GuideView's Component (com.binioter.guideview), written from the app's callers.
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * A view a Guide places beside its target: on which side (anchor), how it lines up along that side
 * (fit position) and shifted by an offset in dp.
 */
public interface Component {
    int ANCHOR_LEFT = 1;
    int ANCHOR_TOP = 2;
    int ANCHOR_RIGHT = 3;
    int ANCHOR_BOTTOM = 4;
    int ANCHOR_OVER = 5;

    int FIT_START = 32;
    int FIT_END = 48;
    int FIT_CENTER = 16;

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
