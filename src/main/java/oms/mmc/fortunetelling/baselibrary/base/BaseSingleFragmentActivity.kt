/*
 * Activity that hosts the single fragment from configFragment inside vFlParent of the common
 * binding layout, with a transparent, light-mode status bar.
 */
package oms.mmc.fortunetelling.baselibrary.base

import androidx.fragment.app.Fragment
import app.ui.binding.BaseActivityCommonBinding
import me.yokeyword.fragmentation.SupportFragment
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setStatusBarColorExt
import oms.mmc.fortunetelling.baselibrary.ext.setStatusBarLightModeExt

/**
 * 承载单个Fragment的Activity
 */
abstract class BaseSingleFragmentActivity : BaseLazyFragment<BaseActivityCommonBinding>() {

    /**
     * Supplies the binding whose layout holds vFlParent, the container that initView loads the
     * fragment into.
     */
    override fun setupViewBinding(): BaseActivityCommonBinding {
        return BaseActivityCommonBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setStatusBarColorExt(getColorForResExt(R.color.transparent))
        setStatusBarLightModeExt(true)
        configFragment()?.let {
            // Only a SupportFragment can be loaded as the root; any other fragment, or null, leaves
            // vFlParent empty.
            if (it is SupportFragment) {
                loadRootFragment(R.id.vFlParent, it)
            }
        }
    }

    /**
     * Called once on each initView run, so each call should build the fragment to be hosted.
     */
    abstract fun configFragment(): Fragment?
}
