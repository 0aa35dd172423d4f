package oms.mmc.mingpanyunshi.widget.chart.config;

import android.graphics.Color;

/**
 * The score line of the overall fortune, drawn in #8943C9 (the colour of its check button).
 */
public abstract class TotalBrokenLineConfig implements IBrokenLineConfig {
    @Override
    public int onGetLineColor() {
        return Color.parseColor("#8943C9");
    }
}
