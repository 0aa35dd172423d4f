/*
 * Forwards each input string to the chat fragment's inputMsg method.
 */
package oms.mmc.lib_im.fragment

internal class InputMessageAction(private val fragment: IMChatFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.inputMsg(it)
    }
}
