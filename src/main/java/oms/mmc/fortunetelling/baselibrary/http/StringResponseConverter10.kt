package oms.mmc.fortunetelling.baselibrary.http

import okhttp3.Response
import s8.a_2

object StringResponseConverter10 : a_2<String> {
    /**
     * Reading here consumes and closes the body for every later consumer.
     */
    override fun convertResponse(response: Response): String? {
        return response.body?.string()
    }
}
