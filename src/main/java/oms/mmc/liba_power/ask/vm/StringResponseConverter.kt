/*
 * Converts an OkHttp response to its body text, or to null when there is no body.
 */
package oms.mmc.liba_power.ask.vm

import app.http.convert.ResponseConverter
import okhttp3.Response

object StringResponseConverter : ResponseConverter<String?> {
    override fun convertResponse(response: Response): String? {
        return response.body()?.string()
    }
}
