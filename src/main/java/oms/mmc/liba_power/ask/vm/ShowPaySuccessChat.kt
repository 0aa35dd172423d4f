/*
 * After payment, shows loading for 1.5 seconds, then, if an IM route service exists, opens chat
 * with the teacher's user id.
 */
package oms.mmc.liba_power.ask.vm

import kotlinx.coroutines.delay

import oms.mmc.centerservice.ARouteServices

/**
 * 支付成功后跳转聊天界面
 */
private suspend fun showPaySuccessAndChat(vm: AskTeacherDetailVM) {
    vm.showLoading()
    delay(1500)
    vm.hideLoading()
    //跳转聊天界面
    ARouteServices.aRouteServiceForIM?.goToUserChat(
        vm.appCompatActivity,
        vm.liveTeacherData.value?.user_id
    )
}
