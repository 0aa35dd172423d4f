/*
 * Loads the tarot question list for the category in mType. Each load sends a request whose
 * callback hands the rows to handleData.
 */
package oms.mmc.liba_power.tarot.viewmodel

import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager

import listviewmodel.BaseListViewModel

import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshLayout2

class TarotFateViewModel : BaseListViewModel() {
    var mType = 0


    /**
     * page is not sent, so every page fetches the same list.
     */
    override fun onLoadData(recyclerView: RefreshLayout2, page: Int) {
        doUILaunch {
            PlusNetManager.requestTaLuoQuestion(mType, TarotFateLoadCallback(this@TarotFateViewModel))
        }
    }


}
