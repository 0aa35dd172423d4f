package oms.mmc.fortunetelling.baselibrary.http

import okhttp3.Response
import s8.a_2

object StringResponseConverter21 : a_2<String> {
    /**
     * Full body is buffered as a string, so size is bounded by memory.
     */
    override fun convertResponse(response: Response): String? {
        return response.body?.string()
    }
}
