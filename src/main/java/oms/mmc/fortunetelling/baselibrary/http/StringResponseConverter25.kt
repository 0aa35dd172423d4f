package oms.mmc.fortunetelling.baselibrary.http

import okhttp3.Response
import s8.a_2

object StringResponseConverter25 : a_2<String> {
    /**
     * Missing body yields null; otherwise returns the complete decoded text.
     */
    override fun convertResponse(response: Response): String? {
        return response.body?.string()
    }
}
