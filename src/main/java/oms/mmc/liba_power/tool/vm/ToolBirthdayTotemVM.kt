/*
 * Loads the birthday totem reading for the user's default record and turns it into an ordered list
 * of display items, then keeps those items locked or unlocked to match the user's payment status.
 * requestData builds the request on an IO coroutine, posts an IM report bean, wraps a blocking
 * OkGo call in a cancellable suspension, and then fills mItemList from the response.
 * requestPayStatus scans purchase records, sets mIsPay and mIsExample, and changes isPay on the
 * items already built. requestData reads mIsPay only once, when it builds the list, so a status
 * that arrives later reaches the list only through requestPayStatus.
 */
package oms.mmc.liba_power.tool.vm

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import app.endpoints2.ApiConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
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
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.liba_power.R
import oms.mmc.liba_power.tool.adapter.BirthdayTotemTitleBinder
import oms.mmc.liba_power.tool.adapter.ToolBirthdayTotemDecBinder
import oms.mmc.liba_power.tool.bean.BirthdayTotemBean

class ToolBirthdayTotemVM : BaseSuperXViewModel() {

    /**
     * Ordered as: VIP item, ask item, title item, one item per description string, then a second
     * VIP item and a second ask item.
     */
    val mItemList = MutableLiveData<List<Any>>()
    val mIsPay = MutableLiveData<Boolean>()
    /**
     * Starts as true and stays true until requestPayStatus writes the real value.
     */
    val mIsExample = MutableLiveData(true)

    /**
     * 生日图腾 im 上报
     */
    var liveImChatReportBean: MutableLiveData<IMChatReportBean> = MutableLiveData()

    private var valueCardMaskPending = true   // 未支付时只触发一次价值卡 mask 扫描
    /**
     * Reading this before initLauncher has run throws UninitializedPropertyAccessException.
     */
    lateinit var launcher: StartActivityLauncher

    fun initLauncher(fragment: Fragment) {
        launcher = StartActivityLauncher(fragment)
    }

    /**
     * 请求数据
     */
    fun requestData(callback: (data: Int, msg: String?) -> Unit) {
        doUILaunchX {
            //查询当前选中的档案
            val recordModel = LJUserManage.getDefaultUserRecord()
            //开启线程获取数据
            val result = doIOAsyncAndAwaitX {
                // Drops the seconds from the stored birthday by reformatting it from the pattern
                // yyyyMMddHHmmss to yyyyMMddHHmm.
                val birthday = DateUtil.getSuperFormatDateString(recordModel.birthday, "yyyyMMddHHmmss", "yyyyMMddHHmm")
                val name = recordModel.name
                //请求参数
                val params = HttpParams().apply {
                    put("birthday", birthday)
                    put("encryption", "no")
                    put("name", name)
                    put("index_list", "0,2,3,4")
                    put("year", DateUtil.getCurYear())
                }
                //头部添加参数
                val headers = PlusNetManager.addCommonParams()

                //im 上报
                val chatContent = EncryptionHelper.getCipherText(params)
                // postValue is used because this runs inside the IO block. isPay is whatever
                // mIsPay holds at this moment, which is false if the payment status has not been
                // loaded yet.
                liveImChatReportBean.postValue(
                    IMChatReportBean(
                        "shengrituteng",
                        chatContent,
                        mIsPay.value ?: false
                    )
                )

                //网络请求
                val request = OkGo.get<BirthdayTotemBean>(ApiConfig.BASE_URL_PLATFORM + "/algorithm/other/maya")
                val encryptedParams = EncryptionHelper.encryptionForHttpParams(params)
                // Wraps the blocking call.execute() in a suspension that resumes exactly once on
                // every path, so the IO block hands back a CoroutineResultBean in every case.
                suspendCancellableCoroutine<CoroutineResultBean<BirthdayTotemBean>> { continuation ->
                    val type = object : TypeToken<BirthdayTotemBean>() {}.type
                    if (encryptedParams != null) {
                        request.params(encryptedParams)
                    }
                    if (headers != null) {
                        request.headers(headers)
                    }
                    // With a two hour cache time, repeated requests inside that window may be
                    // answered from the cache rather than the network.
                    request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)    //默认策略
                    request.cacheTime(TimeUnit.HOURS.toMillis(2))   //2个小时缓存
                    request.converter(SuperHttpExt.GsonConverter<BirthdayTotemBean>(type))
                    val call = request.adapt()
                    // Cancelling the coroutine also cancels the HTTP call that is in progress.
                    continuation.invokeOnCancellation { call.cancel() }
                    try {
                        val response = call.execute()
                        if (response != null) {
                            if (response.isSuccessful && response.body() != null) {
                                // Counts as a success only when the response is successful and
                                // also has a body; any other response falls to the error branch
                                // with the server's message and code.
                                continuation.resume(CoroutineResultBean(response.body(), true))
                            } else {
                                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                                continuation.resume(
                                    CoroutineResultBean<BirthdayTotemBean>(null, false, errorInfo.msg, errorInfo.code)
                                )
                            }
                        } else {
                            // A null response and a thrown exception both end with a null bean and
                            // code -1, which leads to callback(-1, ...) below.
                            continuation.resume(
                                CoroutineResultBean<BirthdayTotemBean>(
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
                            CoroutineResultBean<BirthdayTotemBean>(
                                null,
                                false,
                                getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error),
                                -1
                            )
                        )
                    }
                }
            }
            //解析数据
            result.bean?.let {
                val tuTengQiShi = it.tuTengQiShi
                tuTengQiShi?.let { totemQiShi ->
                    //是否是付费用功能（本地）
                    val isPay = mIsPay.value ?: false
                    // Builds the new list as a separate object and publishes it once, so observers
                    // never see a half-built list.
                    val temp = ArrayList<Any>()
                    temp.add(ServiceToolVipBinder.ServiceToolVipItem(true))
                    temp.add(ServiceToolAskBinder.ServiceToolAskItem(true))
                    temp.add(BirthdayTotemTitleBinder.BirthdayTotemItem(totemQiShi.title, totemQiShi.imgUrlList))
                    // Index 0 is an empty string, so the first description gets no unlock title;
                    // indexes 1 to 4 take the four section titles in order.
                    val titleArray = ArrayList<String>().apply {
                        add("")
                        add(getStringForResExt(R.string.lj_tool_unlock_birthday_totem_zhichi))
                        add(getStringForResExt(R.string.lj_tool_unlock_birthday_totem_tiaozhan))
                        add(getStringForResExt(R.string.lj_tool_unlock_birthday_totem_tuidong))
                        add(getStringForResExt(R.string.lj_tool_unlock_birthday_totem_zhiying))
                    }
                    // The first description is always unlocked, and the others follow isPay. For
                    // example, five strings with isPay false give items titled "", zhichi,
                    // tiaozhan, tuidong and zhiying, and only the first is unlocked.
                    totemQiShi.dec?.forEachIndexed { index, s ->
                        temp.add(
                            ToolBirthdayTotemDecBinder.BirthdayTotemItem(
                                s,
                                titleArray.getListItemExt(index),
                                if (index == 0) true else isPay,
                                liveImChatReportBean.value
                            )
                        )
                    }
                    // The trailing VIP and ask items pass false plus four numeric layout values,
                    // unlike the leading pair.
                    temp.add(ServiceToolVipBinder.ServiceToolVipItem(false, 12f, 12f, 8f, 8f))
                    temp.add(ServiceToolAskBinder.ServiceToolAskItem(false, 12f, 12f, 8f, 8f))
                    mItemList.value = temp
                    // 1 means the list was published. -1 with an error string means either the
                    // bean or its tuTengQiShi was null.
                    callback(1, null)
                } ?: callback(-1, getStringForResExt(R.string.dramevex_data_error))
            } ?: callback(-1, getStringForResExt(R.string.dramevex_data_error))
        }
    }

    /**
     * 查询是否已经支付
     */
    fun requestPayStatus(isForceSync: Boolean = false, callback: ((Boolean) -> Unit)? = null) {
        LJSuperPayResultManage.getPayDataForModule(activity, "tools", isForceSync) {
            // Becomes true if any service in any purchase record matches the birthday totem
            // service id, or if the current record is an example, or if isVipAndSaleCardFree
            // returns true.
            var bool = false
            it?.forEach { record ->
                record.services?.list?.forEach {
                    if (it.name == PayConstants.ServiceIds.SERVICE_TOOL_BIRTHDAY_TOTEM) {
                        bool = true
                    }
                }
            }
            val isCurrentExample = LJUserManage.isCurrentExample()
            if (isCurrentExample) bool = true
            if (LJSuperPayManage.isVipAndSaleCardFree()) bool = true
            mIsExample.value = isCurrentExample
            mIsPay.value = bool
            // Only the first unpaid result in this ViewModel triggers the scan, because the flag
            // is cleared right away.
            if (!bool && valueCardMaskPending) {
                valueCardMaskPending = false
                EventTracker.scanValueCardMask()
            }

            //im 上报
            liveImChatReportBean.value?.let {
                it.isPay = bool
                // Assigns the same object back so that observers of the report bean are notified
                // of the new isPay.
                liveImChatReportBean.value = it
            }
            //支付状态变化时刷新列表状态
            mItemList.value?.let {
                it.forEach { item ->
                    if (item is ToolBirthdayTotemDecBinder.BirthdayTotemItem) {
                        // Only items with a non-empty unlock title are updated, so the first
                        // description, whose title is an empty string, stays unlocked even when
                        // bool is false.
                        item.unlockStr?.let { unlockStr ->
                            if (unlockStr.isNotEmpty()) {
                                item.isPay = bool
                            }
                        }
                    }
                }
                // Sets the same list instance again, changed in place, so observers redraw with
                // the new lock states.
                mItemList.value = it
            }
            // Runs after mIsPay, the report bean and the list have all been updated.
            callback?.invoke(bool)

        }
    }

    /**
     * 跳转支付界面
     */
    fun goToPay() {
        SuperIntentManage.openModule(appCompatActivity, ActionConstants.ACTION_VIP)
    }

    /**
     * Shows loading and waits 500 ms before querying the status. The loading is hidden only inside
     * the callback, and the toast then reports success or failure based on the fresh status.
     */
    private suspend fun onPaySuccess(activity: Activity) {
        //页面弹出loading，查询支付结果，关闭loading
        showLoading()
        delay(500L)
        // Passes isForceSync as true, where a plain refresh would use the default of false.
        requestPayStatus(true) {
            hideLoading()
            activity.getString(if (it) R.string.dramevex_pay_success else R.string.dramevex_pay_fail).showToastExt()
        }
    }
}
