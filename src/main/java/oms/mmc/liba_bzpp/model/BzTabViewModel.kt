/*
 * Builds a six-page tab screen and answers back-navigation queries for it. initData fills the page
 * list, binds it to the ViewPager2 through a fragment adapter, sets tab titles with
 * TabLayoutMediator, reports each selected page's title to the event tracker and then moves to the
 * requested page. isCanBack reads the same list, so it must run after initData; before that the
 * list is empty and every position returns true.
 */
package oms.mmc.liba_bzpp.model

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter.Normal2Bean
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.fragment.BzCauseFragment
import oms.mmc.liba_bzpp.fragment.BzCharacterAnalyseFragment
import oms.mmc.liba_bzpp.fragment.BzHealthFragment
import oms.mmc.liba_bzpp.fragment.BzLoveFragment
import oms.mmc.liba_bzpp.fragment.BzMarriageDetailFragment
import oms.mmc.liba_bzpp.fragment.BzMoneyFragment

class BzTabViewModel : BaseSuperXViewModel()
{
	private val tabItems = ArrayList<Normal2Bean>()
	fun initData(fragment: Fragment, vTl: TabLayout, vVp2: ViewPager2, startPosition: Int)
	{
		tabItems.add(Normal2Bean(BzCharacterAnalyseFragment(), getStringForResExt(R.string.lj_bzpp_xiantiangeju)))
		tabItems.add(Normal2Bean(BzLoveFragment(), getStringForResExt(R.string.lj_bzpp_yingyuan)))
		tabItems.add(Normal2Bean(BzMoneyFragment(), getStringForResExt(R.string.lj_bzpp_caiyun)))
		tabItems.add(Normal2Bean(BzMarriageDetailFragment.newInstance(), getStringForResExt(R.string.lj_bzpp_hehun)))
		tabItems.add(Normal2Bean(BzCauseFragment(), getStringForResExt(R.string.lj_service_shiyefenxi)))
		tabItems.add(Normal2Bean(BzHealthFragment(), getStringForResExt(R.string.lj_bzpp_jiankangyangsheng)))
		val normal2Adapter = NormalFragmentPager2Adapter(fragment, tabItems)
		vVp2.adapter = normal2Adapter
		// A limit equal to the page count keeps every page within range once it is created, so
		// switching tabs does not recreate them.
		vVp2.offscreenPageLimit = tabItems.size
		// Swiping is turned off, so pages change only by tapping a tab or through setCurrentItem.
		vVp2.isUserInputEnabled = false
		TabLayoutMediator(vTl, vVp2, { tab, position ->
			tab.text = tabItems[position].title
		}).attach()
		vVp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback()
		{
			override fun onPageSelected(position: Int)
			{
				val normal2Bean = tabItems.getListItemExt(position)
				EventTracker.clickEventForMixTab(normal2Bean?.title)
			}
		})
		// Passing false moves straight to startPosition without a scroll animation through the
		// pages in between.
		vVp2.setCurrentItem(startPosition, false)
	}

	/**
	 * Only the love, money, cause and health pages decide for themselves; any other page, or a
	 * null item from getListItemExt, allows going back.
	 */
	fun isCanBack(position: Int): Boolean
	{
		val normalFragmentPager2Bean = tabItems.getListItemExt(position)
		val fragment = normalFragmentPager2Bean?.fragment
		if (fragment != null)
		{
			return when (fragment)
			{
				is BzLoveFragment  -> fragment.isCanBack()
				is BzMoneyFragment -> fragment.isCanBack()
				is BzCauseFragment -> fragment.isCanBack()
				is BzHealthFragment -> fragment.isCanBack()
				else               -> return true
			}
		}
		return true
	}


}
