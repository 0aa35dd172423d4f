/*
 * Binds the love-test header by setting one fixed background image and spreading the first seven
 * entries of the item's list across seven separate binding variables.
 */
package oms.mmc.liba_power.tool.adapter

import app.databinding2.LoveTestItemsBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.liba_power.R
import oms.mmc.liba_power.tool.bean.LoveTestBeanItem
import binder.BaseBinder

class LoveTestTitleBinder : BaseBinder<LoveTestTitleBinder.LoveTestTitleItem, LoveTestItemsBinding>() {
    data class LoveTestTitleItem(
        val list: List<LoveTestBeanItem>?
    )

    override fun getLayoutId(): Int = R.layout.lj_tool_binder_love_test_title

    override fun onBindViewHolder(
        binding: LoveTestItemsBinding?,
        item: LoveTestTitleItem,
        holder: BaseViewHolder
    ) {
        // The background address is a constant, so every header shows the same image whatever the
        // item holds.
        binding?.setBgUrl("https://img.example/image/0ecd7c83d3a329-624x566.png")
        // Index 0 goes to bean1, and so on up to index 6 for bean7. Any entries past the seventh
        // are never bound.
        binding?.setBean1(item.list.getListItemExt(0))
        binding?.setBean2(item.list.getListItemExt(1))
        binding?.setBean3(item.list.getListItemExt(2))
        binding?.setBean4(item.list.getListItemExt(3))
        binding?.setBean5(item.list.getListItemExt(4))
        binding?.setBean6(item.list.getListItemExt(5))
        binding?.setBean7(item.list.getListItemExt(6))
    }
}
