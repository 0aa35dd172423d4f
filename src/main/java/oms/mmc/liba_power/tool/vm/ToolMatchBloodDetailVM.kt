/*
 * Loads and shows a blood-type match result for a boy/girl pair, tracks whether the user has paid,
 * and reads or saves the last record. requestDetail runs an encrypted GET that may be served from
 * cache, turns the result into adapter items in liveItemList and, for users not in experience
 * mode, then posts the pair as a record. requestPayStatus works out the paid flag and updates
 * liveIsPay, liveImChatReportBean and the already built items in place. This lets pay status
 * arrive before or after the detail list. requestStatusData fetches the saved record so a caller
 * can prefill the pair.
 */
package oms.mmc.liba_power.tool.vm

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import app.endpoints2.ApiConfig
import com.lzy.okgo.OkGo
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.centerservice.bean.NormalNetBean
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.pay.LJSuperPayManage
import oms.mmc.centerservice.manage.pay.LJSuperPayResultManage
import oms.mmc.centerservice.manage.pay.PayConstants
import oms.mmc.centerservice.widget.binder.ServiceToolAskBinder
import oms.mmc.centerservice.widget.binder.ServiceToolVipBinder
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.toJsonExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.liba_power.R
import oms.mmc.liba_power.tool.adapter.MatchBloodTitleBinder
import oms.mmc.liba_power.tool.adapter.ToolAgainTestBinder
import oms.mmc.liba_power.tool.adapter.ToolNormalTitleContentBinder
import oms.mmc.liba_power.tool.bean.MatchBloodDetailBean
import oms.mmc.liba_power.tool.bean.ToolRecordBloodBean

class ToolMatchBloodDetailVM : BaseSuperXViewModel() {
    val liveItemList = MutableLiveData<List<Any>>()
    /**
     * Stays null until initLauncher is called.
     */
    var launcher: StartActivityLauncher? = null
    val liveIsPay = MutableLiveData<Boolean>()//是否支付过
    val liveIsAgainTest = MutableLiveData<Boolean>(false)//是否重新测试中
    val liveIsChangeRecord = MutableLiveData<Boolean>(false)//是否切换了排盘记录
    var liveImChatReportBean = MutableLiveData<IMChatReportBean>()
    /**
     * Guards EventTracker.scanValueCardMask so it fires at most once while this flag stays false
     * after the first unpaid check.
     */
    var needScanCardMask: Boolean = true

    /**
     * Opens the VIP module through the appCompatActivity supplied by the base view model.
     */
    fun goToPay() {
        SuperIntentManage.openModule(appCompatActivity, ActionConstants.ACTION_VIP)
    }

    fun initLauncher(fragment: Fragment) {
        launcher = StartActivityLauncher(fragment)
    }

    /**
     * Reports through requestEnd: state 1 with a null message when the list was built, and -1 with
     * a message on empty input or any request failure.
     */
    fun requestDetail(boyBlood: String?, girlBlood: String?, requestEnd: (state: Int, msg: String?) -> Unit) {
        doUILaunchX {
            // Either blood value being null or empty ends the call before any network work or
            // record save.
            if (boyBlood.isNullOrEmpty()) {
                requestEnd.invoke(-1, getStringForResExt(R.string.dramevex_data_error))
                return@doUILaunchX
            }
            if (girlBlood.isNullOrEmpty()) {
                requestEnd.invoke(-1, getStringForResExt(R.string.dramevex_data_error))
                return@doUILaunchX
            }
            // Read once, so the again-test item and the record save further down both use the same
            // mode, even if it changes while the request runs.
            val isExperience = LJUserManage.isCurrentExample()
            val coroutineResultBean = doIOAsyncAndAwaitX {
                val httpParams = HttpParams()
                httpParams.put("boy", boyBlood)
                httpParams.put("girl", girlBlood)
                httpParams.put("encryption", "no")
                val commonParams = PlusNetManager.addCommonParams()

                // The cipher text comes from the plain params before encryptionForHttpParams runs,
                // and it goes only into the chat report bean.
                val params = EncryptionHelper.getCipherText(httpParams)
                // postValue is used because this block runs off the main thread. The paid flag
                // stored here is whatever liveIsPay holds at this moment.
                liveImChatReportBean.postValue(IMChatReportBean("juepeixuexing", params, liveIsPay.value ?: false))
                val request = OkGo.get<MatchBloodDetailBean>(ApiConfig.BASE_URL_PLATFORM + "/algorithm/match/blood")
                suspendCancellableCoroutine<CoroutineResultBean<MatchBloodDetailBean>> { continuation ->
                    EncryptionHelper.encryptionForHttpParams(httpParams)?.apply { request.params(this) }
                    commonParams?.apply { request.headers(this) }
                    // With OkGo's IF_NONE_CACHE_REQUEST, a cached response for this URL is used
                    // when one exists, and the network is hit only when it does not. The cache
                    // lives for 2 hours, which is 7,200,000 ms.
                    request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                    request.cacheTime(TimeUnit.HOURS.toMillis(2))
                    request.converter(SuperHttpExt.GsonConverter<MatchBloodDetailBean>(object : TypeToken<MatchBloodDetailBean>() {}.type))
                    val adapt = request.adapt()
                    // 协程取消时同时取消网络请求
                    continuation.invokeOnCancellation { adapt.cancel() }
                    // execute() blocks this IO worker until the response arrives. Every outcome
                    // resumes the continuation exactly once: a body on success, the server's error
                    // info on an HTTP failure, or the data-error string with code -1 on a null
                    // response or exception.
                    try {
                        val response = adapt.execute()
                        if (response != null) {
                            if (response.isSuccessful && response.body() != null) {
                                continuation.resume(CoroutineResultBean(response.body(), true))
                            } else {
                                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                                continuation.resume(CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code))
                            }
                        } else {
                            continuation.resume(CoroutineResultBean(null, false, getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error), -1))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        continuation.resume(CoroutineResultBean(null, false, getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error), -1))
                    }
                }
            }
            val detailBean = coroutineResultBean.bean
            if (detailBean != null) {
                val listItem = ArrayList<Any>()
                // This is the paid flag at build time. A later requestPayStatus call patches the
                // gated items rather than rebuilding the list.
                val isPay = liveIsPay.value ?: false
                // The list is ordered as follows: the VIP and ask items with true, the title/score
                // item, one item per content section, then optionally the again-test item, and
                // last the VIP and ask items with false and extra float arguments.
                listItem.add(ServiceToolVipBinder.ServiceToolVipItem(true))
                listItem.add(ServiceToolAskBinder.ServiceToolAskItem(true))
                listItem.add(detailBean.run {
                    // The score gets a percent sign, so 85 becomes "85%".
                    MatchBloodTitleBinder.MatchBloodItem(nan, nv, "$score%", describe)
                })
                // The strings are indexed by content position. Sections 0 and 1 map to empty
                // strings and are always shown as unlocked, while sections 2 and 3 carry an unlock
                // label and follow isPay.
                val unloudStringList = arrayListOf("", "", getStringForResExt(R.string.lj_tool_unlock_match_blood_lianai), getStringForResExt(R.string.lj_tool_unlock_match_blood_ganqing))
                detailBean.content?.forEachIndexed { index, item ->
                    item.run {
                        val unlockStr = getListItemExt(unloudStringList, index) as String?
                        val finalIsPay = if (unlockStr.isNullOrEmpty()) {
                            true
                        } else {
                            isPay
                        }
                        // Attaches whatever liveImChatReportBean holds when this line runs.
                        listItem.add(ToolNormalTitleContentBinder.NormalTitleItem(title, desc, unlockStr, finalIsPay, liveImChatReportBean.value))
                    }
                }
                //如果处于体验中，不展示再测一次的按钮
                if (!isExperience) {
                    listItem.add(ToolAgainTestBinder.AgainTestItem())
                }
                listItem.add(ServiceToolVipBinder.ServiceToolVipItem(false, 12f, 12f, 8f, 8f))
                listItem.add(ServiceToolAskBinder.ServiceToolAskItem(false, 12f, 12f, 8f, 8f))
                // Set directly, because after the await this code is back on the UI coroutine.
                liveItemList.value = listItem
                requestEnd.invoke(1, null)
            } else {
                requestEnd.invoke(-1, coroutineResultBean.msg)
            }
            //如果处于体验中，没有排盘
            if (!isExperience) {
                doIOAsyncAndAwaitX {
                    // Stores the pair as JSON in the "params" field, under algorithm "blood" and
                    // record_id "0", which is the same key requestStatusData reads back.
                    val tempFriendBirthBirth = ToolRecordBloodBean(boyBlood, girlBlood).toJsonExt()
                    val httpParams = HttpParams()
                    httpParams.put("user_center_id", PlusNetManager.getUserId())
                    httpParams.put("algorithm", "blood")
                    httpParams.put("record_id", "0")
                    httpParams.put("params", tempFriendBirthBirth)
                    val commonParams = PlusNetManager.addCommonParams()
                    val request = OkGo.post<NormalNetBean>(ApiConfig.BASE_URL_CHAT + "/v3/algorithm/record")
                    suspendCancellableCoroutine<CoroutineResultBean<NormalNetBean>> { continuation ->
                        request.params(httpParams)
                        commonParams?.apply { request.headers(this) }
                        request.converter(SuperHttpExt.GsonConverter<NormalNetBean>(object : TypeToken<NormalNetBean>() {}.type))
                        val adapt = request.adapt()
                        continuation.invokeOnCancellation { adapt.cancel() }
                        try {
                            val response = adapt.execute()
                            if (response != null) {
                                if (response.isSuccessful && response.body() != null) {
                                    continuation.resume(CoroutineResultBean(response.body(), true))
                                } else {
                                    val errorInfo = HttpErrorUtil.getErrorInfo(response)
                                    continuation.resume(CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code))
                                }
                            } else {
                                continuation.resume(CoroutineResultBean(null, false, getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error), -1))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            continuation.resume(CoroutineResultBean(null, false, getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error), -1))
                        }
                    }
                }
            }
        }
    }

    /**
     * isRefresh is passed through to LJSuperPayResultManage. requestEnd gets the final paid flag
     * after all LiveData updates are done.
     */
    fun requestPayStatus(isRefresh: Boolean = false, requestEnd: ((isPaySuccess: Boolean) -> Unit)? = null) {
        LJSuperPayResultManage.getPayDataForModule(activity, "tools", isRefresh) { servicesTabBeanList ->
            var isPay = false
            //仅对此服务进行支付校验
            servicesTabBeanList?.forEach { servicesTabBean ->
                servicesTabBean.services?.list?.forEach { serviceInfoData ->
                    if (serviceInfoData.name == PayConstants.ServiceIds.SERVICE_TOOL_MATCH_BLOOD) {
                        isPay = true
                    }
                }
            }
            // Experience users and VIP sale-card-free users are treated as paid, even without a
            // matching purchased service.
            if (LJUserManage.isCurrentExample()) {
                isPay = true
            }
            if (LJSuperPayManage.isVipAndSaleCardFree()) {
                isPay = true
            }
            liveIsPay.value = isPay
            // Fires the mask tracking event only for an unpaid result, and only while
            // needScanCardMask is still true.
            if (!isPay && needScanCardMask) {
                needScanCardMask = false
                EventTracker.scanValueCardMask()
            }

            // The bean is changed in place and then set again, so observers are notified. Nothing
            // happens if no report bean has been posted yet.
            liveImChatReportBean.value?.let {
                it.isPay = isPay
                liveImChatReportBean.value = it
            }

            // Only items with a non-empty unlockStr are changed, which keeps the free sections
            // marked as paid. Setting the same list again tells observers the items changed.
            liveItemList.value?.let { itemList ->
                itemList.forEach { item ->
                    if (item is ToolNormalTitleContentBinder.NormalTitleItem) {
                        if (!item.unlockStr.isNullOrEmpty()) {
                            item.isPay = isPay
                        }
                    }
                }
                liveItemList.value = itemList
            }
            requestEnd?.invoke(isPay)
        }
    }


    /**
     * 获取已保存的血型配对记录
     */
    fun requestStatusData(requestEnd: (result: ToolRecordBloodBean?) -> Unit) {
        // Passes the saved record's data to requestEnd, or null if the request failed, the body
        // was missing, or the record has no data.
        doUILaunchX {
            val coroutineResultBean = doIOAsyncAndAwaitX {
                val httpParams = HttpParams()
                httpParams.put("user_center_id", PlusNetManager.getUserId())
                httpParams.put("algorithm", "blood")
                httpParams.put("record_id", "0")
                val commonParams = PlusNetManager.addCommonParams()
                // A GET on the same record path that requestDetail posts to, with no cache mode
                // set on the request here.
                val request = OkGo.get<BaseDataBean<ToolRecordBloodBean>>(ApiConfig.BASE_URL_CHAT + "/v3/algorithm/record")
                suspendCancellableCoroutine<CoroutineResultBean<BaseDataBean<ToolRecordBloodBean>>> { continuation ->
                    request.params(httpParams)
                    commonParams?.apply { request.headers(this) }
                    request.converter(SuperHttpExt.GsonConverter<BaseDataBean<ToolRecordBloodBean>>(object : TypeToken<BaseDataBean<ToolRecordBloodBean>>() {}.type))
                    val adapt = request.adapt()
                    continuation.invokeOnCancellation { adapt.cancel() }
                    try {
                        val response = adapt.execute()
                        if (response != null) {
                            if (response.isSuccessful && response.body() != null) {
                                continuation.resume(CoroutineResultBean(response.body(), true))
                            } else {
                                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                                continuation.resume(CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code))
                            }
                        } else {
                            continuation.resume(CoroutineResultBean(null, false, getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error), -1))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        continuation.resume(CoroutineResultBean(null, false, getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error), -1))
                    }
                }
            }
            requestEnd.invoke(coroutineResultBean.bean?.data)
        }
    }
}
