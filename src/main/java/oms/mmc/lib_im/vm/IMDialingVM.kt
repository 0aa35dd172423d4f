/*
 * Fetches the call agreement text and publishes it through `liveCallMsg`. `requestAgreement`
 * starts work via `doUILaunch`, runs the HTTP request inside `doAsync` and awaits its `Response`.
 * It then hands the response to `PlusNetManager.checkResultForData`, whose success callback stores
 * the bean's `content`.
 */
package oms.mmc.lib_im.vm

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import app.endpoints2.ApiConfig
import app.http.convert.GenericType
import oms.mmc.fast.ext.getHttpModel
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.bean.UserCallAgreementBean

class IMDialingVM : BaseSuperXViewModel() {

    /**
     * Starts as an empty string, so observers see "" until a request succeeds; a failed request
     * leaves the current value unchanged.
     */
    val liveCallMsg = MutableLiveData<String>("")

    fun requestAgreement() {
        doUILaunch {
            PlusNetManager.checkResultForData(doAsync<Response<BaseDataBean<UserCallAgreementBean>>> {
                // Token headers are merged into the common header set, so the request carries
                // both.
                var headers: HttpHeaders =
                    PlusNetManager.addCommonParams().apply {
                        put(PlusNetManager.addTokenParams())
                    }
                val params = HttpParams().apply {
                    put("type", 6)
                }
                // Arguments follow the order of `isUseCache`, `cacheKey` and `cacheTime`. Caching
                // is on, with the key formed as the URL plus the type value, for example
                // `BASE_URL_PLATFORM + "/live/consult/agreement6"`.
                getHttpModel<BaseDataBean<UserCallAgreementBean>>(
                    ApiConfig.BASE_URL_PLATFORM + "/live/consult/agreement",
                    params,
                    headers,
                    true,
                    ApiConfig.BASE_URL_PLATFORM + "/live/consult/agreement" + 6,
                    null,
                    GenericType(object :TypeToken<BaseDataBean<UserCallAgreementBean>>(){}.type)
                )
            }.await(),
            {
                liveCallMsg.value = it.content
            },
            {
                // errors are ignored
            })
        }
    }
}
