/*
 * Describes one wish plate type: title, content, cover and back-face image links, three plate
 * colours, a level, a pay id and an attached ListBean. All are public fields with getters and
 * setters that read and write them directly. Like the other wrappers here, it implements the base
 * wrapper interface and holds no logic, so filling and reading can happen in any order. Boxed
 * Long, String and ListBean fields start as null; int fields start at 0.
 */
package oms.mmc.WishingTree.wrapper;

import oms.mmc.aldalor.bean.ListBean;
import oms.mmc.WishingTree.wrapper.base.IBaseAldaLorDataWrapper;

/**
 * 愿望牌类型包装类。
 */
public class ElveVexTypeWrapper implements IBaseAldaLorDataWrapper {
    /**
     * rowId and createDate are boxed Longs and may be null; unboxing either into a long before it
     * is set throws a NullPointerException.
     */
    public Long rowId;

    public String title;

    public String content;

    public int type;

    public int wishId;

    /**
     * type and wishType are separate ints; setting one leaves the other unchanged.
     */
    public int wishType;

    public Long createDate;

    public String coverUrl;

    public String backFaceUrl;

    /**
     * Colour fields mirror those in ElveVexPayWrapper; the two classes are not linked, so each
     * must be filled on its own.
     */
    public int plateBackgroundColor;

    public int plateCenterTextColor;

    public int plateInnerBorderColor;

    /**
     * payId is a String while the ids in ElveVexPayWrapper are Longs, so matching one against
     * the other needs a conversion.
     */
    public String payId;

    /**
     * level is an int, like the int level in ElveVexCreateInfoWrapper, so it copies across without
     * conversion.
     */
    public int level;

    /**
     * The field is declared with its fully qualified name, but it is the same ListBean type that
     * is imported and taken by the setter.
     */
    public oms.mmc.aldalor.bean.ListBean listBean;

    public Long getRowId() {
        return rowId;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public int getWishType() {
        return wishType;
    }

    public void setWishType(int wishType) {
        this.wishType = wishType;
    }

    public Long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getBackFaceUrl() {
        return backFaceUrl;
    }

    public void setBackFaceUrl(String backFaceUrl) {
        this.backFaceUrl = backFaceUrl;
    }

    /**
     * Returns the stored reference itself, so changes a caller makes to the returned ListBean are
     * also seen through this wrapper.
     */
    public oms.mmc.aldalor.bean.ListBean getListBean() {
        return listBean;
    }

    public void setListBean(ListBean listBean) {
        this.listBean = listBean;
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

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
