/*
 * Converts an OkHttp response into its body text, and returns null when the response has no body.
 */
package oms.mmc.lib_im.vm

import app.http.convert.ResponseConverter
import okhttp3.Response
import java.io.IOException

/**
 * 自定义OkGo解析器
 */
object StringResponseConverter : ResponseConverter<String?> {

    @Throws(IOException::class)
    override fun convertResponse(response: Response): String? {
        val body = response.body()
        return body?.string()
    }
}
