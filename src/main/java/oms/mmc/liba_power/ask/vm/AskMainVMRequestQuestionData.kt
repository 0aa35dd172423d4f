/*
 * Looks up a question by id and reports the outcome to the callback, with either the detail data
 * or an error text, never both. A null or empty id fails at once with a resource string and sends
 * no request. Otherwise the result is checked through PlusNetManager and then passed on.
 */
package oms.mmc.liba_power.ask.vm

import oms.mmc.centerservice.bean.AskQuestionTypeDetailData
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.liba_power.R

/**
 * 根据id查询详情
 */
internal suspend fun AskMainVM.requestQuestionDataBody(
        questionId: String?,
        callback: (AskQuestionTypeDetailData?, String?) -> Unit
) {
    if (questionId.isNullOrEmpty()) {
        callback(null, getStringForResExt(R.string.dramevex_data_error))
        return
    }
    // The request starts through doAsync and is awaited here, so the callback runs only after it
    // ends.
    val doAsync = doAsync { requestQuestionDataResult(questionId) }
    val response = doAsync.await()
    PlusNetManager.checkResultForData(response, {
        // Six fields of the returned bean are copied into a new AskQuestionTypeDetailData, with a
        // null error.
        callback(
            AskQuestionTypeDetailData(
                it.cate,
                it.cate_name,
                it.content,
                it.id,
                it.record_type,
                it.sign_id
            ), null
        )
    }, {
        callback(null, it)
    })
}
