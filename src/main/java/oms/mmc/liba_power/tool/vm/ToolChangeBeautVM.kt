/*
 * Drives a tool screen that fetches a birthday-based reading and locks part of it behind payment.
 * requestData formats the default user's birthday, sends it as an encrypted GET request on an IO
 * coroutine with a two-hour cache, and turns the answer into a fixed list of display items posted
 * to mItemList. requestPayStatus decides whether the user counts as paid. It then updates mIsPay,
 * the report bean and any items already built, so it works whether it runs before or after
 * requestData. onPaySuccess checks pay status again after a short delay and shows a toast with the
 * result.
 */
package oms.mmc.liba_power.tool.vm

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import app.endpoints2.ApiConfig
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import com.lzy.okgo.OkGo
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.pay.LJSuperPayManage
import oms.mmc.centerservice.manage.pay.LJSuperPayResultManage
import oms.mmc.centerservice.manage.pay.PayConstants
import oms.mmc.centerservice.widget.binder.ServiceToolAskBinder
import oms.mmc.centerservice.widget.binder.ServiceToolVipBinder
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.liba_power.R
import oms.mmc.liba_power.tool.adapter.ToolNormalTitleContentBinder
import oms.mmc.liba_power.tool.bean.ChangeBeautBean
import oms.mmc.fortunetelling.baselibrary.R as BaseR

class ToolChangeBeautVM : BaseSuperXViewModel() {

    /**
     * Set only by initLauncher, which must be called with a fragment before anything relies on
     * this launcher.
     */
    private var launcher: StartActivityLauncher? = null
    val mItemList = MutableLiveData<List<Any>>()
    val mIsPay = MutableLiveData<Boolean>()
    /**
     * Starts as true and is overwritten by each requestPayStatus result.
     */
    val mIsExample = MutableLiveData<Boolean>(true)
    /**
     * Built during requestData and passed into every title item; requestPayStatus later flips its
     * isPay flag.
     */
    var liveImChatReportBean = MutableLiveData<IMChatReportBean>()
    /**
     * Makes sure the card-mask tracking event fires at most once per view model, on the first
     * unpaid result.
     */
    private var scanPending = true

    /**
     * Opens the VIP module using the activity held by the base view model.
     */
    fun goToPay() {
        SuperIntentManage.openModule(appCompatActivity, ActionConstants.ACTION_VIP)
    }

    fun initLauncher(fragment: Fragment) {
        launcher = StartActivityLauncher(fragment)
    }

    /**
     * The callback gets -1 and an error text when no data arrives, otherwise 1 and null once the
     * item list is posted.
     */
    fun requestData(callback: (Int, String?) -> Unit) {
        doUILaunchX({
            val model = LJUserManage.getDefaultUserRecord()
            val bean = doIOAsyncAndAwaitX {
                // The patterns turn a 14-digit value such as 19900102030405 into 199001020304,
                // dropping the seconds before the value is sent.
                val birthday = DateUtil.getSuperFormatDateString(
                    model.birthday,
                    "yyyyMMddHHmmss",
                    "yyyyMMddHHmm"
                )
                val params = HttpParams()
                params.put("birthday", birthday)
                params.put("encryption", "no")
                val headers = PlusNetManager.addCommonParams()
                // postValue is used because this block runs off the main thread. The cipher text
                // comes from the plain params, before they are encrypted for the request, and it
                // carries the pay state known at this moment.
                liveImChatReportBean.postValue(
                    IMChatReportBean(
                        "nixibianmei",
                        EncryptionHelper.getCipherText(params),
                        mIsPay.value ?: false
                    )
                )
                val request = OkGo.get<ChangeBeautBean>(ApiConfig.BASE_URL_PLATFORM + "/algorithm/v1/util/star/charm")
                // If encryption yields null, the request is sent without query params; the headers
                // are treated the same way below.
                val encryptedParams = EncryptionHelper.encryptionForHttpParams(params)
                suspendCancellableCoroutine<CoroutineResultBean<ChangeBeautBean>> { continuation ->
                    val type = object : TypeToken<ChangeBeautBean>() {}.type
                    encryptedParams?.let { request.params(it) }
                    headers?.let { request.headers(it) }
                    // A cached response less than two hours old (7,200,000 ms) is reused;
                    // otherwise the network is hit and the result cached.
                    request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                    request.cacheTime(TimeUnit.HOURS.toMillis(2L))
                    request.converter(SuperHttpExt.GsonConverter<ChangeBeautBean>(type))
                    val call = request.adapt()
                    // cancel the http call together with the coroutine
                    continuation.invokeOnCancellation { call.cancel() }
                    try {
                        // A blocking call, acceptable here because the block runs on the IO
                        // dispatcher. Each branch below resumes the continuation exactly once.
                        val response = call.execute()
                        if (response != null) {
                            // A success status alone is not enough: a null body is reported as a
                            // failure with the code and message taken from the response.
                            if (response.isSuccessful && response.body() != null) {
                                continuation.resume(CoroutineResultBean(response.body(), true))
                            } else {
                                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                                continuation.resume(
                                    CoroutineResultBean<ChangeBeautBean>(null, false, errorInfo.msg, errorInfo.code)
                                )
                            }
                        } else {
                            continuation.resume(
                                CoroutineResultBean<ChangeBeautBean>(
                                    null,
                                    false,
                                    BaseR.string.dramevex_data_error.getStringForResExt(),
                                    -1
                                )
                            )
                        }
                    } catch (e: Exception) {
                        // Any exception, such as a network or parse error, becomes a failed result
                        // with code -1 instead of crashing the coroutine.
                        e.printStackTrace()
                        continuation.resume(
                            CoroutineResultBean<ChangeBeautBean>(
                                null,
                                false,
                                BaseR.string.dramevex_data_error.getStringForResExt(),
                                -1
                            )
                        )
                    }
                }
            }
            // Every failed result has a null bean, so all failure paths end up in the -1 callback
            // below.
            val data = bean.bean?.data
            if (data == null) {
                callback.invoke(-1, R.string.dramevex_data_error.getStringForResExt())
                return@doUILaunchX
            }
            // Read on the main thread after the fetch, so a pay status set earlier by
            // requestPayStatus is applied directly to the locked items.
            val isPay = mIsPay.value ?: false

            // Items go in a fixed order of ten: VIP and ask headers, six titled sections, then VIP
            // and ask footers.
            val itemList = arrayListOf<Any>()
            itemList.add(ServiceToolVipBinder.ServiceToolVipItem(true))
            itemList.add(ServiceToolAskBinder.ServiceToolAskItem(true))
            // The first two sections pass an empty unlock text and true for paid, so they always
            // show and requestPayStatus never touches them.
            itemList.add(
                ToolNormalTitleContentBinder.NormalTitleItem(
                    R.string.lj_tool_change_beaut_title_neizai.getStringForResExt(),
                    data.nei_zai.listJointToStringExt("\n"),
                    "",
                    true,
                    liveImChatReportBean.value
                )
            )
            itemList.add(
                ToolNormalTitleContentBinder.NormalTitleItem(
                    R.string.lj_tool_change_beaut_title_tezhi.getStringForResExt(),
                    data.tie_zhi.listJointToStringExt("\n"),
                    "",
                    true,
                    liveImChatReportBean.value
                )
            )
            // The last four sections carry an unlock text and follow the current pay state;
            // requestPayStatus later updates exactly these items.
            itemList.add(
                ToolNormalTitleContentBinder.NormalTitleItem(
                    R.string.lj_tool_change_beaut_title_xiangshui.getStringForResExt(),
                    data.xiang_shui.listJointToStringExt("\n"),
                    R.string.lj_tool_unlock_change_beaut_xiangshui.getStringForResExt(),
                    isPay,
                    liveImChatReportBean.value
                )
            )
            itemList.add(
                ToolNormalTitleContentBinder.NormalTitleItem(
                    R.string.lj_tool_change_beaut_title_zaoxing.getStringForResExt(),
                    data.zao_xing.listJointToStringExt("\n"),
                    R.string.lj_tool_unlock_change_beaut_zaoxing.getStringForResExt(),
                    isPay,
                    liveImChatReportBean.value
                )
            )
            itemList.add(
                ToolNormalTitleContentBinder.NormalTitleItem(
                    R.string.lj_tool_change_beaut_title_zhuangrong.getStringForResExt(),
                    data.nong_zhuang.listJointToStringExt("\n"),
                    R.string.lj_tool_unlock_change_beaut_zhuangrong.getStringForResExt(),
                    isPay,
                    liveImChatReportBean.value
                )
            )
            itemList.add(
                ToolNormalTitleContentBinder.NormalTitleItem(
                    R.string.lj_tool_change_beaut_title_wenshen.getStringForResExt(),
                    data.ci_qing.listJointToStringExt("\n"),
                    R.string.lj_tool_unlock_change_beaut_wenshen.getStringForResExt(),
                    isPay,
                    liveImChatReportBean.value
                )
            )
            // Footer variants pass false where the headers pass true, plus four spacing values of
            // 12, 12, 8 and 8.
            itemList.add(
                ServiceToolVipBinder.ServiceToolVipItem(
                    false,
                    12f,
                    12f,
                    8f,
                    8f
                )
            )
            itemList.add(
                ServiceToolAskBinder.ServiceToolAskItem(
                    false,
                    12f,
                    12f,
                    8f,
                    8f
                )
            )
            mItemList.value = itemList
            // With ten items always added, this branch reports 1.
            callback.invoke(if (itemList.isNotEmpty()) 1 else 0, null)
        })

    }

    /**
     * The reverse flag is passed straight to the pay manager; the optional callback gets the final
     * paid decision.
     */
    fun requestPayStatus(
        reverse: Boolean = false,
        callback: ((Boolean) -> Unit)? = null
    ) {
        // Looks up pay records for the "tools" module and runs the block below with them, or with
        // null.
        LJSuperPayResultManage.getPayDataForModule(activity, "tools", reverse) {
            // 判断是否支付
            var pay = false
            // Any record whose service list holds this tool's service id counts as paid; later
            // matches don't change the result.
            if (it != null) {
                for (data in it) {
                    data.services?.list?.forEach { fruit ->
                        if (fruit.name == PayConstants.ServiceIds.SERVICE_TOOL_CHANGE_BEAUT) {
                            pay = true
                        }
                    }
                }
            }
            // An example profile or a VIP/sale-card free status also counts as paid, whatever the
            // records say. For example, no matching record but VIP free still gives true.
            val example = LJUserManage.isCurrentExample()
            if (example) {
                pay = true
            }
            //vip全部免费
            if (LJSuperPayManage.isVipAndSaleCardFree()) {
                pay = true
            }
            mIsExample.value = example
            mIsPay.value = pay
            if (!pay && scanPending) {
                scanPending = false
                EventTracker.scanValueCardMask()
            }
            liveImChatReportBean.value?.let { report ->
                report.isPay = pay
                // The same object is assigned again so observers see the changed isPay flag.
                liveImChatReportBean.value = report
            }
            mItemList.value?.let {
                for (t in it) {
                    if (t is ToolNormalTitleContentBinder.NormalTitleItem) {
                        // Only items with an unlock text are locked, so the two free sections stay
                        // shown as paid.
                        if (!t.unlockStr.isNullOrEmpty()) {
                            t.isPay = pay
                        }
                    }
                }
                // The list is changed in place and assigned again so its observers run and redraw
                // the locked items.
                mItemList.value = it
            }
            callback?.invoke(pay)
        }
    }
    /**
     * Used after a payment returns, so the status is fetched with reverse set to true.
     */
    private fun onPaySuccess(activity: Activity) {
        doUILaunchX({
            showLoading()
            // The 500 ms wait happens before the status query, while the loading indicator is
            // showing.
            delay(500)
            requestPayStatus(true) {
                // Loading is hidden only inside the status callback, so the indicator stays up
                // until the pay records arrive.
                hideLoading()
                activity.getString(
                    if (it) {
                        R.string.dramevex_pay_success
                    } else {
                        R.string.dramevex_pay_fail
                    }
                ).showToastExt()
            }

        })
    }


}
