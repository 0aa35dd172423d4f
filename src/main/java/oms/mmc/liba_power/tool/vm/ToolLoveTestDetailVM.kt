/*
 * Builds the item list for the tarot love-test detail screen and tracks whether the user has paid
 * for it. requestDetail fetches the detail on an IO task and turns each result entry into a
 * content item, locked or unlocked by the current liveIsPay value. It then publishes the list and
 * saves a usage record. requestPayStatus later recomputes the paid flag and patches the already
 * published items in place. Both network calls go through awaitResponse, which runs an OkGo
 * request synchronously and wraps the outcome in a CoroutineResultBean instead of throwing.
 */
package oms.mmc.liba_power.tool.vm

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.request.base.Request
import com.lzy.okgo.utils.HttpErrorUtil
import app.endpoints2.ApiConfig
import app.http2.MMCHttp
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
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
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.toJsonExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.R as BaseR
import oms.mmc.liba_power.R
import oms.mmc.liba_power.tool.adapter.LoveTestTitleBinder
import oms.mmc.liba_power.tool.adapter.ToolAgainTestBinder
import oms.mmc.liba_power.tool.adapter.ToolLoveTestContentBinder
import oms.mmc.liba_power.tool.bean.LoveTestBean
import oms.mmc.liba_power.tool.bean.LoveTestBeanItem
import oms.mmc.liba_power.tool.bean.ToolRecordLoveTestBean

/**
 * @description 塔罗爱情测试详情
 */
class ToolLoveTestDetailVM : BaseSuperXViewModel() {
    /**
     * Null until initLauncher is called with the hosting fragment.
     */
    var resultLauncher: StartActivityLauncher? = null

    val liveItemList = MutableLiveData<List<Any>>()
    val liveIsPay = MutableLiveData<Boolean>()
    val liveIsAgainTest = MutableLiveData<Boolean>(false)
    val liveIsChangeRecord = MutableLiveData<Boolean>(false)
    val liveImChatReportBean = MutableLiveData<IMChatReportBean>()
    /**
     * Lets the value-card mask tracking event fire at most once per view model, on the first
     * unpaid result.
     */
    private var payMaskPending = true

    /**
     * 前往支付
     * */
    fun goToPay() {
        SuperIntentManage.openModule(appCompatActivity, ActionConstants.ACTION_VIP)
    }

    /**
     * 初始化launcher
     * */
    fun initLauncher(fragment: Fragment) {
        resultLauncher = StartActivityLauncher(fragment)
    }

    /**
     * 请求详情
     * */
    fun requestDetail(id: String?, callback: (Int, String?) -> Unit) {
        // The detail request is awaited on an IO task, and the list is then built and published
        // from the UI coroutine.
        doUILaunchX {
            // Read once up front so that the again-test item and the record save use the same
            // answer.
            val isCurrentExample = LJUserManage.isCurrentExample()
            val loveTestBeanBean = doIOAsyncAndAwaitX { requestToolLoveTestDetail(id) }
            val data = loveTestBeanBean.bean
            if (data != null) {
                val itemList: MutableList<Any> = mutableListOf()
                // This is the paid flag as it stands when the list is built; if requestPayStatus
                // answers later, it rewrites isPay on the items itself.
                val itemPay = liveIsPay.value ?: false
                itemList.add(ServiceToolVipBinder.ServiceToolVipItem(true))
                itemList.add(ServiceToolAskBinder.ServiceToolAskItem(true))
                itemList.add(LoveTestTitleBinder.LoveTestTitleItem(data))
                // Titles line up with result entries by index: entries 0 and 1 get an empty title,
                // and entries 2 to 6 get the five section titles.
                val titleList = mutableListOf<String>().apply {
                    add("")
                    add("")
                    add(getStringForResExt(R.string.lj_tool_unlock_love_test_qinmidu))
                    add(getStringForResExt(R.string.lj_tool_unlock_love_test_yuanfen))
                    add(getStringForResExt(R.string.lj_tool_unlock_love_test_ganqingfazhan))
                    add(getStringForResExt(R.string.lj_tool_unlock_love_test_ganqingzouxiang))
                    add(getStringForResExt(R.string.lj_tool_unlock_love_test_ganqingjianyi))
                }
                data.forEachIndexed { index: Int, loveTestDetailBean: LoveTestBeanItem ->
                    val listItemExt = getListItemExt(titleList, index) as String?
                    val unlockStrExt = getListItemExt(titleList, index) as CharSequence?
                    val isPay =
                        unlockStrExt.isNullOrEmpty().let {
                            // An entry whose title is null or empty is always shown unlocked; for
                            // example, index 1 is unlocked while index 2 follows itemPay.
                            if (it) true else itemPay
                        }
                    itemList.add(
                        ToolLoveTestContentBinder.LoveTestContentItem(
                            loveTestDetailBean,
                            listItemExt,
                            isPay,
                            liveImChatReportBean.value
                        )
                    )
                }
                // The again-test item is left out for example users.
                if (!isCurrentExample) {
                    itemList.add(ToolAgainTestBinder.AgainTestItem())
                }
                // The list ends with a second vip item and ask item, flagged false and given four
                // extra values, mirroring the two at the top.
                itemList.add(
                    ServiceToolVipBinder.ServiceToolVipItem(false, 12f, 12f, 8f, 8f)
                )
                itemList.add(
                    ServiceToolAskBinder.ServiceToolAskItem(false, 12f, 12f, 8f, 8f)
                )
                liveItemList.value = itemList
                // 1 signals success with no message; the -1 below carries the message from the
                // failed result.
                callback.invoke(1, null)
            } else {
                callback.invoke(-1, loveTestBeanBean.msg)
            }
            // The usage record is saved whether or not the detail loaded, and only after the
            // callback has run.
            if (!isCurrentExample) {
                doIOAsyncAndAwaitX { requestSaveToolRecord(id) }
            }
        }
    }

    /**
     * 是否花费
     * */
    fun requestPayStatus(nullForceReqNet: Boolean = false, callback: ((Boolean) -> Unit)? = null) {
        // Queries purchases for the tools module; nullForceReqNet is passed through so a caller
        // can force a network query, as onPaySuccess does.
        LJSuperPayResultManage.getPayDataForModule(this.activity, "tools", nullForceReqNet) {
            var isVip = false
            //是否购买单服务
            it?.forEach { r ->
                r.services?.list?.forEach { s ->
                    if (s.name == PayConstants.ServiceIds.SERVICE_TOOL_LOVE_TEST) {
                        // Any purchased service with the love-test name unlocks it; a null result
                        // leaves isVip false unless one of the overrides below applies.
                        isVip = true
                    }
                }
            }

            //示例tag
            if (LJUserManage.isCurrentExample()) {
                isVip = true
            }
            //弱测款 vip、次卡、会员 权益免费 菜能查看完整内容
            if (LJSuperPayManage.isVipAndSaleCardFree()) {
                isVip = true
            }
            liveIsPay.value = isVip
            if (!isVip && payMaskPending) {
                payMaskPending = false
                EventTracker.scanValueCardMask()
            }
            // The report bean is changed in place and set again so its observers are notified.
            liveImChatReportBean.value?.let { reportBean ->
                reportBean.isPay = isVip
                liveImChatReportBean.value = reportBean
            }
            // Only items with a non-empty unlock title change; items shown unlocked because their
            // title is empty stay unlocked.
            liveItemList.value?.forEach { item ->
                (item as? ToolLoveTestContentBinder.LoveTestContentItem)?.let { adapterItem ->
                    if (!adapterItem.unlockStr.isNullOrEmpty()) {
                        adapterItem.isPay = isVip
                    }
                }
            }
            // The items were changed in place, so the same list is set again to notify observers.
            liveItemList.value?.let { liveItemList.value = it }
            callback?.invoke(isVip)
        }
    }

    /**
     * Shows the loading state, waits 500 ms, then forces a fresh pay-status query;
     * PaySuccessCallback hides the loading state and shows the result toast.
     */
    private suspend fun onPaySuccess(activity: Activity) {
        showLoading()
        delay(500)
        requestPayStatus(true, PaySuccessCallback(this, activity))
    }

    private suspend fun requestToolLoveTestDetail(id: String?): CoroutineResultBean<LoveTestBean> {
        val params = HttpParams()
        params.put("id", id)
        // Added before the cipher text is made, so the encrypted form includes it too.
        params.put("encryption", "no")
        val commonParams = PlusNetManager.addCommonParams()
        // The cipher text goes only into the chat report bean; the request itself is sent with the
        // plain params.
        val param = EncryptionHelper.getCipherText(params)

        // Uses the pay flag known at request time; requestPayStatus updates isPay on this bean
        // later.
        val vipStatus = liveIsPay.value ?: false
        val reportBean = IMChatReportBean(
            "zhenaiceshi",
            param,
            vipStatus
        )
        // postValue can be called off the main thread, which matters because this runs inside
        // doIOAsyncAndAwaitX.
        liveImChatReportBean.postValue(reportBean)
        // Cacheable, so the detail may be served from a cached copy for up to two hours.
        return awaitResponse(
            MMCHttp.get<LoveTestBean>(ApiConfig.BASE_URL_PLATFORM + "/algorithm/v2/taluo/luenfuwen"),
            object : TypeToken<LoveTestBean>() {}.type,
            params,
            commonParams,
            true,
        )
    }

    private suspend fun requestSaveToolRecord(id: String?): CoroutineResultBean<NormalNetBean> {
        val recordParams = ToolRecordLoveTestBean(id)
        val json = recordParams.toJsonExt()
        val params = HttpParams()
        params.put("user_center_id", PlusNetManager.getUserId())
        params.put("algorithm", "luen")
        params.put("record_id", "0")//这个参数传0
        params.put("params", json)
        val commonParams = PlusNetManager.addCommonParams()
        // Not cached, so every call reaches the server.
        return awaitResponse(
            MMCHttp.post<NormalNetBean>(ApiConfig.BASE_URL_CHAT + "/v3/algorithm/record"),
            object : TypeToken<NormalNetBean>() {}.type,
            params,
            commonParams,
            false,
        )
    }

    /**
     * 同步执行请求，并把结果包装成 CoroutineResultBean；取消协程时取消请求
     * */
    private suspend fun <T> awaitResponse(
        request: Request<T, *>,
        type: Type,
        params: HttpParams,
        headers: HttpHeaders?,
        cacheable: Boolean,
    ): CoroutineResultBean<T> = suspendCancellableCoroutine { continuation ->
        request.params(params)
        if (headers != null) {
            request.headers(headers)
        }
        if (cacheable) {
            // IF_NONE_CACHE_REQUEST uses a cached copy when one exists and goes to the network
            // only otherwise; entries older than two hours count as expired.
            request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
            request.cacheTime(TimeUnit.HOURS.toMillis(2))
        }
        // The converter parses the body with Gson into the given type, so the TypeToken passed in
        // must match T.
        request.converter(SuperHttpExt.GsonConverter<T>(type))
        val call = request.adapt()
        // Cancelling the coroutine cancels the underlying call.
        continuation.invokeOnCancellation { call.cancel() }
        try {
            // execute blocks the current thread until the response arrives, so callers run this
            // inside a background task.
            val response = call.execute()
            if (response != null) {
                // A successful status with a null body is treated as a failure.
                if (response.isSuccessful && response.body() != null) {
                    continuation.resume(CoroutineResultBean(response.body(), true))
                } else {
                    val errorInfo = HttpErrorUtil.getErrorInfo(response)
                    // A failure is reported through the bean rather than thrown, with the message
                    // and code taken from the response.
                    continuation.resume(CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code))
                }
            } else {
                // A null response and any exception both become the generic data-error message
                // with code -1.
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
