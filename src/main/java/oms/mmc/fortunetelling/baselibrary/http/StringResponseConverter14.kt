package oms.mmc.fortunetelling.baselibrary.http

import okhttp3.Response
import s8.a_2

object StringResponseConverter14 : a_2<String> {
    /**
     * A missing body produces null rather than an empty string or exception.
     */
    override fun convertResponse(response: Response): String? {
        return response.body?.string()
    }
}
