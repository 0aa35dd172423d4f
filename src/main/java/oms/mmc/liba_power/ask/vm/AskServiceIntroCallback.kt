/*
 * Handles a loaded agreement by showing its content in a service-intro dialog.
 */
package oms.mmc.liba_power.ask.vm

import oms.mmc.liba_power.ask.dialog.AskServiceIntroDialog
import oms.mmc.liba_power.bean.AskAgreementBean

/**
 * 咨询服务介绍访问成功执行
 */
private class AskServiceIntroCallback(private val vm: AskTeacherDetailVM) :
    (AskAgreementBean) -> Unit {

    override fun invoke(it: AskAgreementBean) {
        // If the view model has no activity, no dialog is shown.
        vm.appCompatActivity?.apply {
            AskServiceIntroDialog(this, it.content)
                .showNow()
        }
    }
}
