/*
 * Adapts an error-message callback to the (success, message) form, always reporting failure.
 */
package oms.mmc.liba_power.ask.vm

private class AskCateErrorCallback(private val callback: (Boolean, String?) -> Unit) :
    (String?) -> Unit {
    override fun invoke(errorMsg: String?) {
        callback.invoke(false, errorMsg)
    }
}
