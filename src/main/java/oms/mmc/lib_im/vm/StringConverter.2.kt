package oms.mmc.lib_im.vm

import convert.ResponseConverter
import okhttp3.Response

/**
 * Returns the raw response body as text, with an unchecked cast to T.
 */
class StringConverter<T> : ResponseConverter<T> {
    override fun convertResponse(response: Response): T {
        // A null body gives null.
        return response.body?.string() as T
    }
}
