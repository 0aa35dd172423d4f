package oms.mmc.mingpanyunshi.widget.chart.config;

/**
 * What a BrokenLineChart draws besides its scores: the line's colour, the labels of the left
 * (score) axis from top to bottom, those of the bottom axis (one a point), and which bottom point
 * is stressed (e.g. today in a week).
 */
public interface IBrokenLineConfig {
    int onGetLineColor();

    String[] onGetLeftTextArr();

    String[] onGetBottomTextArr();

    int onGetBottomStressPointIndex();
}
