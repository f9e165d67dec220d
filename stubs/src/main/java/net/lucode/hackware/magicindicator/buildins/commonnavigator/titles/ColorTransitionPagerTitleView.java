// Stand-in for MagicIndicator's ColorTransitionPagerTitleView (the library is not served): colours switch at once, no transition.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

public class ColorTransitionPagerTitleView extends SimplePagerTitleView {
    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }
}
