/*
 * Shows a recommended ask package with its name, a description split into main text and trailing
 * note, and a price. A send button hands the package to the callback. The description splits at
 * the full-width bracket "（", and the closing "）" is removed from the second part.
 */
package oms.mmc.lib_im.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.multitype.BaseBindingAdapter2
import app.databinding4.ImBinderTeacherRecommendPackageBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.priceRemove0Ext
import oms.mmc.lib_im.bean.AskPackage

class TeacherRecommendPackageBinder(
    private val sendCallback: (AskPackage) -> Unit
) : BaseBindingAdapter2<AskPackage, ImBinderTeacherRecommendPackageBinding>() {

    override fun onBindViewHolder(
        binding: ImBinderTeacherRecommendPackageBinding?,
        item: AskPackage,
        holder: BaseViewHolder
    ) {
        binding?.run {
            titleView.text = item.name

            // For example "基础解答（限一次）" splits into ["基础解答", "限一次）"]. The content then shows "基础解答"
            // and the end text shows "限一次". A null description leaves contents null.
            val contents = item.description?.split("（")

            contentView.text = contents.getListItemExt(0)
            endTextView.text = contents.getListItemExt(1)?.replace("）", "")
            // The yuan sign is prepended to the amount as formatted by priceRemove0Ext.
            priceView.text = "¥" + item.amount.priceRemove0Ext()

            sendBtn.doubleClickExt {
                item?.let {
                    sendCallback.invoke(it)
                }
            }
        }
    }

    override fun setupViewBinding(
        context: Context,
        parent: ViewGroup
    ): ImBinderTeacherRecommendPackageBinding {
        // The binding is inflated without attaching to the parent; the list attaches the view
        // itself.
        return ImBinderTeacherRecommendPackageBinding.inflate(LayoutInflater.from(context), parent, false)
    }
}
