/*
 * When invoked with no arguments, it delegates to the view model's goToMiniPro.
 */
package oms.mmc.lib_im.vm

class CareTipAction(private val vm: UserChatVM) : () -> Unit {
    override fun invoke() {
        vm.goToMiniPro()
    }
}
