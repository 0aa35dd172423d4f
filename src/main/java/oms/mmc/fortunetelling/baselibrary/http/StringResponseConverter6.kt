/*
 * Reads the whole OkHttp response body into a string, or returns null without a body.
 */
package oms.mmc.fortunetelling.baselibrary.http

import okhttp3.Response
import com.lzy.okgo.convert.Converter

object StringResponseConverter6 : Converter<String> {
    override fun convertResponse(response: Response): String? {
        return response.body()?.string()
    }
}
