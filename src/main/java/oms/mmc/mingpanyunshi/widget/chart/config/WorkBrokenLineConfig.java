package oms.mmc.mingpanyunshi.widget.chart.config;

import android.graphics.Color;

/**
 * The score line of work, drawn in #2EC9FF (the colour of its check button).
 */
public abstract class WorkBrokenLineConfig implements IBrokenLineConfig {
    @Override
    public int onGetLineColor() {
        return Color.parseColor("#2EC9FF");
    }
}
