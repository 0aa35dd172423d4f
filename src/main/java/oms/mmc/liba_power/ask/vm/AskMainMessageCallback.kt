/*
 * Adapts a single-string callback, forwarding the string with true.
 */
package oms.mmc.liba_power.ask.vm

private class AskMainMessageCallback(
    private val callback: (Boolean, String?) -> Unit
) : (String) -> Unit {
    override fun invoke(info: String) {
        callback(true, info)
    }
}
