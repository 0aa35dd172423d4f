/*
 * Holds one wish record through a getter and setter per private field, with no other logic. It
 * carries the same fields as CreateWishFinishBean plus expired_at, order_status and praise_num. It
 * implements BaseAldaLorData, so it fits wherever that interface is expected.
 */
package oms.mmc.aldalor.bean;

public class CreateWishGenerateBean implements BaseAldaLorData{

    private int created_at;
    private String device_id;
    private String display;
    private int display_permission;
    /**
     * Kept as int here, whereas ListBean and UserReturnWishBean hold their expired_at as long.
     */
    private int expired_at;
    private int level;
    /**
     * Here both the field and its setter use long, so the full long range can be stored and read
     * back.
     */
    private long list_id;
    private int order_status;
    /**
     * An int count here, whereas ListBean and UserReturnWishBean keep praise_num as long.
     */
    private int praise_num;
    private int status;
    private String wish_name;
    private String user_id;
    private int updated_at;
    private String wish_content;
    private int wish_id;

    public int getCreated_at() {
        return created_at;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getDisplay() {
        return display;
    }

    public int getDisplay_permission() {
        return display_permission;
    }

    public int getExpired_at() {
        return expired_at;
    }

    public int getLevel() {
        return level;
    }

    public long getList_id() {
        return list_id;
    }

    public int getOrder_status() {
        return order_status;
    }

    public int getPraise_num() {
        return praise_num;
    }

    public int getStatus() {
        return status;
    }

    public int getUpdated_at() {
        return updated_at;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getWish_content() {
        return wish_content;
    }

    public int getWish_id() {
        return wish_id;
    }

    public String getWish_name() {
        return wish_name;
    }

    public void setCreated_at(int created_at) {
        this.created_at = created_at;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setDisplay_permission(int display_permission) {
        this.display_permission = display_permission;
    }

    public void setExpired_at(int expired_at) {
        this.expired_at = expired_at;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Takes a long, unlike the int setter for the same field in CreateWishFinishBean.
     */
    public void setList_id(long list_id) {
        this.list_id = list_id;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public void setPraise_num(int praise_num) {
        this.praise_num = praise_num;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdated_at(int updated_at) {
        this.updated_at = updated_at;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setWish_content(String wish_content) {
        this.wish_content = wish_content;
    }

    public void setWish_id(int wish_id) {
        this.wish_id = wish_id;
    }

    public void setWish_name(String wish_name) {
        this.wish_name = wish_name;
    }

    /**
     * Static, so it is a class constant and not part of the per-object state the accessors expose.
     */
    private static final long serialVersionUID = 4282640937171691448L;
}
