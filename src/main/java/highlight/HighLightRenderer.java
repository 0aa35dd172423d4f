/*
 * Strategy that draws a highlight effect on the HighLightView that HighLightController passes in.
 */
package highlight;

import oms.mmc.lib_highlight.HighLightView;

/**
 * Des:    实现显示相应高亮效果
 */
public interface HighLightRenderer {
    void show(HighLightView highLightView);
}
