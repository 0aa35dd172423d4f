/*
 * Backs an order list for one tab. It keeps the chosen date, the chosen order type and the loaded
 * rows in LiveData for the UI to observe. initParams must run first: it stores the tab, builds
 * that tab's type options and selects the first one. Picking a date or a type stores the new value
 * and reloads the list from the start through loadOrderList, which runs OrderDataLoader on the IO
 * side and merges the rows into orderList. Uncaught load errors go to PullErrorHandler, which
 * hands them back to this view model's pull error consumer.
 */
package oms.mmc.lib_im.vm

import android.view.View

import androidx.lifecycle.MutableLiveData

import java.util.Calendar

import kotlin.math.max

import kotlinx.coroutines.CoroutineExceptionHandler

import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.coroutine.getData
import oms.mmc.fortunetelling.baselibrary.coroutine.httpCheck
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckError
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckSuccess
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.lib_im.R
import oms.mmc.lib_im.bean.AskOrderItem
import oms.mmc.lib_im.bean.PickerTypeData
import oms.mmc.lib_im.dialog.MessageDialog
import oms.mmc.lib_im.manage.PickerFactory
import oms.mmc.lib_im.manage.createDatePicker
import oms.mmc.lib_im.tab.OrderTab

class OrdersVm : BaseLoadingVm() {

    val dateData = MutableLiveData<Calendar>(Calendar.getInstance())
    val orderTypeData = MutableLiveData<PickerTypeData>()
    val topTipsData = MutableLiveData<String>()
    val orderList = MutableLiveData<MutableList<Any>>()

    /**
     * Null until initParams runs, and also null when the tab matches none of the four handled
     * tabs. In that case showTypeDialog opens nothing.
     */
    var pickerTypes: List<PickerTypeData>? = null

    internal var orderTab: OrderTab? = null

    fun initParams(orderTab: OrderTab?) {
        this.orderTab = orderTab

        // Each branch puts "all" with code "0" first. One code can have different labels on
        // different tabs: "1" means pay on Connect but settlement on Quick. Only the Graphics
        // branch also sets topTipsData.
        pickerTypes = if (orderTab == OrderTab.Connect) mutableListOf(
            PickerTypeData(getStringForResExt(R.string.teacher_picker_order_option_all), "0"),
            PickerTypeData(getStringForResExt(R.string.teacher_picker_order_option_pay), "1"),
            PickerTypeData(getStringForResExt(R.string.teacher_picker_order_option_connect_error), "2"),
            PickerTypeData(getStringForResExt(R.string.teacher_picker_order_option_free), "3")
        ) else if (orderTab == OrderTab.Graphics) {
            topTipsData.value = getStringForResExt(R.string.teacher_order_graphics_tips)
            mutableListOf(
                PickerTypeData(getStringForResExt(R.string.teacher_picker_order_option_all), "0"),
                PickerTypeData(getStringForResExt(R.string.teacher_picker_order_option_valid), "5"),
                PickerTypeData(getStringForResExt(R.string.teacher_picker_order_option_finish), "6"),
                PickerTypeData(getStringForResExt(R.string.teacher_picker_order_option_service), "9")
            )
        } else if (orderTab == OrderTab.CallPackage) mutableListOf(
            PickerTypeData(getStringForResExt(R.string.teacher_picker_order_option_all), "0"),
            PickerTypeData(getStringForResExt(R.string.teacher_picker_order_option_valid), "5"),
            PickerTypeData(getStringForResExt(R.string.teacher_picker_order_option_finish), "6"),
            PickerTypeData(getStringForResExt(R.string.teacher_picker_order_option_expired), "7")
        ) else if (orderTab == OrderTab.Quick) mutableListOf(
            PickerTypeData(getStringForResExt(R.string.teacher_picker_order_option_all), "0"),
            PickerTypeData(getStringForResExt(R.string.teacher_picker_order_option_settlement), "1"),
            PickerTypeData(getStringForResExt(R.string.teacher_picker_order_option_un_settlement), "8"),
            PickerTypeData(getStringForResExt(R.string.teacher_picker_order_option_refund), "4")
        ) else null

        // Selects the first option, which is the "all" entry, or null when there are no options.
        orderTypeData.value = pickerTypes?.getOrNull(0)
    }

    /**
     * When isRefresh is true, loading starts again and the list is emptied; otherwise the new rows
     * are appended to the current ones.
     */
    fun loadOrderList(isRefresh: Boolean, isPull: Boolean) {
        doUILaunch(PullErrorHandler(CoroutineExceptionHandler.Key, this, isRefresh, isPull)) {
            loading(isRefresh, isPull)
            val result = withIOResult {
                OrderDataLoader(this@OrdersVm, isRefresh).load()
            }
            val response = result.getData().httpCheck()
            val listData = response?.orderList

            val orderListLiveData = orderList
            // The same list is cleared in place and then assigned back, so the LiveData still
            // emits although its reference does not change. A null list value is replaced with a
            // new list, and null rows are dropped.
            if (isRefresh) {
                orderListLiveData.value?.clear()
            }
            orderListLiveData.value = (orderListLiveData.value ?: mutableListOf()).apply {
                listData?.let {
                    addAll(listData.filterNotNull())
                }
            }

            // More rows are reported only when a full page came back. For example, if
            // defaultPageSize is 20, then 20 rows give true, while 19 rows or a null response give
            // false.
            pullSuccess(isRefresh, isPull, response?.orderList?.size == defaultPageSize)
        }
    }

    fun sendServiceConfirm(item: AskOrderItem) {
        showLoadingDialog(doUILaunchX({
            val result = withIOResult {
                postServiceConfirm(item)
            }
            // A success is handed to ToastConsumer. The value this call returns, when it is not
            // null, is passed on to errorConsumer.
            val error = result.onCheckSuccess(ToastConsumer(this@OrdersVm))
            error?.onCheckError(errorConsumer())
        }))
    }

    fun showDateDialog(v: View) {
        val pvTime = PickerFactory.getDefaultDatePickerBuilder(v.context, dateData.value) {
            // The picked time goes into a new Calendar, so observers receive a new object. The
            // list then reloads from the start.
            dateData.value = Calendar.getInstance().apply {
                timeInMillis = it.time
            }
            loadOrderList(true, false)
        }.setType(booleanArrayOf(true, true, false, false, false, false))
            .createDatePicker(getStringForResExt(R.string.teacher_picker_date_title))

        pvTime.show()
    }

    fun showServiceConfirmDialog(v: View, data: AskOrderItem) {
        MessageDialog()
            .setDialogTitle(getStringForResExt(R.string.teacher_order_dialog_service_confirm_title))
            .setMessage(getStringForResExt(R.string.teacher_order_dialog_service_confirm_message))
            .setOnConfirmClick(getStringForResExt(R.string.dramevex_confirm)) {
                // Runs only when the dialog's confirm button is tapped.
                sendServiceConfirm(data)
            }.showNow(v)
    }

    fun showTypeDialog(v: View) {
        // With no options, no picker is shown.
        val types = pickerTypes ?: return
        val pvOption =
            PickerFactory.createSinglePicker(
                v.context,
                types,
                max(0, types.indexOf(orderTypeData.value)),
                getStringForResExt(R.string.teacher_picker_order_title)
            ) {
                orderTypeData.value = it
                loadOrderList(true, false)
            }
        pvOption.show()
    }
}
