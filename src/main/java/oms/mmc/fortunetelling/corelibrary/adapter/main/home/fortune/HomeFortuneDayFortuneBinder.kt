/*
 * Fills a daily fortune card: a greeting with the item's name, an avatar that LJUserManage picks
 * from the gender, and today's score list from the plugin bean. Entry 0 drives the progress ring,
 * the score number and the first tag line, and entries 1 to 3 fill three more tag lines when
 * present. Five buttons each send a fixed code to onFortuneClick. The score views and the button
 * handlers are set only when the score list is non-null.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune

import binder.BaseBinder
import app.databinding5.FortuneDayBinding
import oms.mmc.centerservice.bean.FortunePluginBean
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.corelibrary.R
import app.multitype.BaseViewHolder

class HomeFortuneDayFortuneBinder(
    val onFortuneClick: ((Int) -> Unit)? = null
) : BaseBinder<HomeFortuneDayFortuneBinder.Item, FortuneDayBinding>() {

    override fun getLayoutId(): Int = R.layout.lj_adapter_home_fortune_day_fortune

    override fun onBindViewHolder(binding: FortuneDayBinding?, item: Item, holder: BaseViewHolder) {

        // With the default empty name this shows just "Hi.".
        binding?.welcomeView?.text = "Hi." + item.name
        binding?.sexView?.setImageDrawable(LJUserManage.getRecordAvatar(item.gender))

        // A null at any step skips the whole block, so the score views keep what they last showed
        // and the buttons get no new handlers.
        val todayScores = item.fortunePluginBean?.data?.today?.scores
        if (todayScores != null) {
            if (todayScores.isNotEmpty()) {
                binding?.vProgressCircleAndNumberView?.setProgressColor("#DA493B")
                // The ring and the score text both take the same toInt value of the first score.
                binding?.vProgressCircleAndNumberView?.setProgress(todayScores[0].score.toInt(), true)
                binding?.vTvScore?.text = todayScores[0].score.toInt().toString()
                // Each desc list is joined into one line with single spaces.
                binding?.vTvGenderTag?.text = todayScores[0].desc.listJointToStringExt(" ")
            }

            // Each index is guarded by a size check: with two scores, only the first two tag lines
            // are filled and the business and wealth tags are left unchanged.
            if (todayScores.size > 1) {
                binding?.vTvEmotionTag?.text = todayScores[1].desc.listJointToStringExt(" ")
            }

            if (todayScores.size > 2) {
                binding?.vTvBusinessTag?.text = todayScores[2].desc.listJointToStringExt(" ")
            }

            if (todayScores.size > 3) {
                binding?.vTvWealthTag?.text = todayScores[3].desc.listJointToStringExt(" ")
            }

            // The codes do not follow button order (button 1 sends 5, button 5 sends 3), so
            // whoever handles onFortuneClick relies on this exact mapping.
            doubleClickExt(binding?.fortune1Btn) {
                onFortuneClick?.invoke(5)
            }

            doubleClickExt(binding?.fortune2Btn) {
                onFortuneClick?.invoke(1)
            }

            doubleClickExt(binding?.fortune3Btn) {
                onFortuneClick?.invoke(2)
            }

            doubleClickExt(binding?.fortune4Btn) {
                onFortuneClick?.invoke(4)
            }

            doubleClickExt(binding?.fortune5Btn) {
                onFortuneClick?.invoke(3)
            }
        }

    }

    /**
     * With all defaults, the name is empty and the bean is null, so only the greeting and avatar
     * are set.
     */
    data class Item(
        var fortunePluginBean: FortunePluginBean? = null,
        var name: String = "",
        var gender: String? = ""
    )
}
