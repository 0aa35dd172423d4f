/*
 * Contract for a table mapping a wish name and level to an id.
 */
package aldalor.contract;

import aldalor.db.TableDataModel;

public interface PrizeRuleView extends TableDataModel {

    void initTable();

    String getElveVexPrizeruleId(String wishName, String level);

    @Override
    boolean tableHasData();
}
