/*
 * Runs the home screen: a radio-group tab bar drives a four-page ViewPager2, and the shield state
 * decides which tabs and top icons are shown. initView fills the shared fragments list and the
 * adapter. initData then calls refreshShieldState, which checks one tab. That check reaches the
 * pager only through the onTabChecked listener set up in initListener. Changes to shield state and
 * to unread messages re-run the refresh methods, so the visible tabs and the badge follow those
 * managers.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main.plus

import android.view.View
import android.widget.RadioGroup

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import kotlinx.android.synthetic.main.lj_fragment_home.*

import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.InstallTimeManage
import oms.mmc.centerservice.manage.ServiceMessageManage
import oms.mmc.centerservice.manage.ShieldQiFuStatusListener
import oms.mmc.centerservice.manage.StyleManage
import oms.mmc.centerservice.manage.SuperOnlineManage
import oms.mmc.centerservice.manage.SuperShieldManage
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFragment
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.corelibrary.mvp.presenter.HomePresenter

import oms.mmc.fortunetelling.baselibrary.base.LoadingView

class HomeFragment : BaseSuperFragment(), LoadingView {
	val mPresenter by lazy { HomePresenter() }
	/**
	 * Index equals tab position (0 left, 1 right, 2 util, 3 today), and the adapter, the page
	 * callback and showFortuneTab all index into it, so appending or reordering changes every
	 * mapping.
	 */
	val fragments = arrayListOf<Fragment>()

	override fun getLayoutId(): Int = R.layout.lj_fragment_home
	override fun getPresenters(): MutableList<Any> = arrayListOf(mPresenter)
	override fun initData() {
		refreshShieldState()
	}

	override fun initListener() {
		vIvHomeSearcher.dealClickExt {
			EventTagUtils.onEvent("V950_qifu_sousuo_click")
			EventTracker.clickEventForSearch("首页")
			SuperIntentManage.openModule(context, ActionConstants.ACTION_MAIN_SEARCH, "")
		}

		vIvHomeChatMessage.dealClickExt {
			EventTagUtils.onEvent("首页_右上角管理：V1024_dramevex_ad_count")
			EventTracker.clickEventForMessage("首页")
			SuperIntentManage.openModule(context, ActionConstants.ACTION_MAIN_MESSAGE, "")
		}

		// RadioGroup.check() in showTab fires this listener, which is what actually moves the
		// pager.
		vRgHome.setOnCheckedChangeListener(::onTabChecked)

		vVpHome?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
			override fun onPageSelected(position: Int) {
				// Only the first two pages log an event and scroll back to their head; pages 2 and
				// 3 are left as they were.
				when (position) {
					0 -> {
						EventTagUtils.onEvent("首页_TAB切换_八字报告：v10211_sy_tab_bazi")
						(fragments[0] as? HomeQFFragment)?.scrollToHead()
					}
					1 -> {
						EventTagUtils.onEvent("首页_TAB切换_每日运势：v10211_sy_tab_yunshi")
						(fragments[1] as? HomeFortuneFragment)?.scrollToHead()
					}
				}
			}
		})
		// Registered under the class name, the same key that onDestroy uses to remove it.
		SuperShieldManage.addShieldQiFuStatusListener(HomeFragment::class.java.name, object : ShieldQiFuStatusListener {
			override fun shieldQiFuStatusChange(shieldQiFu: Boolean) {
				refreshShieldState()
			}
		})

		ServiceMessageManage.addAllUnReadMessageListener(this) {
			refreshMessageCount()
		}
	}

	override fun initView() {
		StyleManage.styleForHomeTopBg(activity, vIvHomeTopBg)
		fragments.add(HomeQFFragment())
		fragments.add(HomeFortuneFragment())
		fragments.add(HomeNewRecommendFragment())

		fragments.add(HomeXzFortuneFragment())

		vVpHome.adapter = object : FragmentStateAdapter(this) {
			override fun getItemCount(): Int = fragments.size

			// Hands back the prebuilt instances instead of new ones, so the casts in the page
			// callback and showFortuneTab reach the fragments the pager shows.
			override fun createFragment(position: Int): Fragment = fragments[position]
		}
		// With a limit equal to the page count (4), every page is kept alive once created, so the
		// cached fragment instances stay in use.
		vVpHome.offscreenPageLimit = fragments.size
		// Swiping is off, so pages change only through setCurrentItem from onTabChecked.
		vVpHome.isUserInputEnabled = false
	}

	override fun onDestroy() {
		SuperShieldManage.removeShieldQiFuStatusListener(HomeFragment::class.java.name)
		super.onDestroy()
	}

	private fun refreshShieldState() {
		val isShieldQf = SuperShieldManage.isShieldQiFu()
		// Shielded and the check channel closed: only the tool and today tabs are shown
		if (isShieldQf && !SuperOnlineManage.checkChannelIsOpen("lj_channel_is_check_for_0208")) {
			vIvHomeSearcher.visibility = View.GONE
			vIvHomeChatMessage.visibility = View.GONE
			vRbHomeLeft.visibility = View.GONE
			vRbHomeRight.visibility = View.GONE
			vRbHomeUtil.visibility = View.VISIBLE
			vRbHomeToday.visibility = View.VISIBLE
			// Position 2 is the tool page, the only content tab left visible besides today.
			showTab(2)
		} else {
			vIvHomeSearcher.visibility = View.VISIBLE
			vIvHomeChatMessage.visibility = View.VISIBLE
			// Picks tab 0 when isInstallNDayTime(1) is true, otherwise tab 1.
			if (InstallTimeManage.isInstallNDayTime(1)) {
				showTab(0)
			} else {
				showTab(1)
			}
			vRbHomeLeft.visibility = View.VISIBLE
			vRbHomeRight.visibility = View.VISIBLE
			vRbHomeUtil.visibility = View.GONE
			vRbHomeToday.visibility = View.GONE
		}

		// Called last so the badge follows the state just applied.
		refreshMessageCount()
	}

	private fun refreshMessageCount() {
		val isShieldQf = SuperShieldManage.isShieldQiFu()
		// Must stay the same condition as in refreshShieldState, or the badge would show while the
		// message icon is hidden.
		if (isShieldQf && !SuperOnlineManage.checkChannelIsOpen("lj_channel_is_check_for_0208")) {
			vATvMessageCount.visibility = View.GONE
		} else {
			vATvMessageCount.visibility = View.VISIBLE
			ServiceMessageManage.dealShowMessageCount(vATvMessageCount, ServiceMessageManage.getAllUnReadMessageCount())
		}
	}

	private fun onTabChecked(group: RadioGroup, checkId: Int) {
		when (checkId) {
			// The checked tab gets 20F text and the others 16F. setCurrentItem with false jumps
			// without a scroll animation.
			R.id.vRbHomeLeft -> {
				vRbHomeLeft.textSize = 20F
				vRbHomeRight.textSize = 16F
				vRbHomeUtil.textSize = 16F
				vRbHomeToday.textSize = 16F
				vVpHome.setCurrentItem(0, false)
				EventTracker.clickEventForHomeNavigate("八字算命")
			}
			R.id.vRbHomeRight -> {
				vRbHomeLeft.textSize = 16F
				vRbHomeRight.textSize = 20F
				vRbHomeUtil.textSize = 16F
				vRbHomeToday.textSize = 16F
				vVpHome.setCurrentItem(1, false)
				EventTracker.clickEventForHomeNavigate("每日运势")
			}
			R.id.vRbHomeUtil -> {
				vRbHomeLeft.textSize = 16F
				vRbHomeRight.textSize = 16F
				vRbHomeUtil.textSize = 20F
				vRbHomeToday.textSize = 16F
				vVpHome.setCurrentItem(2, false)
				EventTracker.clickEventForHomeNavigate("工具")
			}
			R.id.vRbHomeToday -> {
				vRbHomeLeft.textSize = 16F
				vRbHomeRight.textSize = 16F
				vRbHomeUtil.textSize = 16F
				vRbHomeToday.textSize = 20F
				vVpHome.setCurrentItem(3, false)
				EventTracker.clickEventForHomeNavigate("今日")
			}
		}
	}

	/**
	 * Positions outside 0..3 do nothing, and a null radio group is skipped by the safe call.
	 */
	fun showTab(position: Int) {
		when (position) {
			0 -> vRgHome?.check(R.id.vRbHomeLeft)
			1 -> vRgHome?.check(R.id.vRbHomeRight)
			2 -> vRgHome?.check(R.id.vRbHomeUtil)
			3 -> vRgHome?.check(R.id.vRbHomeToday)
		}
	}

	/**
	 * Ignored while shielded. Otherwise it switches to the fortune tab and passes the sub-tab
	 * position to each HomeFortuneFragment found in the list.
	 */
	fun showFortuneTab(position: Int) {
		if (!SuperShieldManage.isShieldQiFu()) {
			showTab(1)
			fragments.forEach { (it as? HomeFortuneFragment)?.showTab(position) }
		}
	}
}
