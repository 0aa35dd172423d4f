/*
 * Extends BaseWishTreePayInfo with a list id and a wish id, both held as long and defaulting to 0
 * until set.
 */
package oms.mmc.wishtree.wrapper.pay;

import oms.mmc.wishtree.wrapper.pay.base.BaseWishTreePayInfo;

public class WishReturnPayWrapper extends BaseWishTreePayInfo {

    private long listId;
    private long wishId;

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
