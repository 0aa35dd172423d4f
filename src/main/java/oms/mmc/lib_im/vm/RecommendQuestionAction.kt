/*
 * A zero-argument action that does nothing when invoked.
 */
package oms.mmc.lib_im.vm

internal object RecommendQuestionAction: Function0<Unit> {
    override fun invoke() {
        // do nothing
    }
}
