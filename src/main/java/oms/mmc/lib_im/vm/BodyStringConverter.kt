/*
 * Returns the raw response body as text, or null when there is no body.
 */
package oms.mmc.lib_im.vm

import app.http.convert.ResponseConverter
import okhttp3.Response

object BodyStringConverter : ResponseConverter<String?> {
    override fun convertResponse(response: Response): String? {
        return response.body()?.string()
    }
}
