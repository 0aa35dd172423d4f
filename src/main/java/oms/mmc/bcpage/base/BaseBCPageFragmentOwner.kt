/*
 * Turns a fragment into a no-argument function that returns that same fragment each time.
 */
package oms.mmc.bcpage.base

import androidx.fragment.app.Fragment

/**
 * 基础BC页面的Fragment的Owner的回调
 */
class BaseBCPageFragmentOwner(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
