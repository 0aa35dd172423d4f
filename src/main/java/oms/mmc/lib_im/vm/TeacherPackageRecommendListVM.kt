/*
 * Loads a teacher's recommended package list for one tab into LiveData, and sends a chosen package
 * back as a recommendation. initParams stores the user-center id and tab, and the fetch helper
 * receives this view model. Each action launches a UI coroutine with its own exception handler,
 * runs the request through withIOResult, and then checks the result. List loads report through the
 * pull callbacks, while sends show a loading dialog, toast on success and finish the host
 * activity. Gift packages can pass through a price-edit dialog before being sent by
 * sendGiftRecommend.
 */
package oms.mmc.lib_im.vm

import android.view.View
import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.coroutine.dataCheck
import oms.mmc.fortunetelling.baselibrary.coroutine.getData
import oms.mmc.fortunetelling.baselibrary.coroutine.httpCheck
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.lib_im.R
import oms.mmc.lib_im.bean.AdjustPackage
import oms.mmc.lib_im.bean.AskPackage
import oms.mmc.lib_im.bean.ConnectPackage
import oms.mmc.lib_im.bean.CustomizedPackage
import oms.mmc.lib_im.bean.GiftPackage
import oms.mmc.lib_im.bean.LuckyPackage
import oms.mmc.lib_im.bean.RechargePackage
import oms.mmc.lib_im.bean.RecommendPackageListData
import oms.mmc.lib_im.dialog.GiftPriceEditDialog
import oms.mmc.lib_im.tab.PackageRecommendTab

/**
 * 老师套餐推荐
 */
class TeacherPackageRecommendListVM : BaseLoadingVm() {
    var userCenterId: String? = null
    var tab: PackageRecommendTab? = null
    /**
     * Each successful load replaces the whole value with the checked result; nothing is appended
     * here.
     */
    val recommendData = MutableLiveData<RecommendPackageListData<*>?>()

    fun initParams(userCenterId: String?, tab: PackageRecommendTab?) {
        this.userCenterId = userCenterId
        this.tab = tab
    }

    fun loadData(
        isRefresh: Boolean,
        isPull: Boolean
    ) {
        // Any failure in the block, including dataCheck, reaches PullExceptionHandler with the
        // same isRefresh and isPull flags that loading and pullSuccess get.
        doUILaunch(PullExceptionHandler(this, isRefresh, isPull)) {
            loading(isRefresh, isPull)
            val data = withIOResult {
                // The tab picks the list; a null or unknown tab fails with DataCheckException.
                fetchRecommendPackage(this@TeacherPackageRecommendListVM)
            }.getData().dataCheck()
            recommendData.value = data
            pullSuccess(isRefresh, isPull, false)
        }
    }

    /**
     * Keyed by CoroutineExceptionHandler, so putting it in the launch context makes it the handler
     * for that coroutine's uncaught failures.
     */
    private class PullExceptionHandler(
        val entity: TeacherPackageRecommendListVM,
        private val isRefresh: Boolean,
        private val isPull: Boolean
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            entity.pullErrorConsumer(isRefresh, isPull).accept(exception)
        }
    }

    /**
     * Routes failures like GiftSendExceptionHandler does: straight to errorConsumer, with no pull
     * flags.
     */
    private class RecommendSendExceptionHandler(val entity: TeacherPackageRecommendListVM) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            entity.errorConsumer().accept(exception)
        }
    }

    /**
     * 显示价格编辑弹窗
     */
    fun openPriceEditDialog(view: View?, giftPackage: GiftPackage) {
        if (view == null) return
        // A missing or non-numeric price becomes 0, so null or "abc" shows the error toast instead
        // of the dialog, while "128" opens the dialog seeded with 128.
        val originPrice = giftPackage.giftPrice?.toIntOrNull() ?: 0
        if (originPrice == 0) {
            showToastExt("数据异常")
        } else {
            // The callback runs once the dialog returns a result, and the edited price is sent as
            // a string instead of the default null.
            GiftPriceEditDialog.newInstance(originPrice).showNow(view) { _, bundle ->
                val editPrice = GiftPriceEditDialog.getResult(bundle)
                sendGiftRecommend(giftPackage, editPrice.toString())
            }
        }
    }

    /**
     * editPrice goes out as the amount; the default null is used when no edit was made.
     */
    fun sendGiftRecommend(
        payBean: GiftPackage,
        editPrice: String? = null
    ) {
        doUILaunch(GiftSendExceptionHandler(this)) {
            // The dialog is handed this coroutine's own Job, taken from its context.
            showLoadingDialog(coroutineContext[Job])
            withIOResult {
                sendGiftRecommendRequest(editPrice, payBean)
            }.getData().httpCheck()
            // Reached only if httpCheck did not throw; on failure, control leaves the block for
            // GiftSendExceptionHandler.
            dismissLoadingDialog()
            showToastExt(R.string.service_send_success)
            // Finishing the host activity closes the screen after a successful send; with a null
            // appCompatActivity nothing is closed.
            appCompatActivity?.finish()
        }
    }


    private class GiftSendExceptionHandler(val entity: TeacherPackageRecommendListVM) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            entity.errorConsumer().accept(exception)
        }
    }

    /**
     * Takes the id from the known package types and sends it; gift packages go to
     * sendGiftRecommend with no edited price.
     */
    fun sendRecommend(packageData: Any) {
        var packageId: String? = null
        when (packageData) {
            is RechargePackage -> packageId = packageData.id
            is CustomizedPackage -> packageId = packageData.id
            is ConnectPackage -> packageId = packageData.id
            is AdjustPackage -> packageId = packageData.id
            is AskPackage -> packageId = packageData.id
            is GiftPackage -> {
                // The return skips the id-based request below, so a gift is sent only once.
                sendGiftRecommend(packageData)
                return
            }

            is LuckyPackage -> packageId = packageData.id
        }
        // Follows the same success sequence as sendGiftRecommend: loading dialog, IO request,
        // httpCheck, toast, then finish.
        doUILaunch(RecommendSendExceptionHandler(this)) {
            showLoadingDialog(coroutineContext[Job])
            withIOResult {
                // The recommend type sent is the tab's, not the runtime type of packageData.
                sendRecommendPackage(packageId)
            // 异常直接抛出，执行异常处理
            }.getData().httpCheck()
            dismissLoadingDialog()
            showToastExt(R.string.service_send_success)
            appCompatActivity?.finish()
        }
    }
}
