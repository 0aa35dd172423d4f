/*
 * Binds the "mine" horoscope section, which has a title header, a record line and a list of tool
 * cards. The section collapses when the card list is null or empty. ToolCardAdapter fills each
 * card's title and content text. Taps go through openToolCardAction, which takes the card from the
 * adapter's own list, records a pay point and opens that card's action.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope

import android.view.View
import binder.BaseBinder
import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter
import app.databinding5.HoroscopeMineLayoutBinding
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setVisibleForTextExt
import oms.mmc.fortunetelling.baselibrary.ext.showForLayoutParamsExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.corelibrary.bean.HomeToolCardDesc
import app.multitype.BaseViewHolder

class HoroscopeMineBinder : BaseBinder<HoroscopeMineBinder.HoroscopeMineItem, HoroscopeMineLayoutBinding>() {

    companion object {
        fun openToolCardAction(adapter: ToolCardAdapter, holder: BaseViewHolder, view: View, pos: Int) {
            // The card is read from the adapter's list rather than from a bound item, so a tap
            // resolves against the data that adapter currently holds.
            val item = adapter.list.getListItemExt(pos)
            item?.run {
                EventTracker.PayPointTracker.putPayPoint(2, "我的紫微斗数")
                SuperIntentManage.openToAction(holder.context, action)
            }
        }
    }

    data class HoroscopeMineItem(
            var title: String = "",
            var recordName: String = "",
            var list: List<HomeToolCardDesc>? = null
    )

    override fun getLayoutId(): Int {
        return R.layout.lj_adapter_home_horoscope_zw_mine
    }

    /**
     * Every card uses one layout, whatever the view type is.
     */
    class ToolCardAdapter : BaseItemAdapter<HomeToolCardDesc>() {
        override fun getItemLayoutId(viewType: Int): Int {
            return R.layout.lj_plug_adpater_tool_card_2
        }

        override fun convertData(holder: BaseViewHolder?, entity: HomeToolCardDesc, pos: Int) {
            holder?.getTextView(R.id.vTvTitle)?.text = entity.title
            holder?.getTextView(R.id.vTvContent)?.text = entity.desc
        }

    }

    override fun onBindViewHolder(binding: HoroscopeMineLayoutBinding?, item: HoroscopeMineItem, holder: BaseViewHolder) {
        binding?.root.showForLayoutParamsExt(!item.list.isNullOrEmpty())
        binding?.homeTitleLayout?.root?.setVisibleForTextExt(item.title)
        binding?.homeTitleLayout?.layoutHomeTitleTitleView?.text = item.title
        // The description and its divider are always hidden here; only the title text drives the
        // header.
        binding?.homeTitleLayout?.layoutHomeTitleDescView?.visibleOrGoneExt(false)
        binding?.homeTitleLayout?.layoutHomeTitleLineView?.visibleOrGoneExt(false)
        // recordName is inserted into the format string, so with the default empty name the
        // formatted text is still shown.
        binding?.recordView?.text = getStringForResExt(R.string.lj_service_format_record, item.recordName)

        // Reuses the attached adapter. The listener captures that same adapter, so positions are
        // looked up in the list it displays.
        val adapter = (binding?.recyclerView?.adapter as? ToolCardAdapter) ?: ToolCardAdapter()
        adapter.setAdapterItemOnClickListener { view, pos ->
            openToolCardAction(adapter, holder, view, pos)
        }

        binding?.adapter = adapter
        binding?.list = item.list

    }


}
