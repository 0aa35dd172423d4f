// Stand-in for PanelSwitchHelper (not served): a panel that can be shown below the input.
package com.effective.android.panel.view.panel;

public interface IPanelView {
    boolean isShowing();
}
