/*
 * Bundles what a wish detail panel shows: title, content, display value, status, list id, expiry,
 * level and an ElveVexTypeWrapper holding the panel configuration. The single constructor requires
 * all eight values, so there is no empty instance. Each getter returns the stored value as is, and
 * the setters accept anything without checks.
 */
package oms.mmc.aldalor.dataset;

import java.io.Serializable;

import oms.mmc.WishingTree.wrapper.ElveVexTypeWrapper;

/**
 * 许愿树 盘数据配置类
 */
public class WishDetailDataSet implements Serializable {

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
     * changing fields breaks reading older serialized copies.
     */
    private String wishName; //显示的标题
    private String wishContent; //显示在许愿详情里的内容
    private String display;
    /**
     * status is an int here, while WishInfoBean keeps status as a String.
     */
    private int status;

    private long listId;
    private long expired_at;
    private String level;
    /**
     * Because the class is Serializable, wrapper must be null or a Serializable object when an
     * instance is serialized, otherwise Java throws NotSerializableException.
     */
    private ElveVexTypeWrapper wrapper; //面板配置


    public WishDetailDataSet(ElveVexTypeWrapper wrapper, String wishName, String wishContent, String display, int status,
                             long listId, long expired_at, String level) {
        this.wrapper = wrapper;
        this.wishName = wishName;
        this.wishContent = wishContent;
        this.display = display;
        this.status = status;
        this.listId = listId;
        this.expired_at = expired_at;
        this.level = level;
    }

    public String getDisplay() {
        return display;
    }

    public long getExpired_at() {
        return expired_at;
    }

    public String getLevel() {
        return level;
    }

    public long getListId() {
        return listId;
    }

    public int getStatus() {
        return status;
    }

    public String getWishContent() {
        return wishContent;
    }

    public String getWishName() {
        return wishName;
    }

    public ElveVexTypeWrapper getWrapper() {
        return wrapper;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setExpired_at(long expired_at) {
        this.expired_at = expired_at;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setListId(long listId) {
        this.listId = listId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setWishContent(String wishContent) {
        this.wishContent = wishContent;
    }

    public void setWishName(String wishName) {
        this.wishName = wishName;
    }

    public void setWrapper(ElveVexTypeWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
