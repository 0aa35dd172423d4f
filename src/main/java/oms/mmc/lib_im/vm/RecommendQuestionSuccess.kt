/*
 * Forwards the received list to the callback, with true and a null error.
 */
package oms.mmc.lib_im.vm

internal class RecommendQuestionSuccess(
    private val callback: (Boolean, List<String>?, String?) -> Unit
): (List<String>) -> Unit {
    override fun invoke(data: List<String>) {
        callback.invoke(true, data, null)
    }
}
