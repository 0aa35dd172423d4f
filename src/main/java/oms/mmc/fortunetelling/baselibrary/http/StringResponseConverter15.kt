package oms.mmc.fortunetelling.baselibrary.http

import okhttp3.Response
import s8.a_2

object StringResponseConverter15 : a_2<String> {
    /**
     * Reads and closes the body in one call, buffering all text in memory.
     */
    override fun convertResponse(response: Response): String? {
        return response.body?.string()
    }
}
