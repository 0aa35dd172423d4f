/*
 * Gathers a phone number, a year and a verification code, checks that each is non-empty, and
 * passes them to CalraVioOrderOtherVm to request and check the code. The view model's dialogState
 * drives the loading indicator, which the fragment only observes. A clear button is shown only
 * while the phone field has text.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.order

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import app.databinding5.OrderOtherBinding
import oms.mmc.centerservice.util.SupportWebLauncher
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.corelibrary.dialog.YearPickerDialog
import oms.mmc.fortunetelling.corelibrary.vm.CalraVioOrderOtherVm
import oms.mmc.centerservice.status.LoadingState

class CalraVioOrderOtherFragment : BaseSuperFastFragment<OrderOtherBinding>() {
    private val viewModel by viewModels<CalraVioOrderOtherVm>()
    override fun initView() {
        // Observed with viewLifecycleOwner, so updates follow the view's lifetime rather than the
        // fragment's.
        viewModel.dialogState.observe(viewLifecycleOwner) { status ->
            if (status.isShow) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        viewBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Visibility is recomputed from the field on every edit, so emptying it through
            // btnClear also hides the button.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewBinding.btnClear.visibility =
                    if (viewBinding.etPhone.text.isEmpty()) View.GONE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        viewBinding.btnClear.doubleClickExt {
            viewBinding.etPhone.text.clear()
        }
        viewBinding.etYear.doubleClickExt {
            // The picker's result is stored as its toString() text, which the search step reads
            // back as a string.
            val dialog = YearPickerDialog {
                viewBinding.etYear.setText(it.toString())
            }
            dialog.show(childFragmentManager)
        }
        viewBinding.btnGetCode.doubleClickExt {
            val phone = viewBinding.etPhone.text.toString()
            if (phone.isEmpty()) {
                // An empty phone shows the field's own hint as the toast, so the hint text also
                // serves as the error prompt.
                viewBinding.etPhone.hint.toString().showToastExt()
                return@doubleClickExt
            }
            viewModel.getVerifyCode(viewBinding.btnGetCode, phone)
        }
        // Fields are checked in the order phone, year, code, and only the first empty one is
        // reported; with phone and code both empty, only the phone hint appears.
        viewBinding.btnSearch.doubleClickExt {
            val phone = viewBinding.etPhone.text.toString()
            if (phone.isEmpty()) {
                viewBinding.etPhone.hint.toString().showToastExt()
                return@doubleClickExt
            }
            val year = viewBinding.etYear.text.toString()
            if (year.isEmpty()) {
                viewBinding.etYear.hint.toString().showToastExt()
                return@doubleClickExt
            }
            val code = viewBinding.etCode.text.toString()
            if (code.isEmpty()) {
                viewBinding.etCode.hint.toString().showToastExt()
                return@doubleClickExt
            }
            viewModel.checkVerify(requireContext(), phone, code, year)
        }
        viewBinding.btnService.doubleClickExt {
            SupportWebLauncher.goQiYuWeb(it.context)
        }
    }


    /**
     * The base class gets its viewBinding from this call.
     */
    override fun setupViewBinding(): OrderOtherBinding {
        return OrderOtherBinding.inflate(layoutInflater)
    }
}
