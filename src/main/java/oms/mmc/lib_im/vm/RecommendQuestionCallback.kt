/*
 * A recommend-question callback that ignores its flag, data and error.
 */
package oms.mmc.lib_im.vm

internal object RecommendQuestionCallback: (Boolean, List<String>?, String?) -> Unit {
    override fun invoke(isSuccess: Boolean, data: List<String>?, error: String?) {
        // do nothing
    }
}
