/*
 * Event object carrying one ViewPager position.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity;

/**
 * EVEN总线用于ViewPager的位置发生变化通知fragment进行一些处理的实体类
 */
public class ViewPagerChangeEvent {

    public int position;

    /**
     * Leaves position at 0, which is the same as a real first-page position.
     */
    public ViewPagerChangeEvent() {
    }

    public ViewPagerChangeEvent(int position) {
        this.position = position;
    }
}
