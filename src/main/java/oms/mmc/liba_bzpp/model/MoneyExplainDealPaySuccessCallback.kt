package oms.mmc.liba_bzpp.model

/**
 * Loading is shown while the flag is true and hidden when it is false.
 */
class MoneyExplainDealPaySuccessCallback(private val model: MoneyExplainModel) : (Boolean) ->Unit{
    override fun invoke(success: Boolean) {
        if (success) {
            model.showLoading()
        } else {
            model.hideLoading()
        }
    }
}
