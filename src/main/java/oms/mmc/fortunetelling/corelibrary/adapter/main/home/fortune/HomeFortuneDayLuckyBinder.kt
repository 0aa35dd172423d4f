/*
 * Binds the home screen's "today's lucky" card: a header gets fixed title and tip strings, then
 * the first five tips from the item's fortune data fill paired title and content views. Three tab
 * buttons pass fixed numbers 1 to 3 to the optional onTabClick callback. Each of the five content
 * layouts, when clicked, opens a LuckyTipDialog anchored at that layout showing the matching tip's
 * analysis. Any level of the fortune data may be null.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune

import android.view.View
import app.multitype.BaseViewHolder
import oms.mmc.centerservice.bean.FortunePluginBean
import oms.mmc.fortunetelling.baselibrary.ext.dealClickMultiExt
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setVisibleForTextExt
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.corelibrary.dialog.LuckyTipDialog
import app.databinding5.HomeFortuneDayLuckyBinding
import binder.BaseBinder

/**
 * 今日运势界面
 * 吉利的
 */
class HomeFortuneDayLuckyBinder(val onTabClick: ((Int) -> Unit)? = null) :
    BaseBinder<HomeFortuneDayLuckyBinder.Item, HomeFortuneDayLuckyBinding>() {

    override fun getLayoutId() = R.layout.lj_adapter_home_fortune_day_lucky

    override fun onBindViewHolder(
        binding: HomeFortuneDayLuckyBinding?,
        item: Item,
        holder: BaseViewHolder
    ) {

        val title = getStringForResExt(R.string.lj_jinrikaiyun)
        val desc = getStringForResExt(R.string.lj_tip_lucky)

        //头布局
        binding?.homeTitleLayout?.root?.setVisibleForTextExt(title)
        binding?.homeTitleLayout?.layoutHomeTitleTitleView?.text = title
        binding?.homeTitleLayout?.layoutHomeTitleDescView?.text = desc
        binding?.homeTitleLayout?.layoutHomeTitleDescView?.setVisibleForTextExt(desc)
        binding?.homeTitleLayout?.layoutHomeTitleLineView?.setVisibleForTextExt(desc)

        // Tips 0 to 4 fill rows 1 to 5; the ?. after each lookup means a missing tip or a null
        // list leaves that row's text null.
        val tipList = item.fortunePluginBean?.data?.today?.tips
        binding?.title1View?.text = tipList.getListItemExt(0)?.title
        binding?.content1View?.text = tipList.getListItemExt(0)?.value
        binding?.title2View?.text = tipList.getListItemExt(1)?.title
        binding?.content2View?.text = tipList.getListItemExt(1)?.value
        binding?.title3View?.text = tipList.getListItemExt(2)?.title
        binding?.content3View?.text = tipList.getListItemExt(2)?.value
        binding?.title4View?.text = tipList.getListItemExt(3)?.title
        binding?.content4View?.text = tipList.getListItemExt(3)?.value
        binding?.title5View?.text = tipList.getListItemExt(4)?.title
        binding?.content5View?.text = tipList.getListItemExt(4)?.value

        //跳转
        binding?.tab1Btn.doubleClickExt { onTabClick?.invoke(1) }
        binding?.tab2Btn.doubleClickExt { onTabClick?.invoke(2) }
        binding?.tab3Btn.doubleClickExt { onTabClick?.invoke(3) }

        // The layouts are gathered only for a non-null binding, because the list holds non-null
        // Views.
        if (binding != null) {
            val contentArr = arrayListOf<View>(
                binding.content1Layout,
                binding.content2Layout,
                binding.content3Layout,
                binding.content4Layout,
                binding.content5Layout,
            )

            //点击
            contentArr.dealClickMultiExt { position, view ->
                val content = item.fortunePluginBean?.data?.today?.tips.getListItemExt(position)?.analysis
                LuckyTipDialog(
                    holder.context,
                    content
                ).showAtView(view)
            }
        }
    }

    /**
     * A null bean by default leaves every tip row empty.
     */
    data class Item(var fortunePluginBean: FortunePluginBean? = null)
}
