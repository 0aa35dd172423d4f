/*
 * Reads the whole raw response body as a string, and returns null when OkHttp reports no body.
 */
package oms.mmc.lib_im.vm

import okhttp3.Response
import app.http.convert.ResponseConverter

/**
 * The [ResponseConverter] for recommend requests.
 */
internal object RecommendResponseConverter : ResponseConverter<String?> {

    override fun convertResponse(rawResponse: Response): String? = rawResponse.body()?.string()
}
