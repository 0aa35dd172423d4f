/*
 * A list item model with no state of its own; both constructors forward the item type and an
 * optional data wrapper.
 */
package oms.mmc.mingpanyunshi.model.destiny;

import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.model.wrapper.BaseDataWrapper;

public class XianTianZongYunModel extends Item {

    public XianTianZongYunModel(int itemType) {
        super(itemType);
    }

    public XianTianZongYunModel(int itemType, BaseDataWrapper dataWrapper) {
        super(itemType, dataWrapper);
    }
}
