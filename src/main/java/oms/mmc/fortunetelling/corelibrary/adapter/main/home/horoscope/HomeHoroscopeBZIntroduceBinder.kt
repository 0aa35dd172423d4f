/*
 * Binds a home-screen card that pages through HomeToolCardDesc entries in a ViewPager2, with an
 * indicator and a title that follow the selected page. Each bind does three things: it builds a
 * fresh inner adapter, swaps the page callback stored in the pager's tag, and moves the pager to
 * currentPage. scroll() advances currentPage with wraparound and asks the outer adapter to rebind
 * the row, so repeated calls to scroll() are what turn the pages. The row position and page count
 * that scroll() relies on come from the latest bind.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.drakeet.multitype.ItemViewBinder

import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.openToActionExt
import oms.mmc.fortunetelling.baselibrary.widget.IndicatorView
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.corelibrary.bean.HomeToolCardDesc

import oms.mmc.fortunetelling.baselibrary.adapter.BaseRecyclerAdapter
import app.multitype.BaseViewHolder
import shared.core.lib.base.stat.pay.PayPointHelper

class HomeHoroscopeBZIntroduceBinder : ItemViewBinder<HomeHoroscopeBZIntroduceBinder.Item, BaseViewHolder>() {
    data class Item(
        var name: String = "",
        var list: List<HomeToolCardDesc>? = null
    )

    /**
     * Held by the binder rather than by each holder: this is the page shown on the next bind, and
     * only scroll() advances it.
     */
    private var currentPage = 0
    private var pageCount = 0
    /**
     * Overwritten by every bind, so scroll() rebinds only the row that was bound most recently.
     */
    private var adapterPosition = 0
    override fun onBindViewHolder(holder: BaseViewHolder, item: Item) {
        // A null or empty list collapses the row to zero height; here -1 is MATCH_PARENT and -2 is
        // WRAP_CONTENT.
        holder.itemView.layoutParams = if (item.list.isNullOrEmpty()) {
            ViewGroup.LayoutParams(-1, 0)
        } else {
            ViewGroup.LayoutParams(-1, -2)
        }

        val vTvTitle = holder.getTextView(R.id.vTvTitle)
        val vTvName = holder.getTextView(R.id.vTvName)
        val vVp2 = holder.getView<ViewPager2>(R.id.vVp2)
        val vIndicatorView = holder.getView<IndicatorView>(R.id.vIndicatorView)

        vIndicatorView?.setColor(getColorForResExt(R.color.lj_service_color_eeeeee), getColorForResExt(R.color.lj_service_color_e6b476))
        vIndicatorView?.totalCount = item.list?.size ?: 0
        vIndicatorView?.selectPosition = 0
        // The title starts from entry 0 to match the indicator reset above, and PageChangeListener
        // updates both when later pages are selected.
        vTvTitle?.text = item.list.getListItemExt(0)?.title
        vTvName?.text = getStringForResExt(R.string.lj_service_format_record, item.name)

        val adapter = object : BaseRecyclerAdapter<HomeToolCardDesc>(holder.context) {
            override fun getLayoutId(position: Int): Int {
                return R.layout.lj_plug_adpater_tool_card
            }

            override fun convertData(holder: BaseViewHolder?, entity: HomeToolCardDesc, position: Int) {
                holder?.getTextView(R.id.vTvTitle)?.text = entity.question
                holder?.getTextView(R.id.vTvContent)?.text = entity.desc
                // Tapping a card records a pay point first and then opens that card's action.
                holder?.itemView.dealClickExt {
                    PayPointHelper.putPayPoint(2, "\u6eda\u52a8\u6761_\u6587\u6848_\u516b\u5b57")
                    holder?.context.openToActionExt(entity.action)
                }
            }
        }
        adapter.upData(item.list)

        vVp2?.adapter = adapter
        // Each bind replaces the callback left by the previous bind on the same pager, so only the
        // current item updates the indicator and title.
        (vVp2?.getTag(R.id.vVp2) as? PageChangeListener)?.let { vVp2?.unregisterOnPageChangeCallback(it) }
        val pageChangeListener = PageChangeListener(
            vIndicatorView,
            vTvTitle,
            item
        )
        vVp2?.setTag(R.id.vVp2, pageChangeListener)
        vVp2?.registerOnPageChangeCallback(pageChangeListener)
        adapterPosition = holder.adapterPosition
        pageCount = item.list?.size ?: 0
        // Reaching this line through notifyItemChanged in scroll() is how a new page gets shown.
        vVp2.currentItem = currentPage
    }

    /**
     * Keeps the indicator and title in step with the pager for one bound Item; it is stored in the
     * pager tag so the next bind can unregister it.
     */
    class PageChangeListener(
        private val indicatorView: IndicatorView?,
        private val textView: TextView?,
        private val item: Item
    ) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            indicatorView?.selectPosition = position
            textView?.text = item.list.getListItemExt(position)?.title
        }
    }

    fun scroll() {
        currentPage++
        if (currentPage >= pageCount) {
            currentPage = 0
        }
        // Exceptions from the notify call are printed and ignored, so currentPage has still
        // advanced.
        try {
            adapter.notifyItemChanged(adapterPosition)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onCreateViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup): BaseViewHolder {
        val itemView = layoutInflater.inflate(R.layout.lj_adapter_home_horoscope_bz_introduce, viewGroup, false)
        return BaseViewHolder(itemView)
    }
}
