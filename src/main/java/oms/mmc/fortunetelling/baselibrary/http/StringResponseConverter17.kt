package oms.mmc.fortunetelling.baselibrary.http

import okhttp3.Response
import s8.a_2

object StringResponseConverter17 : a_2<String> {
    /**
     * Null body maps to null; any present body is returned whole as text.
     */
    override fun convertResponse(response: Response): String? {
        return response.body?.string()
    }
}
