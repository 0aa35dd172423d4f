package com.velviria.belnetor.bean;

/**
 * One card of the almanac detail screen: its view type and its tab's title.
 */
public class HlDetailBaseBean {

    public int type;
    public String topTitle;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTopTitle() {
        return topTitle;
    }

    public void setTopTitle(String topTitle) {
        this.topTitle = topTitle;
    }
}
