package oms.mmc.fortunetelling.baselibrary.http

import android.annotation.SuppressLint
import android.net.Uri
import android.provider.Settings
import app.endpoints2.ApiConfig
import com.velviria.garratix.bean.SignBean
import com.velviria.garratix.bean.SignSaveBean
import app.http.callback.AbsCallback
import app.http.convert.GenericType
import app.http3.ApiResponse
import app.http2.MMCHttp
import app.login.MsgHandler
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.request.base.Request
import com.lzy.okgo.utils.HttpErrorUtil
import com.talvavan.pay.http.PayRequest
import com.talvavan.pay.model.RecordModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import oms.mmc.centerservice.bean.AskAiQuestionSubmitDetailBean
import oms.mmc.centerservice.bean.AskAiQuestionSubmitResult
import oms.mmc.centerservice.bean.AskQuestionTypeBean
import oms.mmc.centerservice.bean.AskQuestionTypeDetailBean
import oms.mmc.centerservice.bean.AskQuestionTypeDetailData
import oms.mmc.fast.ext.getHttpModel
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.corelibrary.bean.CalraVioOrderBean
import oms.mmc.fortunetelling.corelibrary.bean.CalraVioOrderSearchBean
import oms.mmc.liba_bzpp.bean.BZMatchBean
import oms.mmc.liba_bzpp.bean.RookieGuideBean
import oms.mmc.fortunetelling.baselibrary.bean.VipHistoryRecordBean
import oms.mmc.bean.ShopGoodGetBean
import oms.mmc.bean.ShopGoodNewBean
import oms.mmc.bean.MainSearchKeyBean
import oms.mmc.bean.MainSearchResultBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.liba_power.ai.bean.FaceReportBean
import oms.mmc.lib_im.bean.TellIndexRecommendBean
import oms.mmc.liba_power.ai.bean.PalmistryReportBean
import oms.mmc.liba_power.ai.bean.PhotosBean
import oms.mmc.liba_power.ask.vm.askCateQuestionType
import oms.mmc.liba_power.ask.vm.requestAskMainDataResult
import oms.mmc.liba_power.ask.vm.requestQuestionDataResult
import oms.mmc.liba_power.ask.vm.requestRecommendQuestions
import oms.mmc.liba_power.bean.AskIntroBean
import oms.mmc.liba_power.bean.AskMainBean
import oms.mmc.liba_power.dream.bean.DreamRecordBean
import oms.mmc.liba_power.tool.bean.LoveTestBean
import oms.mmc.liba_power.tool.bean.ToolRecordLoveTestBean
import oms.mmc.liba_power.dream.bean.DreamSearchBean
import oms.mmc.liba_power.xzpp.bean.XzPPFortuneBean
import oms.mmc.liba_power.xzpp.bean.XzPPLoveBean
import oms.mmc.liba_power.xzpp.bean.XzPPMoneyBean
import oms.mmc.fortunetelling.baselibrary.bean.MarriageRecordDetailBean
import oms.mmc.fortunetelling.baselibrary.bean.RecordDetailBean
import oms.mmc.liba_power.xzpp.bean.XzPPReadBean
import ads.callback.AdBlockClickListener
import ads.net.AdDataApi
import oms.mmc.fortunetelling.baselibrary.bean.CSPageBean
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The app's HTTP layer: the headers every request carries (common and token headers), the signed-in
 * user's id and token, and the checks that turn a response into data or an error text.
 */
object PlusNetManager {

    /** Headers that every request to the app's back end carries. */
    fun addCommonParams(): HttpHeaders {
        val context = BaseLingJiApplication.getContext()
        val headers = HttpHeaders()
        headers.put("mmc-platform", "Android")
        headers.put("mmc-channel", BaseLingJiApplication.getApp().getMetaData("ljms_channel"))
        headers.put("mmc-lang", if ("CN" == Locale.getDefault().country) "zh_cn" else Locale.getDefault().country)
        headers.put("mmc-devicesn", getDeviceId())
        val versionName = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
        headers.put("mmc-code-tag", versionName)
        headers.put("mmc-operate-tag", versionName)
        headers.put("mmc-package", context.packageName)
        return headers
    }

    /** The signed-in user's token header. */
    fun addTokenParams(): HttpHeaders {
        val headers = HttpHeaders()
        headers.put("access-token", getAccessToken())
        return headers
    }

    val accessToken: String
        @JvmName("accessTokenValue") get() = getAccessToken()

    val userId: String
        @JvmName("userIdValue") get() = getUserId()

    fun getAccessToken(): String = MsgHandler.getMsgHandler().token ?: ""

    fun getUserId(): String = MsgHandler.getMsgHandler().userId ?: ""

    fun isVip(): Boolean = MsgHandler.getMsgHandler().userInFo?.isVip == true

    /** The host part of a URL, "" when it has none. */
    fun getHostForUrl(url: String?): String = Uri.parse(url ?: "").host ?: ""

    fun cancelRequestForTag(tag: Any?) {
        OkGo.getInstance().cancelTag(tag)
    }

    /** The error text of a failed call: the server's tips or msg, else a generic data error. */
    fun getErrorForResult(result: Response<out BaseDataBean<*>>?): String {
        val body = result?.body
        if (body != null) {
            return body.getError() ?: R.string.dramevex_data_error.getStringForResExt()
        }
        return result?.msg?.takeIf { it.isNotEmpty() && result.exception != null }
            ?: R.string.dramevex_data_error.getStringForResExt()
    }

    /** Passes the data on when the server's code says success and data came, else the error text. */
    fun <T> checkResultForData(
        result: Response<BaseDataBean<T>>?,
        next: (T) -> Unit,
        bad: (String) -> Unit = {},
    ) {
        val body = result?.body
        val data = body?.data
        if (body != null && body.httpCodeCheck() && data != null) {
            next(data)
        } else {
            bad(getErrorForResult(result))
        }
    }

    /** Like checkResultForData, for calls whose answer carries no data. */
    fun <T> checkResultForCode(
        result: Response<BaseDataBean<T>>?,
        next: () -> Unit,
        error: (String) -> Unit = {},
    ) = checkResultForCode(result, { _: T?, _: String? -> next() }, error)

    /** Sets (become true) or clears (false) the signed-in user's 破上 status. */
    fun <T> requestBecomeQFUser(become: Boolean, callback: AbsCallback<T>) {
        OkGo.post<T>(ApiConfig.BASE_URL_PLATFORM + "/shield/become")
            .headers(addCommonParams())
            .headers(addTokenParams())
            .params("user_id", getUserId())
            .params("status", if (become) 1 else 0)
            .execute(callback)
    }

    /** The signed-in user's IM profile; its anchor field is set when the user is a teacher. */
    fun <T> isTeacherUser(callback: AbsCallback<T>) {
        OkGo.get<T>(ApiConfig.BASE_URL_PLATFORM + "/live/connect/user/info")
            .headers(addCommonParams())
            .headers(addTokenParams())
            .execute(callback)
    }

    // ---- power module (liba_power): each path is the one its own pieces or twin requests name ----

    /** 问问主页数据 (/live/wenwen/product/diff). */
    suspend fun requestAskMainData(): Response<BaseDataBean<AskMainBean>> = requestAskMainDataResult()

    /** The ask intro guide (/live/connect/chat/guide, type 2), never from the cache. */
    suspend fun requestAskIntroData(): Response<BaseDataBean<AskIntroBean>> {
        val headers = addCommonParams()
        headers.put(addTokenParams())
        val params = HttpParams()
        params.put("type", 2)
        return getModel(ApiConfig.BASE_URL_PLATFORM + "/live/connect/chat/guide", params, headers)
    }

    /** One question of a category by its id (/live/wenwen/question/detail, params encrypted). */
    suspend fun requestAskQuestionData(questionId: String?): Response<BaseDataBean<AskQuestionTypeDetailData>> {
        val params = HttpParams()
        params.put("id", questionId)
        return getModel(
            ApiConfig.BASE_URL_PLATFORM + "/live/wenwen/question/detail",
            EncryptionHelper.encryptionForHttpParams(params), addCommonParams()
        )
    }

    /** The detail of a question to submit (/live/wenwen/question/detail). */
    suspend fun requestAskSubmitQuestionDetail(questionId: String?): Response<BaseDataBean<AskAiQuestionSubmitDetailBean>> =
        requestQuestionDataResult(questionId)

    /** The question categories (/live/wenwen/question/cate). */
    suspend fun requestAskQuestionType(): Response<BaseDataBean<AskQuestionTypeBean>> = askCateQuestionType()

    /** The question categories of the AI ask page: the same call as [requestAskQuestionType]. */
    suspend fun requestAskAiQuestionType(): Response<BaseDataBean<AskQuestionTypeBean>> = askCateQuestionType()

    /** The questions of one category (/live/wenwen/question/list, cate_sign). */
    suspend fun requestAskQuestionList(cate: String): Response<BaseDataBean<AskQuestionTypeDetailBean>> =
        requestRecommendQuestions(cate)

    /** Saves the user's question (/live/wenwen/question/save, params encrypted). */
    suspend fun requestAskAiQuestionSave(
        questionId: String?, question: String?, questionDesc: String?, cate: String?, recordInfo: String?, recordType: String?,
    ): Response<BaseDataBean<AskAiQuestionSubmitResult>> {
        val params = HttpParams()
        params.put("user_center_id", getUserId())
        params.put("question_id", questionId)
        params.put("question", question)
        params.put("question_desc", questionDesc)
        params.put("cate", cate)
        params.put("record_info", recordInfo)
        params.put("record_type", recordType)
        val headers = addCommonParams()
        headers.put(addTokenParams())
        return postModel(
            ApiConfig.BASE_URL_PLATFORM + "/live/wenwen/question/save", EncryptionHelper.encryptionForHttpParams(params), headers
        )
    }

    /** An agreement page; cached under cacheKey when isUseCache. */
    suspend inline fun <reified T> requestUserAgreement(
        url: String, params: HttpParams?, headers: HttpHeaders?, isUseCache: Boolean = false, cacheKey: String? = null,
        cacheTime: Long? = null,
    ): Response<T> = withContext(Dispatchers.IO) {
        getHttpModel(url, params, headers, isUseCache, cacheKey, cacheTime, GenericType<T>(object : TypeToken<T>() {}.type))
    }

    /** Follows or unfollows the teacher anchorId (/live/consult/follow). */
    suspend fun requestUserCareTeacher(anchorId: String?): Response<BaseDataBean<Boolean>> {
        val headers = addCommonParams()
        headers.put(addTokenParams())
        val params = HttpParams()
        params.put("anchor_user_id", anchorId)
        return postModel(ApiConfig.BASE_URL_PLATFORM + "/live/consult/follow", params, headers)
    }

    /** Where the ask button leads (/live/samplecorp/client/navbar). */
    fun <T> requestToolBottomNavbarData(callback: AbsCallback<T>) {
        OkGo.get<T>(ApiConfig.BASE_URL_PLATFORM + "/live/samplecorp/client/navbar")
            .headers(addCommonParams())
            .headers(addTokenParams())
            .execute(callback)
    }

    /** The hand and face photos bound to the record (/v3/ai/get_relation); throws when the call fails. */
    suspend fun getAiPhotos(recordId: String?): PhotosBean {
        val params = HttpParams()
        params.put("record_id", recordId)
        return awaitBody(OkGo.get(ApiConfig.BASE_URL_CHAT + "/v3/ai/get_relation"), params, addCommonParams())
    }

    /** The palm report of the photo aiId (/algorithm/ai/v3/shouxiang); birthday as yyyyMMddHHmm. */
    suspend fun requestPalmistryData(aiId: String?, name: String?, gender: String?, birthday: String?): PalmistryReportBean {
        val params = HttpParams()
        params.put("id", aiId)
        params.put("name", name)
        params.put("gender", gender)
        params.put("birthday", birthday)
        params.put("encryption", "no")
        return awaitBody(
            OkGo.get(ApiConfig.BASE_URL_PLATFORM + "/algorithm/ai/v3/shouxiang"),
            EncryptionHelper.encryptionForHttpParams(params), addCommonParams()
        )
    }

    /** The face report of the photo aiId (/algorithm/ai/face/resultAlg); the endpoint takes gender 1 for male, else 0. */
    suspend fun requestFaceData(aiId: String?, name: String?, gender: String?): FaceReportBean {
        val params = HttpParams()
        params.put("id", aiId)
        params.put("name", name)
        params.put("gender", if (gender == "male") 1 else 0)
        params.put("encryption", "no")
        return awaitBody(
            OkGo.get(ApiConfig.BASE_URL_PLATFORM + "/algorithm/ai/face/resultAlg"),
            EncryptionHelper.encryptionForHttpParams(params), addCommonParams()
        )
    }

    /** The birthday (life) cards of a birthday given as yyyyMMddHHmm (/algorithm/v2/taluo/shengri). */
    fun <T> requestShengri(birthday: String, callback: AbsCallback<T>) {
        val params = HttpParams()
        params.put("birthday", birthday)
        params.put("style", "1")
        params.put("encryption", "no")
        MMCHttp.get<T>(ApiConfig.BASE_URL_PLATFORM + "/algorithm/v2/taluo/shengri")
            .params(EncryptionHelper.encryptionForHttpParams(params))
            .headers(addCommonParams())
            .execute(callback)
    }

    /** The dreams recorded for the record (/v3/jiemeng/list). */
    suspend fun requestDreamMyRecord(recordId: String?): CoroutineResultBean<DreamRecordBean> {
        val params = HttpParams()
        params.put("record_id", recordId)
        return awaitResult(OkGo.get(ApiConfig.BASE_URL_CHAT + "/v3/jiemeng/list"), params, addCommonParams())
    }

    /** The star-sign reading of a birthday given as yyyyMMddHHmm (/algorithm/v1/xz/horoscope/desc). */
    suspend fun requestXZPPReadData(birthday: String?, gender: String?): CoroutineResultBean<XzPPReadBean> {
        val params = HttpParams()
        params.put("encryption", "no")
        params.put("province", "北京市")
        params.put("city", "北京市")
        params.put("region", "北京市")
        params.put("gender", gender)
        params.put("birthday", birthday)
        params.put("svg_type", "json")
        return awaitResult(
            OkGo.get(PayRequest.genUrl("/algorithm/v1/xz/horoscope/desc")),
            EncryptionHelper.encryptionForHttpParams(params), addCommonParams(), CacheMode.VALID_FOR_TODAY, 2L
        )
    }

    /**
     * The month fortune of a birth (yyyyMMddHHmm) for month (/algorithm/v1/xz/yueyun), asked as
     * XzPPMonthFortuneModel asks it.
     */
    suspend fun requestXzPPMonthFortuneData(gender: String?, month: String?, birthday: String?): CoroutineResultBean<XzPPFortuneBean> {
        val params = HttpParams()
        params.put("gender", gender)
        params.put("encryption", "no")
        params.put("home_place", "北京市-北京市-北京市")
        params.put("process_time", month)
        params.put("birthday", birthday)
        val headers = addCommonParams()
        headers.put(addTokenParams())
        headers.put(PayRequest.genDefaultHeads(null, HttpMethod.GET.toString(), "/algorithm/v1/xz/yueyun"))
        return awaitResult(OkGo.get(PayRequest.genUrl("/algorithm/v1/xz/yueyun")), EncryptionHelper.encryptionForHttpParams(params), headers)
    }

    /** The love-test report id (/algorithm/v2/taluo/luenfuwen), cached for two hours. */
    suspend fun requestToolLoveTestDetail(id: String?): CoroutineResultBean<LoveTestBean> {
        val params = HttpParams()
        params.put("id", id)
        params.put("encryption", "no")
        return awaitResult(
            MMCHttp.get(ApiConfig.BASE_URL_PLATFORM + "/algorithm/v2/taluo/luenfuwen"), params, addCommonParams(),
            CacheMode.IF_NONE_CACHE_REQUEST, TimeUnit.HOURS.toMillis(2)
        )
    }

    /** The saved result of a fun test (/v3/algorithm/record): algorithm names the test, e.g. "luen". */
    suspend fun requestToolRecord(algorithm: String): CoroutineResultBean<BaseDataBean<ToolRecordLoveTestBean>> {
        val params = HttpParams()
        params.put("user_center_id", getUserId())
        params.put("algorithm", algorithm)
        params.put("record_id", "0")
        return awaitResult(OkGo.get(ApiConfig.BASE_URL_CHAT + "/v3/algorithm/record"), params, addCommonParams())
    }

    /** The sign catalogue (ApiConfig.LING_QIAN_LIST, version v2), cached two hours as SignMainModel asks it. */
    suspend fun requestSignList(): CoroutineResultBean<SignBean> {
        val params = HttpParams()
        params.put("version", "v2")
        return awaitResult(
            OkGo.get(ApiConfig.LING_QIAN_LIST), params, addCommonParams(), CacheMode.IF_NONE_CACHE_REQUEST, TimeUnit.HOURS.toMillis(2)
        )
    }

    /** Stores a drawn sign (SignDetailModel.saveSign): count is the draw, type the sign's product id. */
    suspend fun requestSignSave(signCount: Int, signType: String?): CoroutineResultBean<SignSaveBean> = awaitResult(OkGo.post(ApiConfig.BASE_URL_PLATFORM + "/lingqian/save"), HttpParams().apply { put("count", signCount); put("type", signType) }, addCommonParams().apply { put(addTokenParams()) })

    /** The user's merit (fude) count (BuddhaNumRecordVM, WishViewModel), on the prayer hall's service (api/v4/pray/fude). */
    suspend fun requestFDNumber(userId: String? = null): CoroutineResultBean<oms.mmc.wish.main.bean.FuDeBean> = awaitResult(OkGo.get(ApiConfig.QIFU_BASE_URL + "api/v4/pray/fude"), HttpParams().apply { put("user_id", userId) }, addCommonParams().apply { put(addTokenParams()) })

    /** The prayer hall's scrolling notices (WishViewModel), on the prayer hall's service (api/v4/pray/notify). */
    suspend fun requestQFNotify(): CoroutineResultBean<oms.mmc.wish.main.bean.QFNotificationBean> = awaitResult(OkGo.get(ApiConfig.QIFU_BASE_URL + "api/v4/pray/notify"), null, addCommonParams())

    /** The prayed and returned-wish counts (WishViewModel), on the prayer hall's service (api/v4/pray/number). */
    suspend fun requestQFNumber(): CoroutineResultBean<oms.mmc.wish.main.bean.QFNumBean> = awaitResult(OkGo.get(ApiConfig.QIFU_BASE_URL + "api/v4/pray/number"), null, addCommonParams())

    /** A page of the user's merit records (BuddhaNumRecordVM), on the prayer hall's service (api/v4/pray/fude_record). */
    suspend fun requestQFTUserFDRecord(page: Int, pageSize: Int): CoroutineResultBean<oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaNumRecordBean> = awaitResult(OkGo.get(ApiConfig.QIFU_BASE_URL + "api/v4/pray/fude_record"), HttpParams().apply { put("page", page); put("page_size", pageSize) }, addCommonParams().apply { put(addTokenParams()) })

    // The power module's calls whose endpoint the code doesn't name: no request is sent, the caller takes its failure path.

    /** The recommended questions of a category (AskMainVM). */
    suspend fun requestAskRecommendData(cate: String?): Response<BaseDataBean<List<AskQuestionTypeDetailData>>> = getModel(ApiConfig.BASE_URL_PLATFORM + "/live/wenwen/question/recommend", HttpParams().apply { put("cate", cate) }, addCommonParams())

    /** Submits the question with its record(s) (AskMainVM). */
    suspend fun requestSubmitAskData(
        question: String?, record: RecordDetailBean?, doubleRecord: MarriageRecordDetailBean?,
    ): Response<BaseDataBean<Any>> = postModel(ApiConfig.BASE_URL_PLATFORM + "/live/wenwen/question/submit", HttpParams().apply { put("question", question); put("record", record?.let { com.google.gson.Gson().toJson(it) }); put("double_record", doubleRecord?.let { com.google.gson.Gson().toJson(it) }) }, addCommonParams().apply { put(addTokenParams()) })

    /** count teachers to put a question to (AskMainVM). */
    fun <T> requestToolAskTeacherData(count: Int, callback: AbsCallback<T>) { OkGo.get<T>(ApiConfig.BASE_URL_PLATFORM + "/live/wenwen/teacher").headers(addCommonParams()).headers(addTokenParams()).params("count", count).execute(callback) }

    /** A module's bottom recommendations (BottomCommonView: "taluozhanbu", "xingzuopaipan"), beside the resource slots. */
    fun <T> requestBottomData(module: String?, callback: AbsCallback<T>) { OkGo.get<T>(ApiConfig.BASE_URL_CHAT + "/v3/resource/bottom").headers(addCommonParams()).params("module", module).execute(callback) }

    /** A page of the teachers the user follows (AskMyCareVM). */
    suspend inline fun <reified T> requestMyCareList(page: Int, pageSize: Int): Response<T> = getModel(ApiConfig.BASE_URL_PLATFORM + "/live/consult/my/care", HttpParams().apply { put("page", page); put("size", pageSize) }, addCommonParams().apply { put(addTokenParams()) })

    /** A page of the user's ask orders (AskOrderListVM). */
    suspend inline fun <reified T> requestOrderAsk(page: Int, pageSize: Int): Response<T> = getModel(ApiConfig.BASE_URL_PLATFORM + "/live/wenwen/order", HttpParams().apply { put("page", page); put("size", pageSize) }, addCommonParams().apply { put(addTokenParams()) })

    /** Starts a love-test report (ToolLoveTestVM), beside the report's own path. */
    suspend fun requestToolLoveTestSend(): CoroutineResultBean<BaseDataBean<String>> = awaitResult(OkGo.post(ApiConfig.BASE_URL_PLATFORM + "/algorithm/v2/taluo/luenfuwen/send"), HttpParams().apply { put("user_center_id", getUserId()) }, addCommonParams())

    /** The user's bead count (ToolBeadVM), beside the wooden fish's /v3/knock/count. */
    suspend fun requestToolKnockData(): Response<BaseDataBean<Long>> = getModel(ApiConfig.BASE_URL_CHAT + "/v3/knock/data", HttpParams().apply { put("user_center_id", getUserId()) }, addCommonParams().apply { put(addTokenParams()) })

    /** A list from the live teacher service at path (for example /live/connect/anchor/cate). */
    suspend inline fun <reified T> requestTellIndex(path: String): Response<BaseDataBean<T>> {
        val headers = addCommonParams()
        headers.put(addTokenParams())
        return getModel(ApiConfig.BASE_URL_PLATFORM + path, HttpParams(), headers)
    }

    /** One page of the teachers of category cateId. */
    suspend fun requestUserTeacherList(cateId: String, page: Int, size: Int): Response<BaseDataBean<TellIndexRecommendBean>> = getModel(ApiConfig.BASE_URL_PLATFORM + "/live/connect/anchor/list", liveParams("cate_id" to cateId, "page" to page, "size" to size), liveHeaders())

    /** The newcomer reports' reading guides (the path RookieYearVM requests them on). */
    suspend fun requestRookieGuide(): Response<BaseDataBean<RookieGuideBean>> {
        val headers = addCommonParams()
        headers.put(addTokenParams())
        return getModel(ApiConfig.BASE_URL_CHAT + "/v3/report/desc", HttpParams(), headers)
    }

    /** The BaZi pay points of a report type (BzDealManage). */
    fun <T> requestBzPayPointData(payType: String?, lunarYear: Int?, lunarMonth: Int?, fortuneYear: Int?, callback: AbsCallback<T>) =
        OkGo.get<T>(ApiConfig.BASE_URL_PLATFORM + "/algorithm/bazi/pay/point").headers(addCommonParams()).params("pay_type", payType).params("lunar_year", lunarYear?.toString()).params("lunar_month", lunarMonth?.toString()).params("fortune_year", fortuneYear?.toString()).execute(callback)

    /** The BaZi newcomer offer (BzDealManage). */
    fun <T> requestNewInstantData(callback: AbsCallback<T>) = OkGo.get<T>(ApiConfig.BASE_URL_PLATFORM + "/algorithm/bazi/new/instant").headers(addCommonParams()).execute(callback)

    /** The masters of the chat home's stay dialog (ChatSecondBackDialog). */
    fun <T> requestSecondDialogList(callback: AbsCallback<T>) = OkGo.get<T>(ApiConfig.BASE_URL_CHAT + "/v3/consult/second/dialog/list").headers(liveHeaders()).execute(callback)

    /** Claims the newcomer coupon of a task (BzNewUserThree1Dialog). */
    fun <T> requestReceiveCoupon(taskId: String?, callback: AbsCallback<T>) = OkGo.post<T>(ApiConfig.BASE_URL_PLATFORM + "/algorithm/bazi/receive/coupon").headers(addCommonParams()).headers(addTokenParams()).params("task_id", taskId).execute(callback)

    /** The user's single and couple ask records (BzAskRecordModel). */
    suspend fun requestAskRecordList(userId: String?, appId: String?): CoroutineResultBean<oms.mmc.centerservice.bean.AskRecordBean> =
        awaitResult(OkGo.get(ApiConfig.BASE_URL_PLATFORM + "/algorithm/bazi/ask/record/list"), HttpParams().apply { put("user_id", userId); put("app_id", appId) }, addCommonParams().apply { put(addTokenParams()) })

    /**
     * The cipher text of a record's month fortune, for the report a teacher opens in the chat
     * (FortuneMonthModel): the record and the lunar year and month, put as the paipan request puts them.
     */
    fun getBZMonthFortuneMonthCipherText(name: String?, birthday: String?, gender: String?, lunarYear: Int, lunarMonth: Int): String? {
        val params = HttpParams()
        params.put("name", name)
        params.put("birthday", birthday)
        params.put("gender", gender)
        params.put("year", lunarYear)
        params.put("month", lunarMonth)
        return EncryptionHelper.getCipherText(params)
    }

    // The chat room's calls (ChatRoomPresenter, ChatFreeDetailPresenter), whose paths the code named nowhere, on the chat service.

    /** Opens the chat room with the teacher uid (ChatRoomPresenter.createRoom). */
    suspend fun requestCreateRoom(uid: String): CoroutineResultBean<BaseDataBean<oms.mmc.app.chat_room.bean.CreateData>> = awaitResult(OkGo.post(ApiConfig.BASE_URL_CHAT + "/v3/consult/room"), liveParams("uid" to uid), liveHeaders())

    /** Uploads a photo of the chat (ChatRoomPresenter.uploadPhoto). */
    suspend fun requestUploadPhoto(media: com.luck.picture.lib.entity.LocalMedia): CoroutineResultBean<oms.mmc.fortunetelling.baselibrary.bean.UploadImageOssBean> = awaitResult(OkGo.post(ApiConfig.BASE_URL_CHAT + "/v3/consult/upload/photo"), liveParams("file" to java.io.File(media.compressPath ?: media.path)), liveHeaders())

    /** Uploads a recorded voice message of the room (ChatRoomPresenter.uploadVoice). */
    suspend fun requestUploadVoice(roomId: String, duration: Int, voicePath: String, uploadToken: String): CoroutineResultBean<BaseDataBean<Any>> = awaitResult(OkGo.post(ApiConfig.BASE_URL_CHAT + "/v3/consult/upload/voice"), liveParams("room_id" to roomId, "duration" to duration, "upload_token" to uploadToken, "file" to java.io.File(voicePath)), liveHeaders())

    /** The upload token for a voice message (ChatRoomPresenter.uploadVoice). */
    fun getYqwToken(callback: app.http.callback.JsonCallback<oms.mmc.app.chat_room.bean.TokenBean>, userToken: String?) = OkGo.get<oms.mmc.app.chat_room.bean.TokenBean>(ApiConfig.BASE_URL_CHAT + "/v3/consult/upload/token").params("token", userToken).headers(liveHeaders()).execute(callback)

    /** The detail of a free ask order (ChatFreeDetailPresenter). */
    suspend fun requestOrderFreeInfo(askId: String): CoroutineResultBean<BaseDataBean<oms.mmc.app.chat_room.bean.ChatFreeOrderDetailData>> = awaitResult(OkGo.get(ApiConfig.BASE_URL_CHAT + "/v3/consult/order/free/info"), liveParams("ask_id" to askId), liveHeaders())

    /** The home tools tiles. */
    suspend inline fun <reified T> requestHomeUtilResData(): CoroutineResultBean<T> = awaitResult(OkGo.get(ApiConfig.BASE_URL_CHAT + "/v3/home/util/res"), HttpParams(), addCommonParams())

    /** Adds num beads to the user's count (ToolBeadVM). */
    suspend fun saveToolKnockData(num: Long): Response<BaseDataBean<Boolean>> = postModel(ApiConfig.BASE_URL_CHAT + "/v3/knock/data", HttpParams().apply { put("user_center_id", getUserId()); put("num", num) }, addCommonParams().apply { put(addTokenParams()) })

    /** The dreams whose keyword matches key (DreamSearchModel). */
    suspend fun requestDreamSearchData(key: String?): CoroutineResultBean<DreamSearchBean> = awaitResult(MMCHttp.get(PayRequest.genUrl("/algorithm/tool/jiemeng/search")), HttpParams().apply { put("encryption", "no"); put("keyword", key) }, addCommonParams())

    /** The tarot day card of the record (TarotPresenter). */
    fun requestTaLuoDayData(recordId: String, callback: AbsCallback<String>) { OkGo.get<String>(ApiConfig.BASE_URL_CHAT + "/v3/taluo/day").headers(addCommonParams()).headers(addTokenParams()).params("record_id", recordId).execute(callback) }

    /** The tarot day sign-in (TarotPresenter). */
    fun requestTaLuoDaySign(callback: AbsCallback<String>) { OkGo.post<String>(ApiConfig.BASE_URL_CHAT + "/v3/taluo/day/sign").headers(addCommonParams()).headers(addTokenParams()).execute(callback) }

    /** The tarot week cards of the record (TarotPresenter). */
    fun requestTaLuoWeekData(recordId: String, callback: AbsCallback<String>) { OkGo.get<String>(ApiConfig.BASE_URL_CHAT + "/v3/taluo/week").headers(addCommonParams()).headers(addTokenParams()).params("record_id", recordId).execute(callback) }

    /** The tarot spreads of a question type (TarotFateViewModel). */
    fun requestTaLuoQuestion(type: Int, callback: AbsCallback<String>) { OkGo.get<String>(ApiConfig.BASE_URL_CHAT + "/v3/taluo/question").headers(addCommonParams()).params("type", type).execute(callback) }

    /** The meanings of one card (TarotMeanDetailViewModel). */
    fun <T> requestTarotMean(cardId: String, callback: AbsCallback<T>) { OkGo.get<T>(ApiConfig.BASE_URL_CHAT + "/v3/taluo/mean").headers(addCommonParams()).params("card_id", cardId).execute(callback) }

    /** The list of card meanings (ToolsTarotViewModel). */
    fun getTarotMeanList(callback: AbsCallback<String>) { OkGo.get<String>(ApiConfig.BASE_URL_CHAT + "/v3/taluo/mean/list").headers(addCommonParams()).execute(callback) }

    /** The eight-character marriage match (BZMarriageDetailModel). */
    suspend fun requestBZMatch(maleName: String?, maleBirthday: String?, maleHasHour: Boolean, femaleName: String?, femaleBirthday: String?,
                               femaleHasHour: Boolean, isExample: String, version: String): BaseDataBean<BZMatchBean> =
        awaitBody(OkGo.get(ApiConfig.BASE_URL_PLATFORM + "/algorithm/bazi/match"), HttpParams().apply { put("male_name", maleName); put("male_birthday", maleBirthday); put("male_has_hour", maleHasHour); put("female_name", femaleName); put("female_birthday", femaleBirthday); put("female_has_hour", femaleHasHour); put("is_example", isExample); put("version", version) }, addCommonParams())

    /** The star-sign match reading of love (XzPPLoveModel). */
    suspend fun requestXZPPLoveData(name: String?, birthday: String?, gender: String?): CoroutineResultBean<XzPPLoveBean> =
        awaitResult(MMCHttp.get(PayRequest.genUrl("/algorithm/v1/xz/love")), HttpParams().apply { put("encryption", "no"); put("name", name); put("birthday", birthday); put("gender", gender) }, addCommonParams())

    /** The star-sign match reading of career (XzPPCauseModel). */
    suspend inline fun <reified T> requestXZPPCauseData(name: String?, birthday: String?, gender: String?): CoroutineResultBean<T> =
        awaitResult(MMCHttp.get(PayRequest.genUrl("/algorithm/v1/xz/cause")), HttpParams().apply { put("encryption", "no"); put("name", name); put("birthday", birthday); put("gender", gender) }, addCommonParams())

    /** The star-sign match reading of money (XzPPMoneyModel). */
    suspend fun requestXZPPMoneyData(name: String?, birthday: String?, gender: String?): CoroutineResultBean<XzPPMoneyBean> =
        awaitResult(MMCHttp.get(PayRequest.genUrl("/algorithm/v1/xz/money")), HttpParams().apply { put("encryption", "no"); put("name", name); put("birthday", birthday); put("gender", gender) }, addCommonParams())

    // ---- the prayer hall's calls, on its service beside api/v4/pray/gongping, each path named after its function ----

    fun <T> requestQFTBuddhaData(callback: AbsCallback<T>) = OkGo.get<T>(ApiConfig.QIFU_BASE_URL + "api/v4/pray/buddha").headers(addCommonParams()).headers(addTokenParams()).execute(callback)

    fun <T> requestQFTUserBuddhaData(callback: AbsCallback<T>) = OkGo.get<T>(ApiConfig.QIFU_BASE_URL + "api/v4/pray/user_buddha").headers(addCommonParams()).headers(addTokenParams()).execute(callback)

    fun <T> requestQFTPropData(type: String?, callback: AbsCallback<T>) = OkGo.get<T>(ApiConfig.QIFU_BASE_URL + "api/v4/pray/prop").headers(addCommonParams()).headers(addTokenParams()).params("type", type).execute(callback)

    fun <T> requestQFTUserPropData(callback: AbsCallback<T>) = OkGo.get<T>(ApiConfig.QIFU_BASE_URL + "api/v4/pray/user_prop").headers(addCommonParams()).headers(addTokenParams()).execute(callback)

    fun <T> requestQFTSendBuddhaData(userGodId: Int, buddhaId: Long, callback: AbsCallback<T>) = OkGo.post<T>(ApiConfig.QIFU_BASE_URL + "api/v4/pray/send_buddha").headers(addCommonParams()).headers(addTokenParams()).params("god_id", userGodId).params("user_god_id", buddhaId).execute(callback)

    fun <T> requestQFTPrizeCup(godId: String, userGodId: String, callback: AbsCallback<T>) = OkGo.post<T>(ApiConfig.QIFU_BASE_URL + "api/v4/pray/prize_cup").headers(addCommonParams()).headers(addTokenParams()).params("god_id", godId).params("user_god_id", userGodId).execute(callback)

    fun <T> requestQFTBuyGift(payId: String, selfPoint: String, callback: AbsCallback<T>) = OkGo.post<T>(ApiConfig.QIFU_BASE_URL + "api/v4/pray/buy_gift").headers(addCommonParams()).headers(addTokenParams()).params("pay_id", payId).params("self_point", selfPoint).execute(callback)

    fun <T> requestQFTBuyGiftCall(orderId: String?, callback: AbsCallback<T>) = OkGo.post<T>(ApiConfig.QIFU_BASE_URL + "api/v4/pray/buy_gift_call").headers(addCommonParams()).headers(addTokenParams()).params("order_id", orderId).execute(callback)

    fun <T> requestQFTBuyGiftProp(propId: String?, productIds: String?, callback: AbsCallback<T>) = OkGo.post<T>(ApiConfig.QIFU_BASE_URL + "api/v4/pray/buy_gift_prop").headers(addCommonParams()).headers(addTokenParams()).params("prop_id", propId).params("product_ids", productIds).execute(callback)

    fun <T> requestQFTBuyProp(propType: Int, callback: AbsCallback<T>) = OkGo.post<T>(ApiConfig.QIFU_BASE_URL + "api/v4/pray/buy_prop").headers(addCommonParams()).headers(addTokenParams()).params("prop_id", propType).execute(callback)

    fun <T> requestQFTOfferGift(userGodId: String?, godId: String?, wishId: String?, propId: String?, callback: AbsCallback<T>) =
        OkGo.post<T>(ApiConfig.QIFU_BASE_URL + "api/v4/pray/offer_gift").headers(addCommonParams()).headers(addTokenParams()).params("user_god_id", userGodId).params("god_id", godId).params("wish_id", wishId).params("prop_id", propId).execute(callback)

    fun <T> requestQFTOfferPropClear(
        userGodId: String?, godId: String?, wishId: String?, propId: String?, isUpdateWish: Boolean, callback: AbsCallback<T>,
    ) = OkGo.post<T>(ApiConfig.QIFU_BASE_URL + "api/v4/pray/offer_prop_clear").headers(addCommonParams()).headers(addTokenParams()).params("user_god_id", userGodId).params("god_id", godId).params("wish_id", wishId).params("prop_id", propId).params("is_update_wish", isUpdateWish).execute(callback)

    fun <T> requestQFTOfferPropNotClear(
        userGodId: String?, godId: String?, wallId: String?, wishId: String?, propId: String?, callback: AbsCallback<T>,
    ) = OkGo.post<T>(ApiConfig.QIFU_BASE_URL + "api/v4/pray/offer_prop_not_clear").headers(addCommonParams()).headers(addTokenParams()).params("user_god_id", userGodId).params("god_id", godId).params("wall_id", wallId).params("wish_id", wishId).params("prop_id", propId).execute(callback)

    /** A request whose endpoint the code doesn't name: a failed response, as a failed call gives. */
    private fun <T> noPathInCodeResponse(): Response<T> = Response(null, IllegalStateException("no endpoint in the code"))

    @PublishedApi
    internal suspend inline fun <reified T> getModel(url: String, params: HttpParams?, headers: HttpHeaders?): Response<T> =
        withContext(Dispatchers.IO) {
            getHttpModel(url, params, headers, false, null, null, GenericType<T>(object : TypeToken<T>() {}.type))
        }

    /** POSTs params to url; the body, or the failure's exception with the error text and code. */
    private suspend inline fun <reified T> postModel(url: String, params: HttpParams?, headers: HttpHeaders?): Response<T> =
        withContext(Dispatchers.IO) {
            val request = OkGo.post<T>(url)
            params?.let { request.params(it) }
            headers?.let { request.headers(it) }
            request.converter(GenericType<T>(object : TypeToken<T>() {}.type))
            try {
                val response = request.adapt().execute()
                val result = if (response.isSuccessful) Response<T>(response.body(), null) else Response<T>(null, response.exception)
                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                result.core = if (response.isSuccessful && errorInfo.code == -1) 200 else errorInfo.code
                result.msg = if (response.isSuccessful && errorInfo.code == -1) "成功" else errorInfo.msg
                result
            } catch (e: Throwable) {
                e.printStackTrace()
                Response<T>(null, e)
            }
        }

    /** Runs request and hands back its parsed body; a failed call throws. */
    private suspend inline fun <reified T> awaitBody(request: Request<T, *>, params: HttpParams?, headers: HttpHeaders?): T =
        withContext(Dispatchers.IO) {
            params?.let { request.params(it) }
            headers?.let { request.headers(it) }
            request.converter(SuperHttpExt.GsonConverter<T>(object : TypeToken<T>() {}.type))
            val response = request.adapt().execute()
            if (response.isSuccessful && response.body() != null) response.body()!!
            else throw response.exception ?: IllegalStateException(R.string.dramevex_data_error.getStringForResExt())
        }

    /** Runs request; the body, or the error text and code when the call fails (code -1 without a response). */
    @PublishedApi
    internal suspend inline fun <reified T> awaitResult(
        request: Request<T, *>, params: HttpParams?, headers: HttpHeaders?, cacheMode: CacheMode? = null, cacheTime: Long? = null,
    ): CoroutineResultBean<T> = withContext(Dispatchers.IO) {
        params?.let { request.params(it) }
        headers?.let { request.headers(it) }
        cacheMode?.let { request.cacheMode(it) }
        cacheTime?.let { request.cacheTime(it) }
        request.converter(SuperHttpExt.GsonConverter<T>(object : TypeToken<T>() {}.type))
        try {
            val response = request.adapt().execute()
            if (response.isSuccessful && response.body() != null) {
                CoroutineResultBean(response.body(), true)
            } else {
                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CoroutineResultBean(null, false, R.string.dramevex_data_error.getStringForResExt(), -1)
        }
    }

    // ---- the wish tree's requests ----

    /** GETs ApiConfig.ALDALOR_BASE_URL + path with the common headers: the body, or the error text and code. */
    suspend inline fun <reified T> requestWishCenterData(path: String, params: HttpParams?): CoroutineResultBean<T> =
        awaitResult(OkGo.get<T>(ApiConfig.ALDALOR_BASE_URL + path), params, addCommonParams())

    // ---- members of the center-service views and managers ----

    /** 八字首页数据 (ApiConfig.BA_HOME_DATA), asked as HoroscopeMainModel.getHomeData asks it; cached two hours. */
    fun <T> requestBzResList(name: String?, birthday: String?, gender: String?, year: Int, callback: AbsCallback<T>) {
        val params = HttpParams()
        params.put("name", name)
        params.put("birthday", birthday)
        params.put("gender", gender)
        params.put("year", year)
        params.put("version", "v2")
        params.put("type", "All")
        OkGo.get<T>(ApiConfig.BA_HOME_DATA)
            .params(EncryptionHelper.encryptionForHttpParams(params))
            .headers(addCommonParams())
            .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
            .cacheTime(TimeUnit.HOURS.toMillis(2L))
            .execute(callback)
    }

    /** The questions hung over a module's page (AskResView). The code names no path for it: no request is sent. */
    fun <T> requestUserQuestionHang(tag: Any?, module: String?, callback: AbsCallback<T>) = noPathInCode(callback)

    /** The signed-in user's VIP entries of a status ("effect"). */
    fun <T> requestVipStatusData(status: String?, callback: AbsCallback<T>) = OkGo.get<T>(ApiConfig.BASE_URL_PLATFORM + "/vip/status").headers(addCommonParams().apply { put(addTokenParams()) }).params("user_id", getUserId()).params("status", status).execute(callback)

    /** Saves a VIP history record of the record recordId. */
    fun <T> requestAddHistoryRecord(recordId: String?, key: String?, bean: VipHistoryRecordBean, callback: AbsCallback<T>) =
        OkGo.post<T>(ApiConfig.BASE_URL_CHAT + "/v3/history/record/add").headers(addCommonParams().apply { put(addTokenParams()) }).params("record_id", recordId).params("key", key).params("content", com.google.gson.Gson().toJson(bean)).execute(callback)

    /** The calravio order of an order number (CalraVioOrderNumberVm). */
    suspend fun requestCalravioOrderForOrderId(orderId: String): CoroutineResultBean<CalraVioOrderSearchBean> = awaitResult(OkGo.get(ApiConfig.NEW_BASE_URL_V3 + "calravio/order/order_id"), HttpParams().apply { put("order_id", orderId) }, addCommonParams().apply { put(addTokenParams()) })

    /** A page of the calravio orders of a phone in a year (CalraVioOrderPhoneVm). */
    suspend inline fun <reified T> requestCalravioOrderForPhone(page: Int, phone: String, year: String): CoroutineResultBean<T> = awaitResult(OkGo.get(ApiConfig.NEW_BASE_URL_V3 + "calravio/order/phone"), HttpParams().apply { put("page", page); put("phone", phone); put("year", year) }, addCommonParams().apply { put(addTokenParams()) })

    /** A page of the user's calravio orders in a year (CalraVioOrderAutoVm). */
    suspend fun requestCalravioOrderList(page: Int, userId: String, year: String): CoroutineResultBean<CalraVioOrderBean> = awaitResult(OkGo.get(ApiConfig.NEW_BASE_URL_V3 + "calravio/order/list"), HttpParams().apply { put("page", page); put("user_id", userId); put("year", year) }, addCommonParams().apply { put(addTokenParams()) })

    /** A page of the shop goods (MultipleUserView). */
    fun <T> requestShopList(page: Int, size: Int, callback: AbsCallback<T>) = OkGo.get<T>(ApiConfig.BASE_URL_CHAT + "/v3/shop/list").headers(addCommonParams()).params("page", page).params("size", size).execute(callback)

    /** A page of the signed-in user's shop orders (GoodOrderModel). */
    suspend inline fun <reified T> requestBzShopOrderListData(page: Int): CoroutineResultBean<T> = awaitResult(OkGo.get(ApiConfig.BASE_URL_CHAT + "/v3/bz/shop/order/list"), HttpParams().apply { put("page", page) }, addCommonParams().apply { put(addTokenParams()) })

    /** The online resource setting of a key (talvavan_bottom_resource, talvavan_yunshi_tab_resource...). */
    fun <T> requestToolGetParams(key: String?, callback: AbsCallback<T>) = OkGo.get<T>(ApiConfig.BASE_URL_CHAT + "/v3/tool/get/params").headers(addCommonParams()).params("key", key).execute(callback)

    /** Binds the record to the order orderId (LJSuperPayManage.BaziPay.bindBzRecord). */
    fun <T> requestPersonEditRecord(orderId: String?, record: RecordModel?, callback: AbsCallback<T>) = OkGo.post<T>(ApiConfig.BASE_URL_CHAT + "/v3/person/edit/record").headers(addCommonParams().apply { put(addTokenParams()) }).params("order_id", orderId).params("record_id", record?.id).params("name", record?.name).params("birthday", record?.birthday).params("gender", record?.gender).execute(callback)

    // ---- members of the mine tab, VIP centre and shop-receive screens ----

    /** The signed-in user's record history (VipCenterRecordModel). */
    suspend fun requestHistoryRecord(): CoroutineResultBean<BaseDataBean<List<VipHistoryRecordBean>>> = awaitResult(OkGo.get(ApiConfig.BASE_URL_CHAT + "/v3/history/record"), HttpParams(), addCommonParams().apply { put(addTokenParams()) })

    /** The goods a member may receive (ShopReceiveVM). */
    suspend fun requestShopListNew(): CoroutineResultBean<ShopGoodNewBean> = awaitResult(OkGo.get(ApiConfig.BASE_URL_CHAT + "/v3/shop/list/new"), HttpParams(), addCommonParams().apply { put(addTokenParams()) })

    /** Claims the good for the address given (ShopReceiveVM). */
    suspend fun requestGetShop(
        good: String?, name: String?, phone: String?, country: String?, province: String?, city: String?, area: String?, address: String?
    ): CoroutineResultBean<ShopGoodGetBean> = awaitResult(OkGo.post(ApiConfig.BASE_URL_CHAT + "/v3/shop/get"), HttpParams().apply { put("good", good); put("name", name); put("phone", phone); put("country", country); put("province", province); put("city", city); put("area", area); put("address", address) }, addCommonParams().apply { put(addTokenParams()) })

    /** Suggested search keywords (MainSearchModel, MainSearchFragmentModel). */
    suspend fun requestSearchKey(): CoroutineResultBean<MainSearchKeyBean> = awaitResult(OkGo.get(ApiConfig.BASE_URL_CHAT + "/v3/search/key"), HttpParams(), addCommonParams())

    /** One page of search results for searchKey (MainSearchFragmentModel). */
    suspend fun requestSearchResult(page: Int, pageSize: Int, searchKey: String?): CoroutineResultBean<MainSearchResultBean> =
        awaitResult(OkGo.get(ApiConfig.BASE_URL_CHAT + "/v3/search/result"), HttpParams().apply { put("page", page); put("page_size", pageSize); put("keyword", searchKey) }, addCommonParams().apply { put(addTokenParams()) })

    /** The member's advanced-service order (TeacherWeChatHelpVM). */
    suspend inline fun <reified T> requestUserAdvancedOrder(): Response<BaseDataBean<T>> = getModel(ApiConfig.BASE_URL_CHAT + "/v3/user/advanced/order", HttpParams(), addCommonParams().apply { put(addTokenParams()) })

    /** The whole-life ZiWei chart, encrypted (ZWLifeAnalyseMainModel): the doushu request of ZWLifeAnalyseModel, filter mingPanDetail. */
    suspend fun getDouShuInfo(name: String?, birthday: String?, gender: String?): CoroutineResultBean<String> {
        val params = HttpParams()
        params.put("birthday", birthday)
        params.put("gender", gender)
        params.put("name", name)
        params.put("filter", "mingPanDetail")
        params.put("encryption", "yes")
        val headers = addCommonParams()
        headers.put(PayRequest.genDefaultHeads(PayRequest.getAppHost(), HttpMethod.GET.toString(), "/algorithm/v1/elrevan/doushu"))
        headers.put(addTokenParams())
        return SuperHttpExt.httpStringExt(
            MMCHttp.get<String>(PayRequest.genUrl("/algorithm/v1/elrevan/doushu")), EncryptionHelper.encryptionForHttpParams(params), headers, 1
        )
    }

    // ---- the ad-block pages of the home tabs (SuperCeFragment) ----

    /** The ad blocks of a back-end page (pageId), as the content-block pages fetch them (AdDataApi), read by SuperCeAdDataCallback. */
    fun requestSuperCeAdData(pageId: String?, callback: (Int, List<AdBlockModel>?, String?) -> Unit) =
        AdDataApi.getBCData(BCPageConfig.IS_TEST, pageId ?: "", getAccessToken(), callback = SuperCeAdDataCallback(callback))

    /** The ad blocks of the page matched to a type: SuperCeAdAutoCallback reads the type's page, then asks for its blocks. */
    fun requestSuperCeAdAutoData(type: String?, callback: (Int, List<AdBlockModel>?, String?) -> Unit) {
        OkGo.get<CSPageBean>(ApiConfig.BASE_URL_CHAT + "/v3/super/ce/ad/auto").headers(addCommonParams()).params("type", type).execute(SuperCeAdAutoCallback(callback))
    }

    /** The page config of the ad-block page pageId, whose clicks go to onClick. */
    fun getCSBCPageConfig(pageId: String?, click: (AdBlockModel, Int, AdContentModel?) -> Unit): BCPageConfig =
        BCPageConfig().apply {
            this.pageId = pageId ?: ""
            listener = object : AdBlockClickListener {
                override fun onClick(adBlockModel: AdBlockModel, pos: Int, adContent: AdContentModel?) =
                    click(adBlockModel, pos, adContent)
            }
        }

    // ---- IM (teacher and user chat, lib_im) ----

    /** Like checkResultForCode, for callers that also take the answer's data and message on success. */
    fun <T> checkResultForCode(
        result: Response<BaseDataBean<T>>?,
        next: (T?, String?) -> Unit,
        error: (String) -> Unit = {},
    ) {
        val body = result?.body
        if (body != null && body.httpCodeCheck()) {
            next(body.data, body.msg)
        } else {
            error(getErrorForResult(result))
        }
    }

    /** The cipher text of a BaZi record for the professional chart (module zhuanyepaipan) a teacher opens. */
    fun getBaZiPaiPanCipherText(record: RecordDetailBean): String {
        val params = HttpParams()
        params.put("name", record.name)
        params.put("birthday", record.birthday)
        params.put("gender", record.gender)
        params.put("default_hour", if (record.defaultHour) 1 else 0)
        return EncryptionHelper.getCipherText(params) ?: ""
    }

    /** The cipher text of a record for the star-chart report (module nidexingpan). */
    fun getXZPPZXCipherText(record: RecordDetailBean): String {
        val params = HttpParams()
        params.put("name", record.name)
        params.put("birthday", record.birthday)
        params.put("gender", record.gender)
        return EncryptionHelper.getCipherText(params) ?: ""
    }

    /** The chat report of module for the cipher text (QuestionDetailsVm), as HistorySingleRecordVm asks it. */
    suspend fun requestUserChatReport(module: String, ciphertext: String): Response<BaseDataBean<oms.mmc.lib_im.bean.IMCustomReportBean>> {
        val headers = addCommonParams()
        headers.put(addTokenParams())
        val params = HttpParams()
        params.put("module", module)
        params.put("extends", ciphertext)
        params.put("code", 0)
        return getModel(ApiConfig.BASE_URL_PLATFORM + "/live/connect/chat/report", params, headers)
    }

    // The IM calls below, whose paths the code named nowhere, are asked on the live platform in
    // the path style of their neighbours.

    /** The IM user signature for the account token (IMLoginManager.loadIMUserSign). */
    fun getIMUserSign(token: String?, callback: AbsCallback<oms.mmc.lib_im.bean.UserSignBean>) = OkGo.get<oms.mmc.lib_im.bean.UserSignBean>(ApiConfig.BASE_URL_PLATFORM + "/live/common/im/user/sign").params("token", token).headers(addCommonParams()).execute(callback)

    /** Reports how the user finished signing in (NewLoginActivity). No path: nothing is sent. */
    fun userInfoReport(type: String?, value: String?) = Unit

    /** Takes the open question id (QuestionHallVm, QuestionDetailsVm). */
    suspend fun grabQuestion(id: String): BaseDataBean<oms.mmc.lib_im.bean.GrabResult> = livePost("/live/talvavan/quick/grab", "id" to id)

    /** The detail of question id. */
    suspend fun getQuestionDetails(id: String): BaseDataBean<oms.mmc.lib_im.bean.QuestionDetailsData> = liveGet("/live/talvavan/quick/detail", "id" to id)

    /** A page of the question hall. */
    suspend fun getQuestionList(page: Int, pageSize: Int): BaseDataBean<oms.mmc.lib_im.bean.QuestionHallData> = liveGet("/live/talvavan/quick/list", "page" to page, "size" to pageSize)

    /** The count of questions that came between two server times. */
    suspend fun getNewQuickNums(startTime: Long, endTime: Long): BaseDataBean<oms.mmc.lib_im.bean.QuickNum> = liveGet("/live/talvavan/quick/nums", "start_time" to startTime, "end_time" to endTime)

    /** Uploads a recorded voice answer. */
    suspend fun upLoadAudio(path: String): BaseDataBean<oms.mmc.lib_im.bean.UploadResult> = livePost("/live/tool/upload/audio", "file" to java.io.File(path))

    /** Posts the answer (the uploaded audio's url and its seconds) to question uniqueId. */
    suspend fun answerPost(uniqueId: String?, url: String, seconds: Int): BaseDataBean<Any> = livePost("/live/talvavan/quick/answer", "id" to uniqueId, "url" to url, "video_length" to seconds)

    /** A page of the teacher's evaluations. */
    suspend fun getEvaluateList(page: Int, pageSize: Int): BaseDataBean<oms.mmc.lib_im.bean.EvaluateData> = liveGet("/live/connect/anchor/evaluate/list", "page" to page, "size" to pageSize)

    /** A page of the quick replies of category cateSign. */
    suspend fun getFastReplyListV2(cateSign: String?, page: Int, pageSize: Int): BaseDataBean<List<oms.mmc.lib_im.bean.FastReply>> = liveGet("/live/common/quick/reply/list/v2", "reply_type" to cateSign, "page" to page, "size" to pageSize)

    /** Adds, edits or deletes (action) a quick reply. */
    suspend fun fastEditV2(action: String, replyType: String?, id: String?, content: String?): BaseDataBean<Boolean> = livePost("/live/common/quick/reply/v2", "type" to action, "reply_type" to replyType, "id" to id, "content" to content)

    /** Saves the order (a JSON array of ids) of the quick replies of cateSign. */
    suspend fun fastReplySort(cateSign: String?, sortJson: String): BaseDataBean<Boolean> = livePost("/live/common/quick/reply/sort", "reply_type" to cateSign, "sort" to sortJson)

    /** The teacher's remark on user userId. */
    suspend fun getUserRemark(userId: String?): BaseDataBean<oms.mmc.lib_im.bean.RemarkData> = liveGet("/live/common/user/remark", "user_id" to userId)

    /** Saves the teacher's remark on user userId. */
    suspend fun postUserRemark(userId: String?, remark: String?, desc: String?): BaseDataBean<oms.mmc.lib_im.bean.RemarkData> = livePost("/live/common/user/remark", "user_id" to userId, "remark_name" to remark, "remark_content" to desc)

    /** Sends a quick SMS to user userId. */
    suspend fun quickSmsSend(userId: String?, smsText: String?): BaseDataBean<Boolean> = livePost("/live/quick/sms/send", "user_id" to userId, "content" to smsText)

    /** The teacher's income report of a type (all, month, day) at the date. */
    suspend fun incomeReport(type: String, date: java.util.Calendar): BaseDataBean<oms.mmc.lib_im.bean.IncomeData> = liveGet("/live/platform/income/report", "type" to type, "year" to date.get(java.util.Calendar.YEAR), "month" to date.get(java.util.Calendar.MONTH) + 1, "day" to date.get(java.util.Calendar.DAY_OF_MONTH))

    /** The detail of a call order (room roomId). */
    suspend fun getConnectOrderDetails(roomId: String?): BaseDataBean<oms.mmc.lib_im.bean.ConnectOrderDetailsData> = liveGet("/live/connect/order/details", "room_id" to roomId)

    /** The user's call balance with teacher anchorId. */
    suspend fun getConnectBalance(anchorId: String?): BaseDataBean<oms.mmc.lib_im.bean.ConnectBalance> = liveGet("/live/connect/balance", "anchor_user_id" to anchorId)

    /** The recharge centre's products for teacher anchorId (and package packId). */
    suspend fun getRechageCenterProduct(anchorId: String?, packId: String?): BaseDataBean<oms.mmc.lib_im.bean.RechargeProductData> = liveGet("/live/product/recharge", "anchor_user_id" to anchorId, "pack_id" to packId)

    /** A page of a user's couple (marriage) records. */
    suspend fun getUserHistoryRecord(userCenterId: String?, page: Int, pageSize: Int): BaseDataBean<List<oms.mmc.lib_im.bean.HistoryMarriageRecord>> = liveGet("/live/talvavan/user/record", "type" to 2, "user_center_id" to userCenterId, "page" to page, "size" to pageSize)

    /** Sends a record (single or couple) as a chat message to toUserId. */
    suspend fun sendRecordMessage(toUserId: String?, isMarriage: Boolean, content: String): BaseDataBean<Any> = livePost("/live/common/im/send", "anchor_user_id" to toUserId, "user_center_id" to getUserId(), "type" to 7, "extend_id" to if (isMarriage) 2 else 1, "content" to content)

    /** Confirms the change of the chat id to another teacher. */
    suspend fun requestUserChangeTeacherConfirm(id: String?, teacherId: String? = null): Response<BaseDataBean<Any>> = postModel(ApiConfig.BASE_URL_PLATFORM + "/live/connect/change/teacher/confirm", liveParams("id" to id, "anchor_user_id" to teacherId), liveHeaders())

    /** A page of the teachers the chat id may change to. */
    suspend fun requestUserChangeTeacherListData(id: String?, page: Int, pageSize: Int): Response<BaseDataBean<List<oms.mmc.lib_im.bean.UserChangeTeacherBean>>> = getModel(ApiConfig.BASE_URL_PLATFORM + "/live/connect/change/teacher/list", liveParams("id" to id, "page" to page, "size" to pageSize), liveHeaders())

    /** Whether the chat id may change to another teacher than anchorId. */
    suspend fun requestCheckCanChangeTeacher(id: String?, anchorId: String?): Response<BaseDataBean<Any>> = getModel(ApiConfig.BASE_URL_PLATFORM + "/live/connect/change/teacher/check", liveParams("id" to id, "anchor_user_id" to anchorId), liveHeaders())

    /** A user's report of a teacher or chat (TipOffDialog). */
    fun requestUserConsultReport(type: String?, userId: String?, targetId: String?, content: String?, callback: app.http.callback.JsonCallback<oms.mmc.centerservice.bean.NormalNetBean>) = OkGo.post<oms.mmc.centerservice.bean.NormalNetBean>(ApiConfig.BASE_URL_PLATFORM + "/live/consult/report").params(liveParams("type" to type, "user_id" to userId, "target_id" to targetId, "content" to content)).headers(liveHeaders()).execute(callback)

    /** The call products a user may buy (UserCallPayDialog). */
    fun requestUserCallPayProductV2(tag: Any?, type: Int, userId: String?, callback: app.http.callback.JsonCallback<BaseDataBean<oms.mmc.lib_im.bean.IMCallPayBean?>>) = OkGo.get<BaseDataBean<oms.mmc.lib_im.bean.IMCallPayBean?>>(ApiConfig.BASE_URL_PLATFORM + "/live/product/call/v2").tag(tag).params(liveParams("type" to type, "anchor_user_id" to userId)).headers(liveHeaders()).execute(callback)

    /** Reminds the teacher chatId to come online. */
    suspend fun requestReminderOnLine(chatId: String?): BaseDataBean<Any> = livePost("/live/consult/reminder/online", "anchor_user_id" to chatId)

    /** A page of all the teacher's questions (TeacherAllQuestionVM). */
    suspend fun requestTeacherAllQuestion(page: Int, pageSize: Int): Response<BaseDataBean<oms.mmc.lib_im.bean.PageBean<oms.mmc.lib_im.bean.TeacherAllQuestionBean>>> = getModel(ApiConfig.BASE_URL_PLATFORM + "/live/talvavan/quick/all", liveParams("page" to page, "size" to pageSize), liveHeaders())

    /** GETs the live platform's path with the signed-in user's headers and the params given: the answer as [T]; a failed call throws. */
    private inline fun <reified T> liveGet(path: String, vararg params: Pair<String, Any?>): T =
        SuperHttpExt.get(ApiConfig.BASE_URL_PLATFORM + path, liveParams(*params), liveHeaders())

    /** POSTs to the live platform's path, as [liveGet] GETs. */
    private inline fun <reified T> livePost(path: String, vararg params: Pair<String, Any?>): T =
        with(SuperHttpExt) { OkGo.post<T>(ApiConfig.BASE_URL_PLATFORM + path).awaitKtx<T>(liveParams(*params), liveHeaders()) }

    /** The common headers with the signed-in user's token. */
    private fun liveHeaders(): HttpHeaders = addCommonParams().apply { put(addTokenParams()) }

    /** The params given, a file as a file part and every other value as its text. */
    private fun liveParams(vararg params: Pair<String, Any?>): HttpParams = HttpParams().apply {
        params.forEach { (key, value) -> if (value is java.io.File) put(key, value) else put(key, value?.toString()) }
    }

    /** A suspend request whose endpoint the code doesn't name, for callers that take the answer itself: it fails. */
    private fun noPathInCodeData(): Nothing = throw oms.mmc.fortunetelling.baselibrary.exception.DataCheckException("no endpoint in the code", "-1")

    /** A suspend request whose endpoint the code doesn't name: a failed result, as a failed call gives. */
    private fun <T> noPathInCodeResult(): CoroutineResultBean<T> = CoroutineResultBean(null, false, "no endpoint in the code", -1)

    /** A request whose endpoint the code doesn't name: the callback takes its error path. */
    private fun <T> noPathInCode(callback: AbsCallback<T>) {
        callback.onError(ApiResponse.error(false, null, null, IllegalStateException("no endpoint in the code")))
        callback.onFinish()
    }

    @SuppressLint("HardwareIds")
    private fun getDeviceId(): String =
        Settings.Secure.getString(BaseLingJiApplication.getContext().contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
