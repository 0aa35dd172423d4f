/*
 * Runs the optional finish action when invoked, or does nothing if it is null.
 */
package oms.mmc.fortunetelling.corelibrary.vm

class UserGuideFinishCallback(
    private val onFinish: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        onFinish?.invoke()
    }
}
