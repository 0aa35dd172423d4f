/*
 * Fetches one constellation's fortune data over HTTP and hands the outcome to a suspended caller
 * as a CoroutineResultBean. The request carries the star_id parameter and any common headers. Gson
 * parses the body through StarFortuneBeanTypeToken. Every outcome, thrown exceptions included,
 * resumes the coroutine instead of propagating.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import oms.mmc.fortunetelling.baselibrary.ext.JsonConverter
import app.base.lib.core.manager.CalraVioAdManager
import com.lzy.okgo.model.HttpParams
import com.velviria.base.http.HttpClient
import lib.http.core.util.HttpErrorUtils
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.ext.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.corelibrary.bean.StarFortuneBean
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * execute() runs synchronously on the calling coroutine's thread, so the caller's dispatcher
 * decides where the network work happens; each branch below resumes once.
 */
suspend fun requestStatFortuneBean(constellationId: Int) = suspendCoroutine<CoroutineResultBean<StarFortuneBean>> {
    val type: Type = StarFortuneBeanTypeToken().type
    // The id sent is one more than the argument: constellationId 0 goes out as star_id "1".
    val id = "${constellationId + 1}"
    val params = HttpParams()
    params.put("star_id", id)
    val header = CalraVioAdManager.addCommonParams()
    val post = HttpClient.get<StarFortuneBean>("https://api.horoscope.example/constellation/all/fortune")
    post.params(params)
    // Headers are attached only when addCommonParams returns a value; a null result sends the
    // request without them.
    if (header != null) {
        post.headers(header)
    }
    post.converter(JsonConverter<StarFortuneBean?>(type))
    try {
        post.adapt().execute()?.let { response ->
            if (response.isSuccessful && response.body() != null) {
                val body = response.body()
                it.resume(
                    CoroutineResultBean(
                        body, true
                    )
                )
            } else {
                // A failed status or an empty body reports the message and code that
                // HttpErrorUtils extracts.
                val error = HttpErrorUtils.getErrorInfo(response)
                it.resume(CoroutineResultBean(null, false, error.msg, error.code))
            }
        } ?: run {
            // A null response gives the data-error string with code -1, the same result a thrown
            // exception gives.
            it.resume(
                CoroutineResultBean(
                    null, false,
                    getStringForResExt(
                        R.string.dramevex_data_error
                    ),
                    -1
                )
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()
        it.resume(
            CoroutineResultBean(
                null, false,
                getStringForResExt(
                    R.string.dramevex_data_error
                ),
                -1
            )
        )
    }
}
