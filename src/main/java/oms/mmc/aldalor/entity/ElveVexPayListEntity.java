/*
 * Holds one paid wish item of the wishing tree: title, image and back face URLs, wish and type
 * ids, a price, start and end times, a display flag and three plate colors, plus a row id and
 * creation date. It only stores and returns these values. Nothing checks ranges or ties the times
 * together, so startTime may be later than endTime. With the empty constructor the int fields are
 * 0 and the Long and String fields are null.
 */
package oms.mmc.aldalor.entity;

import oms.mmc.WishingTree.entity.BaseAldaLorEntity;

/**
 * 许愿树 付费列表 实体
 */
public class ElveVexPayListEntity extends BaseAldaLorEntity {



    /**
     * rowId and id are separate Long values; nothing here keeps them equal, and either may be
     * null.
     */
    private Long rowId;
    private Long id;


    private String title;
    private String imgUrl;
    private String backFaceUrl;


    /**
     * wishId is an int, the same type as ElveVexTypeEntity.wishId, but it is a String in
     * WishOrderSystemEntity and a long in WishInfoBean.
     */
    private int wishId;
    private int type;

    private int wishType;

    /**
     * price is a whole int with no unit given by this class, so a price of 0 cannot be told apart
     * from an unset one.
     */
    private int price;
    private Long createTime;
    private Long updateTime;
    /**
     * startTime and endTime are boxed Longs and may be null, so comparing them after unboxing
     * throws NullPointerException when either is missing.
     */
    private Long startTime;
    private Long endTime;
    /**
     * isDisplay is a String rather than a boolean, so its meaning depends on the exact text
     * callers store.
     */
    private String isDisplay;


    /**
     * The plate colors are stored as plain ints and passed through without conversion.
     */
    private int plateBackgroundColor;
    private int plateInnerBorderColor;
    private int plateCenterTextColor;

    private Long createDate;

    /**
     * The parameter order differs from the field order: createDate comes before the three plate
     * color ints here, although it is declared after them, so positional calls must follow this
     * signature. wishId, type, wishType and price are ints in a row, as are the three colors, so
     * swapping two of them still compiles without error.
     */
    public ElveVexPayListEntity(Long rowId, Long id, String title,
            String imgUrl, String backFaceUrl, int wishId, int type,
            int wishType, int price, Long createTime, Long updateTime,
            Long startTime, Long endTime, String isDisplay, Long createDate,
            int plateBackgroundColor, int plateInnerBorderColor,
            int plateCenterTextColor) {
        this.rowId = rowId;
        this.id = id;
        this.title = title;
        this.imgUrl = imgUrl;
        this.backFaceUrl = backFaceUrl;
        this.wishId = wishId;
        this.type = type;
        this.wishType = wishType;
        this.price = price;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.startTime = startTime;
        this.endTime = endTime;
        this.isDisplay = isDisplay;
        this.createDate = createDate;
        this.plateBackgroundColor = plateBackgroundColor;
        this.plateInnerBorderColor = plateInnerBorderColor;
        this.plateCenterTextColor = plateCenterTextColor;
    }

    public ElveVexPayListEntity() {
    }

    public String getBackFaceUrl() {
        return backFaceUrl;
    }
    public Long getCreateDate() {
        return createDate;
    }
    public Long getCreateTime() {
        return createTime;
    }
    public Long getEndTime() {
        return endTime;
    }
    public Long getId() {
        return id;
    }
    public String getImgUrl() {
        return imgUrl;
    }
    public String getIsDisplay() {
        return isDisplay;
    }


    public int getPlateBackgroundColor() {
        return plateBackgroundColor;
    }

    public int getPlateCenterTextColor() {
        return plateCenterTextColor;
    }

    public int getPlateInnerBorderColor() {
        return plateInnerBorderColor;
    }

    public int getPrice() {
        return price;
    }
    public Long getRowId() {
        return rowId;
    }
    public Long getStartTime() {
        return startTime;
    }
    public String getTitle() {
        return title;
    }
    public int getType() {
        return type;
    }
    public Long getUpdateTime() {
        return updateTime;
    }
    public int getWishId() {
        return wishId;
    }

    public int getWishType() {
        return wishType;
    }
    public void setBackFaceUrl(String backFaceUrl) {
        this.backFaceUrl = backFaceUrl;
    }
    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }
    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
    public void setIsDisplay(String isDisplay) {
        this.isDisplay = isDisplay;
    }


    public void setPlateBackgroundColor(int plateBackgroundColor) {
        this.plateBackgroundColor = plateBackgroundColor;
    }

    public void setPlateCenterTextColor(int plateCenterTextColor) {
        this.plateCenterTextColor = plateCenterTextColor;
    }

    public void setPlateInnerBorderColor(int plateInnerBorderColor) {
        this.plateInnerBorderColor = plateInnerBorderColor;
    }

    public void setPrice(int price) {
        this.price = price;
    }
    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }
    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public void setType(int type) {
        this.type = type;
    }
    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }
    public void setWishId(int wishId) {
        this.wishId = wishId;
    }
    public void setWishType(int wishType) {
        this.wishType = wishType;
    }
}
