package oms.mmc.fortunetelling.baselibrary.http

import okhttp3.Response
import s8.a_2

object StringResponseConverter2 : a_2<String> {
    /**
     * Consumes the body fully into memory; a null body yields null, not empty.
     */
    override fun convertResponse(response: Response): String? {
        return response.body?.string()
    }
}
