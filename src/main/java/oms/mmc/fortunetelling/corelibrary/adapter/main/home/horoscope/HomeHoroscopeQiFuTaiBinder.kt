/*
 * Fills one Item into the qifutai card of a multitype list: the shared title header, a description
 * with a colored segment, four god text fields, and a go button that calls the constructor
 * callback. Every view access is null-safe, so a null binding or sub-view skips that step.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope

import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.parseColorExt
import oms.mmc.fortunetelling.baselibrary.ext.setColorTextClickExt
import oms.mmc.fortunetelling.baselibrary.ext.setVisibleForTextExt
import oms.mmc.fortunetelling.corelibrary.R
import app.databinding5.HoroscopeQifutaiBinding
import binder.BaseBinder

/**
 * The callback defaults to an empty lambda, so a binder built without one ignores go-button
 * presses.
 */
class HomeHoroscopeQiFuTaiBinder(
    val callback: () -> Unit = {}
) : BaseBinder<HomeHoroscopeQiFuTaiBinder.Item, HoroscopeQifutaiBinding>() {

    override fun getLayoutId(): Int = R.layout.lj_adapter_home_horoscope_qifutai

    override fun onBindViewHolder(binding: HoroscopeQifutaiBinding?, item: Item, holder: BaseViewHolder) {
        binding?.homeTitleLayout?.root?.apply {
            // Header visibility is keyed to the title text alone.
            setVisibleForTextExt(item.title)
        }
        binding?.homeTitleLayout?.layoutHomeTitleTitleView?.text = item.title
        binding?.homeTitleLayout?.layoutHomeTitleDescView?.text = item.desc
        binding?.homeTitleLayout?.layoutHomeTitleDescView?.apply {
            // A null desc or descMask is passed as an empty string, with #AC4A3B as the segment
            // color.
            setColorTextClickExt(item.desc ?: "", item.descMask ?: "", parseColorExt("#AC4A3B"))
        }
        binding?.homeTitleLayout?.layoutHomeTitleDescView?.setVisibleForTextExt(item.desc)
        binding?.homeTitleLayout?.layoutHomeTitleLineView?.setVisibleForTextExt(item.desc)


        binding?.godNameView?.text = item.godName
        binding?.descNameView?.text = item.godDesc
        binding?.allDayView?.text = item.godAllDay
        binding?.continueDayView?.text = item.godContinueDay

        // The click handler is set again on each bind, so a recycled view still calls this
        // binder's callback.
        binding?.goBtn?.doubleClickExt {
            callback()
        }
    }

    data class Item(
        var title: String? = null,
        var desc: String? = null,
        var descMask: String? = null,

        var godName: String? = null,
        var godAllDay: String? = null,
        var godContinueDay: String? = null,
        var godDesc: String? = null,
        var godImg: String? = null,
    )
}
