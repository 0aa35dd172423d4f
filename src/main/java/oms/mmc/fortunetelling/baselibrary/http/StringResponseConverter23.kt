package oms.mmc.fortunetelling.baselibrary.http

import okhttp3.Response
import s8.a_2

object StringResponseConverter23 : a_2<String> {
    /**
     * Null body gives a null result that callers must be ready for.
     */
    override fun convertResponse(response: Response): String? {
        return response.body?.string()
    }
}
