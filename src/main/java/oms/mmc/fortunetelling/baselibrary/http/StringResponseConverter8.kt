package oms.mmc.fortunetelling.baselibrary.http

import okhttp3.Response
import s8.a_2

object StringResponseConverter8 : a_2<String> {
    /**
     * Null body gives null result; otherwise the full text is returned as decoded.
     */
    override fun convertResponse(response: Response): String? {
        return response.body?.string()
    }
}
