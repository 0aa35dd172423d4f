package oms.mmc.liba_power.ask.vm

import app.endpoints2.ApiConfig
import com.lzy.okgo.model.HttpParams
import oms.mmc.fast.ext.getHttpModel
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.coroutine.getData
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.liba_power.bean.AskAgreementDetail
import oms.mmc.liba_power.bean.AskTeacherBean
import oms.mmc.liba_power.bean.AskTeacherEvaluateBean
import oms.mmc.liba_power.bean.ConnectProductRecommend

/**
 * The teacher-detail screen's requests (AskTeacherDetailVM), written from its calls over the ask
 * module's own request files: the detail (requestTeacherDetail), the recommended packages
 * (ConnectProductRecommendFetch), a page of evaluations (/live/consult/anchor/evaluate), the
 * agreement (requestAgreementDetail) and the follow toggle (requestUserCareTeacher).
 */
internal object AskApi {

    suspend fun getTeacherDetail(teacherUserId: String): Response<BaseDataBean<AskTeacherBean>> =
        requestTeacherDetail(teacherUserId)

    /** Throws on failure; the caller's asyncIOResult turns that into no data. */
    suspend fun getConnectProductRecommend(teacherUserId: String): BaseDataBean<ConnectProductRecommend> =
        ConnectProductRecommendFetch(teacherUserId).fetch().getData()

    suspend fun getTeacherEvaluate(teacherUserId: String, page: String): Response<BaseDataBean<AskTeacherEvaluateBean>> {
        val headers = PlusNetManager.addCommonParams().apply { put(PlusNetManager.addTokenParams()) }
        val params = HttpParams().apply {
            put("page", page)
            put("anchor_user_id", teacherUserId)
        }
        return getHttpModel(ApiConfig.BASE_URL_PLATFORM + "/live/consult/anchor/evaluate", params, headers)
    }

    suspend fun getAgreementDialog(): Response<BaseDataBean<AskAgreementDetail>> = requestAgreementDetail()

    suspend fun careTeacherResult(anchorId: String): Response<BaseDataBean<Boolean>> =
        PlusNetManager.requestUserCareTeacher(anchorId)

    /** The confirmation before a type-3 call, beside the consult service's other paths. */
    suspend fun dealAskPayResult(): Response<BaseDataBean<Any>> =
        getHttpModel(ApiConfig.BASE_URL_PLATFORM + "/live/consult/ask/confirm", HttpParams(), PlusNetManager.addCommonParams().apply { put(PlusNetManager.addTokenParams()) })
}
