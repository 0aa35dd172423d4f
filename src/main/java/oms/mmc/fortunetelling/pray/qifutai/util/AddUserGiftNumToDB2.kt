/*
 * Ignores the Boolean result and hands giftPropId to the optional finish callback.
 */
package oms.mmc.fortunetelling.pray.qifutai.util

internal class AddUserGiftNumToDB2(
    private val finishCallback: ((Int) -> Unit)?,
    private val giftPropId: Int
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        finishCallback?.invoke(giftPropId)
    }
}
