/*
 * Loads one page's list of year-analysis items from the hosting activity into LiveData.
 */
package oms.mmc.zwplus.model

import androidx.lifecycle.MutableLiveData

import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLLiuNianXiangPi
import oms.mmc.zwplus.activity.ZWYearAnalyseActivity

/**
 * 流运分析
 */
class YearAnalyseViewModel : BaseSuperXViewModel() {

    val mDataList = MutableLiveData<List<ZwPPALLLiuNianXiangPi>?>()

    /**
     * Sets mDataList to null when the host activity is not ZWYearAnalyseActivity.
     */
    fun getData(position: Int) {
        mDataList.value = (getActivity() as? ZWYearAnalyseActivity)?.getDataForPosition(position)
    }


}
