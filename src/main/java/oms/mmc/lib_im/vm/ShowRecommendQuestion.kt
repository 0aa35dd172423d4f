/*
 * After one second, shows the fragment's recommended questions, and skips a null fragment.
 */
package oms.mmc.lib_im.vm

import kotlinx.coroutines.delay
import oms.mmc.lib_im.fragment.IMChatFragment

suspend fun showRecommendQuestion(fragment: IMChatFragment?) {
    delay(1000)
    fragment?.showRecommendQuestion()
}
