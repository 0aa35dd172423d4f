/*
 * Binds a status item to a shared loading view in a list. It switches the view between its empty,
 * content and loading states, optionally recolours the background, and forwards the view's two
 * click actions to the constructor callbacks.
 */
package oms.mmc.centerservice.widget.binder

import app.multitype.BaseViewHolder
import binder.BaseBinder
import binding.LoadingNormalBinding
import oms.mmc.centerservice.R

class LoadingNormalBinder(val errorCallback: () -> Unit, val emptyCallback: () -> Unit) : BaseBinder<LoadingNormalBinder.Item, LoadingNormalBinding>() {

    data class Item(
            val status: Int,
            val errorTitle: String? = null,
            val loadingTitle: String? = null,
            val emptyTitle: String? = null,
            val isHideRetryBtn: Boolean = false,
            val bgColor: Int? = null,
    )

    override fun getLayoutId(): Int = R.layout.lj_service_binder_loading_normal

    override fun onBindViewHolder(binding: LoadingNormalBinding?, item: Item, holder: BaseViewHolder) {
        // -1、0：显示空布局；1：显示内容；2：显示加载中
        when (item.status) {
            -1, 0 -> binding?.vBaseLoadView?.showEmpty(item.emptyTitle)
            1 -> binding?.vBaseLoadView?.showContent()
            // Any status other than -1, 0, 1 or 2 matches no branch, so the view keeps whatever
            // state it last showed.
            2 -> binding?.vBaseLoadView?.showLoading(item.loadingTitle)
        }
        // The background is changed only when the item carries a colour.
        item.bgColor?.let { binding?.vFl?.setBackgroundColor(it) }
        // The first listener argument runs emptyCallback and the second runs errorCallback, so
        // swapping them would route the clicks to the wrong handler.
        binding?.vBaseLoadView?.setClickErrorOrRetryListener({
            emptyCallback()
        }, {
            errorCallback()
        })
    }

}
