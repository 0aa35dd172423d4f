package oms.mmc.liba_power.tool.vm

import converter.ResponseConverter
import okhttp3.Response
import java.io.IOException

class StringBodyConverter<T> : ResponseConverter<T> {
    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    override fun convertResponse(response: Response): T? {
        // Cast unchecked, so valid only when T is String; yields null when the response has no
        // body.
        return response.body()?.string() as T
    }
}
