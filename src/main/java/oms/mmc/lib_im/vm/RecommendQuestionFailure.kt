/*
 * Forwards an error to the callback as a failure with null data.
 */
package oms.mmc.lib_im.vm

internal class RecommendQuestionFailure(
    private val callback: (Boolean, List<String>?, String?) -> Unit
): (String?) -> Unit {
    override fun invoke(error: String?) {
        callback.invoke(false, null, error)
    }
}
