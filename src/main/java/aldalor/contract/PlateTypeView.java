/*
 * Contract for a plate type table filled from a list bean and queried for all entries, by wish
 * type, or by wish id and level.
 */
package aldalor.contract;

import android.content.Context;

import java.util.List;

import oms.mmc.aldalor.bean.ElveVexListBean;
import oms.mmc.WishingTree.wrapper.ElveVexTypeWrapper;
import aldalor.db.TableDataModel;

public interface PlateTypeView extends TableDataModel {

    void initTable(Context context, ElveVexListBean elveVexListBean);

    List<ElveVexTypeWrapper> getAllPlateInfo();

    List<ElveVexTypeWrapper> getTypeAllLevelPlate(int wishTypeId);

    ElveVexTypeWrapper queryPlateInfoByWishIdAndLevel(int wishId, int level);

    @Override
    boolean tableHasData();
}
