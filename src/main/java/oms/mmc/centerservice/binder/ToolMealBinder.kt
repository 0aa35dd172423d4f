/*
 * Shows one meal entry in a list. It binds the meal, flags it as the first meal when hasMeal is
 * false, and opens the meal's web URL after a login check when the row is tapped. Each inflated
 * view gets its own label adapter. That adapter renders strings through LabelStyleBinder at a
 * fixed 19 dp height, and a FlexboxLayoutManager wraps the labels onto new rows.
 */
package oms.mmc.centerservice.binder

import app.multitype.BaseViewHolder
import app.multitype.ItemAdapter
import app.multitype.ViewBindingItemBinder
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.flexbox.FlexboxLayoutManager
import binding.ToolDetailMealBinding
import oms.mmc.centerservice.bean.AnchorMeal
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.ext.getDp

/**
 * 套餐
 */
class ToolMealBinder : ViewBindingItemBinder<ToolMealBinder.Item, ToolDetailMealBinding>() {

    data class Item(val hasMeal: Boolean, val meal: AnchorMeal)

    override fun onBindViewHolder(
        binding: ToolDetailMealBinding?,
        item: Item,
        holder: BaseViewHolder
    ) {
        binding ?: return
        binding.setData(item.meal)
        /**
         * The first-meal flag is the inverse of hasMeal.
         */
        binding.setIsFirstMeal(!item.hasMeal)
        binding.root.doubleClickExt {
            val webUrl = item.meal.webUrl
            // A null or empty URL makes the tap do nothing.
            if (!webUrl.isNullOrEmpty()) {
                LoginManage.checkGoLoginTip(it.context) {
                    SuperIntentManage.openUrl(it.context, webUrl)
                }
            }
        }
    }

    override fun setupViewBinding(
        context: Context,
        parent: ViewGroup
    ): ToolDetailMealBinding {
        val binding = ToolDetailMealBinding.inflate(LayoutInflater.from(context), parent, false)
        // 设置Label标签
        binding.labelAdapter = ItemAdapter().apply {
            // With height and the default minHeight both at 19 dp, every label has the same fixed
            // height.
            register(String::class.java, LabelStyleBinder(height = 19.getDp()))
        }
        binding.rvLabel.layoutManager = FlexboxLayoutManager(context)
        return binding
    }
}
