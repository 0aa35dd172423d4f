/*
 * Shows a tappable list row whose text and icon can take one colour from the item. Its root view
 * gets a handler through doubleClickExt that opens a content dialog built from string resources.
 * The binder's clickAction runs only after that dialog has been dismissed and only if the dialog
 * reports it was checked.
 */
package oms.mmc.liba_power.tool.adapter

import binder.BaseBinder
import app.databinding2.AgainTestBindingBase
import oms.mmc.centerservice.manage.SuperDialogManage
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.liba_power.R
import app.multitype.BaseViewHolder

class ToolAgainTestBinder(val clickAction: (() -> Unit)? = null) : BaseBinder<ToolAgainTestBinder.AgainTestItem, AgainTestBindingBase>() {
    override fun getLayoutId(): Int {
        return R.layout.lj_tool_binder_again_test
    }

    override fun onBindViewHolder(
        binding: AgainTestBindingBase?,
        item: AgainTestItem,
        holder: BaseViewHolder
    ) {
        // With a null textColor, the text and icon keep their layout colours, and only a non-null
        // colour is applied to both.
        val color = item.textColor
        if (color != null) {
            binding?.vATvAgainTest?.setTextColor(color)
            // The view's existing drawable is tinted in place and then set back on the same
            // ImageView.
            binding?.vAIvAgainTest?.drawable?.apply {
                setTint(color)
                binding.vAIvAgainTest.setImageDrawable(this)
            }
        }
        // 获取根布局
        val v = binding?.root ?: return
        v.doubleClickExt {
            var msg = getStringForResExt(R.string.lj_service_again_test_des)
            SuperDialogManage.showContentDialog(
                holder.context,
                msg,
                { isChecked, dialog ->
                    dialog.dismissWith {
                        // When isChecked is false, the dialog just closes without calling
                        // clickAction.
                        if (isChecked) clickAction?.invoke()
                    }
                },
                getStringForResExt(R.string.lj_service_zanbu),
                null,
                false,
                true,
                getStringForResExt(R.string.lj_service_again_test_tip)
            )

        }
    }

    data class AgainTestItem(val textColor: Int? = null)
}
