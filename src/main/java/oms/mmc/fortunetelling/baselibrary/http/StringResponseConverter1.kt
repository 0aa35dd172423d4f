package oms.mmc.fortunetelling.baselibrary.http

import okhttp3.Response
import s8.a_2

object StringResponseConverter1 : a_2<String> {
    /**
     * Reads the whole body once; OkHttp bodies cannot be read a second time.
     */
    override fun convertResponse(response: Response): String? {
        return response.body?.string()
    }
}
