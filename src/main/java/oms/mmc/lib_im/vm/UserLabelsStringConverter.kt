package oms.mmc.lib_im.vm

import okhttp3.Response
import s8.a_2

/**
 * Returns the raw body text, or null when the response has no body.
 */
object UserLabelsStringConverter : a_2<String> {
    override fun convertResponse(response: Response): String? {
        return response.body()?.string()
    }
}
