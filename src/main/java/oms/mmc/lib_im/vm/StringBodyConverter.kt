/*
 * Converter that reads an OkHttp response body as a String, or returns null when there is no body.
 */
package oms.mmc.lib_im.vm

import com.lzy.okgo.convert.Converter
import okhttp3.Response

object StringBodyConverter : Converter<String?> {
    override fun convertResponse(response: Response): String? {
        val body = response.body() ?: return null
        return body.string()
    }
}
