/*
 * A bottom dialog for entering a gift price, which must be a positive integer no larger than the
 * price passed to newInstance. newInstance stores that maximum in the arguments under "EXTRA", and
 * initViews reads it back. initViews then limits the input length to the maximum's digit count and
 * binds the edit text to PriceEditVm.editPriceData through data binding. On confirm the text is
 * checked, and if it passes it is returned in a Bundle under "DATA" through setFragmentResult,
 * where the receiver reads it with getResult.
 */
package oms.mmc.lib_im.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import oms.mmc.centerservice.dialog.BaseBindingDialog
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.lib_im.R
import app.databinding4.TeacherDialogGiftPriceEditBinding

/**
 * Description:礼物金额修改弹窗
 */
class GiftPriceEditDialog : BaseBindingDialog<TeacherDialogGiftPriceEditBinding>() {

    companion object {
        fun newInstance(giftPrice: Int): GiftPriceEditDialog {
            return GiftPriceEditDialog().apply {
                this.arguments = Bundle().apply {
                    putInt("EXTRA", giftPrice)
                }
            }
        }

        /**
         * Returns the text as entered rather than an Int, so the receiver parses it itself.
         */
        fun getResult(bundle: Bundle): String? {
           return  bundle.getString("DATA")
        }
    }

    private val vm by viewModels<PriceEditVm>()
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), R.style.DrameVexDialog_Bottom)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog.window?.attributes?.let {
            it.width = WindowManager.LayoutParams.MATCH_PARENT
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Keeps the soft keyboard visible as soon as the dialog appears.
            it.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
            it.gravity = Gravity.BOTTOM
            dialog.window!!.attributes = it
        }
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun initViews(binding: TeacherDialogGiftPriceEditBinding) {
        vm.bindDefaultDialog(this,requireActivity())
        // Missing arguments give 0, and getInt also yields 0 when the key is absent.
        val giftPrice = arguments?.getInt("EXTRA") ?: 0

        binding.vm = vm
        // The filter caps the digit count, not the value: for a maximum of 500, three digits are
        // allowed, so 999 can be typed and is rejected later by the range check.
        binding.etPrice.filters = arrayOf(InputFilter.LengthFilter(giftPrice.toString().length))
        binding.btnConfirm.doubleClickExt {
            // Empty, non-numeric or Int-overflowing text becomes 0 and is rejected by the
            // non-positive check below.
            val price = vm.editPriceData.value?.toIntOrNull()?:0
            if(price <= 0){
                showToastExt(R.string.teacher_dialog_price_edit_hint)
                return@doubleClickExt
            }
            if(price > giftPrice){
                showToastExt(getStringForResExt(R.string.teacher_dialog_price_edit_price_error,giftPrice.toString()))
                return@doubleClickExt
            }
            val data = Bundle()
            // The raw text is sent, not price, so an entry of "050" is returned as "050" even
            // though it was validated as 50.
            data.putString("DATA",vm.editPriceData.value)
            setFragmentResult(data)
        }
    }



    class PriceEditVm : BaseLoadingVm(){
        val editPriceData = MutableLiveData<String>()
    }

}
