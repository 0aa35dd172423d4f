/*
 * Backs the BaZi home screen: getHomeData loads the default user record, sends its name, birthday,
 * gender and the current year as encrypted parameters to the home-data endpoint with a two-hour
 * cache, and publishes the parsed chart in mBean. The position helpers read that chart's year,
 * month, day and hour fields, each a '#'-separated pair, to give text, colour and image for eight
 * cells. goToUI records a pay point and then routes to a detail page. payAllBz, showSaleDialog and
 * checkHasUnBindOrder form a purchase loop: when a payment does not succeed, a one-time coupon
 * dialog can retry it, and a successful payment refreshes the unbound-order flag and opens person
 * management. initData creates resultLauncher, which the payment and person-management calls
 * receive; until it runs they get null.
 */
package oms.mmc.liba_bzpp.model

import android.app.Activity
import android.graphics.drawable.Drawable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.model.PayOrderModel
import com.talvavan.pay.model.RecordModel
import com.talvavan.pay.model.ServiceModel
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import com.velviria.alg.lunar.Lunar
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import app.bazi.BaZiChartBinder
import app.endpoints2.ApiConfig
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.bean.BZHomeBean
import oms.mmc.centerservice.bean.BZHomeData
import oms.mmc.centerservice.bean.PersonManageExtra
import oms.mmc.centerservice.bean.PersonManageExtraData
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.pay.LJSuperPayManage
import oms.mmc.centerservice.manage.pay.PayConstants
import oms.mmc.centerservice.manage.pay.PayOrderSyncManage
import oms.mmc.centerservice.util.CalendarUtil
import oms.mmc.centerservice.util.LunarMonthUtils
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getDrawableForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.stringToListExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.fortunetelling.baselibrary.util.OnlineDataManager
import oms.mmc.liba_bzpp.R as BzR
import oms.mmc.liba_bzpp.dialog.BzCouponTimeDialog
import oms.mmc.liba_bzpp.manage.BzDealManage

/**
 * Keeps home screen state in LiveData: mRecordModel is set from the default user record before the
 * network request starts, and mBean is set only after a response with non-null data arrives.
 */
class HoroscopeMainModel : BaseSuperXViewModel() {

    val mBean = MutableLiveData<BZHomeData>()
    val mRecordModel = MutableLiveData<RecordModel>()

    //判断是否有已支付未绑定的八字订单
    val mHasUnBindOrder = MutableLiveData(false)
    /**
     * Asks PayOrderSyncManage, using the current activity, and posts its answer into
     * mHasUnBindOrder, which stays false until an answer arrives.
     */
    fun checkHasUnBindOrder() {
        PayOrderSyncManage.checkIsBzBindOrder(getActivity()) {
            mHasUnBindOrder.value = it
        }
    }

    /**
     * Null until initData runs with a FragmentActivity; it is passed as is to the payment and
     * person-management screens.
     */
    var resultLauncher: StartActivityLauncher? = null

    /**
     * 获取出生日期字符串
     */
    fun getBirthdayData(model: RecordModel?): String {
        // A null record gives an empty string; otherwise CalendarUtil formats the birthday with
        // the record's default hour.
        model?.let {
            return CalendarUtil.getGongliStr(getActivity(), it.birthday, it.defaultHour())
        }
        return ""
    }

    /**
     * 获取当前年份
     */
    fun getCurYear(): String {
        return ApiConfig.getTargetNewYear().toString()
    }

    /**
     * 获取流年运势标题
     */
    fun getCurYearFortune(): String {
        val lunar = DateUtil.getCurLunar()
        // If the current lunar date is null, cyclical year 0 is used, so the title still gets a
        // prefix followed by the localized yearly-fortune suffix.
        return Lunar.getCyclicalString(lunar?.cyclicalYear ?: 0) + getStringForResExt(BzR.string.lj_bzpp_nianyun)
    }

    /**
     * 获取当前农历月份
     */
    fun getCurMonthDate(): String {
        return LunarMonthUtils.getCurLunarMonthStr()
    }

    //按位置取五行，年、月、日、时每项以“#”分隔，偶数位取第一个，奇数位取第二个
    fun getWuXingForPosition(data: BZHomeData?, position: Int): String {
        // Positions 0 to 7 map to fields in pairs: position / 2 picks year, month, day or hour,
        // and position % 2 picks the first or second part of that field split on '#'. Example:
        // position 5 reads day and takes item 1, so a day value "A#B" gives "B". Positions outside
        // 0 to 7, a null chart or a null item give an empty string.
        when (position) {
            0 -> return data?.self?.wuXing?.year.stringToListExt("#")
                .getListItemExt(0) ?: ""
            1 -> return data?.self?.wuXing?.year.stringToListExt("#")
                .getListItemExt(1) ?: ""
            2 -> return data?.self?.wuXing?.month.stringToListExt("#")
                .getListItemExt(0) ?: ""
            3 -> return data?.self?.wuXing?.month.stringToListExt("#")
                .getListItemExt(1) ?: ""
            4 -> return data?.self?.wuXing?.day.stringToListExt("#")
                .getListItemExt(0) ?: ""
            5 -> return data?.self?.wuXing?.day.stringToListExt("#")
                .getListItemExt(1) ?: ""
            6 -> return data?.self?.wuXing?.hour.stringToListExt("#")
                .getListItemExt(0) ?: ""
            7 -> return data?.self?.wuXing?.hour.stringToListExt("#")
                .getListItemExt(1) ?: ""
        }
        return ""
    }


    /**
     * Same position scheme as getWuXingForPosition, applied to the qianZao fields; for example,
     * position 2 returns the first '#' part of month.
     */
    fun getZhuForPosition(data: BZHomeData?, position: Int): String {
        when (position) {
            0 -> return data?.self?.qianZao?.year.stringToListExt("#")
                .getListItemExt(0) ?: ""
            1 -> return data?.self?.qianZao?.year.stringToListExt("#")
                .getListItemExt(1) ?: ""
            2 -> return data?.self?.qianZao?.month.stringToListExt("#")
                .getListItemExt(0) ?: ""
            3 -> return data?.self?.qianZao?.month.stringToListExt("#")
                .getListItemExt(1) ?: ""
            4 -> return data?.self?.qianZao?.day.stringToListExt("#")
                .getListItemExt(0) ?: ""
            5 -> return data?.self?.qianZao?.day.stringToListExt("#")
                .getListItemExt(1) ?: ""
            6 -> return data?.self?.qianZao?.hour.stringToListExt("#")
                .getListItemExt(0) ?: ""
            7 -> return data?.self?.qianZao?.hour.stringToListExt("#")
                .getListItemExt(1) ?: ""
        }
        return ""
    }

    fun getZhuColorForPosition(data: BZHomeData?, position: Int): Int {
        // The colour follows the element at the same position, so a cell's text from
        // getZhuForPosition and its colour stay paired by index; BaZiChartBinder picks a resource
        // and getColorForResExt resolves it.
        return BaZiChartBinder.getColorForWuXing(getWuXingForPosition(data, position)).getColorForResExt()
    }

    fun getZhuImgForPosition(data: BZHomeData?, position: Int): Drawable? {
        // Picks the image the same way as the colour, by the element at the same index; the result
        // is nullable.
        return BaZiChartBinder.getImgForWuXing(getWuXingForPosition(data, position)).getDrawableForResExt()
    }

    fun getUserExampleData(): String {
        // Only the online value "1" shows the unlock text; any other value, including the default
        // "0", gives an empty string.
        if (getUserExampleType() == "1") {
            return "一键解锁全盘分析"
        }
        return ""
    }

    fun getUserExampleType(): String {
        // Falls back to "0" both when the key is absent (the default argument) and when the lookup
        // returns null.
        return OnlineDataManager.getStringValue("lj_bz_home_bottom_example_plan", "0") ?: "0"
    }

    fun goToUI(type: Int) {
        // Every branch first records pay point 3 with a label for that entry and then navigates if
        // the route service is available. Types 1 and 6 open the same page under different labels,
        // and types outside 1 to 11 do nothing.
        when (type) {
            1 -> {
                EventTracker.PayPointTracker.putPayPoint(3,"个人")
                ARouteServices.getARouteServiceForBZPPMain()?.goToRealCharacter(getActivity())
            }

            2 -> {
                EventTracker.PayPointTracker.putPayPoint(3,"八字排盘_先天命盘")
                ARouteServices.getARouteServiceForBZPPMain()?.goToInnateChart(getActivity(),0)
            }

            3 -> {
                EventTracker.PayPointTracker.putPayPoint(3,"八字排盘_大运命盘")
                ARouteServices.getARouteServiceForBZPPMain()?.goToDaYunPP(getActivity(),0)
            }

            4 -> {
                EventTracker.PayPointTracker.putPayPoint(3,"八字排盘_流年运势")
                ARouteServices.getARouteServiceForBZPPMain()?.goToYearExplain(getActivity())
            }

            5 -> {
                EventTracker.PayPointTracker.putPayPoint(3,"八字排盘_流月运势")
                ARouteServices.getARouteServiceForBZPPMain()?.goToMonthExplain(getActivity())
            }

            6 -> {
                EventTracker.PayPointTracker.putPayPoint(3,"八字分析报告_命格分析")
                ARouteServices.getARouteServiceForBZPPMain()?.goToRealCharacter(getActivity())
            }

            7 -> {
                EventTracker.PayPointTracker.putPayPoint(3,"八字分析报告_婚恋建议")
                ARouteServices.getARouteServiceForBZPPMain()?.goToLoveSuggest(getActivity(),0)
            }

            8 -> {
                EventTracker.PayPointTracker.putPayPoint(3,"八字分析报告_合婚配对")
                ARouteServices.getARouteServiceForBZPPMain()?.goToHeHun(getActivity())
            }

            9 -> {
                EventTracker.PayPointTracker.putPayPoint(3,"八字分析报告_事业分析")
                ARouteServices.getARouteServiceForBZPPMain()?.goToCauseExplain(getActivity())
            }

            10 -> {
                EventTracker.PayPointTracker.putPayPoint(3,"八字分析报告_财运分析")
                ARouteServices.getARouteServiceForBZPPMain()?.goToMoneyExplain(getActivity())
            }

            11 -> {
                EventTracker.PayPointTracker.putPayPoint(3,"八字分析报告_健康养生")
                ARouteServices.getARouteServiceForBZPPMain()?.goToHealthGood(getActivity())
            }
        }
    }


    fun initData() {
        val lifecycleOwner = getActivity()
        // StartActivityLauncher needs a FragmentActivity; any other activity leaves resultLauncher
        // null.
        if (lifecycleOwner is FragmentActivity) {
            resultLauncher = StartActivityLauncher(lifecycleOwner)
        }
    }

    /**
     * 获取首页参数数据
     */
    fun getHomeData(callback: (Boolean, String?) -> Unit) {
        doUILaunchX {
            // The record is read and published before the request, so mRecordModel is set even
            // when the request later fails.
            val model = LJUserManage.getDefaultUserRecord()
            mRecordModel.value = model
            val data = doIOAsyncAndAwaitX {
                val name = model.getName()
                // Converts the stored birthday from yyyyMMddHHmmss to yyyyMMddHHmm, dropping the
                // seconds; for example, 19900101083015 becomes 199001010830.
                val birthday = DateUtil.getFormatType(model.birthday, "yyyyMMddHHmmss", "yyyyMMddHHmm")
                val gender = model.getGender()
                //请求参数
                val params = HttpParams()
                params.put("name", name)
                params.put("birthday", birthday)
                params.put("gender", gender)
                params.put("year", DateUtil.getCurYear())
                params.put("version", "v2")
                params.put("type", "All")

                //发起网络请求
                val headParams = PlusNetManager.addCommonParams()
                val request = OkGo.get<BZHomeBean>(ApiConfig.BA_HOME_DATA)
                // The business parameters are encrypted together before being attached; if
                // encryption yields null, the request is sent without these parameters.
                val encryptParams = EncryptionHelper.encryptionForHttpParams(params)
                // Wraps the blocking execute call so that each path resumes once with a
                // CoroutineResultBean: the body on success, HTTP error info on failure, and a
                // generic data-error message with code -1 on a null response or any exception.
                suspendCancellableCoroutine<CoroutineResultBean<BZHomeBean>> { continuation ->
                    val type = object : TypeToken<BZHomeBean>() {}.type
                    encryptParams?.let { request.params(it) }
                    headParams?.let { request.headers(it) }
                    // With IF_NONE_CACHE_REQUEST, a cached response younger than two hours is used
                    // instead of a network call.
                    request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                    request.cacheTime(TimeUnit.HOURS.toMillis(2L))
                    request.converter(SuperHttpExt.TypeConverter<BZHomeBean>(type))
                    val call = request.adapt()
                    // Registered before execute blocks, so cancelling the coroutine also cancels
                    // the OkGo call.
                    continuation.invokeOnCancellation { call.cancel() }
                    try {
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
                                CoroutineResultBean(null, false, getStringForResExt(R.string.dramevex_data_error), -1)
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        continuation.resume(
                            CoroutineResultBean(null, false, getStringForResExt(R.string.dramevex_data_error), -1)
                        )
                    }
                }
            }
            // Data is taken from the body's data field, so a successful response whose data is
            // null still counts as a failure.
            val tempData = data.bean?.data

            if (tempData != null) {
                mBean.value = tempData
                callback.invoke(true, null)
            } else {
                // Prefers the server's msg from the body and falls back to the transport error
                // message; either may be null.
                val msg = data.bean?.msg ?: data.msg
                callback.invoke(false, msg)
            }
        }
    }

    //去绑定订单
    fun goToBindOrder() {
        // Opens the user order module with the extra "0".
        SuperIntentManage.openModule(getActivity(),ActionConstants.ACTION_USER_ORDER,"0")
    }


    /**
     * Set before the price check, so the dialog is considered once per view model, even when the
     * coupon price is 0 and nothing shows.
     */
    private var saleDialogShown = false
    fun showSaleDialog() {
        val activity = getActivity()
        if (activity != null && !saleDialogShown) {
            saleDialogShown = true
            val dialogCouponPrice = BzDealManage.getBzDialogCouponPrice()
            // A coupon price of 0 or less shows no dialog.
            if (dialogCouponPrice > 0) {
                val timeDialog = BzCouponTimeDialog(activity,
                    dialogCouponPrice,
                    "八字全盘分析优惠",
                    getStringForResExt(BzR.string.lj_bzpp_tianjiangxianshiliquan),
                    { price, dialog ->
                        dialog.dismissWith {
                            // Payment is retried only after the dialog finishes dismissing, and
                            // the coupon price is passed as a string.
                            payAllBz(price.toString())
                        }
                    })
                timeDialog.showNow()
            }
        }
    }

    fun payAllBz(price: String? = null) {
        // The pay flow starts only when isExampleRecord is true for the current record id;
        // otherwise the call does nothing.
        if (LJUserManage.isExampleRecord(mRecordModel.value?.getId())) {
            LJSuperPayManage.BaziPay.goPayNewBz(
                getActivity() as? Activity, resultLauncher,
                PayConstants.PayTypes.BZ_PAY_TYPE_CUS_SCQP_1, mRecordModel.value?.getId(),
                object : LJSuperPayManage.PayListener {
                    override fun isStartPay(payType: String?) {
                    }

                    override fun finish(
                        isPaySuccess: Boolean,
                        payOrderModel: PayOrderModel?,
                        payType: String?,
                        serviceModels: List<ServiceModel>?
                    ) {
                        if (isPaySuccess) {
                            // On success the unbound-order flag is refreshed first. Then, when an
                            // order model exists, each purchased service becomes a
                            // PersonManageExtraData entry (name, null, params text) for the
                            // person-management screen.
                            checkHasUnBindOrder()
                            payOrderModel?.let {
                                val personDatas = ArrayList<PersonManageExtraData>()
                                serviceModels.let { models ->
                                    if (models != null) {
                                        for (model in models) {
                                            personDatas.add(PersonManageExtraData(model.getName(),null, model.params?.toString()))
                                        }
                                    }
                                }
                                ARouteServices.getARouteServiceForPluginsMain()?.openPersonManageActivity(
                                    getActivity() as? Activity,
                                    PersonManageExtra(payOrderModel.getOrderId(), personDatas,"全盘命盘分析"), resultLauncher
                                ) { isSuccess, data ->
                                    if (isSuccess) {
                                        // Only a successful person-management result opens the
                                        // BaZi module, with the extra "1".
                                        SuperIntentManage.openModule(getActivity(),ActionConstants.ACTION_BAZIPAIPAN,"1")
                                    }
                                }
                            }
                        } else {
                            // When isPaySuccess is false the coupon dialog is offered, but
                            // saleDialogShown limits this to the first time; the dialog's button
                            // calls back into payAllBz with the coupon price.
                            showSaleDialog()
                        }
                    }
                }, null, null, null, null, price)
        }
    }


}
