/*
 * Loads a totem reading for the default user record, turns it into the item list a detail screen
 * shows, and tracks whether the user has paid. requestDetail checks that there are four indices
 * and runs a cached GET inside an IO coroutine. It then builds the rows from the response and
 * reports back through a callback, and unless the current user is the example one, it also posts a
 * record of the indices. requestPayStatus works out the paid state and pushes it into liveIsPay,
 * the chat-report bean and the already-built content items, so it can run before or after
 * requestDetail. The LiveData fields are the state the screen observes.
 */
package oms.mmc.liba_power.tool.vm

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import app.endpoints2.ApiConfig
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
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
import oms.mmc.fortunetelling.baselibrary.R as BaseR
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.listIntJointToStringExt
import oms.mmc.fortunetelling.baselibrary.ext.toJsonExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.liba_power.R
import oms.mmc.liba_power.tool.adapter.BirthdayTotemAdapter
import oms.mmc.liba_power.tool.adapter.ToolAgainTestBinder
import oms.mmc.liba_power.tool.adapter.ToolTotemDetailContentBinder
import oms.mmc.liba_power.tool.bean.BirthdayTotemBean
import oms.mmc.liba_power.tool.bean.ToolRecordTotemBean

class ToolTotemDetailVM : BaseSuperXViewModel() {
    /**
     * Rows for the screen's adapter in display order; they are binder item objects of several
     * types, hence Any.
     */
    val liveItemList = MutableLiveData<List<Any>>()
    /**
     * Null until requestPayStatus first finishes; every reader here treats null as false.
     */
    val liveIsPay = MutableLiveData<Boolean>()
    val liveIsAgainTest = MutableLiveData<Boolean>(false)
    /**
     * Set during requestDetail from the cipher text of the request parameters; requestPayStatus
     * later rewrites its isPay.
     */
    var liveImChatReportBean = MutableLiveData<IMChatReportBean>()
    /**
     * Makes the value-card mask event fire at most once per ViewModel, because the first unpaid
     * result clears this flag.
     */
    var shouldScanValueCardMask = true
    /**
     * Null until initLauncher is called with the hosting fragment.
     */
    var launcher: StartActivityLauncher? = null

    fun goToPay() {
        SuperIntentManage.openModule(
            getAppCompatActivity(),
            ActionConstants.ACTION_VIP
        )
    }

    fun initLauncher(fragment: Fragment) {
        launcher = StartActivityLauncher(fragment)
    }

    /**
     * The click is tracked before the VIP module opens, using the clicked view's context instead
     * of the activity.
     */
    fun onVipBottomGuideChaozhiClick(v: View) {
        EventTracker.clickValueCardNavigate()
        SuperIntentManage.openModule(
            v.context,
            ActionConstants.ACTION_VIP
        )
    }

    /**
     * The callback gets 1 and null on success, or -1 and a message when the indices are invalid or
     * the response has no tuTengYuShi.
     */
    fun requestDetail(
        indexList: List<Int>?,
        callback: (Int, String?) -> Unit,
    ) {
        doUILaunchX({
            // A null list or any size other than four ends the coroutine here, before any network
            // call and before the record upload further down.
            if (indexList == null || indexList.size != 4) {
                callback(-1, getStringForResExt(R.string.dramevex_data_error))
                return@doUILaunchX
            }
            // Both values are read once, before the IO block, and the list building and the record
            // upload below reuse them.
            val currentExample = LJUserManage.isCurrentExample()
            val recordModel = LJUserManage.getDefaultUserRecord()
            val response = doIOAsyncAndAwaitX {
                // The stored birthday is reformatted from DATE_FORMAT_TYPE_5 to DATE_FORMAT_TYPE_6
                // for the request.
                val birthday = SuperDateManage.strDateToStr(
                    recordModel.birthday,
                    SuperDateManage.DATE_FORMAT_TYPE_5,
                    SuperDateManage.DATE_FORMAT_TYPE_6
                )
                val name = recordModel.name
                val indexStr = indexList.listIntJointToStringExt(",")
                val httpParams = HttpParams()
                httpParams.put("birthday", birthday)
                httpParams.put("encryption", "no")
                httpParams.put("name", name)
                httpParams.put("index_list", indexStr)
                httpParams.put("year", DateUtil.getCurYear())
                val headers = PlusNetManager.addCommonParams()
                // The cipher text is taken from the plain parameters and used only for the
                // chat-report bean. postValue is used because this block runs off the main thread,
                // and isPay is whatever liveIsPay holds at this moment.
                val cipherText = EncryptionHelper.getCipherText(httpParams)
                liveImChatReportBean.postValue(IMChatReportBean(
                    "tutengqishi",
                    cipherText,
                    liveIsPay.value ?: false
                ))
                val request = OkGo.get<BirthdayTotemBean>(ApiConfig.BASE_URL_PLATFORM + "/algorithm/other/maya")
                // If this returns null, the request below is sent with no query parameters.
                val encryptedParams = EncryptionHelper.encryptionForHttpParams(httpParams)
                // Bridges the blocking OkGo call into the coroutine: execute() runs synchronously
                // inside this block, and cancelling the coroutine cancels the call.
                suspendCancellableCoroutine<CoroutineResultBean<BirthdayTotemBean>> { continuation ->
                    val type = object : TypeToken<BirthdayTotemBean>() {}.type
                    if (encryptedParams != null) {
                        request.params(encryptedParams)
                    }
                    if (headers != null) {
                        request.headers(headers)
                    }
                    // A cached response is reused if one exists, and the cache lives for two hours
                    // (7,200,000 ms); otherwise the request goes to the network.
                    request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                    request.cacheTime(TimeUnit.HOURS.toMillis(2L))
                    request.converter(SuperHttpExt.GsonConverter<BirthdayTotemBean>(type))
                    val call = request.adapt()
                    continuation.invokeOnCancellation {
                        call.cancel()
                    }
                    // Each path resumes once: the body on success, HttpErrorUtil's message and
                    // code on a failed response, or code -1 with the data-error string on a null
                    // result or an exception.
                    try {
                        val result = call.execute()
                        if (result != null) {
                            if (result.isSuccessful && result.body() != null) {
                                continuation.resume(CoroutineResultBean(result.body(), true))
                            } else {
                                val errorInfo = HttpErrorUtil.getErrorInfo(result)
                                continuation.resume(CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code))
                            }
                        } else {
                            continuation.resume(
                                CoroutineResultBean(null, false, getStringForResExt(BaseR.string.dramevex_data_error), -1)
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        continuation.resume(
                            CoroutineResultBean(null, false, getStringForResExt(BaseR.string.dramevex_data_error), -1)
                        )
                    }
                }
            }
            // Success is decided only by whether tuTengYuShi is present, not by the result's
            // success flag.
            val tuTengYuShi = response.bean?.tuTengYuShi
            if (tuTengYuShi != null) {
                val list = arrayListOf<Any>()
                // The pay state is read once here; later changes reach the content items through
                // requestPayStatus.
                val pay = liveIsPay.value ?: false

                val images = arrayListOf<String>()
                tuTengYuShi.dec?.forEach { item ->
                    images.add(item.tuTeng?.imgUrl ?: "")
                }
                // The order is: top VIP and ask items, the totem summary, one content item per dec
                // entry, an optional retest item, then bottom VIP and ask items with 12/12/8/8
                // values.
                list += ServiceToolVipBinder.ServiceToolVipItem(true)
                list += ServiceToolAskBinder.ServiceToolAskItem(true)
                list += BirthdayTotemAdapter.BirthdayTotemItem(tuTengYuShi, response.bean?.questions)
                // Titles line up with dec by index: entry 0 gets the empty title, and entries 1 to
                // 3 get the three unlock titles.
                val titles = arrayListOf<String>()
                titles += ""
                titles += getStringForResExt(R.string.lj_tool_unlock_totem_detail_shiye)
                titles += getStringForResExt(R.string.lj_tool_unlock_totem_detail_renji)
                titles += getStringForResExt(R.string.lj_tool_unlock_totem_detail_jiankang)
                // An item is unlocked when its title is null or empty, or when pay is true. For
                // example, with pay false the entry at index 2 stays locked, and it unlocks once
                // pay is true.
                tuTengYuShi.dec?.forEachIndexed { index, item ->
                    // 标题为空的条目无需解锁
                    list += ToolTotemDetailContentBinder.TotemDetailItem(
                        item,
                        titles.getListItemExt(index),
                        titles.getListItemExt(index).isNullOrEmpty() || pay,
                        liveImChatReportBean.value,
                    )
                }
                // The retest row is left out for the example user.
                if (!currentExample) {
                    list += ToolAgainTestBinder.AgainTestItem()
                }
                list += ServiceToolVipBinder.ServiceToolVipItem(false, 12f, 12f, 8f, 8f)
                list += ServiceToolAskBinder.ServiceToolAskItem(false, 12f, 12f, 8f, 8f)
                liveItemList.value = list
                callback.invoke(1, null)
            } else {
                callback.invoke(-1, response.msg)
            }
            // Runs after the callback, whether or not the detail load succeeded; its result is not
            // read.
            if (!currentExample) {
                doIOAsyncAndAwaitX {
                    // Only the indices are recorded; the other three fields are null.
                    val toJsonExt = ToolRecordTotemBean(null, indexList, null, null).toJsonExt()
                    val recordId = recordModel.id
                    val httpParams = HttpParams()
                    httpParams.put("user_center_id", PlusNetManager.getUserId())
                    httpParams.put("algorithm", "maya")
                    // An empty or null record id is sent as "0".
                    httpParams.put("record_id", if (recordId.isNullOrEmpty()) "0" else recordId)
                    httpParams.put("params", toJsonExt)
                    val headers = PlusNetManager.addCommonParams()
                    val request = OkGo.post<NormalNetBean>(ApiConfig.BASE_URL_CHAT + "/v3/algorithm/record")
                    // The same blocking-call bridge as the detail request, but with no caching and
                    // with unencrypted parameters.
                    suspendCancellableCoroutine<CoroutineResultBean<NormalNetBean>> { continuation ->
                        val type = object : TypeToken<NormalNetBean>() {}.type
                        request.params(httpParams)
                        if (headers != null) {
                            request.headers(headers)
                        }
                        request.converter(SuperHttpExt.GsonConverter<NormalNetBean>(type))
                        val call = request.adapt()
                        continuation.invokeOnCancellation {
                            call.cancel()
                        }
                        try {
                            val result = call.execute()
                            if (result != null) {
                                if (result.isSuccessful && result.body() != null) {
                                    continuation.resume(CoroutineResultBean(result.body(), true))
                                } else {
                                    val errorInfo = HttpErrorUtil.getErrorInfo(result)
                                    continuation.resume(CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code))
                                }
                            } else {
                                continuation.resume(
                                    CoroutineResultBean(null, false, getStringForResExt(BaseR.string.dramevex_data_error), -1)
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            continuation.resume(
                                CoroutineResultBean(null, false, getStringForResExt(BaseR.string.dramevex_data_error), -1)
                            )
                        }
                    }
                }
            }

        })

    }

    /**
     * checkServer is passed straight to the pay lookup and defaults to false; the callback is
     * optional.
     */
    fun requestPayStatus(
        checkServer: Boolean = false,
        callback: ((Boolean) -> Unit)? = null
    ) {
        LJSuperPayResultManage.getPayDataForModule(
            getActivity(),
            "tools",
            checkServer
        ) {
            // Paid if any returned entry lists the totem service, if the user is the example one,
            // or if isVipAndSaleCardFree is true; for example, an example user with no orders
            // still gets true.
            var pay = false
            it?.forEach {
                it.services?.list?.forEach {
                    if (it.name == PayConstants.ServiceIds.SERVICE_TOOL_TOTEM_EXPAIN) {
                        pay = true
                    }
                }
            }
            if (LJUserManage.isCurrentExample()) {
                pay = true
            }
            if (LJSuperPayManage.isVipAndSaleCardFree()) {
                pay = true
            }
            liveIsPay.value = pay
            // Only an unpaid result can fire the event, and clearing the flag first keeps later
            // unpaid results from firing it again.
            if (!pay && shouldScanValueCardMask) {
                shouldScanValueCardMask = false
                EventTracker.scanValueCardMask()
            }
            // The existing bean is changed in place and set again as the same instance, so
            // observers are notified.
            liveImChatReportBean.value?.let { bean ->
                bean.isPay = pay
                liveImChatReportBean.value = bean
            }
            // Only content items whose unlockStr is non-empty are changed, so an untitled entry
            // stays unlocked. The same list is then set again to notify observers.
            liveItemList.value?.let { items ->
                items.forEach {
                    if (it is ToolTotemDetailContentBinder.TotemDetailItem && !it.unlockStr.isNullOrEmpty()) {
                        it.isPay = pay
                    }
                }
                liveItemList.value = items
            }
            // The callback runs only after all LiveData updates above.
            callback?.invoke(pay)
        }
    }
}
