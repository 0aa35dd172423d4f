/*
 * Binds a home-feed card that pages through HomeToolCardDesc entries in a ViewPager2, with an
 * IndicatorView row and a title that follow the selected page. onBindViewHolder builds a new inner
 * adapter on each bind, swaps the page-change callback and stores the item's outer adapter
 * position and page count in binder fields. scroll is meant to be called from outside: it advances
 * the stored page and asks the outer adapter to rebind that position, and the rebind's last step,
 * setting currentItem, moves the pager. The fields belong to the binder, not to a holder, so they
 * describe only the most recently bound item.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope

import android.view.LayoutInflater
import android.view.ViewGroup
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
import plug.app.lib.base.adapter.RvBaseAdapter
import plug.app.lib.base.adapter.RvBaseHolder
import plug.app.lib.base.util.analytics.PayPointHelper

class HomeHoroscopeZWIntroduceBinder : ItemViewBinder<HomeHoroscopeZWIntroduceBinder.IntroduceItem, RvBaseHolder>() {
    /**
     * Page to show on the next bind, written both by scroll and by the page callback when the user
     * swipes, so a rebind keeps the swiped page.
     */
    private var page = 0
    /**
     * Entry count from the last bind, which scroll uses to wrap; it is 0 when the list is null.
     */
    private var pageCount = 0
    /**
     * Position of the last bound item in the outer adapter, the one scroll asks to rebind.
     */
    private var adapterPosition = 0
    /**
     * The callback and the pager it was registered on are kept as a pair so the next bind can
     * unregister it from that same pager, even when the new holder has a different pager.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private var callbackPager: ViewPager2? = null
    override fun onBindViewHolder(holder: RvBaseHolder, item: IntroduceItem) {
        // Collapse the item when there is nothing to show
        val mLayoutParams = if (item.list.isNullOrEmpty()) {
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0
            )
        } else {
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        holder.itemView.layoutParams = mLayoutParams
        val tvTitle = holder.getTextView(R.id.vTvTitle)
        val tvName = holder.getTextView(R.id.vTvName)
        val vp2 = holder.getView(R.id.vVp2) as ViewPager2?
        val indicatorView = holder.getView(R.id.vIndicatorView) as IndicatorView?
        indicatorView?.setColor(
            getColorForResExt(R.color.lj_service_color_eeeeee),
            getColorForResExt(R.color.lj_service_color_e6b476)
        )
        // The dot count matches the list size, and a null list gives zero dots.
        indicatorView?.setTotalCount(item.list?.size ?: 0)
        indicatorView?.setSelectPosition(0)

        // Until the page changes, the title comes from the entry at index 0.
        tvTitle?.text = getListItemExt(item.list,0)?.title

        tvName?.text = getStringForResExt(R.string.lj_service_format_record, item.name)

        // A new inner adapter is attached on every bind, including rebinds from scroll, which is
        // why the stored page is applied again at the end of the bind.
        val adapter = object : RvBaseAdapter<HomeToolCardDesc>(holder.context) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.lj_plug_adpater_tool_card
            }

            override fun convertData(holder: RvBaseHolder?, entity: HomeToolCardDesc, position: Int) {
                holder?.getTextView(R.id.vTvTitle)?.text = entity.question
                holder?.getTextView(R.id.vTvContent)?.text = entity.desc
                // Tapping a card opens its action first and then records the pay point with type
                // 2.
                holder?.itemView.dealClickExt {
                    holder?.context.openToActionExt(entity.action)
                    PayPointHelper.putPayPoint(2, "滚动条_文案_紫微")
                }
            }

        }
        adapter.upData(item.list)
        vp2?.adapter = adapter
        // The callback from the previous bind is removed before a new one is registered. Each callback
        // updates the indicator, the title and the stored page.
        pageChangeCallback?.let { callbackPager?.unregisterOnPageChangeCallback(it) }
        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                indicatorView?.setSelectPosition(position)
                tvTitle?.text = getListItemExt(item.list,position)?.title
                // Storing the swiped position makes the next scroll continue from where the user
                // left off.
                page = position
            }
        }
        vp2?.registerOnPageChangeCallback(callback)
        pageChangeCallback = callback
        callbackPager = vp2
        adapterPosition = holder.adapterPosition
        pageCount = item.list?.size ?: 0
        // Applies the stored page again; the callback is already registered, so a page change here
        // also moves the indicator and the title.
        vp2!!.currentItem = page
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup): RvBaseHolder {
        return RvBaseHolder(
            layoutInflater.inflate(
                R.layout.lj_adapter_home_horoscope_zw_introduce,
                viewGroup,
                false
            )
        )
    }

    // Moves to the next page, wrapping around, and rebinds the item
    fun scroll() {
        page += 1
        // Example: with 3 entries, page 2 becomes 3 and wraps to 0; with an empty list pageCount
        // is 0, so page is always reset to 0.
        if (page >= pageCount) {
            page = 0
        }
        try {
            // Rebinding this position runs onBindViewHolder, whose last step shows the new page;
            // any exception from the call is only printed.
            adapter.notifyItemChanged(adapterPosition)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * toString prints as Item(...) instead of the data class default name.
     */
    data class IntroduceItem(var name: String = "", var list: List<HomeToolCardDesc>? = null) {
        override fun toString(): String = "Item(name=$name, list=$list)"
    }
}
