/*
 * Has the same members as YoungModeStatusView, plus unLockPaySuccess, a no-argument callback for a
 * successful unlock payment.
 */
package app.belmenia

import android.content.Context
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams

interface YoungModeView {
    fun changePatternStatus(isYoungModel: Boolean)
    fun requestNetData(context: Context, params: HttpParams, headers: HttpHeaders, url: String, method: HttpMethod)
    fun goToService(context: Context)
    fun goToYoungAgreement(context: Context)
    fun unLockPaySuccess()
}
