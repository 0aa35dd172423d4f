/*
 * OkGo converter that returns the response body as a string, or null if there is no body.
 */
package oms.mmc.liba_power.tool.vm

import com.lzy.okgo.convert.Converter

import okhttp3.Response

/**
 * OkGo String 转换器（直接返回响应体文本）
 */
object OhCardStringConverter : Converter<String> {
    override fun convertResponse(response: Response): String? =
        response.body()?.string()
}
