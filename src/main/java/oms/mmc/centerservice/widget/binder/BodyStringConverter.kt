/*
 * Reads the whole response body as text and returns it cast to T.
 */
package oms.mmc.centerservice.widget.binder

import com.lzy.okgo.convert.Converter
import okhttp3.Response

internal class BodyStringConverter<T> : Converter<T> {
    override fun convertResponse(response: Response): T {
        return response.body()?.string() as T
    }
}
