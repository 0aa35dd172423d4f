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

    /** The user's merit (fude) count (BuddhaNumRecordVM, WishViewModel). The code names no path for it: no request is sent. */
    suspend fun requestFDNumber(userId: String? = null): CoroutineResultBean<oms.mmc.wish.main.bean.FuDeBean> = noPathInCodeResult()

    /** The prayer hall's scrolling notices (WishViewModel). The code names no path for it: no request is sent. */
    suspend fun requestQFNotify(): CoroutineResultBean<oms.mmc.wish.main.bean.QFNotificationBean> = noPathInCodeResult()

    /** The prayed and returned-wish counts (WishViewModel). The code names no path for it: no request is sent. */
    suspend fun requestQFNumber(): CoroutineResultBean<oms.mmc.wish.main.bean.QFNumBean> = noPathInCodeResult()

    /** A page of the user's merit records (BuddhaNumRecordVM). The code names no path for it: no request is sent. */
    suspend fun requestQFTUserFDRecord(page: Int, pageSize: Int): CoroutineResultBean<oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaNumRecordBean> = noPathInCodeResult()

    // The power module's calls whose endpoint the code doesn't name: no request is sent, the caller takes its failure path.

    /** The recommended questions of a category (AskMainVM). The code names no path for it: no request is sent. */
    suspend fun requestAskRecommendData(cate: String?): Response<BaseDataBean<List<AskQuestionTypeDetailData>>> = noPathInCodeResponse()

    /** Submits the question with its record(s) (AskMainVM). The code names no path for it: no request is sent. */
    suspend fun requestSubmitAskData(
        question: String?, record: RecordDetailBean?, doubleRecord: MarriageRecordDetailBean?,
    ): Response<BaseDataBean<Any>> = noPathInCodeResponse()

    /** count teachers to put a question to (AskMainVM). The code names no path for it: no request is sent. */
    fun <T> requestToolAskTeacherData(count: Int, callback: AbsCallback<T>) = noPathInCode(callback)

    /** A module's bottom recommendations (BottomCommonView: "taluozhanbu", "xingzuopaipan"). The code names no path for it: no request is sent. */
    fun <T> requestBottomData(module: String?, callback: AbsCallback<T>) = noPathInCode(callback)

    /** A page of the teachers the user follows (AskMyCareVM). The code names no path for it: no request is sent. */
    suspend fun <T> requestMyCareList(page: Int, pageSize: Int): Response<T> = noPathInCodeResponse()

    /** A page of the user's ask orders (AskOrderListVM). The code names no path for it: no request is sent. */
    suspend fun <T> requestOrderAsk(page: Int, pageSize: Int): Response<T> = noPathInCodeResponse()

    /** Starts a love-test report (ToolLoveTestVM). The code names no path for it: no request is sent. */
    suspend fun requestToolLoveTestSend(): CoroutineResultBean<BaseDataBean<String>> = noPathInCodeResult()

    /** The user's bead count (ToolBeadVM): /v3/knock/count takes a type the code gives only for the wooden fish. No request is sent. */
    suspend fun requestToolKnockData(): Response<BaseDataBean<Long>> = noPathInCodeResponse()

    /** A list from the live teacher service at path (for example /live/connect/anchor/cate). */
    suspend inline fun <reified T> requestTellIndex(path: String): Response<BaseDataBean<T>> {
        val headers = addCommonParams()
        headers.put(addTokenParams())
        return getModel(ApiConfig.BASE_URL_PLATFORM + path, HttpParams(), headers)
    }

    /** One page of the teachers of category cateId; the code names no endpoint for it. */
    suspend fun requestUserTeacherList(cateId: String, page: Int, size: Int): Response<BaseDataBean<TellIndexRecommendBean>> =
        noPathInCodeResponse()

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

    /** The masters of the chat home's stay dialog (ChatSecondBackDialog); the code names no endpoint: no request is sent. */
    fun <T> requestSecondDialogList(callback: AbsCallback<T>) = noPathInCode(callback)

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

    // The chat room's calls (ChatRoomPresenter, ChatFreeDetailPresenter) whose endpoint the code doesn't name: no request is sent.

    /** Opens the chat room with the teacher uid (ChatRoomPresenter.createRoom). The code names no path for it: no request is sent. */
    suspend fun requestCreateRoom(uid: String): CoroutineResultBean<BaseDataBean<oms.mmc.app.chat_room.bean.CreateData>> = noPathInCodeResult()

    /** Uploads a photo of the chat (ChatRoomPresenter.uploadPhoto). The code names no path for it: no request is sent. */
    suspend fun requestUploadPhoto(media: com.luck.picture.lib.entity.LocalMedia): CoroutineResultBean<oms.mmc.fortunetelling.baselibrary.bean.UploadImageOssBean> =
        noPathInCodeResult()

    /** Uploads a recorded voice message of the room (ChatRoomPresenter.uploadVoice). The code names no path for it: no request is sent. */
    suspend fun requestUploadVoice(roomId: String, duration: Int, voicePath: String, uploadToken: String): CoroutineResultBean<BaseDataBean<Any>> =
        noPathInCodeResult()

    /** The upload token for a voice message (ChatRoomPresenter.uploadVoice). The code names no path for it: no request is sent. */
    fun getYqwToken(callback: app.http.callback.JsonCallback<oms.mmc.app.chat_room.bean.TokenBean>, userToken: String?) = noPathInCode(callback)

    /** The detail of a free ask order (ChatFreeDetailPresenter). The code names no path for it: no request is sent. */
    suspend fun requestOrderFreeInfo(askId: String): CoroutineResultBean<BaseDataBean<oms.mmc.app.chat_room.bean.ChatFreeOrderDetailData>> =
        noPathInCodeResult()

    /** The home tools tiles; the code names no endpoint for them. */
    suspend fun <T> requestHomeUtilResData(): CoroutineResultBean<T> = noPathInCodeResult()

    /** Adds num beads to the user's count (ToolBeadVM); as [requestToolKnockData], no request is sent. */
    suspend fun saveToolKnockData(num: Long): Response<BaseDataBean<Boolean>> = noPathInCodeResponse()

    /** The dreams whose keyword matches key (DreamSearchModel). The code names no path for it: no request is sent. */
    suspend fun requestDreamSearchData(key: String?): CoroutineResultBean<DreamSearchBean> = noPathInCodeResult()

    /** The tarot day card of the record (TarotPresenter). The code names no path for it: no request is sent. */
    fun requestTaLuoDayData(recordId: String, callback: AbsCallback<String>) = noPathInCode(callback)

    /** The tarot day sign-in (TarotPresenter). The code names no path for it: no request is sent. */
    fun requestTaLuoDaySign(callback: AbsCallback<String>) = noPathInCode(callback)

    /** The tarot week cards of the record (TarotPresenter). The code names no path for it: no request is sent. */
    fun requestTaLuoWeekData(recordId: String, callback: AbsCallback<String>) = noPathInCode(callback)

    /** The tarot spreads of a question type (TarotFateViewModel). The code names no path for it: no request is sent. */
    fun requestTaLuoQuestion(type: Int, callback: AbsCallback<String>) = noPathInCode(callback)

    /** The meanings of one card (TarotMeanDetailViewModel). The code names no path for it: no request is sent. */
    fun <T> requestTarotMean(cardId: String, callback: AbsCallback<T>) = noPathInCode(callback)

    /** The list of card meanings (ToolsTarotViewModel). The code names no path for it: no request is sent. */
    fun getTarotMeanList(callback: AbsCallback<String>) = noPathInCode(callback)

    /** The eight-character marriage match (BZMarriageDetailModel). */
    suspend fun requestBZMatch(maleName: String?, maleBirthday: String?, maleHasHour: Boolean, femaleName: String?, femaleBirthday: String?,
                               femaleHasHour: Boolean, isExample: String, version: String): BaseDataBean<BZMatchBean> =
        awaitBody(OkGo.get(ApiConfig.BASE_URL_PLATFORM + "/algorithm/bazi/match"), HttpParams().apply { put("male_name", maleName); put("male_birthday", maleBirthday); put("male_has_hour", maleHasHour); put("female_name", femaleName); put("female_birthday", femaleBirthday); put("female_has_hour", femaleHasHour); put("is_example", isExample); put("version", version) }, addCommonParams())

    /** The star-sign match reading of love (XzPPLoveModel). The code names no path for it: no request is sent. */
    suspend fun requestXZPPLoveData(name: String?, birthday: String?, gender: String?): CoroutineResultBean<XzPPLoveBean> =
        noPathInCodeResult()

    /** The star-sign match reading of career (XzPPCauseModel). The code names no path for it: no request is sent. */
    suspend fun <T> requestXZPPCauseData(name: String?, birthday: String?, gender: String?): CoroutineResultBean<T> =
        noPathInCodeResult()

    /** The star-sign match reading of money (XzPPMoneyModel). The code names no path for it: no request is sent. */
    suspend fun requestXZPPMoneyData(name: String?, birthday: String?, gender: String?): CoroutineResultBean<XzPPMoneyBean> =
        noPathInCodeResult()

    // ---- PRAY (P08): the prayer hall's calls; the code names no path for any of them, so no request is sent ----

    fun <T> requestQFTBuddhaData(callback: AbsCallback<T>) = noPathInCode(callback)

    fun <T> requestQFTUserBuddhaData(callback: AbsCallback<T>) = noPathInCode(callback)

    fun <T> requestQFTPropData(type: String?, callback: AbsCallback<T>) = noPathInCode(callback)

    fun <T> requestQFTUserPropData(callback: AbsCallback<T>) = noPathInCode(callback)

    fun <T> requestQFTSendBuddhaData(userGodId: Int, buddhaId: Long, callback: AbsCallback<T>) = noPathInCode(callback)

    fun <T> requestQFTPrizeCup(godId: String, userGodId: String, callback: AbsCallback<T>) = noPathInCode(callback)

    fun <T> requestQFTBuyGift(payId: String, selfPoint: String, callback: AbsCallback<T>) = noPathInCode(callback)

    fun <T> requestQFTBuyGiftCall(orderId: String?, callback: AbsCallback<T>) = noPathInCode(callback)

    fun <T> requestQFTBuyGiftProp(propId: String?, productIds: String?, callback: AbsCallback<T>) = noPathInCode(callback)

    fun <T> requestQFTBuyProp(propType: Int, callback: AbsCallback<T>) = noPathInCode(callback)

    fun <T> requestQFTOfferGift(userGodId: String?, godId: String?, wishId: String?, propId: String?, callback: AbsCallback<T>) =
        noPathInCode(callback)

    fun <T> requestQFTOfferPropClear(
        userGodId: String?, godId: String?, wishId: String?, propId: String?, isUpdateWish: Boolean, callback: AbsCallback<T>,
    ) = noPathInCode(callback)

    fun <T> requestQFTOfferPropNotClear(
        userGodId: String?, godId: String?, wallId: String?, wishId: String?, propId: String?, callback: AbsCallback<T>,
    ) = noPathInCode(callback)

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

    // ---- WISH (aldalor): the wish tree's requests ----

    /** GETs ApiConfig.ALDALOR_BASE_URL + path with the common headers: the body, or the error text and code. */
    suspend inline fun <reified T> requestWishCenterData(path: String, params: HttpParams?): CoroutineResultBean<T> =
        awaitResult(OkGo.get<T>(ApiConfig.ALDALOR_BASE_URL + path), params, addCommonParams())

    // ---- BASE (P02/P03): members of the center-service views and managers ----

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

    /** The signed-in user's VIP entries of a status ("effect"). The code names no path for it: no request is sent. */
    fun <T> requestVipStatusData(status: String?, callback: AbsCallback<T>) = noPathInCode(callback)

    /** Saves a VIP history record of the record recordId. The code names no path for it: no request is sent. */
    fun <T> requestAddHistoryRecord(recordId: String?, key: String?, bean: VipHistoryRecordBean, callback: AbsCallback<T>) =
        noPathInCode(callback)

    /** The calravio order of an order number (CalraVioOrderNumberVm). The code names no path for it: no request is sent. */
    suspend fun requestCalravioOrderForOrderId(orderId: String): CoroutineResultBean<CalraVioOrderSearchBean> = noPathInCodeResult()

    /** A page of the calravio orders of a phone in a year (CalraVioOrderPhoneVm). The code names no path for it: no request is sent. */
    suspend fun <T> requestCalravioOrderForPhone(page: Int, phone: String, year: String): CoroutineResultBean<T> = noPathInCodeResult()

    /** A page of the user's calravio orders in a year (CalraVioOrderAutoVm). The code names no path for it: no request is sent. */
    suspend fun requestCalravioOrderList(page: Int, userId: String, year: String): CoroutineResultBean<CalraVioOrderBean> = noPathInCodeResult()

    /** A page of the shop goods (MultipleUserView). The code names no path for it: no request is sent. */
    fun <T> requestShopList(page: Int, size: Int, callback: AbsCallback<T>) = noPathInCode(callback)

    /** A page of the signed-in user's shop orders (GoodOrderModel). The code names no path for it: no request is sent. */
    suspend fun <T> requestBzShopOrderListData(page: Int): CoroutineResultBean<T> = noPathInCodeResult()

    /** The online resource setting of a key (talvavan_bottom_resource, talvavan_yunshi_tab_resource...). The code names no path for it: no request is sent. */
    fun <T> requestToolGetParams(key: String?, callback: AbsCallback<T>) = noPathInCode(callback)

    /** Binds the record to the order orderId (LJSuperPayManage.BaziPay.bindBzRecord). The code names no path for it: no request is sent. */
    fun <T> requestPersonEditRecord(orderId: String?, record: RecordModel?, callback: AbsCallback<T>) = noPathInCode(callback)

    // ---- BAZI (P04/P07): members of the mine tab, VIP centre and shop-receive screens ----

    /** The signed-in user's record history (VipCenterRecordModel). The code names no path for it: no request is sent. */
    suspend fun requestHistoryRecord(): CoroutineResultBean<BaseDataBean<List<VipHistoryRecordBean>>> = noPathInCodeResult()

    /** The goods a member may receive (ShopReceiveVM). The code names no path for it: no request is sent. */
    suspend fun requestShopListNew(): CoroutineResultBean<ShopGoodNewBean> = noPathInCodeResult()

    /** Claims the good for the address given (ShopReceiveVM). The code names no path for it: no request is sent. */
    suspend fun requestGetShop(
        good: String?, name: String?, phone: String?, country: String?, province: String?, city: String?, area: String?, address: String?
    ): CoroutineResultBean<ShopGoodGetBean> = noPathInCodeResult()

    /** Suggested search keywords (MainSearchModel, MainSearchFragmentModel). The code names no path for it: no request is sent. */
    suspend fun requestSearchKey(): CoroutineResultBean<MainSearchKeyBean> = noPathInCodeResult()

    /** One page of search results for searchKey (MainSearchFragmentModel). The code names no path for it: no request is sent. */
    suspend fun requestSearchResult(page: Int, pageSize: Int, searchKey: String?): CoroutineResultBean<MainSearchResultBean> =
        noPathInCodeResult()

    /** The member's advanced-service order (TeacherWeChatHelpVM). The code names no path for it: no request is sent. */
    suspend fun <T> requestUserAdvancedOrder(): Response<BaseDataBean<T>> = noPathInCodeResponse()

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

    // ---- START (P01): the ad-block pages of the home tabs (SuperCeFragment) ----

    /** The ad blocks of a back-end page (pageId). The code names no path for it: no request is sent, code -1 and no list. */
    fun requestSuperCeAdData(pageId: String?, callback: (Int, List<AdBlockModel>?, String?) -> Unit) =
        callback.invoke(-1, null, "no endpoint in the code")

    /** The ad blocks of the page matched to a type. The code names no path for it: no request is sent, code -1 and no list. */
    fun requestSuperCeAdAutoData(type: String?, callback: (Int, List<AdBlockModel>?, String?) -> Unit) =
        callback.invoke(-1, null, "no endpoint in the code")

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

    // The IM calls below name no path anywhere in the code: no request is sent. The suspend ones
    // throw, so the caller's withIOResult/doAsync ends in its failure branch; callbacks get onError.

    /** The IM user signature for the account token (IMLoginManager.loadIMUserSign). No path: no request is sent. */
    fun getIMUserSign(token: String?, callback: AbsCallback<oms.mmc.lib_im.bean.UserSignBean>) = noPathInCode(callback)

    /** Reports how the user finished signing in (NewLoginActivity). No path: nothing is sent. */
    fun userInfoReport(type: String?, value: String?) = Unit

    /** Takes the open question id (QuestionHallVm, QuestionDetailsVm). No path: no request is sent. */
    suspend fun grabQuestion(id: String): BaseDataBean<oms.mmc.lib_im.bean.GrabResult> = noPathInCodeData()

    /** The detail of question id. No path: no request is sent. */
    suspend fun getQuestionDetails(id: String): BaseDataBean<oms.mmc.lib_im.bean.QuestionDetailsData> = noPathInCodeData()

    /** A page of the question hall. No path: no request is sent. */
    suspend fun getQuestionList(page: Int, pageSize: Int): BaseDataBean<oms.mmc.lib_im.bean.QuestionHallData> = noPathInCodeData()

    /** The count of questions that came between two server times. No path: no request is sent. */
    suspend fun getNewQuickNums(startTime: Long, endTime: Long): BaseDataBean<oms.mmc.lib_im.bean.QuickNum> = noPathInCodeData()

    /** Uploads a recorded voice answer. No path: no request is sent. */
    suspend fun upLoadAudio(path: String): BaseDataBean<oms.mmc.lib_im.bean.UploadResult> = noPathInCodeData()

    /** Posts the answer (the uploaded audio's url and its seconds) to question uniqueId. No path: no request is sent. */
    suspend fun answerPost(uniqueId: String?, url: String, seconds: Int): BaseDataBean<Any> = noPathInCodeData()

    /** A page of the teacher's evaluations. No path: no request is sent. */
    suspend fun getEvaluateList(page: Int, pageSize: Int): BaseDataBean<oms.mmc.lib_im.bean.EvaluateData> = noPathInCodeData()

    /** A page of the quick replies of category cateSign. No path: no request is sent. */
    suspend fun getFastReplyListV2(cateSign: String?, page: Int, pageSize: Int): BaseDataBean<List<oms.mmc.lib_im.bean.FastReply>> =
        noPathInCodeData()

    /** Adds, edits or deletes (action) a quick reply. No path: no request is sent. */
    suspend fun fastEditV2(action: String, replyType: String?, id: String?, content: String?): BaseDataBean<Boolean> = noPathInCodeData()

    /** Saves the order (a JSON array of ids) of the quick replies of cateSign. No path: no request is sent. */
    suspend fun fastReplySort(cateSign: String?, sortJson: String): BaseDataBean<Boolean> = noPathInCodeData()

    /** The teacher's remark on user userId. No path: no request is sent. */
    suspend fun getUserRemark(userId: String?): BaseDataBean<oms.mmc.lib_im.bean.RemarkData> = noPathInCodeData()

    /** Saves the teacher's remark on user userId. No path: no request is sent. */
    suspend fun postUserRemark(userId: String?, remark: String?, desc: String?): BaseDataBean<oms.mmc.lib_im.bean.RemarkData> =
        noPathInCodeData()

    /** Sends a quick SMS to user userId. No path: no request is sent. */
    suspend fun quickSmsSend(userId: String?, smsText: String?): BaseDataBean<Boolean> = noPathInCodeData()

    /** The teacher's income report of a type (all, month, day) at the date. No path: no request is sent. */
    suspend fun incomeReport(type: String, date: java.util.Calendar): BaseDataBean<oms.mmc.lib_im.bean.IncomeData> = noPathInCodeData()

    /** The detail of a call order (room roomId). No path: no request is sent. */
    suspend fun getConnectOrderDetails(roomId: String?): BaseDataBean<oms.mmc.lib_im.bean.ConnectOrderDetailsData> = noPathInCodeData()

    /** The user's call balance with teacher anchorId. No path: no request is sent. */
    suspend fun getConnectBalance(anchorId: String?): BaseDataBean<oms.mmc.lib_im.bean.ConnectBalance> = noPathInCodeData()

    /** The recharge centre's products for teacher anchorId (and package packId). No path: no request is sent. */
    suspend fun getRechageCenterProduct(anchorId: String?, packId: String?): BaseDataBean<oms.mmc.lib_im.bean.RechargeProductData> =
        noPathInCodeData()

    /** A page of a user's couple (marriage) records. No path: no request is sent. */
    suspend fun getUserHistoryRecord(userCenterId: String?, page: Int, pageSize: Int): BaseDataBean<List<oms.mmc.lib_im.bean.HistoryMarriageRecord>> =
        noPathInCodeData()

    /** Sends a record (single or couple) as a chat message to toUserId. No path: no request is sent. */
    suspend fun sendRecordMessage(toUserId: String?, isMarriage: Boolean, content: String): BaseDataBean<Any> = noPathInCodeData()

    /** Confirms the change of the chat id to another teacher. No path: no request is sent. */
    suspend fun requestUserChangeTeacherConfirm(id: String?, teacherId: String? = null): Response<BaseDataBean<Any>> = noPathInCodeResponse()

    /** A page of the teachers the chat id may change to. No path: no request is sent. */
    suspend fun requestUserChangeTeacherListData(id: String?, page: Int, pageSize: Int): Response<BaseDataBean<List<oms.mmc.lib_im.bean.UserChangeTeacherBean>>> = noPathInCodeResponse()

    /** Whether the chat id may change to another teacher than anchorId. No path: no request is sent. */
    suspend fun requestCheckCanChangeTeacher(id: String?, anchorId: String?): Response<BaseDataBean<Any>> = noPathInCodeResponse()

    /** A user's report of a teacher or chat (TipOffDialog). No path in the code: no request is sent. */
    fun requestUserConsultReport(type: String?, userId: String?, targetId: String?, content: String?, callback: app.http.callback.JsonCallback<oms.mmc.centerservice.bean.NormalNetBean>) = noPathInCode(callback)

    /** The call products a user may buy (UserCallPayDialog). No path in the code: no request is sent. */
    fun requestUserCallPayProductV2(tag: Any?, type: Int, userId: String?, callback: app.http.callback.JsonCallback<BaseDataBean<oms.mmc.lib_im.bean.IMCallPayBean?>>) = noPathInCode(callback)

    /** Reminds the teacher chatId to come online. No path: no request is sent. */
    suspend fun requestReminderOnLine(chatId: String?): BaseDataBean<Any> = noPathInCodeData()

    /** A page of all the teacher's questions (TeacherAllQuestionVM). No path: no request is sent. */
    suspend fun requestTeacherAllQuestion(page: Int, pageSize: Int):
        Response<BaseDataBean<oms.mmc.lib_im.bean.PageBean<oms.mmc.lib_im.bean.TeacherAllQuestionBean>>> = noPathInCodeResponse()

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
