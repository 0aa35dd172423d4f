package oms.mmc.fortunetelling.baselibrary.http

import okhttp3.Response
import s8.a_2

object StringResponseConverter26 : a_2<String> {
    /**
     * Consumes and closes the body, leaving nothing for later readers.
     */
    override fun convertResponse(response: Response): String? {
        return response.body?.string()
    }
}
