/*
 * Renders an ad block as a title area above a nested RecyclerView of AdContentModel items. Each
 * bind runs the base title binding first. It then sets the list's side margins, replaces its item
 * decorations, and gives it a fresh layout manager and adapter. Subclasses choose the layout
 * manager, the decoration and the content width passed to each content binder.
 */
package oms.mmc.bcpage.viewbinder

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.layoutparams.LayoutHooks
import app.multitype.BaseViewHolder
import app.multitype.ItemAdapter
import util.DensityUtils.getDp
import oms.mmc.bcpage.R
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel

abstract class AdBlockRecyclerViewBinder(
    var activity: FragmentActivity,
    config: BCPageConfig
) : BaseAdBlockTitleViewBinder(activity, config) {

    override fun getLayoutId(): Int {
        return R.layout.item_ad_block
    }

    /**
     * Width handed to every AdBlockContentViewBinder this class registers. It is full width unless
     * a subclass overrides it.
     */
    open fun getContentWidth(): Int {
        return RecyclerView.LayoutParams.MATCH_PARENT
    }

    abstract fun setupLayoutManager(): RecyclerView.LayoutManager

    abstract fun setupItemDecoration(item: AdBlockModel): RecyclerView.ItemDecoration

    open fun registerAdContentBinder(adapter: ItemAdapter, item: AdBlockModel) {
        adapter.register(AdContentModel::class.java, AdBlockContentViewBinder(mActivity, config, item, getContentWidth()))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: AdBlockModel) {
        super.onBindViewHolder(holder, item)

        val vAdBlockRv = holder.getView<RecyclerView>(R.id.vAdBlockRv)

        // 设置左右间距
        if (vAdBlockRv.layoutParams != null && vAdBlockRv.layoutParams is LinearLayout.LayoutParams) {
            (vAdBlockRv.layoutParams as LinearLayout.LayoutParams).leftMargin = getDp(item.left)
            (vAdBlockRv.layoutParams as LinearLayout.LayoutParams).rightMargin = getDp(item.right)
        }

        // 移除已有的装饰后重新添加
        if (vAdBlockRv.itemDecorationCount == 0) {
            vAdBlockRv.addItemDecoration(setupItemDecoration(item))
        } else {
            val count = vAdBlockRv.itemDecorationCount
            for (i in 0 until count) {
                // The loop always removes index 0 because the remaining decorations shift down
                // after each removal, so with two decorations two passes empty the list. Clearing
                // them first keeps decorations from a recycled view's earlier bind from stacking
                // up.
                vAdBlockRv.removeItemDecorationAt(0)
            }
            vAdBlockRv.addItemDecoration(setupItemDecoration(item))
        }
        vAdBlockRv.layoutManager = setupLayoutManager()
        // A new adapter is built on every bind, so its content binder holds this item's model; a
        // null adList leaves the adapter empty.
        val adapter = ItemAdapter()
        registerAdContentBinder(adapter, item)
        vAdBlockRv.adapter = adapter
        item.adList?.let {
            adapter.swapData(it)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        LayoutHooks.beforeGenerateLayoutParams?.onGenerateLayoutParams(mActivity, true)
        return super.onCreateViewHolder(context, parent)
    }

}
