/*
 * Loads upgrade tabs from the platform consult agreement endpoint and publishes them as LiveData.
 * loadData shows loading, sends the request inside withIOResult with common and token headers,
 * then either ends loading and posts the list, or passes the error to the base class's error
 * consumer.
 */
package oms.mmc.lib_im.vm

import androidx.lifecycle.MutableLiveData
import com.lzy.okgo.model.HttpParams
import app.endpoints2.ApiConfig
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckError
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckSuccess
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.coroutine.responseConsumer
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.bean.UpgradeTab

class UpgradeVm : BaseLoadingVm() {


    private val tabs = MutableLiveData<List<UpgradeTab>>()

    val tabsData: MutableLiveData<List<UpgradeTab>>
        get() = tabs

    fun loadData() {
        doUILaunch {
            loading()
            withIOResult {
                val commonHeaders = PlusNetManager.addCommonParams()
                // Token params are merged into the same header set, so the request carries both.
                commonHeaders.put(PlusNetManager.addTokenParams())
                val kvParams = HttpParams()
                kvParams.put("type", 4)
                val baseUrl = ApiConfig.BASE_URL_PLATFORM + "/live/consult/agreement"
                // The cache key is the request URL plus 4, the type value sent above.
                PlusNetManager.requestUserAgreement<BaseDataBean<List<UpgradeTab>>>(baseUrl, headers = commonHeaders, params = kvParams, isUseCache = true, cacheKey = ApiConfig.BASE_URL_PLATFORM + "/live/consult/agreement4")
            }.onCheckSuccess(responseConsumer {
                loadingSuccess()
                // Observers of tabsData receive the list only after loading is marked successful.
                tabsData.value = it
            })?.onCheckError(loadingErrorConsumer())
        }
    }

}
