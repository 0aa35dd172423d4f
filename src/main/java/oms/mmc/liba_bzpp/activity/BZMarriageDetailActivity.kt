/*
 * Shows one record's details by loading a BzMarriageDetailFragment into vFlParent. The companion
 * starter stores an optional record id in the launch intent, and initView reads it back to build
 * the fragment.
 */
package oms.mmc.liba_bzpp.activity

import android.content.Context
import android.content.Intent
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.fragment.BzMarriageDetailFragment
import app.landaren.binding.MarriageDetailBinding5

class BZMarriageDetailActivity : BaseLazyFragment<MarriageDetailBinding5>() {

  companion object {
    fun startActivity(context: Context?, recordId: String? = null) {
      val intent = Intent(context, BZMarriageDetailActivity::class.java)
      // The key must match the one read in initView. If recordId is null, getStringExtra there
      // returns null and the fragment is built with no id.
      intent.putExtra("recordId", recordId)
      context?.startActivity(intent)
    }
  }

  override fun initView() {
    loadRootFragment(
        R.id.vFlParent,
        BzMarriageDetailFragment.newInstance(intent.getStringExtra("recordId")),
    )
  }

  override fun setupViewBinding(): MarriageDetailBinding5 {
    return MarriageDetailBinding5.inflate(layoutInflater)
  }
}
