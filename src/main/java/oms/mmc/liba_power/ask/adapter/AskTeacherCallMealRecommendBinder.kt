/*
 * Renders a recommended call-package card whose inner list is bound by a nested binder, with two
 * callbacks passed down from the constructor. The outer binder inflates the card and attaches an
 * ItemAdapter that registers AskTeacherCallMealBinder for CallPackageData, so that binder binds
 * the rows of the inner list. On each bind the outer binder sets the whole CallMealItem on the
 * card, and its call button sends the wrapped recommendation to onToCallClick. Each inner row
 * sends its own package to onMealClick from its pay button.
 */
package oms.mmc.liba_power.ask.adapter

import android.content.Context
import android.view.ViewGroup
import app.multitype.BaseBindingAdapter2
import app.databinding2.LjAskBinderTeacherMealBinding as AskBinderTeacherMealBinding
import app.databinding2.TeacherMealRecommendBinding
import app.multitype.ItemAdapter
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.layoutInflater
import oms.mmc.liba_power.bean.ConnectProductRecommend

class AskTeacherCallMealRecommendBinder(
    private val onToCallClick: (ConnectProductRecommend.ProductRecommend<ConnectProductRecommend.CallPackageData>) -> Unit,
    private val onMealClick: (ConnectProductRecommend.CallPackageData) -> Unit
) : BaseBindingAdapter2<AskTeacherCallMealRecommendBinder.CallMealItem, TeacherMealRecommendBinding>() {

    override fun onBindViewHolder(
        binding: TeacherMealRecommendBinding?,
        item: CallMealItem,
        holder: BaseViewHolder
    ) {
        // A null binding skips the row, so no click listener is set for it.
        binding ?: return
        binding.setItem(item)
        // The listener is set again on every bind, so a recycled holder's button sends the item it
        // is bound to now.
        binding.btnToCall.doubleClickExt {
            onToCallClick(item.data)
        }
    }

    override fun setupViewBinding(context: Context, parent: ViewGroup): TeacherMealRecommendBinding {
        return TeacherMealRecommendBinding.inflate(parent.layoutInflater, parent, false).apply {
            // The inner adapter is created once for each inflated card, not on each bind, so one
            // registration serves every item this holder is later bound to.
            this.adapter = ItemAdapter().apply {
                this.register(ConnectProductRecommend.CallPackageData::class.java, AskTeacherCallMealBinder(onMealClick))
            }
        }
    }

    /**
     * Wrapper whose payload goes unchanged to onToCallClick.
     */
    data class CallMealItem(val data: ConnectProductRecommend.ProductRecommend<ConnectProductRecommend.CallPackageData>)

    class AskTeacherCallMealBinder(private val onMealClick: (ConnectProductRecommend.CallPackageData) -> Unit) :
        BaseBindingAdapter2<ConnectProductRecommend.CallPackageData, AskBinderTeacherMealBinding>() {

        override fun onBindViewHolder(
            binding: AskBinderTeacherMealBinding?,
            item: ConnectProductRecommend.CallPackageData,
            holder: BaseViewHolder
        ) {
            binding ?: return
            binding.data = item
            // A row reports only its own package, not the recommendation around it.
            binding.btnToPay.doubleClickExt {
                onMealClick(item)
            }
        }

        override fun setupViewBinding(
            context: Context,
            parent: ViewGroup
        ): AskBinderTeacherMealBinding {
            return AskBinderTeacherMealBinding.inflate(parent.layoutInflater, parent, false)
        }
    }

}
