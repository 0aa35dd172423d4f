/*
 * Binds a home-feed card that lists HomeToolCardDesc entries in a RecyclerView under a title and a
 * formatted name line. Each bind gives the card zero height when the list is null or empty, fills
 * the header from MineItem and attaches a new inner adapter that holds the list. The binder keeps
 * no state between binds.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.openToActionExt
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.corelibrary.bean.HomeToolCardDesc
import plug.app.lib.base.adapter.RvBaseAdapter
import plug.app.lib.base.adapter.RvBaseHolder
import plug.app.lib.base.util.analytics.PayPointHelper

class HomeHoroscopeZWMineBinder : ItemViewBinder<HomeHoroscopeZWMineBinder.MineItem, RvBaseHolder>() {
    override fun onBindViewHolder(holder: RvBaseHolder, item: MineItem) {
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

        val vTvTitle = holder.getTextView(R.id.vTvTitle)
        val vTvName = holder.getTextView(R.id.vTvName)
        // The view is cast to a nullable type, so a layout without vRv just leaves the list
        // unshown.
        val vRv = holder.getView(R.id.vRv) as RecyclerView?
        vTvTitle?.text = item.title
        // The name is inserted into the lj_service_format_record string resource, the same format
        // the introduce card uses.
        vTvName?.text = getStringForResExt(R.string.lj_service_format_record, item.name)
        // A new adapter is built and attached on every bind, which replaces any list left from an
        // earlier item in a recycled holder.
        val adapter = object : RvBaseAdapter<HomeToolCardDesc>(holder.context) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.lj_plug_adpater_tool_card_2
            }

            override fun convertData(holder: RvBaseHolder?, entity: HomeToolCardDesc, position: Int) {
                // This card shows entity.title, where the introduce card shows entity.question.
                holder?.getTextView(R.id.vTvTitle)?.text = entity.title
                holder?.getTextView(R.id.vTvContent)?.text = entity.desc
                // Here the pay point is recorded with type 2 before the action opens.
                holder?.itemView.dealClickExt {
                    PayPointHelper.putPayPoint(2, "我的紫微斗数")
                    holder?.context.openToActionExt(entity.action)
                }
            }
        }

        // upData gets the list as it is, null included; in that case the card has already been
        // collapsed above.
        adapter.upData(item.list)
        vRv?.adapter = adapter
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup): RvBaseHolder {
        return RvBaseHolder(
            layoutInflater.inflate(
                R.layout.lj_adapter_home_horoscope_zw_mine,
                viewGroup,
                false
            )
        )
    }


    /**
     * Mutable fields with defaults allow an empty item, and toString prints as Item(...) with all
     * three fields.
     */
    data class MineItem(var name: String = "", var title: String = "", var list: List<HomeToolCardDesc>? = null) {
        override fun toString(): String = "Item(name=$name, title=$title, list=$list)"
    }
}
