/*
 * Contract for a youth-mode screen: show the current mode, open service or agreement pages, and a
 * requestNetData whose parameters match the hook YoungModeRequest calls before sending.
 */
package app.belmenia

import android.content.Context
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams

interface YoungModeStatusView {
    fun changePatternStatus(isYoungModel: Boolean)
    fun requestNetData(context: Context, params: HttpParams, headers: HttpHeaders, url: String, method: HttpMethod)
    fun goToService(context: Context)
    fun goToYoungAgreement(context: Context)
}
