/*
 * Provides a test screen for the module: on setup it shows the agreement and permission dialog
 * and, on acceptance, runs the app's pre-initialisation and makes the example record the default.
 * Six buttons then each open one BZPP entry point through the routing service, looked up again on
 * every click, so a missing service makes that click a no-op.
 */
package oms.mmc.liba_bzpp

import app.landaren.binding.ActivityModuleBinding

import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.SuperAgreementManage
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt

class BZModuleActivity :BaseLazyFragment<ActivityModuleBinding>(){

    override fun setupViewBinding(): ActivityModuleBinding {
        return ActivityModuleBinding.inflate(layoutInflater)
    }
    override fun initView() {
        // The first lambda is the acceptance path; the second is empty, so declining leaves the
        // default record unchanged while the buttons below are still wired.
        SuperAgreementManage.dealAgreementAndPermissionDialog(this,
            { _ ->
                BaseLingJiApplication.getApp().preInit()
                LJUserManage.changeDefaultRecord(this, LJUserManage.getExampleRecord(), true, true) //设置改动
            },
            {})
        binding.vAcb1.dealClickExt {
            ARouteServices.getARouteServiceForBZPPMain()?.goToBzMain(this)
        }

        binding.vAcb2.dealClickExt {
            ARouteServices.getARouteServiceForBZPPMain()?.goToRealCharacter(this)
        }

        binding.vAcb3.dealClickExt {
            ARouteServices.getARouteServiceForBZPPMain()?.goToLoveSuggest(this)
        }

        binding.vAcb4.dealClickExt {
            ARouteServices.getARouteServiceForBZPPMain()?.goToMoneyExplain(this)
        }

        binding.vAcb5.dealClickExt {
            ARouteServices.getARouteServiceForBZPPMain()?.goToCauseExplain(this)
        }

        binding.vAcb6.dealClickExt {
            ARouteServices.getARouteServiceForBZPPMain()?.goToHealthGood(this)
        }

    }
}
