package oms.mmc.fortunetelling.baselibrary.http

import okhttp3.Response
import s8.a_2

object StringResponseConverter13 : a_2<String> {
    /**
     * Body is consumed here; a second call on this response would fail.
     */
    override fun convertResponse(response: Response): String? {
        return response.body?.string()
    }
}
