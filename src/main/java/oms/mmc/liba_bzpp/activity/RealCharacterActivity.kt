/*
 * Hosts a BzCharacterAnalyseFragment inside vFlParent and wires the top bar. The end button opens
 * the choice-record module, and the start button runs the activity's back handling.
 */
package oms.mmc.liba_bzpp.activity

import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.widget.TopViewListener
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.fragment.BzCharacterAnalyseFragment
import app.landaren.binding.RealCharacterBinding

class RealCharacterActivity : BaseLazyFragment<RealCharacterBinding>() {
    override fun initView() {
        // The fragment is loaded as the root fragment of the vFlParent container and supplies all
        // the screen content.
        characterFragment = BzCharacterAnalyseFragment().also { loadRootFragment(R.id.vFlParent, it) }
        binding.vBaseTopView.setTopViewListener(object : TopViewListener {
            override fun onClickEndOnePosition() {
                SuperIntentManage.openModule(this@RealCharacterActivity, ActionConstants.ACTION_BZ_CHOICE_RECORD, "")
            }

            override fun onClickStartPosition() {
                // No override exists here, so this is the inherited back behaviour without
                // consulting the fragment.
                onBackPressedSupport()
            }
        })
    }

    /**
     * Left empty because no data is loaded at this level; the hosted fragment does its own work.
     */
    override fun onBindingReady() {

    }

    override fun setupViewBinding(): RealCharacterBinding {
        return RealCharacterBinding.inflate(layoutInflater)
    }

    private var characterFragment: BzCharacterAnalyseFragment? = null
}
