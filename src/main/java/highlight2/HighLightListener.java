/*
 * Two callbacks that receive the HighLightView when it is shown and when it is dismissed.
 */
package highlight2;

import oms.mmc.lib_highlight.HighLightView;

public interface HighLightListener {
    void onShow(HighLightView highLightView);

    void onDismiss(HighLightView highLightView);
}
