/*
 * Holds the wish, user, device and list ids, a display permission and created and updated time
 * stamps, in public fields with direct getters and setters. Every numeric field is primitive, so
 * none can be null and each starts at 0, while deviceId and listId start as null.
 */
package oms.mmc.WishingTree.wrapper;

import oms.mmc.WishingTree.wrapper.base.IBaseAldaLorDataWrapper;

/**
 * 隐藏愿望牌包装类。
 */
public class HideElveVexWrapper implements IBaseAldaLorDataWrapper {
    /**
     * The time stamps are longs here but ints in ElveVexCreateInfoWrapper, so copying them there
     * narrows the value.
     */
    public long createdTime;
    public String deviceId;
    public int displayPermission;
    public String listId;
    public long updatedTime;
    public long userId;
    /**
     * wishId is a long here but an int in the other wrappers, so copying it across needs a
     * narrowing cast that loses ids above Integer.MAX_VALUE.
     */
    public long wishId;

    public long getCreatedTime() {
        return createdTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getDisplayPermission() {
        return displayPermission;
    }

    public String getListId() {
        return listId;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public long getUserId() {
        return userId;
    }

    public long getWishId() {
        return wishId;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDisplayPermission(int displayPermission) {
        this.displayPermission = displayPermission;
    }

    public void setListId(String listId) {
        this.listId = listId;
    }

    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setWishId(long wishId) {
        this.wishId = wishId;
    }
}
