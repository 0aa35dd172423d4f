/*
 * Builds a time picker with a transparent background from a custom layout, and wires its title and
 * its confirm and cancel buttons to one shared picker reference. The button listeners are created
 * while that reference is still empty, and they read it only when clicked.
 */
package oms.mmc.lib_im.manage

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.bigkoo.pickerview.view.TimePickerView
import kotlin.jvm.internal.Ref
import oms.mmc.lib_im.R
import com.bigkoo.pickerview.builder.TimePickerBuilder

fun bindDatePickerLayout(title: String?, timePicker: Ref.ObjectRef<TimePickerView?>, v: View?) {
    v?.findViewById<TextView>(R.id.tvTitle)?.text = title
    v?.findViewById<AppCompatTextView>(R.id.btnConfirm)?.setOnClickListener(DatePickerConfirmListener(timePicker))
    v?.findViewById<AppCompatTextView>(R.id.btnCancel)?.setOnClickListener(DatePickerCancelListener(timePicker))
}

fun TimePickerBuilder.createDatePicker(title: String?): TimePickerView {
    val timePicker = Ref.ObjectRef<TimePickerView?>()
    setBgColor(Color.TRANSPARENT)
    setLayoutRes(R.layout.teacher_picker_date) {
        bindDatePickerLayout(title, timePicker, it)
    }
    // The reference is filled only after build() returns, which lets the already-attached button
    // listeners reach the finished picker.
    return build().also { timePicker.element = it }
}
