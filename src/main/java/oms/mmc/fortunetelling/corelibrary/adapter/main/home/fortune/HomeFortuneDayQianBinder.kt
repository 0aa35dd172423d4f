/*
 * Binds a home-screen card for a daily lot draw: a title with the lot number highlighted, one tab
 * per fortune figure, a list of preset questions, and either the drawn lot's text or a button to
 * draw one. onBindViewHolder drops old tab listeners, rebuilds the tabs from figures that have a
 * bestTitle, and loads the questions for the first tab into the binder's divinationAdapter.
 * TabSelectListener then handles tab changes by restyling the tab, showing that figure's tip and
 * swapping the adapter's questions. The adapter is a binder field, so every row this binder binds
 * shares one instance.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune

import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import binder.BaseBinder
import com.google.android.material.tabs.TabLayout
import app.databinding5.FortuneDayQianBinding
import oms.mmc.centerservice.bean.FortunePluginBean
import oms.mmc.centerservice.bean.FortuneTodayFigure
import oms.mmc.centerservice.manage.ServiceTabManage
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getDrawableForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.addOnTabSelectedListenerExt
import oms.mmc.fortunetelling.baselibrary.ext.parseColorExt
import oms.mmc.fortunetelling.baselibrary.ext.setColorTextClickExt
import oms.mmc.fortunetelling.baselibrary.ext.setVisibleForTextExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.fortunetelling.corelibrary.R
import app.multitype.BaseViewHolder

class HomeFortuneDayQianBinder(val onIndexSelected: ((Int) -> Unit)? = null) : BaseBinder<HomeFortuneDayQianBinder.Item, FortuneDayQianBinding>() {

    var divinationAdapter = FortuneDivinationAdapter()

    override fun getLayoutId(): Int = R.layout.lj_adapter_home_fortune_day_qian

    override fun onBindViewHolder(binding: FortuneDayQianBinding?, item: Item, holder: BaseViewHolder) {
        // A recycled view keeps its old listener, so clearing first stops listeners from piling up
        // and acting on an outdated figure list.
        binding?.tabLayout?.clearOnTabSelectedListeners()

        val title = getStringForResExt(R.string.lj_huangdaxianlingqian)
        val desc:String?
        if(item.signNum.isNullOrEmpty()){
            desc = ""
        }else {
            desc = getStringForResExt(R.string.lj_format_qian,item.signNum)
        }
        val start = item.signNum

        binding?.homeTitleLayout?.root?.setVisibleForTextExt(title)
        binding?.homeTitleLayout?.layoutHomeTitleTitleView?.text = title
        binding?.homeTitleLayout?.layoutHomeTitleDescView?.text = desc
        // Colours the lot number inside the description text.
        binding?.homeTitleLayout?.layoutHomeTitleDescView?.setColorTextClickExt(desc ?: "", start ?: "",parseColorExt("#AC4A3B"))
        binding?.homeTitleLayout?.layoutHomeTitleDescView?.setVisibleForTextExt(desc)
        binding?.homeTitleLayout?.layoutHomeTitleLineView?.setVisibleForTextExt(desc)

        (binding?.tabLayout?.getChildAt(0) as? LinearLayout)?.apply {
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            dividerDrawable = getDrawableForResExt(R.drawable.service_shape_tab_divider)
            dividerPadding = dp2pxExt(17f)
        }

        val list = ArrayList<FortuneTodayFigure>()
        // Figures without a bestTitle are dropped, so tab positions index into this filtered list,
        // the same list the listener reads.
        item.bean?.data?.today?.figures?.filter { figure ->  !figure.bestTitle.isNullOrEmpty() }?.let { list.addAll(it) }
        (holder.context as? FragmentActivity)?.let {
            binding?.tabLayout?.apply {
                // The listener is registered before the tabs are rebuilt, so selecting tab 0
                // during addTab can reach it.
                addOnTabSelectedListenerExt(it,TabSelectListener(binding,list,this@HomeFortuneDayQianBinder))
            }
        }
        binding?.tabLayout?.removeAllTabs()
        list.forEachIndexed { index, figure ->
            binding?.tabLayout?.apply {
                // Only the first tab is added as selected.
                addTab(ServiceTabManage.configTabItemStyle2(newTab().setText(figure.title)),index == 0)
            }
        }

        // The adapter is attached once; later binds only replace its data.
        if(binding?.recyclerView?.adapter == null){
            binding?.recyclerView?.adapter = divinationAdapter
        }
        divinationAdapter.setDataList(getQuestionsForType(0))

        binding?.signNameView?.text = item.hdxBean?.signName
        binding?.signNumView?.text = item.hdxBean?.signNum
        binding?.signStateView?.text = item.hdxBean?.status
        binding?.signContentView?.text = item.hdxBean?.signContent1  + "\n" + item.hdxBean?.signContent2

        // The lot content and the draw button are shown in turn, chosen by isSignToday.
        binding?.contentLayout.visibleOrGoneExt(item.isSignToday)
        binding?.getSignView.visibleOrGoneExt(!item.isSignToday)
        // The draw button always reports index 0 to the callback.
        binding?.getSignView.doubleClickExt { onIndexSelected?.invoke(0) }
    }

    // Preset questions shown for the selected fortune tab
    fun getQuestionsForType(type:Int):List<String>{
        // The key is a tab position; 0 and any position above 4 fall to the else list, so position
        // 5 also gets the four mood and romance questions.
        return when (type) {
            1 -> { arrayListOf("今天工作顺利吗?")
            }
            2 -> { arrayListOf("今天开销大吗?","今天会破财吗?")
            }
            3 -> { arrayListOf("今天适合出行吗?")
            }
            4 -> { arrayListOf("今天会有情绪压力吗?","今天的身体会不会有健康影响?")
            }
            else -> { arrayListOf("今天心情怎么样?","今天适合约会吗?","今天适合相亲吗?","今天有桃花运吗?")
            }
        }
    }

    data class ChildItem(var signName: String = "", var signNum: String = "", var signContent1: String = "", var signContent2: String = "", var status: String = "")

    data class Item(var hdxBean: ChildItem?=null,var bean:FortunePluginBean?=null,var signNum:String?=null,var isSignToday:Boolean=false)

    /**
     * Holds the filtered figure list and the binder so tab changes can reach the shared adapter.
     */
    class TabSelectListener(val binding:FortuneDayQianBinding, val list:ArrayList<FortuneTodayFigure>,val binder:HomeFortuneDayQianBinder): TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                ServiceTabManage.configTabItemStyle2(it)
                // The tip comes from the figure at the tab's position in the filtered list.
                binding.descView.text = list.getListItemExt(it.position)?.bestTip
                binder.divinationAdapter.setDataList(binder.getQuestionsForType(it.position))
            }
        }

        /**
         * The tab is restyled when it loses selection as well as when it gains it.
         */
        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.let {
                ServiceTabManage.configTabItemStyle2(it)
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

    }
}
