package oms.mmc.fortunetelling.baselibrary.http

import okhttp3.Response
import s8.a_2

object StringResponseConverter19 : a_2<String> {
    /**
     * Consumes the body once; other code must not try to read it again.
     */
    override fun convertResponse(response: Response): String? {
        return response.body?.string()
    }
}
