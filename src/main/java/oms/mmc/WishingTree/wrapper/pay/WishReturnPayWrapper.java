/*
 * Pay info for the wish-return case, adding long listId and wishId to the inherited fields; wishId
 * is kept separately from the inherited int payWishId.
 */
package oms.mmc.WishingTree.wrapper.pay;

import oms.mmc.WishingTree.wrapper.pay.base.BaseAldaLorPayInfo;

/**
 * 回向法宝支付信息的包裹类
 */
public class WishReturnPayWrapper extends BaseAldaLorPayInfo {

    public long listId;
    public long wishId;

    public long getListId() {
        return listId;
    }

    public long getWishId() {
        return wishId;
    }

    public void setListId(long listId) {
        this.listId = listId;
    }

    public void setWishId(long wishId) {
        this.wishId = wishId;
    }
    
}
