/*
 * Converts an OkHttp response into its raw body text, or null when there is no body.
 */
package oms.mmc.lib_im.vm

import okhttp3.Response
import com.lzy.okgo.convert.Converter

object SystemMessageStringConverter : Converter<String?> {

    override fun convertResponse(response: Response): String? {
        // string() reads and closes the whole body, so it can be consumed only once.
        return response.body()?.string()
    }
}
