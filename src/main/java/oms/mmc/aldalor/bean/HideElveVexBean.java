package oms.mmc.aldalor.bean;

/**
 * Answer to a change of a wish plate's visibility: the wish row as stored after the change.
 */
public class HideElveVexBean implements BaseAldaLorData {

    private String list_id;
    private long user_id;
    private String device_id;
    private long wish_id;
    private int display_permission;
    private long created_at;
    private long updated_at;

    public String getList_id() {
        return list_id;
    }

    public void setList_id(String list_id) {
        this.list_id = list_id;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public long getWish_id() {
        return wish_id;
    }

    public void setWish_id(long wish_id) {
        this.wish_id = wish_id;
    }

    public int getDisplay_permission() {
        return display_permission;
    }

    public void setDisplay_permission(int display_permission) {
        this.display_permission = display_permission;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public long getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(long updated_at) {
        this.updated_at = updated_at;
    }
}
