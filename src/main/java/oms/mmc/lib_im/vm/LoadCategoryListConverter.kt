/*
 * Reads a response as its raw body text, or null when there is no body.
 */
package oms.mmc.lib_im.vm

import app.http.convert.ResponseConverter
import okhttp3.Response

object LoadCategoryListConverter : ResponseConverter<String?> {
    override fun convertResponse(rawResponse: Response): String? = rawResponse.body()?.string()
}
