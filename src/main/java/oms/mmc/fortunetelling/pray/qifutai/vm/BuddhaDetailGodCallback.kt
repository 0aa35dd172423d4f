/*
 * Responds to a god lookup for one altar item by opening the god's detail dialog, passing the
 * item's continueDays as text. Once the popup has finished closing, it sends the chosen action
 * code to the shop, to the BuddhaVM farewell dialog or to the ranking page, and logs an analytics
 * event first in each case.
 */
package oms.mmc.fortunetelling.pray.qifutai.vm

import android.content.Context
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter
import oms.mmc.fortunetelling.pray.qifutai.dao.God
import oms.mmc.fortunetelling.pray.qifutai.dialog.BuddhaDetailDialog
import oms.mmc.fortunetelling.pray.qifutai.util.ShopNavigator
import router.facade.RouteNavigator

class BuddhaDetailGodCallback(
    private val context: Context,
    private val item: BuddhaAdapter.BuddhaItem,
    private val vm: BuddhaVM
) : (God?) -> Unit {
    override fun invoke(god: God?) {
        // A null god ends the call, so no dialog is shown.
        if (god != null)
        BuddhaDetailDialog(
            context,
            god,
            item.continueDays.toString()
        ) { popupView, type ->
            popupView.dismissWith {
               // Every action runs inside dismissWith, so navigation starts only after the popup
               // has closed. A type other than 1, 2 or 3 only closes it.
               when (type) {
                   3 -> {
                       // 给详情页发出点击反馈
                       EventTagUtils.onEvent("qifutai_foxiangclick_qingfodaojia_click", god.name)

                       // 跳转到商店页面
                       ShopNavigator.gotoShop(context, item.godId)
                   }
                   2 -> {
                       // 送神调用
                       EventTagUtils.onEvent("祈福台_神台_神明_送神：V1024_qifutai_shenming_songshen")
                       vm.showByeBuddhaDialog(item.userGodId, item.godId, god.name)
                   }
                   1 -> {
                       EventTagUtils.onEvent("祈福台_神台_神明_供奉排行：V1024_qifutai_shenming_gongfengpaihang")
                       // 开始跳转到排行榜
                       RouteNavigator.sfd_launchOneFoRanking(context, item.godId)
                   }
               }
            }
        }.showNow()
    }
}
