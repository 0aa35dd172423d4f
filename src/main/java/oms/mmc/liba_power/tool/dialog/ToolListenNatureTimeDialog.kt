/*
 * A bottom popup lets the user pick a listening duration in minutes, shows the clock time when it
 * ends, and passes the choice to setCallback. onCreate turns minuteList into checkable items,
 * wires row clicks and the openView toggle, and then syncs the view with the starting value. Each
 * choice closes the popup first, then updates the checked row, the end time and the icon.
 * selectedMinutes holds the current choice and is rewritten by updateTimeView.
 */
package oms.mmc.liba_power.tool.dialog

import android.content.Context
import app.databinding2.ListenNatureTimeDialogBinding
import decoration.SpacingDecoration as SpaceItemDecoration
import app.multitype.ItemAdapter
import oms.mmc.fastdialog.core.RBottomPopupView
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.liba_power.R
import oms.mmc.liba_power.tool.adapter.ToolListenNatureTimeBinder
import oms.mmc.liba_power.tool.adapter.ToolListenNatureTimeBinder.NatureTimeItem

/**
 * 倾听自然时长弹窗
 */
class ToolListenNatureTimeDialog(
    context: Context, var selectedMinutes: Int,
    private val minuteList: List<Int>?,
    private val setCallback: ((Int) -> Unit),
) :
    RBottomPopupView<ListenNatureTimeDialogBinding>(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.tool_dialog_listen_nature_time
    }

    override fun onCreate() {
        super.onCreate()
        val list = arrayListOf<NatureTimeItem>()
        // Labels are the minutes as text; an item starts checked when it equals selectedMinutes. A
        // null minuteList gives an empty list.
        minuteList?.forEachIndexed { _, value ->
            list.add(NatureTimeItem(value.toString(), selectedMinutes == value))
        }

        val adapter = ItemAdapter()
        adapter.register(NatureTimeItem::class.java, ToolListenNatureTimeBinder {
            dismissWith {
                // A null or non-numeric label becomes 0, which means off.
                val minute = it?.min?.toIntOrNull() ?: 0
                updateCheckedItem(minute)
                updateTimeView(minute)
                setCallback.invoke(minute)
            }
        })

        // Toggles the timer: off when it is on, otherwise the first listed duration
        viewBinding.openView.doubleClickExt {
            dismissWith {
                // For example, 15 gives 0 (off); 0 with a list of [10, 20] gives 10; an empty list
                // gives 0.
                val defaultMinute = if (selectedMinutes > 0) {
                    0
                } else {
                    list.getListItemExt(0)?.min?.toIntOrNull() ?: 0
                }
                updateCheckedItem(defaultMinute)
                updateTimeView(defaultMinute)
                setCallback.invoke(defaultMinute)
            }
        }

        adapter.swapData(list)


        viewBinding.timeRecyclerView.addItemDecoration(
            SpaceItemDecoration().setSizeDp(
                20f, 20f
            )
        )
        // The adapter must be attached before the calls below, because updateCheckedItem reads it
        // back from the recycler view.
        viewBinding.timeRecyclerView.adapter = adapter

        updateCheckedItem(selectedMinutes)
        updateTimeView(selectedMinutes)
    }

    fun updateCheckedItem(minute: Int) {
        (viewBinding.timeRecyclerView.adapter as? ItemAdapter?)?.let {
            it.items.forEachIndexed { _, any ->
                (any as? NatureTimeItem)?.run {
                    isCheck = min?.toIntOrNull() == minute
                }
            }
            // All rows are refreshed, since any row's check state may have changed.
            viewBinding.timeRecyclerView.adapter?.notifyItemRangeChanged(0, it.itemCount)
        }
    }

    fun updateTimeView(minute: Int) {
        selectedMinutes = minute
        // For 30 minutes, the end time is now plus 1800 seconds, converted to milliseconds.
        viewBinding.timeView.text = if (selectedMinutes <= 0) "00:00" else SuperDateManage.longToStr(
            (SuperDateManage.getNowTimeInSeconds() + minute * 60) * 1000,
            SuperDateManage.DATE_FORMAT_TYPE_19
        )
        viewBinding.openView.setImageResource(if (selectedMinutes <= 0) R.drawable.service_icon_check_nor else R.drawable.service_icon_check_sel)
    }

}
