/*
 * Converter that returns the whole response body as text, cast to T.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.lzy.okgo.convert.Converter

class ResponseStringConverterB<T> : Converter<T> {
    @Throws(Throwable::class)
    override fun convertResponse(response: okhttp3.Response): T {
        val responseBody = response.body()
        // With no body the result is null; the body is read only once.
        val bodyString = responseBody?.string()
        return bodyString as T
    }
}
