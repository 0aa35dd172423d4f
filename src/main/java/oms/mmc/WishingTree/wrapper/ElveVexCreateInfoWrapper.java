/*
 * Holds the fields for one created wish plate as public fields. Each field has a getter and setter
 * that read or assign that same field directly, with no checks, so a write through either path is
 * seen by both. The class implements the base wrapper interface and has no behaviour of its own:
 * callers fill it and read it back field by field, in any order. No field is required; an unset
 * int reads as 0 and an unset String as null.
 */
package oms.mmc.WishingTree.wrapper;

import oms.mmc.WishingTree.wrapper.base.IBaseAldaLorDataWrapper;

/**
 * 愿望牌创建信息包装类。
 */
public class ElveVexCreateInfoWrapper implements IBaseAldaLorDataWrapper {
    /**
     * wishId is an int here but a long in HideElveVexWrapper, so moving a value from there into
     * this field needs a narrowing cast, which wraps ids above Integer.MAX_VALUE (2147483647).
     */
    public int wishId;
    public String wishName;
    public String wishContent;
    /**
     * userId is a String here but a long in HideElveVexWrapper, so values moving between the two
     * need converting.
     */
    public String userId;
    /**
     * displayPermission is an int here and in HideElveVexWrapper, so it copies between the two
     * without conversion.
     */
    public int displayPermission;
    public String display;
    public int orderStatus;
    public int status;
    public int level;
    public int praiseNum;
    /**
     * The three time fields are ints, while HideElveVexWrapper keeps createdTime and updatedTime
     * as longs; a long such as 1500000000000 cast to int does not keep its value, so only values
     * that fit in an int survive the copy.
     */
    public int expiredTime;
    public int createdTime;
    public int updatedTime;
    /**
     * listId is a long here but a String in HideElveVexWrapper.
     */
    public long listId;
    public String deviceId;

    public int getWishId() {
        return wishId;
    }

    public String getWishName() {
        return wishName;
    }

    public String getWishContent() {
        return wishContent;
    }

    public String getUserId() {
        return userId;
    }

    public int getDisplayPermission() {
        return displayPermission;
    }

    public String getDisplay() {
        return display;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getStatus() {
        return status;
    }

    public int getLevel() {
        return level;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public int getExpiredTime() {
        return expiredTime;
    }

    public int getCreatedTime() {
        return createdTime;
    }

    public int getUpdatedTime() {
        return updatedTime;
    }

    public long getListId() {
        return listId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setWishId(int wishId) {
        this.wishId = wishId;
    }

    public void setWishName(String wishName) {
        this.wishName = wishName;
    }

    public void setWishContent(String wishContent) {
        this.wishContent = wishContent;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDisplayPermission(int displayPermission) {
        this.displayPermission = displayPermission;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setExpiredTime(int expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setCreatedTime(int createdTime) {
        this.createdTime = createdTime;
    }

    public void setUpdatedTime(int updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setListId(long listId) {
        this.listId = listId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
