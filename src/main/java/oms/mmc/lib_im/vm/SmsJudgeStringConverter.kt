/*
 * Converter that reads the whole response body as text, returning null when there is no body.
 */
package oms.mmc.lib_im.vm

import okhttp3.Response
import com.lzy.okgo.convert.Converter

object SmsJudgeStringConverter : Converter<String> {
    override fun convertResponse(response: Response): String? {
        return response.body()?.string()
    }
}
