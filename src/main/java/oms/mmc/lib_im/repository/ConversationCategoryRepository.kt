package oms.mmc.lib_im.repository

import app.endpoints2.ApiConfig
import app.http.convert.GenericType
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.exception.DataCheckException
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.bean.ConversationCategoryData
import oms.mmc.lib_im.vm.loadCategoryListJob
import oms.mmc.lib_im.vm.removeCategoryRequest
import oms.mmc.lib_im.vm.removeUserFromCategoryRequest
import oms.mmc.lib_im.vm.requestAddUserToCategory

/**
 * The teacher's conversation categories (groups) on the live platform (/live/groups...). Each call
 * blocks until the server answers, so callers run it off the main thread (withIOResult); a failed
 * call throws, which the caller's error consumer receives.
 */
object ConversationCategoryRepository {

    /** Renames oldData's category to content (/live/groups/update), or creates one named content (/live/groups). */
    suspend fun editCategory(oldData: ConversationCategoryData?, content: String): BaseDataBean<ConversationCategoryData> {
        val params = HttpParams()
        params.put("content", content)
        return if (oldData != null) {
            params.put("id", oldData.id)
            post("/live/groups/update", params)
        } else {
            post("/live/groups", params)
        }
    }

    /** All categories of the signed-in teacher. */
    suspend fun loadCategoryList(): BaseDataBean<List<ConversationCategoryData>> =
        loadCategoryListJob() ?: throw DataCheckException("no category list", "1006")

    suspend fun addUserToCategory(userId: String?, category: ConversationCategoryData): BaseDataBean<Boolean> =
        requestAddUserToCategory(userId.orEmpty(), category)

    suspend fun removeCategory(category: ConversationCategoryData): BaseDataBean<Boolean> = removeCategoryRequest(category)

    suspend fun removeUserFromCategory(userId: String?, category: ConversationCategoryData): BaseDataBean<Boolean> =
        removeUserFromCategoryRequest(userId.orEmpty(), category)

    private inline fun <reified T> post(path: String, params: HttpParams): T {
        val headers = PlusNetManager.addCommonParams()
        headers.put(PlusNetManager.addTokenParams())
        val response = OkGo.post<T>(ApiConfig.BASE_URL_PLATFORM + path)
            .params(params)
            .headers(headers)
            .converter(GenericType<T>(object : TypeToken<T>() {}.type))
            .adapt()
            .execute()
        if (response != null && response.isSuccessful) {
            return response.body() ?: throw DataCheckException("empty answer", "1006")
        }
        throw response?.exception ?: DataCheckException("request failed", "1006")
    }
}
