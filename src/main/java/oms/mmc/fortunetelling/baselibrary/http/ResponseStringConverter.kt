/*
 * OkGo converter that hands back the raw response body text as T.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.lzy.okgo.convert.Converter

class ResponseStringConverter<T> : Converter<T> {
    @Throws(Throwable::class)
    override fun convertResponse(response: okhttp3.Response): T {
        val responseBody = response.body()
        // A missing body gives null here; string() reads the body through once.
        val bodyString = responseBody?.string()
        return bodyString as T
    }
}
