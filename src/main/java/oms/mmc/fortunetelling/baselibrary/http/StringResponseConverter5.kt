package oms.mmc.fortunetelling.baselibrary.http

import okhttp3.Response
import s8.a_2

object StringResponseConverter5 : a_2<String> {
    /**
     * Whole body is buffered in memory, so very large responses cost memory.
     */
    override fun convertResponse(response: Response): String? {
        return response.body?.string()
    }
}
