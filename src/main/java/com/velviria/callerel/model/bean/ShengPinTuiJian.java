package com.velviria.callerel.model.bean;

import java.io.Serializable;

/** A recommended item shown under the item page: its goods id, name and thumbnail. */
public class ShengPinTuiJian implements Serializable {

    private int goods_id;
    private String goods_name;
    private String goods_thump_pic;

    public int getGoods_id() { return goods_id; }
    public void setGoods_id(int goods_id) { this.goods_id = goods_id; }
    public String getGoods_name() { return goods_name; }
    public void setGoods_name(String goods_name) { this.goods_name = goods_name; }
    public String getGoods_thump_pic() { return goods_thump_pic; }
    public void setGoods_thump_pic(String goods_thump_pic) { this.goods_thump_pic = goods_thump_pic; }
}
