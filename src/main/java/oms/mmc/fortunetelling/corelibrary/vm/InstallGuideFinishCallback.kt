/*
 * Wraps an optional finish action; invoking it does nothing when that action is null.
 */
package oms.mmc.fortunetelling.corelibrary.vm

/**
 *  引导页
 */
class InstallGuideFinishCallback(
    private val onFinish: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        onFinish?.invoke()
    }
}
