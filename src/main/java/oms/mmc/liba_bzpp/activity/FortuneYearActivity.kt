/*
 * Shows one BzFortuneYearFragment as the root fragment in vFlParent. The year and the order-panel
 * flag pass from startActivity through intent extras into newInstance. The top bar's start button
 * routes into the activity's back handling.
 */
package oms.mmc.liba_bzpp.activity

import android.content.Context
import android.content.Intent
import app.landaren.binding.ActivityFortuneYearBinding
import app.base.BaseBindingActivity
import oms.mmc.fortunetelling.baselibrary.widget.TopViewListener
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.fragment.BzFortuneYearFragment

//八字流年
class FortuneYearActivity : BaseBindingActivity<ActivityFortuneYearBinding>(){
    private var yearFragment:BzFortuneYearFragment?=null
    companion object {
        //isFromOrder 是否是从订单面板查看
        fun startActivity(context: Context?,year:Int?=null,isFromOrder:Boolean=false){
            // Both extras are always written, and a context is needed only to start the intent.
            val intent =Intent(context,FortuneYearActivity::class.java)
            intent.putExtra("isFromOrder",isFromOrder)
            intent.putExtra("year",year)
            context?.startActivity(intent)
        }
    }
    override fun setupViewBinding(): ActivityFortuneYearBinding =
        ActivityFortuneYearBinding.inflate(layoutInflater)

    override fun onBindingReady() {
    }

    override fun initView() {
        yearFragment=BzFortuneYearFragment.newInstance(
            intent.getIntExtra("year",0),
            intent.getBooleanExtra("isFromOrder",false))
        // loadRootFragment runs only if newInstance returned a fragment.
        yearFragment?.let { loadRootFragment(R.id.vFlParent, it) }
        binding.vBaseTopView.setTopViewListener(object : TopViewListener {
            override fun onClickStartPosition() {
                // No override exists here, so back handling is the base activity's default and the
                // fragment is not consulted.
                onBackPressedSupport()
            }
        })
    }
}
