/*
 * Converter that reads the full body as a string, cast unchecked to T, and gives null without a
 * body.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.lzy.okgo.convert.Converter
import okhttp3.Response

class StringResponseConverterB<T> : Converter<T> {
    override fun convertResponse(response: Response): T {
        return response.body()?.string() as T
    }
}
