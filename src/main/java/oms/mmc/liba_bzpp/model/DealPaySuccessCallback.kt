/*
 * Maps a Boolean onto BzLoveModel: true calls showLoading, false calls hideLoading.
 */
package oms.mmc.liba_bzpp.model

class DealPaySuccessCallback(val model: BzLoveModel) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            model.showLoading()
        } else {
            model.hideLoading()
        }
    }
}
