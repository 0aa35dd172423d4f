/*
 * Loads one day's horoscope fortune and a promotional VIP resource for the default user record,
 * then turns them into display items published through LiveData. requestData first refreshes the
 * week of date strings with updateDate and reads the date at curDatePosition. It then runs the
 * fortune request and the VIP resource request one after the other as awaited background tasks.
 * Both requests report failure as an unsuccessful CoroutineResultBean rather than an exception.
 * The item list and VIP data are published only when the fortune response carries data; otherwise
 * the callback gets the fortune error message.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import androidx.lifecycle.MutableLiveData
import com.talvavan.pay.http.PayRequest
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import app.http3.ApiResponse
import com.lzy.okgo.utils.HttpErrorUtil
import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.centerservice.bean.ToolGuideUserVipBean
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.widget.TrendView
import oms.mmc.centerservice.widget.binder.ServiceImgBinder
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.baselibrary.R as BaseR
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeDayFortuneBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeDaySimpleFortuneBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeXzDayFortuneContentAdapter
import oms.mmc.fortunetelling.corelibrary.bean.HomeXzDayFortuneBean
import astrology.AstroMapper
import app.endpoints2.ApiConfig
import app.http.callback.JsonCallback

/**
 * The date list and selected index live across refreshes, so repeated requestData calls reuse the
 * same week until the day changes.
 */
class HomeXzFortuneDayVM : BaseSuperXViewModel() {
    /**
     * Display items in screen order: simple summary, love section, optional promo image, cause
     * section, phase section, optional promo image. The whole list is replaced on each successful
     * request.
     */
    val liveItemList = MutableLiveData<List<Any>>()
    val liveIsShowBottomGuide = MutableLiveData<Boolean>(true)
    // 当前
    var curDatePosition = 1
    val liveDateList = MutableLiveData<List<String>>()
    /**
     * Set together with the item list, so it may hold null when the VIP resource request failed
     * but the fortune request succeeded.
     */
    val liveVipData = MutableLiveData<ToolGuideUserVipBean?>()
    /**
     * The optional callback is invoked inside the launched coroutine after both requests finish:
     * (true, null) when fortune data arrived, or (false, message) otherwise.
     */
    fun requestData(
        callback: ((isSuccess: Boolean, msg: String?) -> Unit)? = null
    ) {
        this.doUILaunchX {
            // Runs before the date is read below, so the request uses a list that matches today's
            // week.
            updateDate()
            val userRecord = LJUserManage.getDefaultUserRecord()
            val dayFortuneResult: CoroutineResultBean<HomeXzDayFortuneBean> =
                doIOAsyncAndAwaitX {
                    val date = getListItemExt(liveDateList.value, curDatePosition)
                    // Converts the stored birthday from one SuperDateManage format to another,
                    // passing the first constant as the source format and the second as the
                    // target.
                    val birthday = SuperDateManage.strDateToStr(
                        userRecord.birthday,
                        SuperDateManage.DATE_FORMAT_TYPE_5,
                        SuperDateManage.DATE_FORMAT_TYPE_6
                    )
                    val username = userRecord.name
                    val gender = userRecord.gender
                    // The same fixed place string is sent as province, city and region.
                    val provinceCityText = "北京市"
                    val params = HttpParams().apply {
                        put("date", date)
                        put("birthday", birthday)
                        put("username", username)
                        put("gender", gender)
                        put("province", provinceCityText)
                        put("city", provinceCityText)
                        put("region", provinceCityText)
                    }
                    // These two are added before encryptionForHttpParams runs, so they become part
                    // of the payload that is passed to it.
                    params.put("encryption", "no")
                    params.put("format", "anquan")
                    // The signed default heads are generated for GET with the same host and path
                    // as the URL built next. The path string here and in the URL must stay
                    // identical.
                    val headers = PlusNetManager.addCommonParams()
                    headers.put(
                        PayRequest.genDefaultHeads(
                            PlusNetManager.getHostForUrl(ApiConfig.BASE_URL_PLATFORM),
                            HttpMethod.GET.toString(),
                            "/algorithm/v1/xz/ys"
                        )
                    )
                    val request = OkGo.get<HomeXzDayFortuneBean>(ApiConfig.BASE_URL_PLATFORM + "/algorithm/v1/xz/ys")
                    // If this returns null, the request below is sent with no params at all.
                    val encryptedParams = EncryptionHelper.encryptionForHttpParams(params)
                    // The synchronous call runs inside this suspending block. Every branch resumes
                    // with Result.success, so a failure returns as a bean with success false
                    // instead of throwing into the caller.
                    suspendCancellableCoroutine<CoroutineResultBean<HomeXzDayFortuneBean>> { continuation ->
                        val type = object : TypeToken<HomeXzDayFortuneBean?>() {}.type
                        if (encryptedParams != null) {
                            request.params(encryptedParams)
                        }
                        request.headers(headers)
                        // Uses the cached result when present, otherwise requests and caches it for two hours
                        request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                        request.cacheTime(TimeUnit.HOURS.toMillis(2L))
                        request.converter(SuperHttpExt.JsonConverter<HomeXzDayFortuneBean>(type))
                        val call = request.adapt()
                        // Ties cancellation of the coroutine to the underlying HTTP call.
                        continuation.invokeOnCancellation { call.cancel() }
                        try {
                            val response = call.execute()
                            if (response != null) {
                                // A response that is unsuccessful or has a null body falls through
                                // to HttpErrorUtil for its message and code.
                                if (response.isSuccessful && response.body() != null) {
                                    continuation.resumeWith(
                                        Result.success(CoroutineResultBean(response.body(), true))
                                    )
                                } else {
                                    val errorInfo = HttpErrorUtil.getErrorInfo(response)
                                    continuation.resumeWith(
                                        Result.success(
                                            CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code)
                                        )
                                    )
                                }
                            } else {
                                // A null response and a thrown exception both yield the generic
                                // data-error string with code -1.
                                continuation.resumeWith(
                                    Result.success(
                                        CoroutineResultBean(
                                            null, false, getStringForResExt(BaseR.string.dramevex_data_error), -1
                                        )
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            continuation.resumeWith(
                                Result.success(
                                    CoroutineResultBean(
                                        null, false, getStringForResExt(BaseR.string.dramevex_data_error), -1
                                    )
                                )
                            )
                        }
                    }
                }
            // Starts only after the fortune result has been awaited, so the two requests run in
            // sequence, not in parallel.
            val vipResult =
                doIOAsyncAndAwaitXForThread<ToolGuideUserVipBean> { continuation ->
                    PlusNetManager.requestToolGetParams(
                        "talvavan_yunshi_tab_resource",
                        object :
                            JsonCallback<BaseDataBean<ToolGuideUserVipBean>>() {
                            override fun onCacheSuccess(response: ApiResponse<BaseDataBean<ToolGuideUserVipBean>>?) {
                                // Forwards a cached response to onSuccess, so the continuation can
                                // also be resumed from cache.
                                super.onCacheSuccess(response)
                                onSuccess(response)
                            }

                            override fun onError(response: ApiResponse<BaseDataBean<ToolGuideUserVipBean>>?) {
                                super.onError(response)
                                // The safe call on errorInfo leaves the message null if no error
                                // info could be extracted.
                                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                                continuation.resumeWith(
                                    Result.success(
                                        CoroutineResultBean(
                                            null, false, errorInfo?.msg
                                        )
                                    )
                                )
                            }

                            // The success flag is whether data is present, so an HTTP success with
                            // null data still counts as a failure carrying the body's error text.
                            override fun onSuccess(response: ApiResponse<BaseDataBean<ToolGuideUserVipBean>>?) {
                                continuation.resumeWith(
                                    Result.success(
                                        CoroutineResultBean(
                                            response?.body()?.data, response?.body()?.data != null,
                                            response?.body()?.getError()
                                        )
                                    )
                                )
                            }

                        })
                }
            // A failed VIP request leaves vipData null. The page is still built, just without
            // promo images and with a null vipBean on every fortune item.
            val vipData = vipResult.bean
            val netData: HomeXzDayFortuneBean? = dayFortuneResult.bean
            val data = netData?.data

            // Only the fortune payload decides success. Each section below is added only when its
            // own part of the payload is non-null.
            if (data != null) {
                val liveList = ArrayList<Any>()
                val simpleBean = data.simple
                if (simpleBean != null) {
                    // starStr is the constellation name from AstroMapper followed by a resource
                    // suffix string. luckFood takes only the first entry of the food list.
                    liveList.add(
                        HomeDaySimpleFortuneBinder.HomeDaySimpleFortuneItem(
                            title = simpleBean.sub_title,
                            secondTitle = simpleBean.ys_title,
                            content = simpleBean.ys_content,
                            tag = simpleBean.ys_tag,
                            starStr = "${
                                AstroMapper.toConstellation(simpleBean.constellation)
                            }${
                                getStringForResExt(R.string.lj_service_zuo)
                            }",
                            colorStr = simpleBean.color,
                            colorValue = simpleBean.color_value,
                            luckFood = getListItemExt(simpleBean.food, 0),
                            constellationTitle = simpleBean.constellation_title,
                            colorTitle = simpleBean.color_title,
                            foodTitle = simpleBean.food_title
                        )
                    )
                }
                val loveBean = data.love
                if (loveBean != null) {
                    // Each house entry becomes a content row with a 15dp title. A null house list
                    // gives an empty row list, but the section is still added.
                    val houseList = arrayListOf<HomeXzDayFortuneContentAdapter.ContentItem>()
                    loveBean.house_content_list?.forEach {
                        houseList.add(
                            HomeXzDayFortuneContentAdapter.ContentItem(
                                content = it.ys_content,
                                title = it.ys_title,
                                tag = it.ys_tag,
                                titleSizeDp = 15f
                            )
                        )
                    }
                    liveList.add(
                        HomeDayFortuneBinder.HomeDayFortuneItem(
                            title = getStringForResExt(R.string.service_lianaihunyun),
                            score = loveBean.score,
                            pointList = loveBean.point_list,
                            list = houseList,
                            type = TrendView.MODE_LOVE,
                            vipBean = vipData
                        )
                    )
                }
                // The promo image goes only to users who are neither VIP nor have the sale card
                // open, and only when the VIP resource has a non-empty image. The same check
                // repeats after the phase section, so the image can appear twice.
                if (!LoginManage.isVip() && !LoginManage.isOpenSaleCard()) {
                    if (vipData?.image?.isNotEmpty() == true) {
                        liveList.add(
                            ServiceImgBinder.Item(
                                imgUrl = vipData.image,
                                imgMarginTop = 0,
                                imgMarginBottom = 0,
                            )
                        )
                    }
                }
                val causeBean = data.cause
                if (causeBean != null) {
                    // Same mapping as the love section, differing only in the title string and the
                    // trend mode.
                    val houseList = arrayListOf<HomeXzDayFortuneContentAdapter.ContentItem>()
                    causeBean.house_content_list?.forEach {
                        houseList.add(
                            HomeXzDayFortuneContentAdapter.ContentItem(
                                content = it.ys_content,
                                title = it.ys_title,
                                tag = it.ys_tag,
                                titleSizeDp = 15f
                            )
                        )
                    }
                    liveList.add(
                        HomeDayFortuneBinder.HomeDayFortuneItem(
                            title = getStringForResExt(R.string.service_caifushengyi),
                            score = causeBean.score,
                            pointList = causeBean.point_list,
                            list = houseList,
                            type = TrendView.MODE_BUSINESS_MONEY,
                            vipBean = vipData
                        )
                    )
                }
                val phaseBean = data.phase
                if (phaseBean != null) {
                    // Same mapping again, with the job-seeking title and the study trend mode.
                    val houseList = arrayListOf<HomeXzDayFortuneContentAdapter.ContentItem>()
                    phaseBean.house_content_list?.forEach {
                        houseList.add(
                            HomeXzDayFortuneContentAdapter.ContentItem(
                                content = it.ys_content,
                                title = it.ys_title,
                                tag = it.ys_tag,
                                titleSizeDp = 15f
                            )
                        )
                    }
                    liveList.add(
                        HomeDayFortuneBinder.HomeDayFortuneItem(
                            title = getStringForResExt(R.string.service_gongzuoqiuzhi),
                            score = phaseBean.score,
                            pointList = phaseBean.point_list,
                            list = houseList,
                            type = TrendView.MODE_STUDY,
                            vipBean = vipData
                        )
                    )
                }
                if (!LoginManage.isVip() && !LoginManage.isOpenSaleCard()) {
                    if (vipData?.image?.isNotEmpty() == true) {
                        liveList.add(
                            ServiceImgBinder.Item(
                                imgUrl = vipData.image,
                                imgMarginTop = 0,
                                imgMarginBottom = 0,
                            )
                        )
                    }
                }
                // Both LiveData values are set only on this success path. On failure the
                // previously published list and VIP data stay as they were.
                liveItemList.value = liveList
                liveVipData.value = vipData
                callback?.invoke(true, null)
            } else {
                // The message comes from the fortune result. Any VIP request error is not reported
                // to the callback.
                callback?.invoke(false, dayFortuneResult.msg)
            }
        }
    }

    /**
     * Rebuilds liveDateList only when it is empty, or when its slot at index 1 no longer equals
     * today's date string, for example after the day has changed. curDatePosition is left
     * untouched, so it keeps the same offset into the new list.
     */
    fun updateDate() {
        val tempList = liveDateList.value
        val tempPosition = 1
        if (tempList.isNullOrEmpty()
            || getListItemExt(liveDateList.value, tempPosition) != SuperDateManage.getNowDateStr(
                SuperDateManage.DATE_FORMAT_TYPE_4
            )
        ) {
            // Seven days starting from yesterday, so index 1 is today
            val dateList = arrayListOf<String>()
            for (i in 0 until 7) {
                // A fresh Calendar per iteration applies each offset to the current time instead
                // of accumulating offsets.
                val calendar = Calendar.getInstance()
                // The offset i - 1 runs from -1 to 5. If today is day D, the list holds D-1
                // through D+5, with D at index 1.
                calendar.add(Calendar.DATE, i - 1)
                dateList.add(
                    SuperDateManage.calendarToStr(
                        calendar, SuperDateManage.DATE_FORMAT_TYPE_4
                    )
                )
            }
            liveDateList.value = dateList
        }
    }
}
