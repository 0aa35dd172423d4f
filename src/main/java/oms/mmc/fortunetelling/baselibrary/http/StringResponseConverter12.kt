package oms.mmc.fortunetelling.baselibrary.http

import okhttp3.Response
import s8.a_2

object StringResponseConverter12 : a_2<String> {
    /**
     * Whole body is loaded at once, so streaming large payloads is not possible.
     */
    override fun convertResponse(response: Response): String? {
        return response.body?.string()
    }
}
