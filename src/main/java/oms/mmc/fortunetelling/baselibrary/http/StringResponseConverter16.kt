package oms.mmc.fortunetelling.baselibrary.http

import okhttp3.Response
import s8.a_2

object StringResponseConverter16 : a_2<String> {
    /**
     * Body stream is single-use, so this must be its only reader.
     */
    override fun convertResponse(response: Response): String? {
        return response.body?.string()
    }
}
