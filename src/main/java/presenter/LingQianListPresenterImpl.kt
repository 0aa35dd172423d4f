package presenter

import garratix.list.GarratixListPresenter

/**
 * Presenter of the user's sign records (我的灵签).
 */
class LingQianListPresenterImpl : GarratixListPresenter() {

    /**
     * The code names no address for the user's sign records (ApiConfig holds only the sign catalogue
     * and a single result), so nothing is sent and the view shows its empty state.
     */
    override fun requestGarratixList(id: Int, length: Int) {
        view?.requestError()
    }
}
