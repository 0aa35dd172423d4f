/*
 * Function object that returns the Fragment captured at construction on each call.
 */
package oms.mmc.lib_im.fragment

import androidx.fragment.app.Fragment

class IMChatFragmentFragmentProvider5(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
