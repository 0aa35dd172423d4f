package oms.mmc.lib_im.vm

import com.lzy.okgo.convert.Converter
import okhttp3.Response

/**
 * 响应直接取body字符串的结果转换器。
 */
internal object StringConverter : Converter<String> {

    /**
     * 转换响应数据。
     * @param response 原始响应。
     * @return 转换后的字符串。
     */
    override fun convertResponse(response: Response): String? {
        // A missing body yields null, and the body stream can be read only once.
        return response.body()?.string()
    }
}
