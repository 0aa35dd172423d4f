/*
 * Binds a group row that holds a nested RecyclerView of the user's props. Each bind either feeds
 * the list to the BuddhaPropShopUserAdapter already on that view or creates and installs a new
 * one. It then registers child listeners for the icon and the use button. onChildClick maps the
 * clicked view id to a callback code and finds the prop by position.
 */
package oms.mmc.fortunetelling.pray.qifutai.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.BuddhaPropShopUserBinding
import app.multitype.BaseViewHolder as BindingViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaPropNormalBean
import oms.mmc.dramevex.plug.R
import app.multitype.BaseBindingAdapter2

/**
 * 佛像商店，道具使用适配器
 */
class BuddhaPropUserGroupBinder(val clickCallback: (Int, BuddhaPropNormalBean) -> Unit) :
    BaseBindingAdapter2<BuddhaPropUserGroupBinder.Item, BuddhaPropShopUserBinding>() {

    data class Item(val propList: List<BuddhaPropNormalBean>?)

    override fun onBindViewHolder(
        binding: BuddhaPropShopUserBinding?,
        item: Item,
        holder: BindingViewHolder
    ) {
        /**
         * A null or empty list hides the nested list, but the adapter below is still updated with
         * it.
         */
        binding?.vRvUser?.visibility = if (item.propList.isNullOrEmpty()) View.GONE else View.VISIBLE
        /**
         * Reusing the adapter already attached to a recycled view keeps one nested adapter per row
         * instead of replacing it on every bind.
         */
        if (binding?.vRvUser?.adapter is BuddhaPropShopUserAdapter) {
            (binding.vRvUser.adapter as BuddhaPropShopUserAdapter).upData(item.propList)
        } else {
            val adapter = BuddhaPropShopUserAdapter()
            adapter.upData(item.propList, false)
            binding?.vRvUser?.adapter = adapter
        }

        (binding?.vRvUser?.adapter as? BuddhaPropShopUserAdapter)?.setNeedListenerChildId({ view, position ->
            onChildClick(binding, this, view, position)
        }, *intArrayOf(R.id.vACIVIcon, R.id.vACTVUse)) // 监听图标与使用按钮点击
    }

    private fun onChildClick(
        binding: BuddhaPropShopUserBinding?,
        binder: BuddhaPropUserGroupBinder,
        view: View?,
        position: Int
    ) {
        // The prop is read from the adapter's current list at click time, not captured at bind
        // time. An icon tap sends code 2 and the use button sends code 1. A position the list
        // lookup cannot resolve sends nothing.
        when (view?.id) {
            R.id.vACIVIcon -> {
                (binding?.vRvUser?.adapter as? BuddhaPropShopUserAdapter)?.list.getListItemExt(position)?.let {
                    binder.clickCallback.invoke(2, it)
                }
            }
            R.id.vACTVUse -> {
                (binding?.vRvUser?.adapter as? BuddhaPropShopUserAdapter)?.list.getListItemExt(position)?.let {
                    binder.clickCallback.invoke(1, it)
                }
            }
        }
    }

    override fun setupViewBinding(context: Context, parent: ViewGroup): BuddhaPropShopUserBinding {
        return BuddhaPropShopUserBinding.inflate(LayoutInflater.from(context), parent, false)
    }
}
