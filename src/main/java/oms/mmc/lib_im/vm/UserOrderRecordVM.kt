/*
 * Loads one user's order records for a single order tab and keeps them in a list that the UI can
 * observe. It also lets a teacher confirm a service from a dialog. Callers first pass the user id
 * and tab to initParams, then call loadData, which picks one of five loaders by the tab's type.
 * Each loader follows the same steps: launch on the UI side, signal loading, fetch on IO, then
 * hand the result to a tab-specific success callback or to a shared pull error consumer,
 * forwarding the same two refresh flags. The confirm flow goes from showServiceConfirmDialog to
 * sendServiceConfirm, which runs its request under a loading dialog.
 */
package oms.mmc.lib_im.vm

import android.view.View
import androidx.lifecycle.MutableLiveData
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckError
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckSuccess
import oms.mmc.fortunetelling.baselibrary.coroutine.responseConsumer
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.lib_im.R
import oms.mmc.lib_im.bean.UserGraphicsRecord
import oms.mmc.lib_im.dialog.MessageDialog
import oms.mmc.lib_im.tab.OrderTab

class UserOrderRecordVM : BaseLoadingVm() {
    var userId : String? = null
    /**
     * Both fields stay null until initParams runs, so initParams must be called before loadData.
     */
    var orderTab : OrderTab? = null

    /**
     * Elements are typed as Any, so the list is not tied to one record class.
     */
    val itemListData = MutableLiveData<MutableList<Any>>()

    /**
     * 通过这个方法传送进来一些参数
     */
    fun initParams(userId : String?, tab: OrderTab?){
        this.userId = userId
        this.orderTab = tab
    }

    fun loadData(isRefresh: Boolean, isByPullRefresh: Boolean) {
        // Dispatches on the subtype of orderTab. A null tab, or any subtype not listed, falls into
        // the empty else branch: no request is made and no loading is signalled.
        when(orderTab) {
            is OrderTab.Connect -> loadConnectRecord(isRefresh, isByPullRefresh)
            is OrderTab.Graphics -> loadGraphicsRecord(isRefresh, isByPullRefresh)
            is OrderTab.Adjust -> loadAdjustRecord(isRefresh, isByPullRefresh)
            is OrderTab.Lucky -> loadLuckRecord(isRefresh, isByPullRefresh)
            is OrderTab.Gift -> loadGiftRecord(isRefresh, isByPullRefresh)
            else ->{
                //TODO ... 暂时没有这个类型的订单记录
            }
        }
    }

    /**
     * 调价的订单记录
     */
    fun loadAdjustRecord(isRefresh: Boolean, isByPullRefresh: Boolean) {
        doUILaunch {
            // Runs before the IO block, with the same two flags that are later given to the
            // success callback and the error consumer.
            loading(isRefresh, isByPullRefresh)
            withIOResult {
                // Only isRefresh reaches the request. isByPullRefresh is used only by loading and
                // the result handlers.
                loadAdjustRecordBlock(isRefresh)
            }.onCheckSuccess(
                responseConsumer(
                    LoadAdjustRecordCallback(isRefresh, this@UserOrderRecordVM, isByPullRefresh)
                )
            ).onCheckError(
                pullErrorConsumer(isRefresh, isByPullRefresh)
            )
        }
    }

    /**
     * 联听的订单记录
     */
    fun loadConnectRecord(isRefresh: Boolean, isByPullRefresh: Boolean) {
        doUILaunch {
            loading(isRefresh, isByPullRefresh)
            withIOResult {
                // The loader is built with this view model and the refresh flag, then invoked at
                // once as a function.
                ConnectRecordLoader(this@UserOrderRecordVM, isRefresh)()
            }.onCheckSuccess(
                responseConsumer(
                    ConnectRecordCallback(isRefresh, this@UserOrderRecordVM, isByPullRefresh)
                )
            ).onCheckError(
                pullErrorConsumer(isRefresh, isByPullRefresh)
            )
        }
    }

    /**
     * 赠送的订单记录
     */
    fun loadGiftRecord(isRefresh: Boolean, isByPullRefresh: Boolean) {
        doUILaunch {
            loading(isRefresh, isByPullRefresh)
            withIOResult {
                GiftRecordLoader(this@UserOrderRecordVM, isRefresh)()
            }.onCheckSuccess(
                responseConsumer(
                    GiftRecordCallback(isRefresh, this@UserOrderRecordVM, isByPullRefresh)
                )
            ).onCheckError(
                pullErrorConsumer(isRefresh, isByPullRefresh)
            )
        }
    }

    /**
     * 图文的订单记录
     */
    fun loadGraphicsRecord(isRefresh: Boolean, isByPullRefresh: Boolean) {
        doUILaunch {
            loading(isRefresh, isByPullRefresh)
            withIOResult {
                loadGraphicsRecordPage(isRefresh)
            }.onCheckSuccess(
                responseConsumer(
                    GraphicsRecordCallback(isRefresh, this@UserOrderRecordVM, isByPullRefresh)
                )
            ).onCheckError(
                pullErrorConsumer(isRefresh, isByPullRefresh)
            )
        }
    }

    /**
     * 锦囊的订单记录
     */
    fun loadLuckRecord(isRefresh: Boolean, isByPullRefresh: Boolean) {
        // Follows the same flow as the other loaders, except that its callback takes the view
        // model before isRefresh.
        doUILaunch {
            loading(isRefresh, isByPullRefresh)
            withIOResult {
                loadLuckRecordPage(isRefresh)
            }.onCheckSuccess(
                responseConsumer(
                    LoadLuckRecordCallback(this@UserOrderRecordVM, isRefresh, isByPullRefresh)
                )
            ).onCheckError(
                pullErrorConsumer(isRefresh, isByPullRefresh)
            )
        }
    }



    /**
     * 老师端确认服务
     */
    fun sendServiceConfirm(data: UserGraphicsRecord) {
        // Unlike the list loaders, this makes no loading(...) call; the launched job is passed to
        // showLoadingDialog instead.
        showLoadingDialog(doUILaunchX {
            // The error handler is chained through a safe call, so it is skipped when
            // onCheckSuccess yields null. Errors go to errorConsumer rather than
            // pullErrorConsumer, since this is not a paged load.
            withIOResult {
                sendServiceConfirmRequest(data)
            }.onCheckSuccess(
                ServiceConfirmErrorConsumer(this@UserOrderRecordVM)
            )?.onCheckError(
                errorConsumer()
            )
        })
    }


    /**
     * 显示确认服务的弹窗
     */
    fun showServiceConfirmDialog(v: View, data: UserGraphicsRecord) {
        // sendServiceConfirm is called only from the confirm click handler, with the record passed
        // in here. showNow is given the view v.
        MessageDialog()
            .setDialogTitle(R.string.teacher_order_dialog_service_confirm_title.getStringForResExt())
            .setMessage(R.string.teacher_order_dialog_service_confirm_message.getStringForResExt())
            .setOnConfirmClick(R.string.dramevex_confirm.getStringForResExt()) {
                sendServiceConfirm(data)
            }.showNow(v)
    }
}
