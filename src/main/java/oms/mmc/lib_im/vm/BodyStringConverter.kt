package oms.mmc.lib_im.vm

import converter.ResponseConverter
import okhttp3.Response

object BodyStringConverter : ResponseConverter<String?> {
    /**
     * The body is read once as text; a second read of the same response would fail.
     */
    override fun convertResponse(response: Response): String? {
        return response.body()?.string()
    }
}
