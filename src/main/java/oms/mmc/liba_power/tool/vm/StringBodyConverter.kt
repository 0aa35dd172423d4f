/*
 * Returns an HTTP response's body text, cast unchecked to the requested type, or null when the
 * response has no body.
 */
package oms.mmc.liba_power.tool.vm

import app.http.convert.ResponseConverter
import java.io.IOException
import okhttp3.Response

internal class StringBodyConverter<T> : ResponseConverter<T> {
    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    override fun convertResponse(response: Response): T {
        return response.body()?.string() as T
    }
}
