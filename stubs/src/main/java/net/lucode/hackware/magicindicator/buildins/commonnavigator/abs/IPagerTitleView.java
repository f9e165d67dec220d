// Stand-in for MagicIndicator's IPagerTitleView (the library is not served): a tab title told when it is (de)selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Unlike the library, it lacks onEnter and onLeave.
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
