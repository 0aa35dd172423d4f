package oms.mmc.aldalor.bean;

import java.util.List;

/**
 * One wish on the wish ranking (pray board): the wish, its owner and who cheered it.
 */
public class PrayBangBean implements BaseAldaLorData {

    private String list_id;
    private int level;
    private int status;
    private int display;
    private String wish_content;
    private String wish_name;
    private long created_at;
    private long updated_at;
    private int delete_at;
    private int is_delete;
    private int praise_num;
    private int expired_at;
    private int unread_praise_num;
    private String device_id;
    private String user_id;
    private int wish_id;
    private int display_permission;
    private int order_status;
    private int sort;
    private List<PraiseUserBean> praiseUser;
    private String isPraise;
    private String avatar;
    private String nickname;

    public String getList_id() {
        return list_id;
    }

    public void setList_id(String list_id) {
        this.list_id = list_id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDisplay() {
        return display;
    }

    public void setDisplay(int display) {
        this.display = display;
    }

    public String getWish_content() {
        return wish_content;
    }

    public void setWish_content(String wish_content) {
        this.wish_content = wish_content;
    }

    public String getWish_name() {
        return wish_name;
    }

    public void setWish_name(String wish_name) {
        this.wish_name = wish_name;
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

    public int getDelete_at() {
        return delete_at;
    }

    public void setDelete_at(int delete_at) {
        this.delete_at = delete_at;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public int getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(int praise_num) {
        this.praise_num = praise_num;
    }

    public int getExpired_at() {
        return expired_at;
    }

    public void setExpired_at(int expired_at) {
        this.expired_at = expired_at;
    }

    public int getUnread_praise_num() {
        return unread_praise_num;
    }

    public void setUnread_praise_num(int unread_praise_num) {
        this.unread_praise_num = unread_praise_num;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getWish_id() {
        return wish_id;
    }

    public void setWish_id(int wish_id) {
        this.wish_id = wish_id;
    }

    public int getDisplay_permission() {
        return display_permission;
    }

    public void setDisplay_permission(int display_permission) {
        this.display_permission = display_permission;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public List<PraiseUserBean> getPraiseUser() {
        return praiseUser;
    }

    public void setPraiseUser(List<PraiseUserBean> praiseUser) {
        this.praiseUser = praiseUser;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public static class PraiseUserBean implements BaseAldaLorData {

        private String user_id;
        private String device_id;
        private String avatar;

        public PraiseUserBean(String user_id, String device_id, String avatar) {
            this.user_id = user_id;
            this.device_id = device_id;
            this.avatar = avatar;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getDevice_id() {
            return device_id;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
