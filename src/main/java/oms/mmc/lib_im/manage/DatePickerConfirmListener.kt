/*
 * On a debounced confirm click, this first passes the current selection to the picker's result
 * callback through returnData and then dismisses the picker. Both steps are skipped while the
 * reference is empty.
 */
package oms.mmc.lib_im.manage

import android.view.View
import com.bigkoo.pickerview.view.TimePickerView
import kotlin.jvm.internal.Ref
import oms.mmc.util.DebouncedClickListener

/**
 * @Description: 时间picker的回调
 */
class DatePickerConfirmListener(private val picker: Ref.ObjectRef<TimePickerView?>) : DebouncedClickListener() {
    override fun onDebouncedClick(v: View?) {
        picker.element?.returnData()
        picker.element?.dismiss()
    }
}
