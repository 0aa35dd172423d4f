package oms.mmc.lib_im.vm

import com.lzy.okgo.convert.Converter

internal object ResponseStringConverter : Converter<String> {
    /**
     * Reading the body consumes it; null when the response has no body.
     */
    override fun convertResponse(response: okhttp3.Response): String? {
        return response.body?.string()
    }
}
