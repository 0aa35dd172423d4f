/*
 * Holds one wish entry as private fields with a getter and setter each. It also has two fields
 * that the other beans lack: selfType, which starts at 0, and isCancel, which starts false.
 * toString prints every field in declaration order. TreeAllWishBean's nested groups hold lists of
 * this type, so printing a TreeAllWishBean prints each entry through this toString.
 */
package oms.mmc.aldalor.bean;

public class ListBean implements BaseAldaLorData {

    private static final long serialVersionUID = -5163486562449022348L;

    /**
     * A String here, while the other beans store list_id as a number, so values moving between
     * these types need converting.
     */
    private String list_id;
    private String device_id;
    private String user_id;
    private int wish_id;
    private int display_permission;
    /**
     * created_at and updated_at are long here, while the create beans hold them as int.
     */
    private long created_at;
    private long updated_at;
    private int order_status;
    private int level;
    private int status;
    private String display;
    private String wish_content;
    private String wish_name;
    /**
     * delete_at is an int here, while UserReturnWishBean stores the same name as long.
     */
    private int delete_at;
    private int is_delete;
    /**
     * All three counters and the start, end and expiry values are long, so they hold the full
     * 64-bit range.
     */
    private long praise_num;
    private long expired_at;
    private long unread_praise_num;
    private long started_at;
    private long ended_at;
    private int type;
    private String sort;
    /**
     * The explicit 0 matches Java's default for int fields, so a new object reports selfType 0
     * until setSelfType is called.
     */
    private int selfType = 0;
    /**
     * Defaults to false. Its accessors follow the boolean bean pattern, isCancel and setCancel,
     * rather than getIsCancel.
     */
    private boolean isCancel;

    public long getCreated_at() {
        return created_at;
    }

    public int getDelete_at() {
        return delete_at;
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

    public long getEnded_at() {
        return ended_at;
    }

    public long getExpired_at() {
        return expired_at;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public int getLevel() {
        return level;
    }

    public String getList_id() {
        return list_id;
    }

    public int getOrder_status() {
        return order_status;
    }

    public long getPraise_num() {
        return praise_num;
    }

    public int getSelfType() {
        return selfType;
    }

    public String getSort() {
        return sort;
    }

    public long getStarted_at() {
        return started_at;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public long getUnread_praise_num() {
        return unread_praise_num;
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

    public int getWish_id() {
        return wish_id;
    }

    public String getWish_name() {
        return wish_name;
    }

    /**
     * Returns the isCancel field, so a fresh object reports false.
     */
    public boolean isCancel() {
        return isCancel;
    }

    public void setCancel(boolean isCancel) {
        this.isCancel = isCancel;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setDelete_at(int delete_at) {
        this.delete_at = delete_at;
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

    public void setEnded_at(long ended_at) {
        this.ended_at = ended_at;
    }

    public void setExpired_at(long expired_at) {
        this.expired_at = expired_at;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setList_id(String list_id) {
        this.list_id = list_id;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public void setPraise_num(long praise_num) {
        this.praise_num = praise_num;
    }

    public void setSelfType(int selfType) {
        this.selfType = selfType;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setStarted_at(long started_at) {
        this.started_at = started_at;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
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

    public void setWish_id(int wish_id) {
        this.wish_id = wish_id;
    }

    public void setWish_name(String wish_name) {
        this.wish_name = wish_name;
    }

    public void setUnread_praise_num(long unread_praise_num) {
        this.unread_praise_num = unread_praise_num;
    }

    /**
     * String fields are wrapped in single quotes, and a null String prints as 'null' inside them.
     * Numbers and booleans are printed bare.
     */
    @Override
    public String toString() {
        return "ListBean{" +
                "list_id='" + list_id + '\'' +
                ", device_id='" + device_id + '\'' +
                ", user_id='" + user_id + '\'' +
                ", wish_id=" + wish_id +
                ", display_permission=" + display_permission +
                ", created_at=" + created_at +
                ", updated_at=" + updated_at +
                ", order_status=" + order_status +
                ", level=" + level +
                ", status=" + status +
                ", display='" + display + '\'' +
                ", wish_content='" + wish_content + '\'' +
                ", wish_name='" + wish_name + '\'' +
                ", delete_at=" + delete_at +
                ", is_delete=" + is_delete +
                ", praise_num=" + praise_num +
                ", expired_at=" + expired_at +
                ", unread_praise_num=" + unread_praise_num +
                ", started_at=" + started_at +
                ", ended_at=" + ended_at +
                ", type=" + type +
                ", sort='" + sort + '\'' +
                ", selfType=" + selfType +
                ", isCancel=" + isCancel +
                '}';
    }
}
