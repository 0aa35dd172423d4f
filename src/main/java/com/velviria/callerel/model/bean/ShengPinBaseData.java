package com.velviria.callerel.model.bean;

import java.io.Serializable;
import java.util.List;

/** The shop's goods answer: data_version and the goods list (read by Gson). */
public class ShengPinBaseData implements Serializable {

    private int data_version;
    private List<ShengPinBaseInfo> goods_list;

    public int getData_version() { return data_version; }
    public List<ShengPinBaseInfo> getGoods_list() { return goods_list; }
}
