/*
 * Builds an entry menu of tool buttons, each of which starts its own screen through an explicit
 * Intent, after first handing the agreement and permission dialog to SuperAgreementManage.
 * initView wires everything once. The layout comes from setupViewBinding, which the base class is
 * expected to call before initView reads viewBinding.
 */
package oms.mmc.liba_power

import android.content.Intent

import app.databinding2.PowerActivityModuleBinding

import oms.mmc.centerservice.manage.SuperAgreementManage
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.liba_power.ai.activity.AiMainActivity
import oms.mmc.liba_power.dream.activity.DreamMainActivity
import oms.mmc.liba_power.tarot.activity.TarotMainActivity
import oms.mmc.liba_power.tool.activity.ToolFunGatherActivity
import oms.mmc.liba_power.tool.activity.ToolIpGatherActivity
import oms.mmc.liba_power.tool.activity.ToolXzGatherActivity
import oms.mmc.liba_power.xzpp.activity.XzPPMainActivity

class PowerModuleActivity : BaseLazyFragment<PowerActivityModuleBinding>() {

    override fun initView() {
        // The first callback runs the application's preInit. The second is empty, so that outcome
        // does nothing on this screen.
        SuperAgreementManage.dealAgreementAndPermissionDialog(this, {
            BaseLingJiApplication.getApp().preInit()
        }, {
        })

        // Every button below follows the same pattern, a click handler with no extras on the
        // Intent, so adding a tool needs one view id and one target class.
        viewBinding.vTvXzpp.dealClickExt {
            startActivity(Intent(this, XzPPMainActivity::class.java))
        }

        viewBinding.vTvPalmistry.dealClickExt {
            startActivity(Intent(this, AiMainActivity::class.java))
        }
        viewBinding.vTvTarot.dealClickExt {
            startActivity(Intent(this, TarotMainActivity::class.java))
        }
        viewBinding.vTvDream.dealClickExt {
            startActivity(Intent(this, DreamMainActivity::class.java))
        }

        viewBinding.vTvToolXz.dealClickExt {
            startActivity(Intent(this, ToolXzGatherActivity::class.java))
        }

        viewBinding.vTvToolFun.dealClickExt {
            startActivity(Intent(this, ToolFunGatherActivity::class.java))
        }

        viewBinding.vTvToolIp.dealClickExt {
            startActivity(Intent(this, ToolIpGatherActivity::class.java))
        }
    }

    /**
     * The binding must be inflated here with layoutInflater, since initView reaches every button
     * through it.
     */
    override fun setupViewBinding(): PowerActivityModuleBinding {
        return PowerActivityModuleBinding.inflate(layoutInflater)
    }

}
