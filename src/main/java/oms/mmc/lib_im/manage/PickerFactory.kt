/*
 * Builds preconfigured wheel pickers. One is a single-column options picker that returns the
 * chosen list item. The other is a date-only time picker builder bounded between 1 January 1949
 * and the moment it is built. The single picker's confirm and cancel buttons reach the finished
 * picker through a shared reference that is filled after build(). The date builder is returned
 * unbuilt, so it can be finished with createDatePicker.
 */
package oms.mmc.lib_im.manage

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.bigkoo.pickerview.view.OptionsPickerView
import kotlin.jvm.internal.Ref
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.lib_im.R
import oms.mmc.util.DebouncedClickListener
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import java.util.Calendar
import java.util.Date

/**
 * @Description: 创建Picker数据
 */
object PickerFactory {

    /**
     * 创建单个Picker
     */
    fun <T> createSinglePicker(
        context: Context,
        list: List<T>,
        selectedPosition: Int = 0,
        title: String? = null,
        callback: (T) -> Unit
    ): OptionsPickerView<T> {
        // 布局回调在 build() 期间执行，按钮点击时才读取已创建的 picker
        val pickerView = Ref.ObjectRef<OptionsPickerView<T>?>()
        // options1 is the selected row index, and since only the first column is used, it indexes
        // list directly.
        val builder = OptionsPickerBuilder(context) { options1, _, _, _ ->
            callback(list[options1])
        }

        builder.apply {
            setContentTextSize(20)
            setTextColorCenter(Color.BLACK) // 设置选中项文字颜色
            setBgColor(Color.TRANSPARENT)
            setDividerColor(Color.TRANSPARENT)
            setTitleColor(R.color.lj_service_color_333333.getColorForResExt())
            setLineSpacingMultiplier(2.5f) // 设置两横线之间的间隔倍数
            setItemVisibleCount(5) // 设置条目显示个数
            setSelectOptions(selectedPosition) // 设置选中项下表
            setLayoutRes(R.layout.teacher_picker_single) { v ->
                v?.findViewById<TextView>(R.id.tvTitle)?.text = title
                v?.findViewById<AppCompatTextView>(R.id.btnConfirm)?.setOnClickListener(SinglePickerConfirmListener(pickerView))
                v?.findViewById<AppCompatTextView>(R.id.btnCancel)?.setOnClickListener(SinglePickerCancelListener(pickerView))
            }
            setOutSideCancelable(true)
        }

        // The reference is set right after building, before any click can occur. Back-key
        // cancelling and the data are applied to the built view rather than to the builder.
        val picker = builder.build<T>()
        pickerView.element = picker
        picker!!.setKeyBackCancelable(true)
        picker.setPicker(list)
        return picker
    }

    /**
     * Confirm reports the selection through returnData, which triggers the builder callback, and
     * then closes the dialog.
     */
    class SinglePickerConfirmListener(private val pickerView: Ref.ObjectRef<out OptionsPickerView<*>?>) : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            pickerView.element?.returnData()
            pickerView.element?.dismiss()
        }
    }

    /**
     * Cancel closes the dialog without reporting any selection.
     */
    class SinglePickerCancelListener(private val pickerView: Ref.ObjectRef<out OptionsPickerView<*>?>) : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            pickerView.element?.dismiss()
        }


    }


    /**
     * A null date is dropped, so chooseCallback only ever receives a real Date.
     */
    private fun onDateChosen(
        chooseCallback: (Date) -> Unit,
        date: Date?,
        v: View?
    ) {
        date?.let { chooseCallback(it) }
    }

    /**
     * 默认时间选择器
     */
    fun getDefaultDatePickerBuilder(
        context: Context,
        selDate: Calendar? = Calendar.getInstance(),
        chooseCallback: (Date) -> Unit
    ): TimePickerBuilder {
        // Calendar months start at 0, so this is 1949-01-01 00:00:00; milliseconds are not cleared
        // and keep the current time's value.
        val minDate =
            Calendar.getInstance().apply {
                set(1949, 0, 1, 0, 0, 0)
            }
        // The upper bound is the current moment, so future dates cannot be picked.
        val maxDate =
            Calendar.getInstance()
        val builder = TimePickerBuilder(context) { date, v ->
            onDateChosen(chooseCallback, date, v)
        }
        builder.apply {
            // Only the year, month and day wheels are shown; hour, minute and second are hidden.
            setType(booleanArrayOf(true, true, true, false, false, false))
            setDate(selDate)
            setRangDate(minDate, maxDate)
            isCenterLabel(false)
            setContentTextSize(20)
            setTextColorCenter(Color.BLACK) // 设置选中项文字颜色
            setBgColor(Color.TRANSPARENT)
            setDividerColor(Color.TRANSPARENT)
            setTitleColor(R.color.lj_service_color_e6b476.getColorForResExt())
            setLineSpacingMultiplier(2.5f) // 设置两横线之间的间隔倍数
            setItemVisibleCount(5) // 设置条目显示个数
            isDialog(false)
            setOutSideCancelable(true)
        }
        return builder
    }

}
