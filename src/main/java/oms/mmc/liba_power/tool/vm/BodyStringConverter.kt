/*
 * Converter that returns the HTTP response body as a string, or null when there is no body.
 */
package oms.mmc.liba_power.tool.vm

import okhttp3.Response
import com.lzy.okgo.convert.Converter

internal object BodyStringConverter : Converter<String?> {
    override fun convertResponse(response: Response): String? {
        return response.body()?.string()
    }
}
