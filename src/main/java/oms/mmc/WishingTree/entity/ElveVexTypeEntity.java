/*
 * Describes one plate type: title, wish id, type, wish type, level, content, cover and back image
 * URLs and a pay id, serializable through BaseAldaLorEntity. Fields are public, so the getters and
 * setters are optional routes to the same values and add no checks.
 */
package oms.mmc.WishingTree.entity;

/**
 *
 * @function 许愿树盘子类型
 */
public class ElveVexTypeEntity extends BaseAldaLorEntity {

    public Long rowId;//行ID
    public String title;//标题
    public int wishId;//愿望ID
    public int type;//类型
    public int wishType;//愿望类型
    /**
     * An int here, while WishDetailDataSet holds level as a String; converting that String with
     * Integer.parseInt throws NumberFormatException on non-numeric or null text.
     */
    public int level;//档次
    public String content;//内容
    public String coverUrl;//封面URL
    public String backFaceUrl;//背面URL
    /**
     * Kept as a String and never parsed or checked here.
     */
    public String payId;//支付ID
    public Long createDate;//创建日期

    /**
     * wishId, type, wishType and level are four adjacent int parameters, so a swapped order
     * compiles and silently stores values in the wrong fields.
     */
    public ElveVexTypeEntity(Long rowId, String title, int wishId, int type, int wishType, int level, String content, String coverUrl, String backFaceUrl, String payId, Long createDate) {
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

    /**
     * Leaves the reference fields null and the int fields 0 until setters run.
     */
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
