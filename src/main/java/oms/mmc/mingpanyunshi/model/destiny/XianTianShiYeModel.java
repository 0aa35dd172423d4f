/*
 * A list item model adding nothing to Item; its constructors pass the item type and an optional
 * data wrapper through.
 */
package oms.mmc.mingpanyunshi.model.destiny;

import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.model.wrapper.BaseDataWrapper;

public class XianTianShiYeModel extends Item {

    public XianTianShiYeModel(int itemType) {
        super(itemType);
    }

    public XianTianShiYeModel(int itemType, BaseDataWrapper dataWrapper) {
        super(itemType, dataWrapper);
    }
}
