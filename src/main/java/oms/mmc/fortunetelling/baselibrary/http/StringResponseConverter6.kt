package oms.mmc.fortunetelling.baselibrary.http

import okhttp3.Response
import s8.a_2

object StringResponseConverter6 : a_2<String> {
    /**
     * Reads the body once and closes it; a missing body yields null.
     */
    override fun convertResponse(response: Response): String? {
        return response.body?.string()
    }
}
