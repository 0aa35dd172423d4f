/*
 * Binds a home-feed card that shows a header, today's score and up to four tag texts taken from an
 * Item. The header, score ring and tags are filled from the Item in onBindViewHolder. The same
 * method wires a click on the card root that records tracking events and opens a module.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope

import binder.BaseBinder
import app.databinding5.HoroscopeFortuneBinding
import app.multitype.BaseViewHolder

import oms.mmc.centerservice.bean.FortunePluginBean
import oms.mmc.centerservice.bean.FortuneTodayScore
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.baselibrary.ext.setVisibleForTextExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.fortunetelling.corelibrary.R

class HomeHoroscopeFortuneBinder : BaseBinder<HomeHoroscopeFortuneBinder.Item, HoroscopeFortuneBinding>() {

    override fun getLayoutId(): Int = R.layout.lj_adapter_home_horoscope_fortune


    override fun onBindViewHolder(
        binding: HoroscopeFortuneBinding?,
        item: Item,
        holder: BaseViewHolder
    ) {

        // The same visibility helper runs on the header root from the title, and on the
        // description and divider from desc, so both follow whether desc has text.
        binding?.homeTitleLayout?.root?.setVisibleForTextExt(item.title)
        binding?.homeTitleLayout?.layoutHomeTitleTitleView?.text = item.title
        binding?.homeTitleLayout?.layoutHomeTitleDescView?.text = item.desc


        binding?.homeTitleLayout?.layoutHomeTitleDescView?.setVisibleForTextExt(item.desc)
        binding?.homeTitleLayout?.layoutHomeTitleLineView?.setVisibleForTextExt(item.desc)


        // If any link in this chain is null, the whole score block is skipped and these views keep
        // whatever text they already had.
        val fortuneDataX: List<FortuneTodayScore>? = item.fortunePluginBean?.data?.today?.scores
        fortuneDataX?.let {
            // The first score feeds the ring, the number text and the gender tag. Each tag joins
            // its desc list with single spaces.
            if (fortuneDataX.isNotEmpty()) {
                binding?.vProgressCircleAndNumberView?.setProgressColor("#DA493B")
                binding?.vProgressCircleAndNumberView?.setProgress(
                    fortuneDataX[0].score.toInt(),
                    true
                )
                binding?.vTvScore?.text = fortuneDataX[0].score.toInt().toString()
                binding?.vTvGenderTag?.text = fortuneDataX[0].desc.listJointToStringExt(" ")

            }
            // Each size check guards one index, so a list of size 2 sets only the gender and
            // emotion tags. The business and wealth tags stay untouched.
            if (fortuneDataX.size > 1){
                binding?.vTvEmotionTag?.text = fortuneDataX[1].desc.listJointToStringExt(" ")
            }
            if (fortuneDataX.size > 2){
                binding?.vTvBusinessTag?.text = fortuneDataX[2].desc.listJointToStringExt(" ")
            }
            if (fortuneDataX.size > 3){
                binding?.vTvWealthTag?.text = fortuneDataX[3].desc.listJointToStringExt(" ")
            }

        }


        // Tracking is recorded before the navigation call, which uses the holder's itemView
        // context.
        binding?.root?.doubleClickExt {
            EventTracker.clickEventForHomeBzFortune()
            EventTagUtils.onEvent("首页_运势_运势分析：v1024_shouye_ys_ysfx")
            SuperIntentManage.openModule(holder.itemView.context, ActionConstants.ACTION_OPEN_MAIN_FORTUNE_DAY)
        }

    }


    /**
     * Only fortunePluginBean is a var, so the score data can be replaced after the Item is
     * created.
     */
    data class Item(
        val title: String? = null,
        val desc: String? = null,
        var fortunePluginBean: FortunePluginBean? = null
    )
}
