/*
 * Fetches chart details for the default user record, decodes and parses the response, caches the
 * list in the view model and reports the outcome through the callback. The request runs inside
 * doIOAsyncAndAwaitX, and its result is awaited before parsing, inside doUILaunchX.
 */
package oms.mmc.zwplus.model

import com.talvavan.pay.http.JsonUtils
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLBean
import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLMingPanDetail

class ZWLifeAnalyseMainModel : BaseSuperXViewModel() {
    /**
     * Holds the list from the last successful response and stays unchanged when a request fails.
     */
    val mAllList = ArrayList<ZwPPALLMingPanDetail>()
    fun getData(callback: (Boolean, List<ZwPPALLMingPanDetail>?, String?) -> Unit) {

        doUILaunchX {
            val userRecordModel = LJUserManage.getDefaultUserRecord()
            val retBean: CoroutineResultBean<String> = doIOAsyncAndAwaitX {
                // The birthday passes through the patterns yyyyMMddHHmmss and yyyyMMddHH, so
                // 19900102030405 becomes 1990010203.
                PlusNetManager.getDouShuInfo(userRecordModel.name, DateUtil.getFormatType(userRecordModel.birthday, "yyyyMMddHHmmss", "yyyyMMddHH"), userRecordModel.gender)

            }
            val beanAllData = JsonUtils.fromJson<ZwPPALLBean>(EncryptionHelper.analysisNormalData(retBean.bean), ZwPPALLBean::class.java)
            val bean = beanAllData?.data?.mingPanDetail
            // A missing bean, data or detail list counts as failure, and the callback gets the
            // response's message instead of a list.
            if (beanAllData == null || beanAllData.data == null || bean == null) {
                callback.invoke(false, null, retBean.msg)
            } else {
                // Clearing first keeps entries from an earlier response from mixing with the new
                // ones.
                mAllList.clear()
                mAllList.addAll(bean)
                callback.invoke(true, bean, null)
            }

        }
    }
}
