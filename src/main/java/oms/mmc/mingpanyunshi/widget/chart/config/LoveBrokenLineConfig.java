package oms.mmc.mingpanyunshi.widget.chart.config;

import android.graphics.Color;

/**
 * The score line of love, drawn in #FF669B (the colour of its check button).
 */
public abstract class LoveBrokenLineConfig implements IBrokenLineConfig {
    @Override
    public int onGetLineColor() {
        return Color.parseColor("#FF669B");
    }
}
