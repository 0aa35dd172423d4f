/*
 * Converts an OkHttp response into its whole body text, or into null when the response has no
 * body.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import com.lzy.okgo.convert.Converter
import okhttp3.Response

internal object StringBodyConverter : Converter<String?> {
    override fun convertResponse(response: Response): String? {
        val body = response.body() ?: return null
        return body.string()
    }
}
