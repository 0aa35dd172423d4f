/*
 * Converts a response to its raw body text, or to null when there is no body.
 */
package oms.mmc.liba_power.tool.vm

import com.lzy.okgo.convert.Converter
import okhttp3.Response

object SaveOhResultConverter : Converter<String?> {
    override fun convertResponse(response: Response): String? {
        return response.body()?.string()
    }

}
