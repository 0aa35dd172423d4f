/*
 * Holds the state of a teacher income screen: the chosen report range, separate month and day
 * calendars, the fetched income data and a fixed list of menu entries. The type and date pickers
 * write their choice into this LiveData and then call loadIncomeReport, which reads it back,
 * requests the report from PlusNetManager on the IO side and publishes the result to incomeData.
 * The type starts as AllType and is only replaced by picker choices, so the non-null assertions on
 * it hold. startOrderListUi separately maps a tag string to an order tab.
 */
package oms.mmc.lib_im.vm

import androidx.lifecycle.viewModelScope
import android.view.View
import androidx.core.util.Consumer
import androidx.lifecycle.MutableLiveData
import java.util.Calendar
import kotlinx.coroutines.cancelChildren
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.coroutine.dataConsumer
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckError
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckSuccess
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.R
import oms.mmc.lib_im.activity.OrdersActivity
import oms.mmc.lib_im.bean.IncomeData
import oms.mmc.lib_im.bean.MenuBean
import oms.mmc.lib_im.manage.PickerFactory as DatePickerHelper
import oms.mmc.lib_im.manage.createDatePicker
import oms.mmc.lib_im.tab.OrderTab

class TeacherIncomeVm : BaseLoadingVm() {
    // Income report range: the type key is sent to the server, the text is shown in the picker
    sealed class IncomeType(val type: String, val text: String) {
        /**
         * Returns the localized label instead of the default object name.
         */
        override fun toString(): String = text

        object AllType : IncomeType("all", getStringForResExt(R.string.teacher_income_type_all))
        object MonthType : IncomeType("month", getStringForResExt(R.string.teacher_income_type_month))
        object DayType : IncomeType("day", getStringForResExt(R.string.teacher_income_type_day))
    }

    /**
     * The order of this list fixes the indices that showTypeDialog uses to preselect an option.
     */
    val typeOptions: List<IncomeType> by lazy {
        mutableListOf<IncomeType>(
                IncomeType.AllType,
                IncomeType.MonthType,
                IncomeType.DayType
        )
    }

    /**
     * Six entries, each pairing a string resource with a drawable resource.
     */
    val menuList = MutableLiveData<List<MenuBean>>(
            mutableListOf(
                    MenuBean(R.string.teacher_income_menu_msg, R.drawable.teacher_income_menu_msg),
                    MenuBean(R.string.teacher_income_menu_fast_reply, R.drawable.teacher_income_menu_fast_reply),
                    MenuBean(R.string.teacher_income_menu_evaluate, R.drawable.teacher_income_menu_evaluate),
                    MenuBean(R.string.teacher_income_menu_intro, R.drawable.teacher_income_menu_intro),
                    MenuBean(R.string.teacher_income_menu_fans, R.drawable.teacher_income_menu_fans),
                    MenuBean(R.string.teacher_income_menu_setting, R.drawable.teacher_income_menu_setting)
            )
    )

    /**
     * Null while no report has arrived; a non-pull reload resets it to null before fetching.
     */
    val incomeData = MutableLiveData<IncomeData?>(null)

    /**
     * Both calendars stay unset until a picker assigns them; loadIncomeReport then falls back to
     * the current time.
     */
    val monthDate = MutableLiveData<Calendar>()
    val dayDate = MutableLiveData<Calendar>()
    val type = MutableLiveData<IncomeType>(IncomeType.AllType)

    /**
     * Null values are shown as "-".
     */
    fun getIncome(value: String?): String {
        return value ?: "-"
    }

    /**
     * Compares against the raw server key "month", not against an IncomeType object.
     */
    fun isMonthData(value: String?): Boolean {
        return value == IncomeType.MonthType.type
    }

    fun showTypeDialog(view: View) {
        // indexOf gives -1 for a value not in the list, and max clamps that to 0 so AllType is
        // preselected.
        val selectedIndex = Math.max(0, typeOptions.indexOf(type.value))
        DatePickerHelper.createSinglePicker(view.context, typeOptions, selectedIndex, getStringForResExt(R.string.teacher_picker_income_type_title)) {
            // Picking the already active type neither stores it again nor reloads.
            if (type.value != it) {
                type.value = it
                when (it) {
                    IncomeType.MonthType -> {
                        // Seeds the calendar with the current time on the first switch, so a later
                        // date dialog opens with a value.
                        monthDate.value = monthDate.value ?: Calendar.getInstance()
                    }
                    IncomeType.DayType -> {
                        dayDate.value = dayDate.value ?: Calendar.getInstance()
                    }
                    else -> {}
                }
                loadIncomeReport(it)
            }
        }.show()
    }

    fun showDateDialog(view: View) {
        // Captured once, so the callback writes to the calendar of the type that was active when
        // the dialog opened.
        val tempType = type.value!!
        val tempDate = when (tempType) {
            IncomeType.MonthType -> monthDate.value
            else -> dayDate.value
        }

        // For AllType this passes dayDate, which may still be unset.
        val dialog = DatePickerHelper.getDefaultDatePickerBuilder(view.context, tempDate) {
            val calendar = Calendar.getInstance()
            // Each pick builds a new Calendar from the returned Date rather than mutating the
            // stored one.
            calendar.timeInMillis = it.time
            when (tempType) {
                IncomeType.MonthType -> {
                    monthDate.value = calendar
                }
                else -> {
                    dayDate.value = calendar
                }
            }
            // Reloads as a normal load, so old data is cleared and the loading dialog shows.
            loadIncomeReport(tempType, false)
        }
        // Month mode picks only year and month, day mode adds the day
        when (tempType) {
            IncomeType.MonthType -> {
                dialog.setType(booleanArrayOf(true, true, false, false, false, false))
            }
            else -> {
                dialog.setType(booleanArrayOf(true, true, true, false, false, false))
            }
        }

        dialog.createDatePicker(getStringForResExt(R.string.teacher_picker_date_title)).show()
    }

    /**
     * isPull marks a pull-to-refresh: existing data stays, no loading dialog appears, and errors
     * go to the pull error handler.
     */
    fun loadIncomeReport(loadType: IncomeType = type.value!!, isPull: Boolean = false) {
        val tempCalendar = when (loadType) {
            // For example, MonthType with monthDate unset requests the current month; AllType
            // always sends the current time.
            IncomeType.MonthType -> monthDate.value ?: Calendar.getInstance()
            IncomeType.DayType -> dayDate.value ?: Calendar.getInstance()
            else -> Calendar.getInstance()
        }
        if (!isPull) {
            incomeData.value = null
        }

        // Drop any report request that is still running
        viewModelScope.coroutineContext.cancelChildren()
        doUILaunchX(
                {
                    if (!isPull) showLoadingDialog()
                    withIOResult {
                        // Sends the type key such as "day" together with the chosen calendar.
                        PlusNetManager.incomeReport(loadType.type, tempCalendar)
                    }.let { result ->
                        onCheckSuccess(result, dataConsumer<IncomeData> {
                            // Dismisses the dialog only in the case where it was shown.
                            if (!isPull) dismissLoadingDialog()
                            incomeData.value = it
                            pullSuccess(true, isPull, false)
                        })
                    }?.let { error ->
                        onCheckError(error, Consumer<Throwable> { e ->
                            if (!isPull) {
                                // A normal load reports through the general error consumer; a pull
                                // reports through pullErrorConsumer.
                                errorConsumer().accept(e)
                            } else {
                                pullErrorConsumer(true, true).accept(e)
                            }
                        })
                    }
                })
    }

    fun startOrderListUi(view: View, tag: String?) {
        // A null tag, or one matching none of the cases, opens nothing.
        tag?.let {
            when (it) {
                "call" -> OrdersActivity.startUI(view.context, OrderTab.CallPackage)
                "gift" -> OrdersActivity.startUI(view.context, OrderTab.Gift)
                "adjust" -> OrdersActivity.startUI(view.context, OrderTab.Adjust)
                "connect" -> OrdersActivity.startUI(view.context, OrderTab.Connect)
                "graphics" -> OrdersActivity.startUI(view.context, OrderTab.Graphics)
                "lucky" -> OrdersActivity.startUI(view.context, OrderTab.Lucky)
                "quick" -> OrdersActivity.startUI(view.context, OrderTab.Quick)
            }
        }
    }

}
