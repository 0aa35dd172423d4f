/*
 * A list item model with no state of its own; each constructor passes the item type, with or
 * without a data wrapper, through to Item.
 */
package oms.mmc.mingpanyunshi.model.destiny;

import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.model.wrapper.BaseDataWrapper;

public class DestinyAnalyzeWeekEveryDayZhenYanModel extends Item {

    public DestinyAnalyzeWeekEveryDayZhenYanModel(int itemType) {
        super(itemType);
    }

    public DestinyAnalyzeWeekEveryDayZhenYanModel(int itemType, BaseDataWrapper dataWrapper) {
        super(itemType, dataWrapper);
    }
}
