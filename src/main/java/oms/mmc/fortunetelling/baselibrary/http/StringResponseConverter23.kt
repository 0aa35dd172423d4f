/*
 * Turns an OkHttp response into its full body text; a missing body yields null.
 */
package oms.mmc.fortunetelling.baselibrary.http

import okhttp3.Response
import com.lzy.okgo.convert.Converter

object StringResponseConverter23 : Converter<String> {
    override fun convertResponse(response: Response): String? {
        return response.body()?.string()
    }
}
