/*
 * Holds one wish record from the wishing tree API as plain fields, with a getter and setter for
 * each, and does no checking or conversion of its own. Values enter only through the setters,
 * since no constructor takes them, so a fresh instance has 0 in every long field and null in every
 * String field. It carries the same kind of wish in a different shape from WishDetailDataSet: here
 * status and level are Strings, while WishDetailDataSet keeps status as an int, so moving data
 * across needs parsing.
 */
package oms.mmc.aldalor.bean;

/**
 * 许愿树api 扩展描述
 */
public class WishInfoBean implements BaseAldaLorData {
    /**
     * If the type is serialized, Java compares this id when reading it back, so changing it makes
     * earlier serialized copies fail to load.
     */
    private static final long serialVersionUID = -7530660820009264406L;

    /**
     * created_at, expired_at and updated_at are plain long counts with no unit fixed by this
     * class, and an unset one reads as 0.
     */
    private long created_at;
    private String device_id;
    private String display;
    private String display_permission;
    private long expired_at;
    /**
     * isPraise is a String, not a boolean, so any test of it is a string comparison, and null
     * means it was never set.
     */
    private String isPraise;
    private String level;
    private long list_id;
    private String order_status;
    /**
     * praise_num is a primitive long, so a missing count and a count of zero both read as 0.
     */
    private long praise_num;
    private String status;
    private long updated_at;
    private String user_id;
    private String wish_content;
    /**
     * wish_id and list_id are longs here, while ElveVexTypeEntity keeps wishId as an int and
     * WishOrderSystemEntity keeps both ids as Strings, so copying between them needs narrowing or
     * formatting.
     */
    private long wish_id;
    private String wish_name;

    public long getCreated_at() {
        return created_at;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getDisplay() {
        return display;
    }

    public String getDisplay_permission() {
        return display_permission;
    }

    public long getExpired_at() {
        return expired_at;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public String getLevel() { return level; }

    public long getList_id() {
        return list_id;
    }

    public String getOrder_status() {
        return order_status;
    }

    public long getPraise_num() {
        return praise_num;
    }

    public String getStatus() {
        return status;
    }

    public long getUpdated_at() {
        return updated_at;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getWish_content() {
        return wish_content;
    }

    public long getWish_id() {
        return wish_id;
    }

    public String getWish_name() {
        return wish_name;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setDisplay_permission(String display_permission) {
        this.display_permission = display_permission;
    }

    public void setExpired_at(long expired_at) {
        this.expired_at = expired_at;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public void setLevel(String level) { this.level = level; }

    public void setList_id(long list_id) {
        this.list_id = list_id;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;

    }

    public void setPraise_num(long praise_num) {
        this.praise_num = praise_num;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setWish_content(String wish_content) {
        this.wish_content = wish_content;
    }

    public void setWish_id(long wish_id) {
        this.wish_id = wish_id;
    }

    public void setWish_name(String wish_name) {
        this.wish_name = wish_name;
    }
}
