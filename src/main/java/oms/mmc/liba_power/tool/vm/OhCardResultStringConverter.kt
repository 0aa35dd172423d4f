/*
 * OkGo converter that returns the raw response body as text, or null when the response has no
 * body.
 */
package oms.mmc.liba_power.tool.vm

import com.lzy.okgo.convert.Converter

import okhttp3.Response

/**
 * OkGo String 转换器（用于 OhCardResultData）
 */
object OhCardResultStringConverter : Converter<String> {
    override fun convertResponse(response: Response): String? =
        response.body()?.string()
}
