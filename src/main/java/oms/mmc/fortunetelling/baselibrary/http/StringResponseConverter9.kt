package oms.mmc.fortunetelling.baselibrary.http

import okhttp3.Response
import s8.a_2

object StringResponseConverter9 : a_2<String> {
    /**
     * string() decodes using the charset from Content-Type, defaulting to UTF-8.
     */
    override fun convertResponse(response: Response): String? {
        return response.body?.string()
    }
}
