package garratix.list

import oms.mmc.fortunetelling.baselibrary.base.BasePresenter

abstract class GarratixListPresenter : BasePresenter<GarratixListView>() {

    /**
     * Subclasses fetch the list and report back through GarratixListView callbacks.
     */
    abstract fun requestGarratixList(id: Int,length: Int)

}
