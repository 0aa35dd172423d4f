/*
 * Binds a simple day-fortune card. The item goes to the layout's data variable, colorValue tints
 * the luck-colour icon, and secondTitle, content and tag are wrapped into one ContentItem that is
 * passed to the layout with a new HomeXzDayFortuneContentAdapter.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope

import android.graphics.Color
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.corelibrary.R
import app.databinding5.HomeXzFortuneDayBinding
import binder.BaseBinder

class HomeDaySimpleFortuneBinder : BaseBinder<HomeDaySimpleFortuneBinder.HomeDaySimpleFortuneItem, HomeXzFortuneDayBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.lj_core_binder_home_xz_fortune_day_simple
    }

    override fun onBindViewHolder(binding: HomeXzFortuneDayBinding?, item: HomeDaySimpleFortuneItem, holder: BaseViewHolder) {
        binding?.data = item
        // Color.parseColor throws for a null or malformed colorValue. The catch only prints it, so
        // setColorFilter is skipped, the icon keeps any earlier filter and binding continues.
        try {
            binding?.vAIvLuckColor?.setColorFilter(Color.parseColor(item.colorValue))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The list always holds exactly one entry, even when all three fields are null.
        val list = arrayListOf(
            HomeXzDayFortuneContentAdapter.ContentItem(
                item.secondTitle,
                item.content,
                item.tag
            )
        )
        binding?.setMList(list)

        // 初始化
        val adapter = HomeXzDayFortuneContentAdapter()
        binding?.setMAdapter(adapter)
    }

    data class HomeDaySimpleFortuneItem(
        val title: String?,
        val secondTitle: String?,
        val content: String?,
        val tag: String?,
        val starStr: String?,
        val colorStr: String?,
        val colorValue: String?,
        val luckFood: String?,
        val constellationTitle: String?,
        val colorTitle: String?,
        val foodTitle: String?,
    )
}
