/*
 * Builds the recommended-question request for one category and runs it on the IO dispatcher, since
 * requestAskQuestionList blocks. The cate_sign parameter is encrypted and common headers are
 * added. Caching is turned on with the default lifetime, and the cache key includes the category
 * so that each category caches apart.
 */
package oms.mmc.liba_power.ask.vm

import app.endpoints2.ApiConfig
import com.lzy.okgo.model.HttpParams
import app.http.convert.GenericType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import oms.mmc.centerservice.bean.AskQuestionTypeDetailBean
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper

internal suspend inline fun requestRecommendQuestions(cate: String): Response<BaseDataBean<AskQuestionTypeDetailBean>> {
    val p = HttpParams()
    p.put("cate_sign", cate)
    val h = PlusNetManager.addCommonParams()
    val url = ApiConfig.BASE_URL_PLATFORM + "/live/wenwen/question/list"
    val params = EncryptionHelper.encryptionForHttpParams(p)
    val cacheKey = ApiConfig.BASE_URL_PLATFORM + "/live/wenwen/question/list" + cate + null
    // The TypeToken subclass keeps the generic type at runtime, so GenericType can convert the
    // body to BaseDataBean<AskQuestionTypeDetailBean>.
    val type = AskQuestionListTypeToken().type
    val converter = GenericType<BaseDataBean<AskQuestionTypeDetailBean>>(type)
    return withContext(Dispatchers.IO) {
        requestAskQuestionList(
            url,
            params,
            h,
            true,
            cacheKey,
            null,
            converter
        )
    }
}
