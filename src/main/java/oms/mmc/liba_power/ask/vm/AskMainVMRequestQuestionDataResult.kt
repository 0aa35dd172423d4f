/*
 * Fetches one question's detail from /live/wenwen/question/detail by id. The id is put into
 * params, which are encrypted through EncryptionHelper before sending. Only the common headers go
 * with it, without the token params that the main page request adds. The body is parsed as
 * BaseDataBean<AskAiQuestionSubmitDetailBean> and the request runs on the IO dispatcher, with no
 * cache.
 */
package oms.mmc.liba_power.ask.vm

import app.endpoints2.ApiConfig
import app.http.convert.GenericType
import app.http.convert.ResponseConverter
import com.lzy.okgo.model.HttpParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import oms.mmc.centerservice.bean.AskAiQuestionSubmitDetailBean
import oms.mmc.fast.ext.getHttpModel
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper

/**
 * 根据问题id请求问题详情，在 IO 线程发起请求
 */
internal suspend fun requestQuestionDataResult(
        questionId: String?
): Response<BaseDataBean<AskAiQuestionSubmitDetailBean>> {
    //需要加密
    val httpParams = HttpParams()
    // The id is put in as given; requestQuestionDataBody returns before calling this when it is
    // null or empty.
    httpParams.put("id", questionId)
    // Only the common headers are sent here, not merged with addTokenParams.
    val httpHeader = PlusNetManager.addCommonParams()
    val converter: ResponseConverter<BaseDataBean<AskAiQuestionSubmitDetailBean>> =
        GenericType<BaseDataBean<AskAiQuestionSubmitDetailBean>>(
            AskMainVMRequestAskSubmitQuestionDetailToken().type
        )
    val url = ApiConfig.BASE_URL_PLATFORM + "/live/wenwen/question/detail"
    //走加密
    val encryptedParams = EncryptionHelper.encryptionForHttpParams(httpParams)
    // The blocking request runs on the IO dispatcher, and the Response it builds is returned as
    // is.
    return withContext(Dispatchers.IO) {
        getHttpModel(
            url,
            encryptedParams,
            httpHeader,
            false,
            null,
            null,
            converter
        )
    }
}
