/*
 * Asks the view model to send a photo message only when type is 1, 2 or 3; any other type does
 * nothing.
 */
package oms.mmc.lib_im.vm

class PhotoPowerCallback(private val type: Int, private val vm: IMChatRoomVM) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // success 用不到
        if (type in 1..3) {
            vm.sendPhotoMessage(type)
        }
    }
}
