package oms.mmc.lib_im.http

import app.endpoints2.ApiConfig
import app.http.convert.GenericType
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.HttpParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import oms.mmc.centerservice.bean.AskPayAllBean
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.lib_im.bean.UserAssessTagBean
import oms.mmc.lib_im.vm.fetchAssessTags
import oms.mmc.lib_im.vm.postEvaluateRequest
import oms.mmc.lib_im.vm.requestUserMealData

/** The user-side chat screen's requests to the live platform (follow, ask pay, evaluation). */
object IMNetManager {

    /** Follows (or unfollows: the server toggles) the teacher anchorId. */
    suspend fun careTeacher(anchorId: String?): Response<BaseDataBean<Boolean>> =
        PlusNetManager.requestUserCareTeacher(anchorId)

    /** The graphic (ask) products of the teacher anchorId, as RequestPayAskDataResult asks them. */
    suspend fun getAskPayData(anchorId: String?): Response<BaseDataBean<AskPayAllBean>> {
        val headers = PlusNetManager.addCommonParams().apply { put(PlusNetManager.addTokenParams()) }
        val params = HttpParams().apply { put("anchor_user_id", anchorId) }
        val converter = GenericType<BaseDataBean<AskPayAllBean>>(object : TypeToken<BaseDataBean<AskPayAllBean>>() {}.type)
        return withContext(Dispatchers.IO) {
            requestUserMealData(ApiConfig.BASE_URL_PLATFORM + "/live/product/meal/graphic", params, headers, converter = converter)
        }
    }

    /** The tags a user may give a finished consultation (Gson reads a list as an ArrayList, so it is mutable). */
    @Suppress("UNCHECKED_CAST")
    suspend fun getEvaluateTags(): Response<BaseDataBean<MutableList<UserAssessTagBean>>> =
        fetchAssessTags() as Response<BaseDataBean<MutableList<UserAssessTagBean>>>

    /** Sends the user's score and text for the consultation (room) msgId. */
    suspend fun submitEvaluate(msgId: String?, score: Int, content: String): CoroutineResultBean<BaseDataBean<Any>> =
        postEvaluateRequest(msgId.orEmpty(), score.toString(), content)
}
