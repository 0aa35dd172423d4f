/*
 * Builds the home screen feed by making four HTTP requests, one after another, inside a single
 * coroutine, then turning the results into adapter item objects. The first request is to the
 * /algorithm/v1/xz/ys endpoint and is built from the default user record. It is followed by a
 * resource list, a question list and a course list. The first result and parts of the resource
 * list fill the top list, with the question list nested inside one of those top items. The rest of
 * the resource list and the course list fill the tab titles and the lower item list. At the end of
 * each run all three LiveData fields are replaced, and then the optional callback reports the
 * resource list's outcome.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import androidx.lifecycle.MutableLiveData
import app.endpoints2.ApiConfig
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.http.PayRequest
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.centerservice.bean.AskQuestionTypeDetailBean
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.SuperShieldManage
import oms.mmc.fast.ext.getHttpModel
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.HomeDateNewbieBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeLikeRecommendBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeNewRecommendAskBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeQfResBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeResCardImgAdapter
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeResImgAdapter
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeRes2RecommendBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeResUtil2Adapter
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HoroscopeUtilBinder
import oms.mmc.fortunetelling.corelibrary.bean.HomeNewRecommendBean
import oms.mmc.fortunetelling.corelibrary.bean.HomeXzDayFortuneBean
import oms.mmc.liba_power.ask.adapter.HomeCourseBinder
import oms.mmc.liba_power.ask.adapter.HomeRecommendCourseBinder
import oms.mmc.liba_power.bean.HomeCourseBean

/**
 * 首页动态数据请求 VM
 */
class HomeNewRecommendVM : BaseSuperXViewModel() {

    /**
     * Holds the lower list, one item per recommend section plus an optional course block, in the
     * order built in requestData; the whole list is replaced on each run.
     */
    val liveItemList = MutableLiveData<List<Any?>>()
    /**
     * Holds the top list, which always begins with the HomeDateNewbieBinder item and is followed
     * by up to two resource items.
     */
    val liveTopList = MutableLiveData<List<Any?>>()
    /**
     * Holds the section titles gathered next to liveItemList. A section whose title is null still
     * adds its item but no title, so tab and item indexes line up only when every title is
     * present.
     */
    val liveTabList = MutableLiveData<List<String>>()

    /**
     * 请求全部数据
     */
    fun requestData(callback: ((Boolean, String?) -> Unit)? = null) {
        // Each doAsync is awaited before the next one is created, so the requests run strictly in
        // sequence and a slow one delays all later ones. A failed request does not stop the chain,
        // because every block resumes with a result object instead of throwing.
        doUILaunchX {
            // The record supplies the birthday, name and gender for the first request, and the
            // name shown in the first top item.
            val record = LJUserManage.getDefaultUserRecord()
            val dayFortuneJob = doAsync {
                val date = SuperDateManage.getNowDateStr(SuperDateManage.DATE_FORMAT_TYPE_4)
                // Converts the stored birthday from DATE_FORMAT_TYPE_5 to DATE_FORMAT_TYPE_6
                // before it is sent.
                val birthday = SuperDateManage.strDateToStr(record.birthday, SuperDateManage.DATE_FORMAT_TYPE_5, SuperDateManage.DATE_FORMAT_TYPE_6)
                val baseParams = HttpParams().apply {
                    put("date", date)
                    put("birthday", birthday)
                    put("username", record.name)
                    put("gender", record.gender)
                    put("province", "北京市")
                    put("city", "北京市")
                    put("region", "北京市")
                    put("encryption", "no")
                }
                val headerParams = PlusNetManager.addCommonParams()
                val url = ApiConfig.BASE_URL_PLATFORM + "/algorithm/v1/xz/ys"
                // The default heads are built from the host, the GET method and the same path that
                // is appended to the URL above. If the path changes, it must change in both
                // places.
                val defaultHeads = PayRequest.genDefaultHeads(PlusNetManager.getHostForUrl(ApiConfig.BASE_URL_PLATFORM), HttpMethod.GET.toString(), "/algorithm/v1/xz/ys")
                headerParams.put(defaultHeads)
                val request = OkGo.get<HomeXzDayFortuneBean>(url)
                // The encryption helper can return null. In that case no query params are attached
                // to the request below.
                val httpParams = EncryptionHelper.encryptionForHttpParams(baseParams)
                // 同步执行请求，结果包装为 CoroutineResultBean
                suspendCancellableCoroutine<CoroutineResultBean<HomeXzDayFortuneBean>> { continuation ->
                    val type = object : TypeToken<HomeXzDayFortuneBean>() {}.type
                    if (httpParams != null) {
                        request.params(httpParams)
                    }
                    request.headers(headerParams)
                    // Under OkGo's IF_NONE_CACHE_REQUEST mode a cached response is used when one
                    // exists, and the network is hit otherwise.
                    request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                    // Gives cached entries two hours, which is 7,200,000 ms.
                    request.cacheTime(TimeUnit.HOURS.toMillis(2))
                    request.converter(SuperHttpExt.GsonConverter<HomeXzDayFortuneBean>(type))
                    val call = request.adapt()
                    // Cancelling the coroutine aborts the OkGo call. A later resume on the
                    // cancelled continuation is ignored.
                    continuation.invokeOnCancellation { call.cancel() }
                    try {
                        val response = call.execute()
                        if (response != null) {
                            // A successful status with a null body is handled the same way as a
                            // failed status: the message and code come from HttpErrorUtil.
                            if (response.isSuccessful && response.body() != null) {
                                continuation.resume(CoroutineResultBean(response.body(), true))
                            } else {
                                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                                continuation.resume(CoroutineResultBean<HomeXzDayFortuneBean>(null, false, errorInfo.msg, errorInfo.code))
                            }
                        } else {
                            // A null response and any exception both map to the generic data-error
                            // string with code -1.
                            continuation.resume(CoroutineResultBean<HomeXzDayFortuneBean>(null, false, oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error.getStringForResExt(), -1))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        continuation.resume(CoroutineResultBean<HomeXzDayFortuneBean>(null, false, oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error.getStringForResExt(), -1))
                    }
                }
            }
            // The result may be unsuccessful and carry a null bean. The date item below is still
            // built, just with null data.
            val dayFortuneBean = dayFortuneJob.await()

            val resultJob = doAsync {
                val params = HttpParams().apply {
                    put("module", "shouye_anquan")
                    put("use_market", 1)
                    if ("relation".isNotEmpty()) {
                        put("type", "relation")
                    }
                }
                // Unlike the first request, this one adds the token params on top of the common
                // headers.
                val headerParams = PlusNetManager.addCommonParams().apply {
                    put(PlusNetManager.addTokenParams())
                }
                val url = ApiConfig.BASE_URL_CHAT + "/v3/resource/list/version"
                val request = OkGo.get<HomeNewRecommendBean>(url)
                suspendCancellableCoroutine<CoroutineResultBean<HomeNewRecommendBean>> { continuation ->
                    val type = object : TypeToken<HomeNewRecommendBean>() {}.type
                    request.params(params)
                    request.headers(headerParams)
                    request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                    request.cacheTime(TimeUnit.HOURS.toMillis(2))
                    request.converter(SuperHttpExt.GsonConverter<HomeNewRecommendBean>(type))
                    val call = request.adapt()
                    continuation.invokeOnCancellation { call.cancel() }
                    try {
                        val response = call.execute()
                        if (response != null) {
                            if (response.isSuccessful && response.body() != null) {
                                continuation.resume(CoroutineResultBean(response.body(), true))
                            } else {
                                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                                continuation.resume(CoroutineResultBean<HomeNewRecommendBean>(null, false, errorInfo.msg, errorInfo.code))
                            }
                        } else {
                            continuation.resume(CoroutineResultBean<HomeNewRecommendBean>(null, false, oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error.getStringForResExt(), -1))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        continuation.resume(CoroutineResultBean<HomeNewRecommendBean>(null, false, oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error.getStringForResExt(), -1))
                    }
                }
            }
            // Nearly everything below depends on resultBean. Its success flag and message feed the
            // callback, and its data fills the resource items, the tabs and the lower list.
            val resultBean = resultJob.await()

            val questionJob = doAsync {
                val params = HttpParams().apply {
                    put("cate_sign", "all")
                    if ("shouye".isNotEmpty()) {
                        put("position", "shouye")
                    }
                }
                val commonHeaders = PlusNetManager.addCommonParams()
                val url = ApiConfig.BASE_URL_PLATFORM + "/live/wenwen/question/list"
                val httpParams = EncryptionHelper.encryptionForHttpParams(params)
                // The cache key is the URL with the cate_sign and position values appended. If
                // either param changes, this key must change too, or the response cached for the
                // old query will be read.
                val cacheKey = ApiConfig.BASE_URL_PLATFORM + "/live/wenwen/question/listallshouye"
                // Uses getHttpModel instead of the inline OkGo pattern. Its result is read later
                // as questionObj?.data?.data?.list.
                getHttpModel<BaseDataBean<AskQuestionTypeDetailBean>>(
                    url = url,
                    params = httpParams,
                    headers = commonHeaders,
                    isUseCache = true,
                    cacheKey = cacheKey,
                    cacheTime = null
                )
            }
            val questionObj = questionJob.await()

            val courseJob = doAsync {
                // Sends an empty param set that still goes through the encryption helper. Unlike
                // the first two requests, it sets no cache mode and no cache time.
                val httpParams = HttpParams()
                val headers = PlusNetManager.addCommonParams()
                headers.put(PlusNetManager.addTokenParams())
                val url = ApiConfig.BASE_URL_PLATFORM + "/live/course/index/recommend"
                val request = OkGo.get<BaseDataBean<List<HomeCourseBean>>>(url)
                val httpParms = EncryptionHelper.encryptionForHttpParams(httpParams)
                suspendCancellableCoroutine<CoroutineResultBean<BaseDataBean<List<HomeCourseBean>>>> { continuation ->
                    val type = object : TypeToken<BaseDataBean<List<HomeCourseBean>>>() {}.type
                    if (httpParms != null) {
                        request.params(httpParms)
                    }
                    request.headers(headers)
                    request.converter(SuperHttpExt.GsonConverter<BaseDataBean<List<HomeCourseBean>>>(type))
                    val call = request.adapt()
                    continuation.invokeOnCancellation { call.cancel() }
                    try {
                        val response = call.execute()
                        if (response != null) {
                            if (response.isSuccessful && response.body() != null) {
                                continuation.resume(CoroutineResultBean(response.body(), true))
                            } else {
                                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                                continuation.resume(CoroutineResultBean<BaseDataBean<List<HomeCourseBean>>>(null, false, errorInfo.msg, errorInfo.code))
                            }
                        } else {
                            continuation.resume(CoroutineResultBean<BaseDataBean<List<HomeCourseBean>>>(null, false, oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error.getStringForResExt(), -1))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        continuation.resume(CoroutineResultBean<BaseDataBean<List<HomeCourseBean>>>(null, false, oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error.getStringForResExt(), -1))
                    }
                }
            }
            val courseObj = courseJob.await()

            // rvList becomes liveTopList and tmpList becomes liveItemList.
            val rvList = arrayListOf<Any?>()
            val tmpList = arrayListOf<Any?>()

            // Always added first, even when the first request failed, so the top list is never
            // empty.
            val homeDateItem = HomeDateNewbieBinder.Item(record.name, dayFortuneBean?.bean?.data)
            rvList.add(homeDateItem)

            // Maps each xsbg entry to an icon, action and title item. A null xsbg list still
            // produces the section item, only with an empty list inside.
            if (resultBean?.bean?.data?.xsbg != null) {
                val xsbg = resultBean.bean!!.data!!.xsbg!!
                val list = arrayListOf<HomeResUtil2Adapter.Item>()
                if (xsbg.list != null) {
                    for (itemDes in xsbg.list!!) {
                        list.add(HomeResUtil2Adapter.Item(itemDes.icon, itemDes.action, itemDes.title))
                    }
                }
                val homeResItem = HomeRes2RecommendBinder.HomeRes2Item(list)
                rvList.add(homeResItem)
            }

            if (resultBean?.bean?.data?.ddzj != null) {
                val ddzj = resultBean.bean!!.data!!.ddzj!!
                val list = arrayListOf<HomeResImgAdapter.Item>()
                if (ddzj.list != null) {
                    for (itemDes in ddzj.list!!) {
                        list.add(HomeResImgAdapter.Item(itemDes.icon, itemDes.action, itemDes.title))
                    }
                }
                // The question list travels inside the ddzj item, so questions appear only when
                // ddzj is present in the resource data.
                val qfItem = HomeQfResBinder.HomeQfResItem(list, ddzj.title, ddzj.desc, HomeNewRecommendAskBinder.RecommendAskItem(questionObj?.data?.data?.list))
                rvList.add(qfItem)
            }

            // pureShield decides where jymx and cnxh are placed and whether sygj is included at
            // all.
            val pureShield = SuperShieldManage.isPureVersion()
            val tabList = arrayListOf<String>()

            if (resultBean?.bean?.data != null) {
                val recommendSection = resultBean.bean!!.data!!

                // Defaults to true when the key has never been written. A stored false removes the
                // cnxh block in both orderings.
                val showBZ = MmkvStore.getBoolData("key_is_person_recommend", true)

                // When every section is present and showBZ is true, pureShield on gives jymx,
                // jjfn, qwzn, xljm, gxjc, cnxh, xxcz. Off gives jjfn, sygj, qwzn, xljm, gxjc,
                // jymx, xxcz, cnxh. The course block, if any, comes last in both cases.
                if (pureShield && recommendSection.jymx != null) {
                    recommendSection.jymx?.title?.let { tabList.add(it) }
                    tmpList.add(HoroscopeUtilBinder.HoroscopeUtilItem(recommendSection.jymx?.list))
                }
                if (recommendSection.jjfn != null) {
                    recommendSection.jjfn?.title?.let { tabList.add(it) }
                    // jjfn is the only section built with the extra arguments ending in true.
                    tmpList.add(HoroscopeUtilBinder.HoroscopeUtilItem(recommendSection.jjfn?.list, null, null, true))
                }

                if (!pureShield && recommendSection.sygj != null) {
                    recommendSection.sygj?.title?.let { tabList.add(it) }
                    tmpList.add(HoroscopeUtilBinder.HoroscopeUtilItem(recommendSection.sygj?.list))
                }
                if (recommendSection.qwzn != null) {
                    recommendSection.qwzn?.title?.let { tabList.add(it) }
                    tmpList.add(HoroscopeUtilBinder.HoroscopeUtilItem(recommendSection.qwzn?.list))
                }
                if (recommendSection.xljm != null) {
                    recommendSection.xljm?.title?.let { tabList.add(it) }
                    tmpList.add(HoroscopeUtilBinder.HoroscopeUtilItem(recommendSection.xljm?.list))
                }
                if (recommendSection.gxjc != null) {
                    recommendSection.gxjc?.title?.let { tabList.add(it) }
                    tmpList.add(HoroscopeUtilBinder.HoroscopeUtilItem(recommendSection.gxjc?.list))
                }

                // Converts each cnxh entry into a card item. The block title and desc are passed
                // separately from the item list.
                if (pureShield && showBZ && recommendSection.cnxh != null) {
                    recommendSection.cnxh?.title?.let { tabList.add(it) }
                    val list = arrayListOf<HomeResCardImgAdapter.Item>()
                    if (recommendSection.cnxh?.list != null) {
                        for (itemDes in recommendSection.cnxh?.list!!) {
                            list.add(
                                HomeResCardImgAdapter.Item(
                                    itemDes.icon,
                                    itemDes.action,
                                    itemDes.title
                                )
                            )
                        }
                    }
                    tmpList.add(HomeLikeRecommendBinder.HomeLikeItem(list, recommendSection.cnxh?.title, recommendSection.cnxh?.desc))
                }

                // Mirrors the earlier jymx check. Because the two pureShield tests are opposite,
                // jymx is added at most once.
                if (!pureShield && recommendSection.jymx != null) {
                    recommendSection.jymx?.title?.let { tabList.add(it) }
                    tmpList.add(HoroscopeUtilBinder.HoroscopeUtilItem(recommendSection.jymx?.list))
                }
                if (recommendSection.xxcz != null) {
                    recommendSection.xxcz?.title?.let { tabList.add(it) }
                    tmpList.add(HoroscopeUtilBinder.HoroscopeUtilItem(recommendSection.xxcz?.list))
                }

                // Mirrors the earlier cnxh block. The opposite pureShield tests mean at most one
                // of the two adds cnxh.
                if (!pureShield && showBZ && recommendSection.cnxh != null) {
                    recommendSection.cnxh?.title?.let { tabList.add(it) }
                    val list = arrayListOf<HomeResCardImgAdapter.Item>()
                    if (recommendSection.cnxh?.list != null) {
                        for (itemDes in recommendSection.cnxh?.list!!) {
                            list.add(
                                HomeResCardImgAdapter.Item(
                                    itemDes.icon,
                                    itemDes.action,
                                    itemDes.title
                                )
                            )
                        }
                    }
                    tmpList.add(HomeLikeRecommendBinder.HomeLikeItem(list, recommendSection.cnxh?.title, recommendSection.cnxh?.desc))
                }

                // The course block sits inside the resource-data check, so courses are dropped
                // whenever the resource request returned no data, even if the course request
                // succeeded.
                if (!(courseObj?.bean?.data.isNullOrEmpty())) {
                    val list = arrayListOf<HomeCourseBinder.HomeCourseItem>()
                    if (!courseObj?.bean?.data.isNullOrEmpty()) {
                        for (itemData in courseObj?.bean?.data!!) {
                            list.add(HomeCourseBinder.HomeCourseItem(itemData))
                        }
                    }
                    // The course tab title comes from a string resource, not from the server
                    // response.
                    tabList.add(R.string.service_yanxuankechen.getStringForResExt())
                    tmpList.add(HomeRecommendCourseBinder.HomeRecommendCourseItem(list, R.string.service_yanxuankechen.getStringForResExt()))
                }
            }

            // The LiveData values are set in this order: tabs, then the top list, then the lower
            // items. Each run replaces the whole list rather than merging it with the previous
            // one.
            liveTabList.value = tabList
            liveTopList.value = rvList
            liveItemList.value = tmpList
            // The success flag reflects only the resource list request. The message uses the
            // body's msg first and falls back to the wrapper's error message, so failures in the
            // other three requests never reach the callback.
            callback?.invoke(resultBean?.isSuccess == true, resultBean?.bean?.msg ?: resultBean?.msg)
        }
    }
}
