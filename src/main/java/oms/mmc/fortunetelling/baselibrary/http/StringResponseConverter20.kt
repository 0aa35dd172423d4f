package oms.mmc.fortunetelling.baselibrary.http

import okhttp3.Response
import s8.a_2

object StringResponseConverter20 : a_2<String> {
    /**
     * Returns null when there is no body, without raising an error here.
     */
    override fun convertResponse(response: Response): String? {
        return response.body?.string()
    }
}
