/*
 * Holds one wish record as private fields, each with a getter and a setter, and no other logic.
 * Unlike the other beans it has no user_id, device_id or wish_id field. It also keeps level and
 * status as String rather than int.
 */
package oms.mmc.aldalor.bean;

public class UserReturnWishBean implements BaseAldaLorData {

    private long created_at;
    private long delete_at;
    private String display;
    private long expired_at;
    private int is_delete;
    /**
     * A String here, so any comparison with the int level of the other beans needs a conversion.
     */
    private String level;
    /**
     * A long, unlike the String list_id in ListBean.
     */
    private long list_id;
    private long praise_num;
    /**
     * A String, while every other bean shown stores status as int.
     */
    private String status;
    private long updated_at;
    private String wish_content;
    private String wish_name;
    /**
     * Static, so it is a class constant and is not exposed through any accessor.
     */
    private static final long serialVersionUID = -8902294172049389587L;

    public long getCreated_at() {
        return created_at;
    }

    public long getDelete_at() {
        return delete_at;
    }

    public String getDisplay() {
        return display;
    }

    public long getExpired_at() {
        return expired_at;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public String getLevel() {
        return level;
    }

    public long getList_id() {
        return list_id;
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

    public String getWish_content() {
        return wish_content;
    }

    public String getWish_name() {
        return wish_name;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setDelete_at(long delete_at) {
        this.delete_at = delete_at;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setExpired_at(long expired_at) {
        this.expired_at = expired_at;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setList_id(long list_id) {
        this.list_id = list_id;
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

    public void setWish_content(String wish_content) {
        this.wish_content = wish_content;
    }

    public void setWish_name(String wish_name) {
        this.wish_name = wish_name;
    }


}
