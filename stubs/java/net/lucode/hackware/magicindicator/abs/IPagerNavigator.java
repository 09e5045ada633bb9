// Stands in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry serves.
// Written from this app's callers; only what they and the app's navigator adapters use.
package net.lucode.hackware.magicindicator.abs;

/**
 * What a {@link net.lucode.hackware.magicindicator.MagicIndicator} hosts: it gets the pager's
 * scroll callbacks and is told when it is put into or taken out of the indicator.
 */
public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Called when the navigator has been added to the indicator: build the views now. */
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    /** Rebuilds the navigator from its adapter. */
    void notifyDataSetChanged();
}
