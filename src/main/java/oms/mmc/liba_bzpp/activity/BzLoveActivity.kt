/*
 * Hosts BzLoveFragment in vFlParent and wires the top bar. The start button goes back and the end
 * button opens the record-choice module. Every back press, from the bar or the system, first asks
 * the fragment whether leaving is allowed.
 */
package oms.mmc.liba_bzpp.activity

import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.widget.TopViewListener
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.fragment.BzLoveFragment
import app.landaren.binding.ActivityLoveBinding

class BzLoveActivity : BaseLazyFragment<ActivityLoveBinding>() {

    //子Fragment
    var fragment: BzLoveFragment? = null

    override fun setupViewBinding(): ActivityLoveBinding {
        return ActivityLoveBinding.inflate(layoutInflater)
    }

    override fun initView() {
        fragment = BzLoveFragment()
        // Kept in the field so onBackPressedSupport can consult it later.
        loadRootFragment(R.id.vFlParent, fragment!!)
        viewBinding.vBaseTopView.setTopViewListener(object : TopViewListener {
            override fun onClickStartPosition() {
                // Routed through onBackPressedSupport so the fragment check also applies to the
                // bar button.
                onBackPressedSupport()
            }

            override fun onClickEndOnePosition() {
                //打开记录选择
                SuperIntentManage.openModule(this@BzLoveActivity, ActionConstants.ACTION_BZ_CHOICE_RECORD, "")
            }
        })
    }

    override fun onBindingReady() {}

    override fun onBackPressedSupport() {
        //先校验Fragment是否可以返回
        if (fragment == null || fragment!!.isCanBack()) {
            super.onBackPressedSupport()
        }
    }

}
