/*
 * Shows each SystemMessage as a list row and opens that message's push action when the row is
 * clicked. setupViewBinding inflates the row's binding, and onBindViewHolder then fills that
 * binding each time the row is bound to an item.
 */
package oms.mmc.fortunetelling.corelibrary.binder

import app.multitype.BaseBindingAdapter2
import android.content.Context
import android.view.ViewGroup
import app.databinding5.InformationMessageBinding3
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.layoutInflater
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.lib_im.bean.SystemMessage

open class InformationMessageBinder: BaseBindingAdapter2<SystemMessage, InformationMessageBinding3>() {

    override fun onBindViewHolder(
        binding: InformationMessageBinding3?,
        item: SystemMessage,
        holder: BaseViewHolder
    ) {
        // With no binding there is no row view to fill, so the item is skipped.
        binding ?: return

        binding.setData(item) // the setter rebinds a reused row; the binding's public field alone does not

        // The click handler is set again on every bind so that it captures the current item rather
        // than one from an earlier use of this row.
        binding.root.doubleClickExt {
            SuperIntentManage.openPushAction(it.context, item.action, item.actionParam)
        }
    }

    override fun setupViewBinding(
        context: Context,
        parent: ViewGroup
    ): InformationMessageBinding3 {
        // The view is inflated against the parent but not attached, because the list attaches the
        // row itself.
        return InformationMessageBinding3.inflate(parent.layoutInflater, parent, false)
    }
}
