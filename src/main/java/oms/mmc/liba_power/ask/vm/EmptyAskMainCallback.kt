/*
 * Callback object that ignores both the result flag and message.
 */
package oms.mmc.liba_power.ask.vm

private object EmptyAskMainCallback : (Boolean, String?) -> Unit {
    override fun invoke(result: Boolean, message: String?) {
        // 空实现，不做任何处理
    }
}
