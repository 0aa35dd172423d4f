/*
 * Contract for a table of pay entries that is filled from a list bean and read back as wrappers.
 */
package aldalor.contract;

import android.content.Context;

import java.util.List;

import oms.mmc.aldalor.bean.ElveVexListBean;
import oms.mmc.WishingTree.wrapper.ElveVexPayWrapper;
import aldalor.db.TableDataModel;

public interface PayListView extends TableDataModel {

    List<ElveVexPayWrapper> getPayList(Context context);

    void initTable(Context context, ElveVexListBean elveVexListBean);

    @Override
    boolean tableHasData();
}
