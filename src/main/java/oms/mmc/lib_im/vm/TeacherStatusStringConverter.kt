/*
 * Converts an OkHttp response into its raw body text, or null when there is no body.
 */
package oms.mmc.lib_im.vm

import okhttp3.Response
import com.lzy.okgo.convert.Converter

object TeacherStatusStringConverter : Converter<String?> {

    override fun convertResponse(response: Response): String? {
        // The body stream is read in full and closed by string().
        return response.body()?.string()
    }
}
