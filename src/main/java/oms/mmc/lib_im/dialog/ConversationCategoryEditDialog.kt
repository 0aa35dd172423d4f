/*
 * Shows a bottom dialog for creating or renaming a conversation category. newInstance puts the
 * optional ConversationCategoryData into the arguments. initViews seeds the view model's
 * editCategory value with its name, or with an empty string when there is none. Confirm hands the
 * original data to viewModel.editCategory, and the data that its callback receives is returned
 * through dismissForResult under DATA for getResult to read. Cancel dismisses with no result.
 * onBindingCreate gives the binding the view model, so the layout reads and writes editCategory.
 */
package oms.mmc.lib_im.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.viewModels
import app.databinding4.DialogConversationCategoryEditBinding
import oms.mmc.centerservice.dialog.BaseBindingDialog
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.lib_im.R
import oms.mmc.lib_im.bean.ConversationCategoryData
import oms.mmc.lib_im.vm.ConversationCategoryVm

/**
 * 会话分类编辑弹窗
 *
 */
class ConversationCategoryEditDialog : BaseBindingDialog<DialogConversationCategoryEditBinding>() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), R.style.DrameVexDialog_Bottom)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog.window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            // The soft keyboard is asked to show as soon as the dialog opens, so the user can type
            // the category name at once.
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
            gravity = Gravity.CENTER_VERTICAL or Gravity.BOTTOM
            dialog.window!!.attributes = this
        }
        // Unlike cancel, an outside tap closes the dialog without producing any result.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    /**
     * viewModels() scopes the view model to this dialog fragment, so a new dialog starts with a
     * fresh editCategory.
     */
    val viewModel by viewModels<ConversationCategoryVm>()

    override fun initViews(binding: DialogConversationCategoryEditBinding) {
        // This is null when newInstance was called without data, which the view model receives as
        // the create case.
        val data = arguments?.getParcelable<ConversationCategoryData>(EXTRA)
        viewModel.editCategory.value = data?.name ?: ""

        binding.vATvCancel.doubleClickExt {
            // dismissAllowingStateLoss avoids an exception if the host has already saved its
            // state.
            dismissAllowingStateLoss()
        }
        binding.vATvConfirm.doubleClickExt {
            viewModel.editCategory(data) {
                dismissForResult(Bundle().apply {
                    putParcelable(DATA, it)
                })
            }
        }
    }

    override fun onBindingCreate(binding: DialogConversationCategoryEditBinding) {
        viewModel.bindDefaultDialog(this, requireActivity())
        binding.vm = viewModel
    }

    companion object {
        private const val EXTRA = "EXTRA"
        private const val DATA = "DATA"

        fun getResult(result: Bundle?): ConversationCategoryData? {
            // This returns null when the bundle is null or has no DATA entry, for example after
            // cancel.
            return result?.getParcelable(DATA)
        }

        fun newInstance(data: ConversationCategoryData? = null): ConversationCategoryEditDialog {
            return ConversationCategoryEditDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA, data)
                }
            }
        }
    }
}
