/*
 * Shows the tarot fortune screen from its binding layout and sets the status bar colour when the
 * view is set up. changeTag lets other code select the screen's tab by position, and the companion
 * startActivity launches the screen with no extras.
 */
package oms.mmc.liba_power.tarot.activity

import android.content.Context
import android.content.Intent
import app.databinding2.TarotActivityFateBinding
import app.base.BaseBindingActivity
import oms.mmc.fortunetelling.baselibrary.ext.setStatusBarColorExt

/**
 * Tarot
 * 日月塔罗--运势
 */
class TarotFateActivity :BaseBindingActivity<TarotActivityFateBinding>(){
    override fun initView() {
        setStatusBarColorExt(this, 0)
    }

    override fun setupViewBinding(): TarotActivityFateBinding = TarotActivityFateBinding.inflate(layoutInflater)

    fun changeTag(position:Int) {
        binding.vSelfTab.selectTab(position)
    }

    companion object{
        /**
         * 运势的启动入口
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, TarotFateActivity::class.java)
            context.startActivity(intent)
        }
    }
}
