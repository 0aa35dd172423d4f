/*
 * Converts an OkHttp response to its body text, or to null when the response has no body.
 */
package oms.mmc.lib_im.vm

import com.lzy.okgo.convert.Converter
import okhttp3.Response
import java.io.IOException

object ResponseStringConverter : Converter<String?> {
    @Throws(IOException::class)
    override fun convertResponse(response: Response): String? = response.body()?.string()
}
