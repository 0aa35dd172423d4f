package oms.mmc.lib_im.vm

import okhttp3.Response
import s8.a_2

object SystemMessageStringConverter : a_2<String?> {

    override fun convertResponse(response: Response): String? {
        // Returns the raw body text, or null when the body is missing.
        return response.body()?.string()
    }
}
