/*
 * Loads the psychology questions and reports the outcome through one callback. On success,
 * QuestionSuccessHandler stores the data and reports true; on error, QuestionErrorHandler reports
 * false with a parsed message.
 */
package oms.mmc.liba_power.tool.vm

import oms.mmc.fortunetelling.baselibrary.coroutine.dataConsumer
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckError
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckSuccess
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult

suspend fun ToolPsychologyVM.loadQuestionDataTask(callback: (Boolean, String?) -> Unit) {
    withIOResult {
        loadQuestionRequest()
    }
        .onCheckSuccess(dataConsumer(QuestionSuccessHandler(this, callback)))
        .onCheckError(QuestionErrorHandler(callback))
}
