package oms.mmc.mingpanyunshi.widget.chart.config;

import android.graphics.Color;

/**
 * The score line of money, drawn in #FFC816 (the colour of its check button).
 */
public abstract class MoneyBrokenLineConfig implements IBrokenLineConfig {
    @Override
    public int onGetLineColor() {
        return Color.parseColor("#FFC816");
    }
}
