/*
 * Starts the call through the view model only when agree is true and the type is currency or
 * connect.
 */
package oms.mmc.lib_im.vm

internal class StartCallPermissionCallback(
    private val vm: UserDialingVm,
) : (Boolean, String?, String?) -> Unit {
    override fun invoke(agree: Boolean, type: String?, message: String?) {
        if (agree && (type == "currency" || type == "connect")) {
            vm.startCall()
        }
    }
}
