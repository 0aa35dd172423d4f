package oms.mmc.lib_im.vm

import okhttp3.Response
import s8.a_2

object TeacherStatusStringConverter : a_2<String?> {

    /**
     * Returns the raw body text, or null when the response has no body.
     */
    override fun convertResponse(response: Response): String? {
        return response.body()?.string()
    }
}
