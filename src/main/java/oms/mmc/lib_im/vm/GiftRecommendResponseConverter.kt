/*
 * Turns a raw OkHttp response into its body text, or null when there is no body.
 */
package oms.mmc.lib_im.vm

import okhttp3.Response
import app.http.convert.ResponseConverter

internal object GiftRecommendResponseConverter : ResponseConverter<String?> {

    override fun convertResponse(rawResponse: Response): String? = rawResponse.body()?.string()
}
