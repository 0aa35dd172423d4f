package oms.mmc.fortunetelling.baselibrary.http

import okhttp3.Response
import s8.a_2

object StringResponseConverter22 : a_2<String> {
    /**
     * string() closes the body, so the response cannot be re-read afterward.
     */
    override fun convertResponse(response: Response): String? {
        return response.body?.string()
    }
}
