/*
 * Hosts a BzMoneyFragment inside vFlParent and wires the top bar. The end button opens the
 * choice-record module, and the start button goes through the same back handling as the system
 * back key.
 */
package oms.mmc.liba_bzpp.activity

import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.widget.TopViewListener
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.fragment.BzMoneyFragment
import app.landaren.binding.MoneyExplainBinding

/**
 * 旺财说明
 */
class MoneyExplainActivity : BaseLazyFragment<MoneyExplainBinding>() {
    override fun initView() {
        // The reference is kept so that onBackPressedSupport can ask this fragment before closing
        // the screen.
        moneyFragment = BzMoneyFragment().also { loadRootFragment(R.id.vFlParent, it) }

        binding.vBaseTopView.setTopViewListener(object : TopViewListener {
            override fun onClickEndOnePosition() {
                SuperIntentManage.openModule(this@MoneyExplainActivity, ActionConstants.ACTION_BZ_CHOICE_RECORD, "")
            }

            override fun onClickStartPosition() {
                onBackPressedSupport()
            }
        })
    }

    override fun onBindingReady() {

    }

    override fun setupViewBinding(): MoneyExplainBinding {
        return MoneyExplainBinding.inflate(layoutInflater)
    }

    private var moneyFragment: BzMoneyFragment? = null

    /**
     * With != false, both a null fragment and true let the screen close. Only an explicit false
     * from isCanBack keeps it open.
     */
    override fun onBackPressedSupport() {
        //优先处理fragment返回按键事件
        if (moneyFragment?.isCanBack() != false) {
            super.onBackPressedSupport()
        }
    }
}
