/*
 * Contract for a component that supplies a layout resource id and runs hooks before and after
 * layout.
 */
package oms.mmc.wishtree.widget.holder;

public interface HolderLayoutListener {

    int onLayoutId();
    void onLayoutBefore();
    void onLayoutAfter();
}
