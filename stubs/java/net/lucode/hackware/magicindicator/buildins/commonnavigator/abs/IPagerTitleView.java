// Stands in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry serves.
// Written from this app's callers; only what they and the app's navigator adapters use.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** One tab title of a CommonNavigator. */
public interface IPagerTitleView {

    /** This title's page became the current page. */
    void onSelected(int index, int totalCount);

    /** Another page became the current page. */
    void onDeselected(int index, int totalCount);

    /** The pager scrolls away from this title's page; leavePercent goes 0..1. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** The pager scrolls towards this title's page; enterPercent goes 0..1. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
