/*
 * Publishes a scroll position after waiting 500 ms on the first call, 100 ms otherwise.
 */
package oms.mmc.lib_im.vm

import kotlinx.coroutines.delay

suspend fun IMChatRoomVM.scrollToPositionDelayed(isFirst: Boolean, position: Int) {
    val delayTime = if (isFirst) 500L else 100L
    delay(delayTime)
    liveScrollPosition.value = position
}
