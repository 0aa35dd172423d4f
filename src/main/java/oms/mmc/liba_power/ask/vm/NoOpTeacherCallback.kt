/*
 * Teacher callback that ignores success, message and evaluation flag.
 */
package oms.mmc.liba_power.ask.vm

internal object NoOpTeacherCallback : (Boolean, String?, Boolean) -> Unit {
    override fun invoke(success: Boolean, message: String?, hasEvaluate: Boolean) = Unit
}
