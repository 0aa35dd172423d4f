/*
 * A fragment that only inflates DramevexScoreStateBinding from its layout inflater. Its initView
 * sets nothing up, so the screen shows the layout as inflated.
 */
package oms.mmc.mine.setting

import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import app.databinding.DramevexScoreStateBinding

class AboutScoreActivity : BaseLazyFragment<DramevexScoreStateBinding>() {

    override fun initView() {
    }

    override fun setupViewBinding(): DramevexScoreStateBinding {
        return DramevexScoreStateBinding.inflate(layoutInflater)
    }
}
