/*
 * Fetches a birthday-based reading for the default user record, turns it into a list of display
 * items, and tracks whether the user may see the locked sections. requestData builds the date
 * parameter, runs a blocking OkGo GET inside a suspendCancellableCoroutine on the IO side, and
 * then fills mItemList with VIP and ask banners around the reading's sections. requestPayStatus
 * reads pay records for "tools" and sets mIsPay and mIsExample. It then copies the paid flag into
 * the report bean and into every list item that has unlock text. Either call may finish first:
 * requestData reads mIsPay when it builds the list, and requestPayStatus patches any list already
 * built.
 */
package oms.mmc.liba_power.tool.vm

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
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
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.liba_power.R
import oms.mmc.liba_power.tool.adapter.ToolNormalTitleContentBinder
import oms.mmc.liba_power.tool.bean.BirthdayPasswordBean
import app.endpoints2.ApiConfig
import com.lzy.okgo.OkGo
import java.util.concurrent.TimeUnit

class ToolBirthdayPasswordVM : BaseSuperXViewModel() {
    /**
     * Stays null until requestPayStatus runs, and every reader here treats null as not paid.
     */
    val mIsPay = MutableLiveData<Boolean>()
    val mItemList = MutableLiveData<List<Any>>()
    var launcher: StartActivityLauncher? = null
    val mIsExample = MutableLiveData(true)
    var liveImChatReportBean = MutableLiveData<IMChatReportBean>()
    /**
     * Lets the mask tracking event fire at most once per view model while the user is unpaid.
     */
    var needScanMask = true

    fun goToPay() {
        SuperIntentManage.openModule(getAppCompatActivity(), ActionConstants.ACTION_VIP)
    }

    fun initLauncher(fragment: Fragment) {
        launcher = StartActivityLauncher(fragment)
    }

    /**
     * Shows loading and waits 500 ms before forcing a refreshed pay lookup. When the result
     * arrives, it hides loading and toasts success or failure.
     */
    private suspend fun onPaySuccess(thisApply: Activity) {
        showLoading()
        delay(500)
        requestPayStatus(true) {
            hideLoading()
            val msg = if (it) R.string.dramevex_pay_success else R.string.dramevex_pay_fail
            showToastExt(thisApply.getString(msg))
        }
    }

    /**
     * The callback gets 1 once a bean arrives, because the list then always holds at least the
     * four banner items. It gets -1 with the data-error text when no bean is returned.
     */
    fun requestData(callback: (Int, String?) -> Unit) {
        doUILaunchX {
            val model = LJUserManage.getDefaultUserRecord()
            val httpData = doIOAsyncAndAwaitX {
                // The birthday is cut from yyyyMMddHHmmss to yyyyMMdd, so 19900101083000 becomes
                // 19900101.
                val date = DateUtil.getSuperFormatDateString(model.birthday, "yyyyMMddHHmmss", "yyyyMMdd")
                val params = HttpParams().apply {
                    put("date", date)
                    put("encryption", "no")
                    put("format", "2")
                }
                val headers = PlusNetManager.addCommonParams()
                // The cipher text is built from the plain params and posted into the report bean
                // with the current pay flag, defaulting to false. postValue is used because this
                // block runs inside the IO await.
                val cipherText = EncryptionHelper.getCipherText(params)
                liveImChatReportBean.postValue(IMChatReportBean("shengrimima",cipherText,mIsPay.value ?: false))
                val request = OkGo.get<BirthdayPasswordBean>(ApiConfig.BASE_URL_PLATFORM + "/algorithm/fun/birthday")
                val encryptedParams = EncryptionHelper.encryptionForHttpParams(params)
                suspendCancellableCoroutine<CoroutineResultBean<BirthdayPasswordBean>> { continuation ->
                    val type = object : TypeToken<BirthdayPasswordBean>() {}.type
                    // Params are attached only when encryptionForHttpParams returns non-null, and
                    // headers only when addCommonParams does.
                    encryptedParams?.let { request.params(it) }
                    headers?.let { request.headers(it) }
                    // Reads the cache when an entry exists and requests otherwise, keeping cached
                    // responses for two hours.
                    request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                    request.cacheTime(TimeUnit.HOURS.toMillis(2))
                    request.converter(SuperHttpExt.GsonConverter<BirthdayPasswordBean>(type))
                    val call = request.adapt()
                    // Cancelling the coroutine cancels the underlying OkGo call.
                    continuation.invokeOnCancellation { call.cancel() }
                    try {
                        // execute blocks this thread. Each branch below, including the catch,
                        // resumes exactly once, and success is reported only when the body is
                        // non-null.
                        val response = call.execute()
                        if (response != null) {
                            if (response.isSuccessful && response.body() != null) {
                                continuation.resume(CoroutineResultBean(response.body(), true))
                            } else {
                                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                                continuation.resume(CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code))
                            }
                        } else {
                            continuation.resume(
                                CoroutineResultBean(
                                    null,
                                    false,
                                    getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error),
                                    -1
                                )
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        continuation.resume(
                            CoroutineResultBean(
                                null,
                                false,
                                getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error),
                                -1
                            )
                        )
                    }
                }
            }

            // A missing bean, whether from an HTTP error, a null response or an exception, falls
            // through to the -1 callback.
            httpData.bean?.let { bean ->
                val isFree = mIsPay.value ?: false
                val list = arrayListOf<Any>()
                // The leading banner items take true, and the matching trailing ones at the end
                // take false plus four size values.
                list.add(ServiceToolVipBinder.ServiceToolVipItem(true))
                list.add(ServiceToolAskBinder.ServiceToolAskItem(true))
                bean.mingren?.run {
                    // The first three sections pass an empty unlock string and true, so
                    // requestPayStatus skips them and they keep their open state.
                    list.add( ToolNormalTitleContentBinder.NormalTitleItem(title, this.content, "", true,liveImChatReportBean.value))
                }
                bean.zhenyan?.run {
                    list.add(
                        ToolNormalTitleContentBinder.NormalTitleItem(
                            title,
                            this.content,
                            "",
                            true,liveImChatReportBean.value
                        )
                    )
                }

                bean.tianfu?.run {
                    list.add(
                        ToolNormalTitleContentBinder.NormalTitleItem(
                            title,
                            this.content,
                            "",
                            true,liveImChatReportBean.value
                        )
                    )
                }
                // fenxi, jiankang and genghao carry unlock text and the current pay flag. These
                // are the items that requestPayStatus later updates.
                bean.fenxi?.run {
                    list.add(
                        ToolNormalTitleContentBinder.NormalTitleItem(
                            title,
                            this.content,
                            getStringForResExt(R.string.lj_tool_unlock_birthday_password_fenxi),
                            isFree,liveImChatReportBean.value
                        )
                    )
                }
                bean.jiankang?.run {
                    list.add(
                        ToolNormalTitleContentBinder.NormalTitleItem(
                            title,
                            this.content,
                            getStringForResExt(R.string.lj_tool_unlock_birthday_password_jiankang),
                            isFree,liveImChatReportBean.value
                        )
                    )
                }
                bean.genghao?.run {
                    list.add(
                        ToolNormalTitleContentBinder.NormalTitleItem(
                            title,
                            this.content,
                            getStringForResExt(R.string.lj_tool_unlock_birthday_password_genghao),
                            isFree,liveImChatReportBean.value
                        )
                    )
                }

                list.add(ServiceToolVipBinder.ServiceToolVipItem(false, 12f, 12f, 8f, 8f))
                list.add(ServiceToolAskBinder.ServiceToolAskItem(false, 12f, 12f, 8f, 8f))

                // Assigning with .value requires the main thread, unlike the postValue used inside
                // the IO block.
                mItemList.value = list
                callback.invoke(if (list.isNotEmpty()) 1 else 0, null)
            } ?: callback.invoke(-1, getStringForResExt(R.string.dramevex_data_error))
        }
    }

    fun requestPayStatus(
        refresh: Boolean = false,
        callback: ((Boolean) -> Unit)? = null
    ) {
        // The refresh flag is passed straight through. onPaySuccess sets it to true to force a
        // fresh lookup.
        LJSuperPayResultManage.getPayDataForModule(getActivity(), "tools", refresh) { list ->
            // Paid when any record holds the birthday password service
            var isPay = false
            // Records or services lists that are null are skipped. A single match anywhere marks
            // the user as paid.
            list?.forEach { recordModel ->
                recordModel.services?.list?.forEach {
                    if (it.name == PayConstants.ServiceIds.SERVICE_TOOL_BIRTHDAY_PASSWORD) {
                        isPay = true
                    }
                }
            }

            // An example user record, or VIP and sale card status, forces the paid state whatever
            // the records say.
            val isExample = LJUserManage.isCurrentExample()
            if (isExample) {
                isPay = true
            }
            if (LJSuperPayManage.isVipAndSaleCardFree()) {
                isPay = true
            }

            mIsExample.value = isExample
            mIsPay.value = isPay
            // Tracking fires only on the first unpaid result, because needScanMask is then
            // cleared.
            if (!isPay) {
                if (needScanMask) {
                    needScanMask = false
                    EventTracker.scanValueCardMask()
                }
            }
            // The bean is changed in place and then reassigned so that observers are notified.
            // Nothing happens if no bean has been posted yet.
            liveImChatReportBean.value?.apply {
                this.isPay = isPay
                liveImChatReportBean.value = this
            }

            // Only items with non-empty unlock text get the new flag. Reassigning the same list
            // instance re-notifies observers of the change.
            mItemList.value?.let {
                it.forEach { item ->
                    if (item is ToolNormalTitleContentBinder.NormalTitleItem) {
                        if (item.unlockStr.isNullOrEmpty()) return@forEach
                        item.isPay = isPay
                    }
                }
                mItemList.value = it
            }

            // Runs after all LiveData updates, so callers see the final flag.
            callback?.invoke(isPay)
        }
    }
}
