/*
 * Shows a single BzCauseFragment as the root fragment in vFlParent under a top bar. The bar's
 * start button routes through the same back handling as the system back key, and its end button
 * opens the record-choice module.
 */
package oms.mmc.liba_bzpp.activity

import app.landaren.binding.CauseExplainBinding2
import app.base.BaseBindingActivity
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.widget.TopViewListener
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.fragment.BzCauseFragment

//因果链
class CauseExplainActivity : BaseBindingActivity<CauseExplainBinding2>(){
    private var causeFragment: BzCauseFragment?=null
    override fun setupViewBinding(): CauseExplainBinding2 =CauseExplainBinding2.inflate(layoutInflater)

    override fun onBindingReady() {
    }

    override fun initView() {
        // The field keeps the instance so that back handling can ask it whether to leave.
        causeFragment = BzCauseFragment()
        loadRootFragment(R.id.vFlParent, causeFragment!!)
        binding.vBaseTopView.setTopViewListener(object : TopViewListener {
            override fun onClickStartPosition() {
                onBackPressedSupport()
            }

            override fun onClickEndOnePosition() {
                SuperIntentManage.openModule(this@CauseExplainActivity, ActionConstants.ACTION_BZ_CHOICE_RECORD, "")
            }
        })
    }

    override fun onBackPressedSupport() {
        causeFragment?.run {
            // run returns a non-null Unit here, so the elvis branch runs only when causeFragment
            // is null. If isCanBack is false, the back press is ignored.
            if(this.isCanBack()) super.onBackPressedSupport()
        }?:super.onBackPressedSupport()
    }
}
