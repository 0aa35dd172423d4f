/*
 * Converter that returns the body string as T, which is null when the response has no body.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.lzy.okgo.convert.Converter
import okhttp3.Response

class StringResponseConverterC<T> : Converter<T> {
    override fun convertResponse(response: Response): T {
        return response.body()?.string() as T
    }
}
