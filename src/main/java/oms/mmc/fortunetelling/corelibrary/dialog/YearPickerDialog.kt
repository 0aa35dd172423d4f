/*
 * Lets the user pick a year from a date picker in a bottom sheet and hands the chosen year to the
 * onYearPicker callback given at construction. onCreateView preselects the current year and wires
 * both buttons. Confirm reads the picker's year, invokes the callback and dismisses, while cancel
 * dismisses without calling back. The callback defaults to a no-op, and show adds the dialog with
 * the class's simple name as its tag.
 */
package oms.mmc.fortunetelling.corelibrary.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.databinding5.YearPickerDialogBinding
import java.util.Calendar
import oms.mmc.fortunetelling.corelibrary.R

/**
 * 年份选择弹框
 */
class YearPickerDialog(private val onYearPicker: (year: Int) -> Unit = {}) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // 设置无标题，取消弹窗样式
        val baseDialog = Dialog(requireActivity(), R.style.BottomDialogStyle)
        baseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        baseDialog.window?.decorView?.setPadding(0, 0, 0, 0)
        // The attributes are set to full width, content height and bottom gravity, then assigned
        // back so they apply.
        baseDialog.window?.attributes?.also {
            it.width = WindowManager.LayoutParams.MATCH_PARENT
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.gravity = Gravity.BOTTOM
            baseDialog.window!!.attributes = it
        }
        return baseDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        val dataBinding = YearPickerDialogBinding.inflate(layoutInflater)
        dataBinding.datePicker.setDateOpts(983040L)
        val calendar = Calendar.getInstance()
        // Starts at the current year with month and day fixed at 1; only the year is read back on
        // confirm, so those two values do not reach the callback.
        dataBinding.datePicker.updateDate(calendar.get(Calendar.YEAR), 1, 1)
        dataBinding.btnCancel.setOnClickListener { onCancelClick() }
        dataBinding.btnConfirm.setOnClickListener { onConfirmClick(dataBinding) }
        return dataBinding.root
    }

    fun show(fragmentManager: FragmentManager) {
        // Callers pass only a FragmentManager; the tag comes from the class name.
        super.show(fragmentManager, YearPickerDialog::class.java.simpleName)
    }

    private fun onCancelClick() {
        this.dismiss()
    }

    private fun onConfirmClick(dataBinding: YearPickerDialogBinding) {
        // The callback runs before dismiss, while the picker still holds the chosen year.
        onYearPicker.invoke(dataBinding.datePicker.year)
        this.dismiss()
    }
}
