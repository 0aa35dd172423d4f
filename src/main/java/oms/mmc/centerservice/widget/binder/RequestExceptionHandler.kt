/*
 * Exception handler for the meal request. On any failure it clears the binder's mealJob so a new
 * request can start later. It also stamps lastRequestTime, so the 120-second wait in
 * requestMealData applies before a retry.
 */
package oms.mmc.centerservice.widget.binder

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage

internal class RequestExceptionHandler(private val binder: ServiceToolAskBinder) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        binder.mealJob = null
        binder.lastRequestTime = SuperDateManage.nowTimeSeconds
    }
}
