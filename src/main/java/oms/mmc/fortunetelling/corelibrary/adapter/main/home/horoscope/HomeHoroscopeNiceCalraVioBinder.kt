/*
 * Binds a home-screen row that shows a list of ad content entries under a title header, with a
 * "more" button below. Each bind builds a new HomeHoroscopeAdBinder. Its click handler takes the
 * tapped entry from that binder's own list, records two tracking events, and opens the entry by
 * its contentType and content. The header's title, description and divider each show according to
 * whether their text is set. The "more" button logs an event and switches the main activity to tab
 * 1.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope

import app.databinding5.HoroscopeNiceBinding
import app.multitype.BaseViewHolder
import binder.BaseBinder
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.setVisibleForTextExt
import oms.mmc.fortunetelling.baselibrary.ext.showForLayoutParamsExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.corelibrary.activity.newest.SuperMainActivity
import oms.mmc.repository.dto.model.AdContentModel

class HomeHoroscopeNiceCalraVioBinder :
    BaseBinder<HomeHoroscopeNiceCalraVioBinder.Item, HoroscopeNiceBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.lj_adapter_home_horoscope_nice_ce_suan
    }

    override fun onBindViewHolder(
        binding: HoroscopeNiceBinding?,
        item: Item,
        holder: BaseViewHolder
    ) {
        // The whole row is shown only when bean has at least one entry, so a null or empty list
        // hides it.
        binding?.root.showForLayoutParamsExt(item.bean.isNullOrEmpty().not())
        // A new adapter is created on every bind, so the click listener always reads the list of
        // the adapter bound to this row.
        val adapter = HomeHoroscopeAdBinder().apply {
            setAdapterItemOnClickListener { view, position ->
                list.getListItemExt(position)?.let {
                    EventTracker.clickEventForHomeFeatured(it.title, it.content)
                    EventTagUtils.onEvent("yuncheng_banner", it.title)
                    SuperIntentManage.openAdDataModel(holder.context, it.contentType, it.content)
                }
            }
        }

        binding?.adapter = adapter
        binding?.list = item.bean

        binding?.homeTitleLayout?.root?.setVisibleForTextExt(item.title)
        binding?.homeTitleLayout?.layoutHomeTitleTitleView?.text = item.title
        binding?.homeTitleLayout?.layoutHomeTitleDescView?.text = item.desc
        // The divider line follows desc rather than title, so a title-only header shows no line.
        binding?.homeTitleLayout?.layoutHomeTitleDescView?.setVisibleForTextExt(item.desc)
        binding?.homeTitleLayout?.layoutHomeTitleLineView?.setVisibleForTextExt(item.desc)
        binding?.moreBtn.doubleClickExt {
            EventTagUtils.onEvent("首页_测算推荐_更多测算：v1024_shouye_gdcs")
            (holder.context as? SuperMainActivity)?.showTab(1)
        }
    }

    /**
     * bean is a var and may be replaced after construction, while title and desc are fixed.
     */
    data class Item(
        var bean: List<AdContentModel>? = null,
        val title: String? = null,
        val desc: String? = null,
    )
}
