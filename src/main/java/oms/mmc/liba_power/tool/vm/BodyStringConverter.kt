package oms.mmc.liba_power.tool.vm

import okhttp3.Response
import s8.a_2

/**
 * Returns the whole response body as text, or null when there is no body.
 */
internal object BodyStringConverter : a_2<String?> {
    override fun convertResponse(response: Response): String? {
        return response.body()?.string()
    }
}
