package listviewmodel

import androidx.lifecycle.viewModelScope
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.CoroutineScope
import oms.mmc.fast.vm.BaseViewModel
import oms.mmc.fastlist.view.FastListView

/**
 * View model of a fast-list screen (the tarot card meanings and fate lists): the list asks it for a
 * page through onLoadData; it hands the rows back through handleData (then tells the screen that a
 * page arrived) or reports a failure through handleError.
 */
open class BaseListViewModel : BaseViewModel() {

    var fastListView: FastListView? = null

    /** Called after each page handed to the list. */
    var onDataLoadedListener: (() -> Unit)? = null

    open fun onLoadData(recyclerView: RefreshLayout, page: Int) {}

    fun handleData(list: List<Any>?, pageSize: Int = 10) {
        fastListView?.handleData(list, pageSize)
        onDataLoadedListener?.invoke()
    }

    fun handleError() {
        fastListView?.handleError()
    }

    /** The scope the view model's own jobs run in; cancelled when the view model is cleared. */
    fun scope(): CoroutineScope = viewModelScope
}
