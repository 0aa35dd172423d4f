package oms.mmc.fortunetelling.baselibrary.base

/**
 * The view side of a BaseMvpActivity screen: what its presenter calls back.
 */
interface BaseView {
    fun loadDataFail()

    fun showToast(message: String)

    fun showLoading(message: String)

    fun hideLoading()
}
