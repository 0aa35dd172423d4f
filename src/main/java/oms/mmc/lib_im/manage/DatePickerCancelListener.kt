/*
 * Dismisses the shared time picker on a debounced cancel click, and does nothing while the
 * reference is still empty.
 */
package oms.mmc.lib_im.manage

import android.view.View
import com.bigkoo.pickerview.view.TimePickerView
import kotlin.jvm.internal.Ref
import oms.mmc.util.DebouncedClickListener

class DatePickerCancelListener(private val picker: Ref.ObjectRef<TimePickerView?>) : DebouncedClickListener() {
    override fun onDebouncedClick(v: View?) {
        picker.element?.dismiss()
    }
}
