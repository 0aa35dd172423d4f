/*
 * Hosts a single SuperCeFragment under a titled top bar, choosing its card type from the qifu
 * shield status. configFragment creates and keeps the fragment, and initView styles the common
 * layout and subscribes to shield changes. Each change makes the kept fragment reload with the
 * newly computed card type, and onDestroy removes the subscription under the same class-name key
 * used to add it.
 */
package oms.mmc.fortunetelling.corelibrary.activity

import androidx.fragment.app.Fragment
import app.ui.binding.BaseActivityCommonBinding
import oms.mmc.centerservice.manage.ShieldQiFuStatusListener
import oms.mmc.centerservice.manage.SuperShieldManage
import oms.mmc.centerservice.ui.fragment.SuperCeFragment
import oms.mmc.fortunetelling.baselibrary.base.BaseSingleFragmentActivity
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.corelibrary.R

class MingLiWallActivity : BaseSingleFragmentActivity() {

    /**
     * Kept so the shield listener can refresh it; null until configFragment runs.
     */
    var fragment: SuperCeFragment? = null

    override fun configFragment(): Fragment {
        fragment = SuperCeFragment.newInstance(null, getCardType())
        return fragment!!
    }

    override fun initView() {
        super.initView()
        (getBinding() as BaseActivityCommonBinding).vLlCommonParent.setBackgroundColor(getColorForResExt(R.color.white))
        (getBinding() as BaseActivityCommonBinding).vBaseTopViewParent.setTitle(
            getStringForResExt(R.string.lj_service_more_calravio)
        )
        SuperShieldManage.addShieldQiFuStatusListener(MingLiWallActivity::class.java.name, object :
            ShieldQiFuStatusListener {
            override fun shieldQiFuStatusChange(isShield: Boolean) {
                fragment?.refreshData(null, getCardType())
            }
        })
    }

    fun getCardType(): String {
        val type = if (SuperShieldManage.isShieldQiFu()) {
            "88"
        } else {
            "65"
        }
        return type
    }

    override fun onDestroy() {
        super.onDestroy()
        SuperShieldManage.removeShieldQiFuStatusListener(MingLiWallActivity::class.java.name)
    }
}
