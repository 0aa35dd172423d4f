/*
 * Binds a list item to a status view set up for empty, error and login states. On each bind it
 * sets the row's visibility from loadType, passes the item's messages, images, colour and retry
 * flags to the view, selects the state by loadType and attaches the three constructor callbacks as
 * click handlers.
 */
package oms.mmc.centerservice.widget.binder

import binder.BaseBinder
import binding.LoadingNormalBinding
import app.multitype.BaseViewHolder
import oms.mmc.centerservice.R
import oms.mmc.fortunetelling.baselibrary.ext.showForLayoutParamsExt

/**
 * Every callback is optional; a null one makes its click do nothing.
 */
class ServiceBinderLoadingNormalBinding constructor(
    private val onRetryClick: (() -> Unit)? = null,
    private val onEmptyClick: (() -> Unit)? = null,
    private val onLoginClick: (() -> Unit)? = null,
) : BaseBinder<ServiceBinderLoadingNormalBinding.LoadingItem, LoadingNormalBinding>() {

    override fun getLayoutId() = R.layout.lj_service_binder_loading_normal

    override fun onBindViewHolder(binding: LoadingNormalBinding?, item: LoadingItem, holder: BaseViewHolder) {
        // The item is hidden while loadType is 1
        holder.itemView.showForLayoutParamsExt(item.loadType != 1)
        // All settings go through on every bind, nulls included, and a null binding skips
        // configuration, state and listeners alike.
        binding?.vBaseLoadView?.configShow(
            item.bgResId,
            item.msgColor,
            item.emptyDefaultMsg,
            item.emptyDefaultRetryMsg,
            item.emptyIsHideRetry,
            item.emptyDefaultImgResId,
            item.errorDefaultMsg,
            item.errorDefaultRetryMsg,
            item.errorIsHideRetry,
            item.errorDefaultImgResId,
            item.loginDefaultMsg,
            item.loginDefaultRetryMsg,
            item.loginIsHideRetry,
            item.loginDefaultImgResId,
        )
        binding?.vBaseLoadView?.showType(item.loadType, null)
        // Listeners are replaced on each bind: the first slot forwards to onEmptyClick, the second
        // to onRetryClick, the third to onLoginClick.
        binding?.vBaseLoadView?.setClickErrorOrRetryListener({
            onEmptyClick?.invoke()
        }, {
            onRetryClick?.invoke()
        }, {
            onLoginClick?.invoke()
        })
    }

    /**
     * Only loadType is required; the three retry-hiding flags default to true and every other
     * setting to null.
     */
    data class LoadingItem(
        var loadType: Int,
        var bgResId: Int? = null,
        var msgColor: Int? = null,
        var emptyDefaultMsg: String? = null,
        var emptyDefaultRetryMsg: String? = null,
        var emptyIsHideRetry: Boolean? = true,
        var emptyDefaultImgResId: Int? = null,
        var errorDefaultMsg: String? = null,
        var errorDefaultRetryMsg: String? = null,
        var errorIsHideRetry: Boolean? = true,
        var errorDefaultImgResId: Int? = null,
        var loginDefaultMsg: String? = null,
        var loginDefaultRetryMsg: String? = null,
        var loginIsHideRetry: Boolean? = true,
        var loginDefaultImgResId: Int? = null,
    )
}
