/*
 * Binds a born-content row and keeps its background image spinning. The binder holds one animator
 * per background view in a map that every bind shares. When a recycled row is bound again, its
 * running spin is looked up and cancelled before a new one starts.
 */
package oms.mmc.liba_power.tool.adapter

import android.animation.Animator
import android.view.View
import java.util.WeakHashMap
import app.databinding2.ItemToolBornContentBinding
import app.multitype.BaseViewHolder
import oms.mmc.centerservice.manage.AnimManage
import oms.mmc.liba_power.R
import oms.mmc.liba_power.bean.ToolBornBean
import binder.BaseBinder

class BornContentBinder : BaseBinder<BornContentBinder.BornItem, ItemToolBornContentBinding>() {
    data class BornItem(
        val bean: ToolBornBean?
    ) {
        override fun toString(): String = "Item(bean=$bean)"
    }

    /**
     * Weak keys let an entry drop once its view is no longer referenced anywhere else. This map is
     * the only record of which animator belongs to which view.
     */
    private val bgAnimators = WeakHashMap<View, Animator>()

    override fun getLayoutId(): Int = R.layout.lj_tool_binder_born_content

    override fun onBindViewHolder(
        binding: ItemToolBornContentBinding?,
        item: BornItem,
        holder: BaseViewHolder
    ) {
        // The whole BornItem wrapper is passed, not its bean field, so the layout reads the bean
        // through the item.
        binding?.setBean(item)

        binding?.let {
            // One full turn, 0 to 360 degrees, every 10000 ms, repeated by the -1 argument; on each
            // bind the view's previous animator is cancelled and a new one is started.
            bgAnimators[it.imgBgView]?.cancel()
            val anim = AnimManage.doObjectAnimatorOfFloat(
                it.imgBgView,
                View.ROTATION,
                10000,
                0f,
                360f,
                0,
                -1,
                1
            )
            anim.start()
            // Stored after starting so that the next bind of this view finds it; without the
            // cancel before it, rebinding would stack another rotation on the same view.
            bgAnimators[it.imgBgView] = anim
        }
    }
}
