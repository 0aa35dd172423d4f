/*
 * Hosts the wish main screen: it inflates its binding, makes the status bar transparent and places
 * a WishMainFragment with the back button shown into the vFl container.
 */
package oms.mmc.aldalor.power.main

import android.graphics.Color
import aldalor.binding.WishMainActivityBinding
import app.base.BaseBindingActivity as BaseSuperFastActivity
import oms.mmc.fortunetelling.baselibrary.ext.setStatusBarColorExt
import oms.mmc.aldalor.R

class WishMainActivity : BaseSuperFastActivity<WishMainActivityBinding>() {
    override fun setupViewBinding(): WishMainActivityBinding {
        return WishMainActivityBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setStatusBarColorExt(this, Color.TRANSPARENT)
        supportFragmentManager.beginTransaction().run {
            replace(R.id.vFl, WishMainFragment.newInstance(true))
            // commitAllowingStateLoss lets the replace go through even after state was saved.
            commitAllowingStateLoss()
        }
    }
}
