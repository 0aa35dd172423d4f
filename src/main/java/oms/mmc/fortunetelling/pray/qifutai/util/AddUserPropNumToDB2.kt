/*
 * Ignores the Boolean result and passes propId to the optional finish callback.
 */
package oms.mmc.fortunetelling.pray.qifutai.util

internal class AddUserPropNumToDB2(
    private val finishCallback: ((Int) -> Unit)?,
    private val propId: Int
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        finishCallback?.invoke(propId)
    }
}
