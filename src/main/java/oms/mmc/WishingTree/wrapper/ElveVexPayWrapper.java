/*
 * Carries the data for one payable wish plate: ids, display text, image links, three plate
 * colours, time stamps and a price. All are public fields, with getters and setters that read and
 * write them directly. Boxed Long and String fields start as null and int fields start as 0. So a
 * reader can tell an unset id or time from a set one, but cannot tell an unset price or colour
 * from zero. The class implements the base wrapper interface and has no logic of its own.
 */
package oms.mmc.WishingTree.wrapper;

import oms.mmc.WishingTree.wrapper.base.IBaseAldaLorDataWrapper;

/**
 * 愿望牌支付信息包装类。
 */
public class ElveVexPayWrapper implements IBaseAldaLorDataWrapper {
    /**
     * The Long fields are boxed: assigning any of them to a primitive long while it is still null
     * throws a NullPointerException on unboxing.
     */
    public Long id;

    public Long rowId;

    /**
     * isDisplay is held as a String, not a boolean, so any test of it must compare against the
     * exact string the caller expects.
     */
    public String isDisplay;

    public String title;

    public int type;

    public int wishId;

    /**
     * createDate and createTime are separate Long fields; setting one leaves the other unchanged.
     */
    public Long createDate;

    public Long endTime;

    public String imgUrl;

    /**
     * The three plate colours are plain ints with no range check, so any int, including 0 when
     * unset, is stored as given.
     */
    public int plateBackgroundColor;

    public int plateCenterTextColor;

    public int plateInnerBorderColor;

    public Long startTime;

    public Long updateTime;

    /**
     * type and wishType are independent ints; nothing here keeps them consistent with each other.
     */
    public int wishType;

    public Long createTime;

    /**
     * price is an int defaulting to 0, so a plate whose price was never set reads the same as one
     * priced at 0.
     */
    public int price;

    public String backFaceUrl;

    public String getBackFaceUrl() {
        return backFaceUrl;
    }

    public void setBackFaceUrl(String backFaceUrl) {
        this.backFaceUrl = backFaceUrl;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public String getIsDisplay() {
        return isDisplay;
    }

    public void setIsDisplay(String isDisplay) {
        this.isDisplay = isDisplay;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getWishId() {
        return wishId;
    }

    public void setWishId(int wishId) {
        this.wishId = wishId;
    }

    public Long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getPlateBackgroundColor() {
        return plateBackgroundColor;
    }

    public void setPlateBackgroundColor(int plateBackgroundColor) {
        this.plateBackgroundColor = plateBackgroundColor;
    }

    public int getPlateCenterTextColor() {
        return plateCenterTextColor;
    }

    public void setPlateCenterTextColor(int plateCenterTextColor) {
        this.plateCenterTextColor = plateCenterTextColor;
    }

    public int getPlateInnerBorderColor() {
        return plateInnerBorderColor;
    }

    public void setPlateInnerBorderColor(int plateInnerBorderColor) {
        this.plateInnerBorderColor = plateInnerBorderColor;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public int getWishType() {
        return wishType;
    }

    public void setWishType(int wishType) {
        this.wishType = wishType;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
