package oms.mmc.fortunetelling.baselibrary.http

import okhttp3.Response
import s8.a_2

object StringResponseConverter11 : a_2<String> {
    /**
     * Returns null for a body-less response, leaving callers to handle that case.
     */
    override fun convertResponse(response: Response): String? {
        return response.body?.string()
    }
}
