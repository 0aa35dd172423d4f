/*
 * Adapts an error message into a failed, evaluation-free three-argument callback.
 */
package oms.mmc.liba_power.ask.vm

class ErrorCallbackAction(private val callback: (Boolean, String?, Boolean) -> Unit) : (String?) -> Unit {
    override fun invoke(error: String?) {
        callback(false, error, false)
    }
}
