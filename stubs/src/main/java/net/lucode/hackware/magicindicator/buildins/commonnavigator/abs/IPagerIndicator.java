// Stand-in for MagicIndicator's IPagerIndicator (the library is not served): the view drawn under the tab titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * Unlike the library, it has no page-scroll callbacks, so the line jumps between titles instead of
 * sliding.
 */
public interface IPagerIndicator {
    void onPageSelected(int position);

    /** Per title, in the indicator's coordinates: the whole title's bounds and its text's bounds. */
    void onPositionDataProvide(List<Rect> titleBounds, List<Rect> contentBounds);
}
