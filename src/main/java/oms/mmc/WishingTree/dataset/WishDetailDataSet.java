/*
 * Carries the details of one wish as a serializable bundle: an ElveVexTypeWrapper plus name,
 * content, display text, status, list id, expiry value and level. The constructor fills every
 * field at once, and the getters and setters only read or replace a single field, with no checks
 * or derived values.
 */
package oms.mmc.WishingTree.dataset;

import java.io.Serializable;

import oms.mmc.WishingTree.wrapper.ElveVexTypeWrapper;

/**
 *
 * @function 许愿详情数据
 *
 */
public class WishDetailDataSet implements Serializable{

    /**
     * Serializing this object also serializes the wrapper, so writing it out fails with
     * NotSerializableException unless the wrapper's runtime class is serializable; a null wrapper
     * is written as null.
     */
    public ElveVexTypeWrapper wrapper;

    public String wishName;

    public String wishContent;

    public String display;

    public int status;

    /**
     * A primitive long here, while WishOrderSystemEntity keeps listId as a String, so passing it
     * between them needs a conversion.
     */
    public long listId;

    public long expired_at;

    /**
     * This is a String here, but ElveVexTypeEntity keeps level as an int, so moving a value
     * between them needs a conversion.
     */
    public String level;

    public WishDetailDataSet(ElveVexTypeWrapper wrapper, String wishName, String wishContent, String display, int status, long listId, long expired_at,String level) {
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
