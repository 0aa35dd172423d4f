/*
 * Shows a single BzHealthFragment as the root fragment in vFlParent under a top bar. The bar's
 * start button runs the same back logic as the system back key, which lets the fragment block
 * leaving. The bar's end button opens the record-choice module.
 */
package oms.mmc.liba_bzpp.activity

import app.landaren.binding.RealHealthGoodBinding
import app.base.BaseBindingActivity
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.widget.TopViewListener
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.fragment.BzHealthFragment

// 健康建议
class HealthGoodActivity : BaseBindingActivity<RealHealthGoodBinding>(){
    private var healthFragment: BzHealthFragment?=null
    override fun setupViewBinding(): RealHealthGoodBinding
        = RealHealthGoodBinding.inflate(layoutInflater)

    override fun onBindingReady() {
    }

    override fun initView() {
        // Kept in a field so back handling can ask this same instance whether to leave.
        healthFragment = BzHealthFragment()
        loadRootFragment(R.id.vFlParent, healthFragment!!)
        binding.vBaseTopView.setTopViewListener(object : TopViewListener {
            override fun onClickStartPosition() {
                onBackPressedSupport()
            }
            override fun onClickEndOnePosition() {
                // Opens the record-choice module with an empty extra argument.
                SuperIntentManage.openModule(this@HealthGoodActivity, ActionConstants.ACTION_BZ_CHOICE_RECORD, "")
            }
        })

    }

    override fun onBackPressedSupport() {
        healthFragment?.run {
            // The elvis fallback runs only when healthFragment is null, because run yields Unit
            // otherwise. When isCanBack is false, the press does nothing.
            if(isCanBack()) super.onBackPressedSupport()
        }?:super.onBackPressedSupport()
    }
}
