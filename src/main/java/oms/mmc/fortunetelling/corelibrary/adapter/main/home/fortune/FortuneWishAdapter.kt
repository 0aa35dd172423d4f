/*
 * Recycler adapter for wish entries. Each row shows a masked title and the content unchanged.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune

import android.app.Activity
import adapter.BaseRecyclerAdapter
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.corelibrary.R

class FortuneWishAdapter(activity: Activity?, list: MutableList<FortuneWishAdapter.Item>) : BaseRecyclerAdapter<FortuneWishAdapter.Item>(activity, list) {
    override fun getLayoutId(position: Int): Int {
        return R.layout.lj_adapter_home_fortune_day_wish_item
    }
    override fun convertData(holder: BaseViewHolder?, item: Item?, position: Int) {
        item ?: return
        holder?.getTextView(R.id.vTvTitle)?.text = item.title.maskName()
        holder?.getTextView(R.id.vTvContent)?.text = item.content
    }
    /**
     * Keeps the first character and hides the rest: "A" becomes "A**", "Li" becomes "L**", "Wang"
     * becomes "W*g", and an empty string stays empty.
     */
    private fun String.maskName(): String {
        return when {
            length > 0 -> {
                when {
                    this.length <= 2 -> {
                        this.substring(0, 1) + "**"
                    }
                    else -> {
                        this.substring(0, 1) + "*" + this.substring(this.length - 1, this.length)
                    }
                }
            }
            else -> ""
        }
    }
    data class Item(
            val title: String,
            val content: String
    )
}
