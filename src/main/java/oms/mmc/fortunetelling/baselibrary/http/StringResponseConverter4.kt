package oms.mmc.fortunetelling.baselibrary.http

import okhttp3.Response
import s8.a_2

object StringResponseConverter4 : a_2<String> {
    /**
     * Returns null when the response has no body instead of throwing here.
     */
    override fun convertResponse(response: Response): String? {
        return response.body?.string()
    }
}
