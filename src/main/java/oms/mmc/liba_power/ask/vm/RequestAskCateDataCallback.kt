/*
 * Shared (success, message) callback that ignores both values.
 */
package oms.mmc.liba_power.ask.vm

private object RequestAskCateDataCallback : (Boolean, String?) -> Unit {
    override fun invoke(success: Boolean, errorMsg: String?) {
    }
}
