package oms.mmc.fortunetelling.baselibrary.http

import okhttp3.Response
import s8.a_2

object StringResponseConverter18 : a_2<String> {
    /**
     * Decoding follows the Content-Type charset, falling back to UTF-8 if absent.
     */
    override fun convertResponse(response: Response): String? {
        return response.body?.string()
    }
}
