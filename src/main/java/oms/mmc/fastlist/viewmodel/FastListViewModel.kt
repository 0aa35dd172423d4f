package oms.mmc.fastlist.viewmodel

import com.scwang.smart.refresh.layout.api.RefreshLayout
import oms.mmc.fast.vm.BaseViewModel
import oms.mmc.fastlist.view.FastListView

/**
 * View model behind a FastListView: the list asks it for a page through onLoadData, and it hands
 * the result back through handleData / handleError.
 */
open class FastListViewModel : BaseViewModel() {

    var fastListView: FastListView? = null

    open fun onLoadData(refreshLayout: RefreshLayout, currentPage: Int) {}

    fun handleData(list: List<Any>?, pageSize: Int = 10) {
        fastListView?.handleData(list, pageSize)
    }

    fun handleError() {
        fastListView?.handleError()
    }
}
