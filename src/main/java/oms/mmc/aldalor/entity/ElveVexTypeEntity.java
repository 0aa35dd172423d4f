/*
 * Describes one wish type of the wishing tree: its title, wish id, type, wish type, level, text
 * content, cover and back face URLs, a payId and a creation date, plus a row id. It stores and
 * returns these values with no checks. The full constructor takes its parameters in field order.
 * The empty one leaves the ints at 0 and the objects null.
 */
package oms.mmc.aldalor.entity;

import oms.mmc.WishingTree.entity.BaseAldaLorEntity;

/**
 * 许愿树 实体
 */
public class ElveVexTypeEntity extends BaseAldaLorEntity {

    private Long rowId;

    private String title;
    /**
     * wishId, type, wishType and level are primitive ints, so unset values read as 0 and can never
     * be null.
     */
    private int wishId;
    private int type;
    private int wishType;
    /**
     * level is an int here but a String in WishInfoBean and WishDetailDataSet, so moving it
     * between them needs parsing or formatting.
     */
    private int level;
    private String content;

    private String coverUrl;
    private String backFaceUrl;
    /**
     * payId is a String, and no check here ties it to an id in ElveVexPayListEntity.
     */
    private String payId;

    private Long createDate;

    /**
     * Four int parameters follow title in a row, as do four Strings after level, so mixing two of
     * them up still compiles.
     */
    public ElveVexTypeEntity(Long rowId, String title, int wishId, int type,
                               int wishType, int level, String content, String coverUrl,
                               String backFaceUrl, String payId, Long createDate) {
        this.rowId = rowId;
        this.title = title;
        this.wishId = wishId;
        this.type = type;
        this.wishType = wishType;
        this.level = level;
        this.content = content;
        this.coverUrl = coverUrl;
        this.backFaceUrl = backFaceUrl;
        this.payId = payId;
        this.createDate = createDate;
    }

    public ElveVexTypeEntity() {
    }

    public String getBackFaceUrl() {
        return backFaceUrl;
    }
    public String getContent() {
        return content;
    }
    public String getCoverUrl() {
        return coverUrl;
    }
    public Long getCreateDate() {
        return createDate;
    }
    public int getLevel() {
        return level;
    }
    public String getPayId() {
        return payId;
    }
    public Long getRowId() {
        return rowId;
    }
    public String getTitle() {
        return title;
    }
    public int getType() {
        return type;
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
    public void setContent(String content) {
        this.content = content;
    }
    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }
    public void setLevel(int level) {
        this.level = level;
    }
    public void setPayId(String payId) {
        this.payId = payId;
    }
    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public void setType(int type) {
        this.type = type;
    }
    public void setWishId(int wishId) {
        this.wishId = wishId;
    }
    public void setWishType(int wishType) {
        this.wishType = wishType;
    }
}
