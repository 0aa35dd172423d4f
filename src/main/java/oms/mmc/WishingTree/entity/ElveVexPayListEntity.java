/*
 * Describes one paid plate in a list: its ids, title, front and back image URLs, type fields,
 * price, time values, display flag and three plate colour values. It is a plain serializable
 * holder whose fields are public, so code may read or write them directly as well as through the
 * getters and setters, and nothing keeps the values consistent with each other.
 */
package oms.mmc.WishingTree.entity;

/**
 *
 * @function 付费盘子列表项
 */
public class ElveVexPayListEntity extends BaseAldaLorEntity {

    /**
     * rowId, id, createDate and the four time fields are boxed Longs, null after the no-argument
     * constructor; unboxing a null one into a long throws NullPointerException.
     */
    public Long rowId;//行ID
    public Long id;//盘子ID
    public String title;//盘子名称
    public String imgUrl;//盘子图片URL
    public String backFaceUrl;//盘子背面图片URL
    /**
     * This is an int, matching ElveVexTypeEntity.wishId but not the String wishId in
     * WishOrderSystemEntity.
     */
    public int wishId;//愿望ID
    public int type;//类型
    public int wishType;//愿望类型
    /**
     * Stored as a plain int with no unit or range check; negative values are accepted as given.
     */
    public int price;//价格
    public Long createTime;//创建时间
    public Long updateTime;//更新时间
    /**
     * Nothing checks that startTime comes before endTime, so a reversed or missing window is
     * stored unchanged.
     */
    public Long startTime;//开始时间
    public Long endTime;//结束时间
    /**
     * A String rather than a boolean, so callers must compare its text; it is null after the
     * no-argument constructor.
     */
    public String isDisplay;//是否展示
    public Long createDate;//创建日期
    /**
     * The three colour values are plain ints with no conversion here; they are 0 after the
     * no-argument constructor.
     */
    public int plateBackgroundColor;//盘子的背景颜色
    public int plateInnerBorderColor;//盘子内环的颜色
    public int plateCenterTextColor;//盘子的中心文字颜色

    /**
     * Arguments are positional: wishId, type, wishType and price are four adjacent ints, and the
     * three colour ints end the list, so swapping any of them still compiles and stores the wrong
     * value in each field. For example, passing price before wishId sets wishId to the price.
     */
    public ElveVexPayListEntity(Long rowId, Long id, String title, String imgUrl, String backFaceUrl, int wishId, int type, int wishType, int price, Long createTime, Long updateTime, Long startTime, Long endTime, String isDisplay, Long createDate, int plateBackgroundColor, int plateInnerBorderColor, int plateCenterTextColor) {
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

    /**
     * Leaves Long and String fields null and int fields 0, to be filled through the setters.
     */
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
