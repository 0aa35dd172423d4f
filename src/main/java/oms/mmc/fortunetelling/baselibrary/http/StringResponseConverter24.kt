package oms.mmc.fortunetelling.baselibrary.http

import okhttp3.Response
import s8.a_2

object StringResponseConverter24 : a_2<String> {
    /**
     * Reads the whole body in one pass; its stream is single-use.
     */
    override fun convertResponse(response: Response): String? {
        return response.body?.string()
    }
}
