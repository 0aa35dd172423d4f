/*
 * Holds the fields of one wish record as private fields, each with a getter and a setter. It has
 * no other logic. It implements BaseAldaLorData, so it can be passed wherever that interface is
 * expected.
 */
package oms.mmc.aldalor.bean;

public class CreateWishFinishBean implements BaseAldaLorData{

    private int created_at;
    private String device_id;
    private String display;
    private int display_permission;
    private int level;
    /**
     * Stored as long, while its setter below takes an int.
     */
    private long list_id;
    private int status;
    private int updated_at;
    private String user_id;
    private String wish_content;
    private int wish_id;
    private String wish_name;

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

    public int getLevel() {
        return level;
    }

    public long getList_id() {
        return list_id;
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

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * The int argument widens to long on assignment, so this setter can only store values within
     * int range.
     */
    public void setList_id(int list_id) {
        this.list_id = list_id;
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
     * Static, so it belongs to the class and is neither returned by a getter nor changed by any
     * setter.
     */
    private static final long serialVersionUID = -4851969172266226338L;
}
