/*
 * Hosts a two-page screen, 八字 on page 0 and 紫微 on page 1, driven by the "firstType" and
 * "secondType" extras that startUI writes. initView builds the pages, then links a title radio
 * group and a ViewPager2 whose swiping is off, so the radio buttons are the only way to change
 * pages. Back presses, activity results and onNewIntent are passed to the current or matching page
 * when it is a ChildPage. The 紫微 page is added only if the route service supplies a fragment, so
 * the tab list can hold just one page.
 */
package oms.mmc.liba_bzpp.activity

import android.content.Context
import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import app.landaren.binding.ZwSetBinding
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.manage.EventTracker
import app.base.BaseBindingActivity
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.fragment.BzGatherFragment
import navigation.PageNavigator as ChildPage

/**
 * 八字紫微
 */
class BzZwSetActivity : BaseBindingActivity<ZwSetBinding>() {

    companion object {
        /**
         * 启动八字紫微页面
         * @param firstType 默认顶部打开哪一项 0 索引为0 八字  1 索引为1  紫微   默认八字
         * @param secondType 第二层级参数，传给对应的子页面
         * */
        fun startUI(context: Context?, firstType: Int=0, secondType: Int=0) {
            // A null context means nothing is started.
            context?.run {
                val intent = Intent(this, BzZwSetActivity::class.java)
                intent.putExtra("firstType",firstType)
                intent.putExtra("secondType",secondType)
                startActivity(intent)
            }
        }
    }
    /**
     * Holds the pager pages in order, so list index equals pager position: 0 is the 八字 page and 1
     * is the 紫微 page when it exists.
     */
    private val tabs = arrayListOf<NormalFragmentPager2Adapter.Normal2Bean>()

    override fun setupViewBinding(): ZwSetBinding = ZwSetBinding.inflate(layoutInflater)

    override fun initView() {
        val firstType = intent.getIntExtra("firstType",0)
        // Any firstType other than 0 selects the 紫微 button. The checked-change listener is not
        // attached yet, so this does not move the pager.
        binding.vRgTitle.check(if(firstType==0) R.id.vRbBZ else R.id.vRbZW)
        var secondType = intent.getIntExtra("secondType", 0)
        // secondType goes only to the page chosen by firstType. For example, firstType=1 and
        // secondType=3 gives bzType 0 and elrevanType 3.
        val bzType = if(firstType==0) secondType else 0
        val elrevanType = if(firstType==1) secondType else 0

        tabs.add(NormalFragmentPager2Adapter.Normal2Bean(BzGatherFragment.newInstance(bzType), null))
        ARouteServices.aRouteServiceForPluginsMain?.run {
            getFragmentForZWMultiLifeAnalyse(elrevanType)?.let {
                tabs.add(NormalFragmentPager2Adapter.Normal2Bean(it, null))
            }
        }
        binding.vVp2Set.adapter =NormalFragmentPager2Adapter(this, tabs)
        // Swiping is disabled, so pages change only through the radio group.
        binding.vVp2Set.isUserInputEnabled=false
        // Keeping every page offscreen means switching tabs never destroys a page's state.
        binding.vVp2Set.offscreenPageLimit = tabs.size
        binding.vVp2Set.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                // Checking the button that is already checked does not fire the radio listener
                // again, so this listener and the one below do not loop.
                binding.vRgTitle.check(if(position==0) R.id.vRbBZ else R.id.vRbZW)
                EventTracker.clickEventForMixTab(if(position == 0) "八字算命" else "紫微斗数")
            }
        })
        binding.vRgTitle.setOnCheckedChangeListener { group, checkedId ->
            when(checkedId){
                R.id.vRbBZ -> binding.vVp2Set.currentItem=0
                R.id.vRbZW ->binding.vVp2Set.currentItem=1
            }
        }

        // Selects the starting page explicitly, because the earlier check ran before the listener
        // existed.
        binding.vVp2Set.currentItem = firstType

        binding.vFlStart.dealClickExt { onBackPressedSupport() }
        binding.vTvChangeRecord.dealClickExt{
            EventTracker.clickEventForMixTab("切换档案")
            SuperIntentManage.openModule(this, ActionConstants.ACTION_BZ_CHOICE_RECORD, "")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every page that is a ChildPage receives the result, not only the visible one.
        tabs.forEachIndexed { index, bean ->
            val childPage = bean.fragment as? ChildPage
            childPage?.onActivityResultForActivity(requestCode, resultCode, data)
        }
    }

    override fun onBackPressedSupport() {
        // Back leaves the screen when the current page is missing or not a ChildPage. It also
        // leaves when that page's isCanBack is true. Otherwise the press is swallowed.
        with(tabs.getListItemExt(binding.vVp2Set.currentItem)?.fragment as? ChildPage){
            when{
                this == null -> super.onBackPressedSupport()
                this.isCanBack() -> super.onBackPressedSupport()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.run {
            val firstType = intent.getIntExtra("firstType",0)
            val secondType = intent.getIntExtra("secondType", 0)
            binding.vRgTitle.check(if(firstType==0) R.id.vRbBZ else R.id.vRbZW)
            (tabs.getListItemExt(firstType)?.fragment as? ChildPage)?.run {
                this.goToPosition(secondType)
            }
        }
    }
}
