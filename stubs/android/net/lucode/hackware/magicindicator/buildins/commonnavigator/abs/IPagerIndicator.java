// Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator...abs), written from the app's callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/**
 * Marks the selected title; gets the title views once they are laid out, then the page events.
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The title views, in order, laid out in the indicator's own coordinates. */
    void onPositionDataProvide(List<View> titleViews);
}
