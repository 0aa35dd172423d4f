/*
 * OkGo converter that returns the body text cast to T, or null when there is no body.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.lzy.okgo.convert.Converter
import okhttp3.Response

class StringResponseConverter27<T> : Converter<T> {
    override fun convertResponse(response: Response): T {
        return response.body()?.string() as T
    }
}
