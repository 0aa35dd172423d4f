/*
 * A callback that ignores both the result code and the message.
 */
package oms.mmc.lib_im.vm

internal object NoOpChatDetailCallback : (Int, String?) -> Unit {
    override fun invoke(code: Int, message: String?) {

    }
}
