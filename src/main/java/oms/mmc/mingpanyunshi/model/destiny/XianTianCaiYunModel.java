/*
 * A list item model with no fields; both constructors forward the item type and an optional data
 * wrapper to Item.
 */
package oms.mmc.mingpanyunshi.model.destiny;

import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.model.wrapper.BaseDataWrapper;

public class XianTianCaiYunModel extends Item {

    public XianTianCaiYunModel(int itemType) {
        super(itemType);
    }

    public XianTianCaiYunModel(int itemType, BaseDataWrapper dataWrapper) {
        super(itemType, dataWrapper);
    }
}
