/*
 * Hosts a BzMarryFragment inside the vFlParent container of the inflated MarriageBinding layout.
 */
package oms.mmc.liba_bzpp.activity

import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.fragment.BzMarryFragment
import app.landaren.binding.MarriageBinding

class BZMarriageActivity : BaseLazyFragment<MarriageBinding>() {

  /**
   * Null until initView runs, then holds the same child fragment that was loaded into vFlParent.
   */
  var marryFragment: BzMarryFragment? = null

  override fun initView() {
    marryFragment = BzMarryFragment()
    loadRootFragment(R.id.vFlParent, marryFragment)
  }

  override fun onBindingReady() {
  }

  override fun setupViewBinding(): MarriageBinding {
    return MarriageBinding.inflate(layoutInflater)
  }

}
