package oms.mmc.lib_im.vm

import com.lzy.okgo.convert.Converter

import okhttp3.Response

object StringConverter : Converter<String?> {

    override fun convertResponse(response: Response): String? {
        // A missing body yields null rather than throwing; the body is consumed by this read.
        return response.body()?.string()
    }
}
