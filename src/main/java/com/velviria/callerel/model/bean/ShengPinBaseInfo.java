package com.velviria.callerel.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An item of the shop (goods base-info table and the shop's goods answer): names, pictures,
 * effect, price plans, status, and the copies the user owns (list).
 */
public class ShengPinBaseInfo implements Serializable {

    private int goods_id;
    private int goods_shop_id;
    private String goods_name;
    private String goods_type;
    private String goods_type_name;
    private String goods_effect;
    private String goods_effect_tag;
    private String goods_legend;
    private String goods_thump_pic;
    private String goods_expire_pic;
    private String goods_distinct_pic;
    private String goods_wish_type;
    private String[] goods_popup_pic;
    private int goods_expire_day;
    private List<ShengPinPayPoint> goods_pay_point;
    private String goods_status;
    private String goods_market_tag;
    public List<ShengPin> list;

    public int getGoods_id() { return goods_id; }
    public void setGoods_id(int goods_id) { this.goods_id = goods_id; }
    public int getGoods_shop_id() { return goods_shop_id; }
    public void setGoods_shop_id(int goods_shop_id) { this.goods_shop_id = goods_shop_id; }
    public String getGoods_name() { return goods_name; }
    public void setGoods_name(String goods_name) { this.goods_name = goods_name; }
    public String getGoods_type() { return goods_type; }
    public void setGoods_type(String goods_type) { this.goods_type = goods_type; }
    public String getGoods_type_name() { return goods_type_name; }
    public void setGoods_type_name(String goods_type_name) { this.goods_type_name = goods_type_name; }
    public String getGoods_effect() { return goods_effect; }
    public void setGoods_effect(String goods_effect) { this.goods_effect = goods_effect; }
    public String getGoods_effect_tag() { return goods_effect_tag; }
    public void setGoods_effect_tag(String goods_effect_tag) { this.goods_effect_tag = goods_effect_tag; }
    public String getGoods_legend() { return goods_legend; }
    public void setGoods_legend(String goods_legend) { this.goods_legend = goods_legend; }
    public String getGoods_thump_pic() { return goods_thump_pic; }
    public void setGoods_thump_pic(String goods_thump_pic) { this.goods_thump_pic = goods_thump_pic; }
    public String getGoods_expire_pic() { return goods_expire_pic; }
    public void setGoods_expire_pic(String goods_expire_pic) { this.goods_expire_pic = goods_expire_pic; }
    public String getGoods_distinct_pic() { return goods_distinct_pic; }
    public void setGoods_distinct_pic(String goods_distinct_pic) { this.goods_distinct_pic = goods_distinct_pic; }
    public String getGoods_wish_type() { return goods_wish_type; }
    public void setGoods_wish_type(String goods_wish_type) { this.goods_wish_type = goods_wish_type; }
    public String[] getGoods_popup_pic() { return goods_popup_pic; }
    public void setGoods_popup_pic(String[] goods_popup_pic) { this.goods_popup_pic = goods_popup_pic; }
    public int getGoods_expire_day() { return goods_expire_day; }
    public void setGoods_expire_day(int goods_expire_day) { this.goods_expire_day = goods_expire_day; }
    public List<ShengPinPayPoint> getGoods_pay_point() { return goods_pay_point; }
    public void setGoods_pay_point(List<ShengPinPayPoint> goods_pay_point) { this.goods_pay_point = goods_pay_point; }
    public String getGoods_status() { return goods_status; }
    public void setGoods_status(String goods_status) { this.goods_status = goods_status; }
    public String getGoods_market_tag() { return goods_market_tag; }
    public void setGoods_market_tag(String goods_market_tag) { this.goods_market_tag = goods_market_tag; }
    public List<ShengPin> getList() { return list; }
    public void setList(List<ShengPin> list) { this.list = list; }
}
