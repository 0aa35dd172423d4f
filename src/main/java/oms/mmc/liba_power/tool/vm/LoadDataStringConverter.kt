/*
 * A converter that returns the raw response body as text, or null when the response has no body.
 */
package oms.mmc.liba_power.tool.vm

import app.http.convert.ResponseConverter
import okhttp3.Response

object LoadDataStringConverter : ResponseConverter<String?> {
    override fun convertResponse(response: Response): String?{
        return response.body()?.string()
    }
}
