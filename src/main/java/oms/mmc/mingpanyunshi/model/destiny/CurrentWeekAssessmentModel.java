/*
 * A list item model with no fields; each constructor passes the item type, with or without a data
 * wrapper, straight to Item.
 */
package oms.mmc.mingpanyunshi.model.destiny;

import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.model.wrapper.BaseDataWrapper;

public class CurrentWeekAssessmentModel extends Item {

    public CurrentWeekAssessmentModel(int itemType) {
        super(itemType);
    }

    public CurrentWeekAssessmentModel(int itemType, BaseDataWrapper dataWrapper) {
        super(itemType, dataWrapper);
    }
}
