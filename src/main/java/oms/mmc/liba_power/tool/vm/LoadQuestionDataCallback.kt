/*
 * Callback object of the (success, message) shape; calling it has no effect.
 */
package oms.mmc.liba_power.tool.vm

object LoadQuestionDataCallback : (Boolean, String?) -> Unit {
    override fun invoke(success: Boolean, s: String?) {

    }
}
