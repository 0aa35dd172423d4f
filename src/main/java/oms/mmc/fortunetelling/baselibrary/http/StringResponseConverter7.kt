package oms.mmc.fortunetelling.baselibrary.http

import okhttp3.Response
import s8.a_2

object StringResponseConverter7 : a_2<String> {
    /**
     * Body can be consumed only once, so nothing else may read it afterwards.
     */
    override fun convertResponse(response: Response): String? {
        return response.body?.string()
    }
}
