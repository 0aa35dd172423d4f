/*
 * Shows an order screen that switches between a login prompt and a three-page pager, depending on
 * login state. initView passes the activity to registerLoginRB, then observes the shared login
 * view model so that each change toggles blockLogin and frameLayout. The pager holds the auto,
 * number and other pages. The tab layout is bound to the pager before its three titled tabs are
 * added.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.order

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.databinding5.DramevexCalravioOrderBinding
import app.login.MsgHandler as MsgHandlerProvider
import oms.mmc.centerservice.vm.LoginStatusVm
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter
import oms.mmc.fortunetelling.baselibrary.ext.bindViewPagerExt
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getRecycler
import oms.mmc.fortunetelling.corelibrary.R

class CalraVioOrderFragment : BaseSuperFastFragment<DramevexCalravioOrderBinding>() {

    /**
     * Scoped to the activity, so this fragment shares one LoginStatusVm instance with any other
     * fragment in the same activity.
     */
    private val loginVm by activityViewModels<LoginStatusVm>()

    override fun setupViewBinding() = DramevexCalravioOrderBinding.inflate(layoutInflater)

    override fun initView() {
        loginVm.registerLoginRB(requireActivity())

        loginVm.onLoginChange.observe(viewLifecycleOwner) {
            // The two visibilities are set from isLogin as opposites, so a logged-out user sees
            // only the login block and a logged-in user sees only the content frame.
            viewBinding.blockLogin.isVisible = !MsgHandlerProvider.getMsgHandler().isLogin()
            viewBinding.frameLayout.isVisible = MsgHandlerProvider.getMsgHandler().isLogin()
        }

        viewBinding.btnLogin.doubleClickExt {
            MsgHandlerProvider.getMsgHandler().getMsgClick().goLogin(it.context)
        }

        val fragmentList = mutableListOf<Fragment>(
            CalraVioOrderAutoFragment(), CalraVioOrderNumberFragment(), CalraVioOrderOtherFragment()
        )

        viewBinding.viewPage2.apply {
            // With three pages the limit is 2, so every page stays created next to whichever page
            // is current.
            offscreenPageLimit = fragmentList.size - 1
            // Hosted by this fragment, so the pages live and are restored with its view.
            adapter = NormalFragmentPager2Adapter(this@CalraVioOrderFragment, fragmentList.map { NormalFragmentPager2Adapter.Normal2Bean(it) })
            getRecycler()?.apply {
                overScrollMode = View.OVER_SCROLL_NEVER
                // The cache size equals the page count, 3, so page views are kept rather than
                // recycled while swiping.
                setItemViewCacheSize(fragmentList.size)
            }
        }

        // The selection callback is empty, so a tab change does nothing beyond what
        // bindViewPagerExt itself does.
        viewBinding.tabLayout.bindViewPagerExt(viewBinding.viewPage2, fragmentList, true) { _, _ ->
        }

        // Titles are listed in the same order as fragmentList: auto, number, other.
        mutableListOf(
            getString(R.string.dramevex_calravio_order_tab_auto),
            getString(R.string.dramevex_calravio_order_tab_number),
            getString(R.string.dramevex_calravio_order_tab_other),
        ).forEach {
            viewBinding.tabLayout.newTab().apply {
                text = it
                viewBinding.tabLayout.addTab(this)
            }
        }
    }
}
