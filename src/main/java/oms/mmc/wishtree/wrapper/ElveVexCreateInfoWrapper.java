/*
 * Mutable holder for one wish entry's fields. It implements IBaseWishTreeDataWrapper, so it can be
 * passed wherever that interface is expected. Every field starts at its Java default (0 or null)
 * and changes only through its setter. Getters return the stored value as it is, with no
 * validation or fallback.
 */
package oms.mmc.wishtree.wrapper;

import oms.mmc.wishtree.wrapper.base.IBaseWishTreeDataWrapper;

/**
 * 创建心愿条等状态
 */
public class ElveVexCreateInfoWrapper implements IBaseWishTreeDataWrapper {

    private int level;
    private int praiseNum;
    /**
     * deviceId, display, userId, wishContent and wishName stay null until their setters run, so
     * callers reading them must handle null.
     */
    private String wishContent;
    private String wishName;
    private String display;
    private String deviceId;
    private int status;
    private int orderStatus;
    /**
     * createdTime, updatedTime and expiredTime are plain ints. This class does not fix their unit,
     * and it cannot hold values above Integer.MAX_VALUE.
     */
    private int createdTime;
    private int updatedTime;
    private int displayPermission;
    private int expiredTime;
    private String userId;
    /**
     * listId is a long but wishId is an int. WishReturnPayWrapper stores both as long, so copying
     * its wish id into setWishId here needs an explicit narrowing cast, which drops the high bits
     * of values outside the int range.
     */
    private long listId;
    private int wishId;

    public int getCreatedTime() {
        return createdTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDisplay() {
        return display;
    }

    public int getDisplayPermission() {
        return displayPermission;
    }

    public int getExpiredTime() {
        return expiredTime;
    }

    public int getLevel() {
        return level;
    }

    public long getListId() {
        return listId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public int getStatus() {
        return status;
    }

    public int getUpdatedTime() {
        return updatedTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getWishContent() {
        return wishContent;
    }

    public int getWishId() {
        return wishId;
    }

    public String getWishName() {
        return wishName;
    }

    public void setCreatedTime(int createdTime) {
        this.createdTime = createdTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setDisplayPermission(int displayPermission) {
        this.displayPermission = displayPermission;
    }

    public void setExpiredTime(int expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setListId(long listId) {
        this.listId = listId;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdatedTime(int updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWishContent(String wishContent) {
        this.wishContent = wishContent;
    }

    public void setWishId(int wishId) {
        this.wishId = wishId;
    }

    public void setWishName(String wishName) {
        this.wishName = wishName;
    }
}
