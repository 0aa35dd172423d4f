package com.velviria.callerel.model.bean;

import java.io.Serializable;

/**
 * A holy item the user owns (one row of the goods-pay table): its goods, expiry, status and the
 * wish written for it.
 */
public class ShengPin implements Serializable {

    private int user_goods_id;
    private int goods_id;
    private int expire_time;
    private String user_goods_status;
    private int user_wish_id;
    public String wish_name;
    public String wish_birthday_str;
    private long wish_birthday;
    private String wish_content;
    private String wish_ext_name;
    private String wish_ext_birthday_str;
    private String wish_ext_birthday;
    private String wish_family_name;
    private String wish_status;
    private String god_name;
    public String is_offering;
    private String goods_wish_type;

    public int getUser_goods_id() { return user_goods_id; }
    public void setUser_goods_id(int user_goods_id) { this.user_goods_id = user_goods_id; }
    public int getGoods_id() { return goods_id; }
    public void setGoods_id(int goods_id) { this.goods_id = goods_id; }
    public int getExpire_time() { return expire_time; }
    public void setExpire_time(int expire_time) { this.expire_time = expire_time; }
    public String getUser_goods_status() { return user_goods_status; }
    public void setUser_goods_status(String user_goods_status) { this.user_goods_status = user_goods_status; }
    public int getUser_wish_id() { return user_wish_id; }
    public void setUser_wish_id(int user_wish_id) { this.user_wish_id = user_wish_id; }
    public String getWish_name() { return wish_name; }
    public void setWish_name(String wish_name) { this.wish_name = wish_name; }
    public String getWish_birthday_str() { return wish_birthday_str; }
    public void setWish_birthday_str(String wish_birthday_str) { this.wish_birthday_str = wish_birthday_str; }
    public long getWish_birthday() { return wish_birthday; }
    public void setWish_birthday(long wish_birthday) { this.wish_birthday = wish_birthday; }
    public String getWish_content() { return wish_content; }
    public void setWish_content(String wish_content) { this.wish_content = wish_content; }
    public String getWish_ext_name() { return wish_ext_name; }
    public void setWish_ext_name(String wish_ext_name) { this.wish_ext_name = wish_ext_name; }
    public String getWish_ext_birthday_str() { return wish_ext_birthday_str; }
    public void setWish_ext_birthday_str(String wish_ext_birthday_str) { this.wish_ext_birthday_str = wish_ext_birthday_str; }
    public String getWish_ext_birthday() { return wish_ext_birthday; }
    public void setWish_ext_birthday(String wish_ext_birthday) { this.wish_ext_birthday = wish_ext_birthday; }
    public String getWish_family_name() { return wish_family_name; }
    public void setWish_family_name(String wish_family_name) { this.wish_family_name = wish_family_name; }
    public String getWish_status() { return wish_status; }
    public void setWish_status(String wish_status) { this.wish_status = wish_status; }
    public String getGod_name() { return god_name; }
    public void setGod_name(String god_name) { this.god_name = god_name; }
    public String getIs_offering() { return is_offering; }
    public void setIs_offering(String is_offering) { this.is_offering = is_offering; }
    public String getGoods_wish_type() { return goods_wish_type; }
    public void setGoods_wish_type(String goods_wish_type) { this.goods_wish_type = goods_wish_type; }
}
