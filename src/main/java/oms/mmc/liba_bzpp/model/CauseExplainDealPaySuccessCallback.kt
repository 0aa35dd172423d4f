package oms.mmc.liba_bzpp.model

/**
 * Maps the show flag onto the model's loading indicator; true shows it, false hides it.
 */
internal class CauseExplainDealPaySuccessCallback(private val model: CauseExplainModel) :
    (Boolean) -> Unit {
    override fun invoke(isShow: Boolean) {
        if (isShow) {
            model.showLoading()
        } else {
            model.hideLoading()
        }
    }
}
