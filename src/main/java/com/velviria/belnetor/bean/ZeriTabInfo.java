package com.velviria.belnetor.bean;

import java.util.List;

/**
 * One tab of the date-picking list: its group name and the date types under it.
 */
public class ZeriTabInfo {

    public String tag;
    public String name;
    public List<ZeriType> zeriTypeList;

    public ZeriTabInfo(String tag, String name, List<ZeriType> zeriTypeList) {
        this.tag = tag;
        this.name = name;
        this.zeriTypeList = zeriTypeList;
    }

    public String getName() {
        return name;
    }

    public List<ZeriType> getZeriTypeList() {
        return zeriTypeList;
    }
}
