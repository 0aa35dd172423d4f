/*
 * Lets a user look up an order by typing its code. A text watcher shows the clear button only
 * while the field holds text. Search sends a non-empty code to the fragment-scoped view model,
 * whose dialogState shows and hides the loading indicator. Two more buttons open a guide dialog
 * about finding the code and a support web page.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.order

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.databinding5.OrderNumberFragmentBinding
import oms.mmc.centerservice.util.SupportWebLauncher
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.corelibrary.dialog.OrderCodeFindGuideDialog
import oms.mmc.fortunetelling.corelibrary.vm.CalraVioOrderNumberVm

class CalraVioOrderNumberFragment : BaseSuperFastFragment<OrderNumberFragmentBinding>() {

    /**
     * viewModels scopes this to the fragment, so search state is not shared with the sibling order
     * pages.
     */
    private val numberVm by viewModels<CalraVioOrderNumberVm>()

    override fun setupViewBinding() = OrderNumberFragmentBinding.inflate(layoutInflater)

    override fun initView() {
        numberVm.dialogState.observe(viewLifecycleOwner) {
            if (it.isShow) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        viewBinding.etOrderCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the field instead of s, so after the text is emptied, for example by the
                // clear button, the button hides again.
                viewBinding.btnClear.isVisible = viewBinding.etOrderCode.text.isNotEmpty()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        viewBinding.btnClear.doubleClickExt {
            // Clearing fires the watcher's onTextChanged, which then hides this button.
            viewBinding.etOrderCode.text.clear()
        }

        viewBinding.btnSearch.doubleClickExt {
            val code = viewBinding.etOrderCode.text.toString()
            // Only an exactly empty string is stopped, and its hint is shown as a toast instead. A
            // code made only of spaces is still sent to searchOrder.
            if (code.isEmpty()) {
                viewBinding.etOrderCode.hint.toString().showToastExt()
                return@doubleClickExt
            } else {
                numberVm.searchOrder(it.context, code)
            }
        }

        viewBinding.btnProblem.doubleClickExt {
            // The dialog is shown on childFragmentManager and tagged with this class's simple
            // name.
            OrderCodeFindGuideDialog().show(childFragmentManager, javaClass.simpleName)
        }

        viewBinding.btnService.doubleClickExt {
            SupportWebLauncher.goQiYuWeb(it.context)
        }
    }
}
