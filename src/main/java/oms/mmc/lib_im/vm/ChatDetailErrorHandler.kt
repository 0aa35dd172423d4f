/*
 * Forwards a failure message to the callback as result code -1.
 */
package oms.mmc.lib_im.vm

/**
 * 处理问答详情请求出错类型的处理器
 */
private class ChatDetailErrorHandler(private val callback: (Int, String?) -> Unit) : (String?) -> Unit {
    override fun invoke(message: String?) {
        callback.invoke(-1, message)
    }
}
