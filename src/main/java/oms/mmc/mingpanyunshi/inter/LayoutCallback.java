package oms.mmc.mingpanyunshi.inter;

/**
 * Contract for screens that supply their own layout and want hooks around inflation.
 */
public interface LayoutCallback {
    /**
     * 提供xml布局文件
     *
     * @return 布局文件
     */
    int onLayoutId();

    /**
     * 布局加载前回调
     */
    void onLayoutBefore();

    /**
     * 布局加载后回调
     */
    void onLayoutAfter();
}
