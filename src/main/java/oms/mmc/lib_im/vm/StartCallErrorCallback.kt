/*
 * Hides the view model's loading dialog, ignoring the cause passed in.
 */
package oms.mmc.lib_im.vm

internal class StartCallErrorCallback(
    private val vm: UserDialingVm,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        vm.dismissLoadingDialog()
    }
}
