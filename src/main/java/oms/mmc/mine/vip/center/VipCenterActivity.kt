/*
 * Runs the VIP center screen: a collapsing header with a pager of membership cards (vVp2User)
 * above a single equity fragment hosted in vVp2Vip, with a tab strip that appears once the header
 * is almost fully collapsed. startActivity turns the string flag into a boolean extra; initView
 * reads it, wires the top bar and builds both pagers, and onBindingReady then starts the data
 * requests and, when the flag was set, the payment. Purchase, guide, intro and back-press
 * decisions are delegated to VipCenterModel. The equity fragment and the tab strip drive each
 * other through callbacks. onDestroy unregisters the card-page callback and clears the tracked VIP
 * sources.
 */
package oms.mmc.mine.vip.center

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.ItemConfig
import dramevex.plug.variables.ViewIds as BR
import app.databinding.VipCenterBindingBase
import app.multitype.ItemAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.VipManage
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter.Normal2Bean
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setStatusBarColorExt
import oms.mmc.fortunetelling.baselibrary.widget.TopViewListener
import oms.mmc.mine.vip.center.detail.VipCenterEquityFragment
import kotlin.math.abs

//VIP中心页面
class VipCenterActivity : BaseLazyFragment<VipCenterBindingBase>() {
  override fun setupViewBinding() = VipCenterBindingBase.inflate(layoutInflater)

  /**
   * The back press reaches super only when the view model allows it, otherwise it is consumed and
   * the page stays open.
   */
  override fun onBackPressedSupport() {
    if(viewModel.isCanBack()){
      super.onBackPressedSupport()
    }
  }

  companion object {
    /**
     *
     * 去VIP中心页面
     * @param context
     * @param isNeedAutoPay  为 "true" 时打开页面后自动发起支付流程
     */
    fun startActivity(
      context: Context?,
      isNeedAutoPay: String?,
    ) {
      // Only the exact string "true" enables auto pay; null, "True" or "1" all give false.
      val autoPay = isNeedAutoPay=="true"
      if (context != null) {
        val intent = Intent(
          context,
          VipCenterActivity::class.java
        )
        // NEW_TASK lets this start from a non-activity context such as an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("isNeedAutoPay", autoPay)
        context.startActivity(intent)
      }
    }
  }

  val viewModel: VipCenterModel by viewModels()

  /**
   * The view model receives the activity before the config is built; the config binds the model
   * and a fresh VipIntroAdapter under BR.introAdapter.
   */
  override fun getBindConfig(): ItemConfig {
    viewModel.setActivity(this)
    return ItemConfig(viewModel)
      .addBindingParam(BR.introAdapter, VipIntroAdapter())
  }

  override fun initView() {
    EventTracker.scanEventForVipCenter()
    viewModel.initLauncher(
      StartActivityLauncher(
        this
      )
    )
    // Stored here and consumed later in onBindingReady.
    needAutoPay = intent.getBooleanExtra("isNeedAutoPay", false)
    setStatusBarColorExt(this, 0)
    viewBinding.vBaseTopView.setTopViewListener(object : TopViewListener {
      override fun onClickStartPosition() {
        onBackPressedSupport()
      }
    })
    setupViewPagerAndTabs()
    viewBinding.vClVipUpdate.doubleClickExt {
      // Button codes passed to payVipReNew: 2 for upgrade (also the update card), 1 for the sale
      // card, 0 for the VIP card.
      viewModel.payVipReNew(2)
    }
  }


  override fun onBindingReady() {
    //刷新一次VIP售卖模块的状态
    VipManage.updateVipSaleCardStatus(this,true)
    //刷新一次所有优惠券信息
    VipManage.getVipAllCoupon()

    viewModel.requestUserData()

    // Starts the intro at card 0, the same index onPageSelected later passes for the first card.
    viewModel.configIntroData(0)

    viewModel.showGuide()

    //需要时自动发起支付流程
    if (needAutoPay) {
      viewModel.dealActionGoPay()
    }
    viewModel.preLoadImg()
  }

  private var needAutoPay: Boolean = false
  /**
   * The callback is unregistered while viewBinding is still usable, before super.onDestroy runs.
   */
  override fun onDestroy() {
    pageChangeCallback?.let { callback ->
      viewBinding.vVp2User.unregisterOnPageChangeCallback(callback)
    }
    super.onDestroy()
    // All three VIP tracking sources are reset to null once the page is destroyed.
    EventTracker.VipSourceHolder.putPayClickVipRenewSource(null)
    EventTracker.VipSourceHolder.putVipCenterClickSource(null)
    EventTracker.VipSourceHolder.putVipKeepPopupSource(null)
  }

  /**
   * Cleared on each setup; holds exactly one bean, the equity fragment.
   */
  private val fragmentBeans = ArrayList<Normal2Bean>()
  private fun setupViewPagerAndTabs() {
    fragmentBeans.clear()
    // The second argument is true when the sale card is not open.
    val fragment = VipCenterEquityFragment.newInstance(
      oms.mmc.dramevex.plug.R.color.translucent,
      !LoginManage.isOpenSaleCard()
    )
    fragment.setTabDataUpdateCallback {
      refreshTabData(it)
    }
    // setScrollPosition only moves the indicator and does not select the tab, so onTabSelected
    // does not call back into the fragment; a null index is ignored.
    fragment.setTabScrollPositionCallback {
      if(it!=null){
        viewBinding.vTlVip.setScrollPosition(it, 0f, true,true)
      }
    }
    fragmentBeans.add(
      Normal2Bean(
        fragment, getStringForResExt(oms.mmc.dramevex.plug.R.string.lj_service_vip_center)
      )
    )
    viewBinding.vVp2Vip.adapter = NormalFragmentPager2Adapter(this,fragmentBeans)
    // Equal to the bean count, so every page stays alive; here that is 1.
    viewBinding.vVp2Vip.offscreenPageLimit = fragmentBeans.size
    viewBinding.vAppBarLayoutPerson.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener {
        appBarLayout, verticalOffset ->
      val totalScrollRange = appBarLayout.height
      val currentScrollValue: Int = abs(verticalOffset)
      // 当滚动到一定位置时显示 Tab 布局
      val isTabVisible =
        currentScrollValue >= (totalScrollRange / 3) * 2.8 && tabTitles.isNotEmpty()
      viewBinding.vTlVip.visibility = if (isTabVisible) View.VISIBLE else View.INVISIBLE
    })
    viewBinding.vTlVip.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
      override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab != null) {

          fragment.scrollPosition(tab.position)
        }
      }

      override fun onTabUnselected(tab: TabLayout.Tab?) {
      }

      override fun onTabReselected(tab: TabLayout.Tab?) {
      }
    })

    val adapter = ItemAdapter()
    adapter.register(
      VipCenterSaleCardBinder.SaleCardItem::class.java,
      VipCenterSaleCardBinder(clickCallback = {
        viewModel.payVipReNew(1)
      })
    )
    adapter.register(
      VipCenterVipBinder.VipItem::class.java,
      VipCenterVipBinder(clickCallback = {
        viewModel.payVipReNew(0)
      })
    )
    adapter.register(
      VipCenterVipUpdateBinder.UpdateItem::class.java,
      VipCenterVipUpdateBinder(clickCallback = {
        viewModel.payVipReNew(2)
      })
    )


    // A ViewPager2's first child is its internal RecyclerView; 20dp side padding with clipping off
    // lets neighbouring cards show at the edges. If the cast fails the padding is skipped.
    val childAt = viewBinding.vVp2User.getChildAt(0)
    val recyclerView = childAt as? RecyclerView
    recyclerView?.setPadding(dp2pxExt(20f), 0, dp2pxExt(20f), 0)
    recyclerView?.clipChildren = false
    recyclerView?.clipToPadding = false
    viewBinding.vVp2User.adapter = adapter
    val liveUserItemList = viewModel.liveUserItemList
    liveUserItemList.observe(this) {
      // A null list counts as 3 and an empty one is raised to 1, since ViewPager2 rejects a limit
      // of 0.
      viewBinding.vVp2User.offscreenPageLimit = (it?.size ?: 3).coerceAtLeast(1)
      adapter.swapData(it!!)
    }
    pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
      override fun onPageSelected(position: Int) {
        // Each card change refreshes the fragment, showing details only when the model says that
        // card has them, then reloads the intro for that index.
        fragment.refreshData(true, viewModel.isShowVipDetail(position))
        viewModel.configIntroData(position)
      }
    }
    viewBinding.vVp2User.registerOnPageChangeCallback(pageChangeCallback!!)

  }

  /**
   * Kept in a field so onDestroy can unregister the same instance.
   */
  private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

  /**
   * Also read by the app bar listener; while empty the tabs stay hidden regardless of scroll.
   */
  val tabTitles = ArrayList<String>()
  /**
   * Rebuilds the tabs from scratch, treating null as empty. A non-empty list shows the strip at
   * once, until the next app bar offset change applies the scroll threshold again.
   */
  fun refreshTabData(titles: List<String>?) {
    tabTitles.clear()
    if(titles!=null){
      tabTitles.addAll(titles)
    }
    viewBinding.vTlVip.removeAllTabs()
    if(tabTitles.isEmpty()){
      viewBinding.vTlVip.visibility = View.INVISIBLE
    }else{
      viewBinding.vTlVip.visibility = View.VISIBLE
    }
    tabTitles.forEach {
      viewBinding.vTlVip.addTab(viewBinding.vTlVip.newTab().setText(it))
    }
  }


}
