/*
 * Implements an OkGo converter that returns the raw HTTP response body as a string.
 */
package oms.mmc.centerservice.widget

import com.lzy.okgo.convert.Converter

import okhttp3.Response

object ResponseStringConverter : Converter<String> {
    override fun convertResponse(response: Response): String? {
        return response.body()?.string()
    }

}
