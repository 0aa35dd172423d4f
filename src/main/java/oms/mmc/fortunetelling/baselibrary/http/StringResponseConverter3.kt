package oms.mmc.fortunetelling.baselibrary.http

import okhttp3.Response
import s8.a_2

object StringResponseConverter3 : a_2<String> {
    /**
     * Body string() closes the stream, so later reads of this response fail.
     */
    override fun convertResponse(response: Response): String? {
        return response.body?.string()
    }
}
