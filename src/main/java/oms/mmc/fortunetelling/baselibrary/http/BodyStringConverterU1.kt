/*
 * Reads an OkHttp response body fully into a String and hands it back as the caller's generic
 * type.
 */
package oms.mmc.fortunetelling.baselibrary.http

import app.http.convert.ResponseConverter
import okhttp3.Response

class BodyStringConverterU1<T> : ResponseConverter<T> {
    override fun convertResponse(response: Response): T {
        val s: String? = response.body()?.string()

        // This is an unchecked cast, so the String passes through unchanged. The result is null
        // when the response has no body.
        return s as T
    }

    companion object {
        @JvmField
        val INSTANCE: BodyStringConverterU1<Any> = BodyStringConverterU1<Any>()
    }
}
