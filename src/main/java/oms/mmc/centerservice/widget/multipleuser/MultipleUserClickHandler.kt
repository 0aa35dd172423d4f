/*
 * Handles the clicks of the multiple-user list (ask, view example, pay and VIP) for subclasses
 * that supply the rest of MultipleUserClickListener. An ask click records a calling source label
 * chosen by the type fixed at construction, then opens the ask page through the route service with
 * that type. A VIP click records a module label and the unified VIP click, then opens the VIP
 * module. A pay click does nothing.
 */
package oms.mmc.centerservice.widget.multipleuser

import android.content.Context
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.fortunetelling.baselibrary.SourceType
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants

/**
 * 多用户列表的点击处理：点击问、查看案例、支付、VIP
 * type 为来源类型，小于 0 时点击问不跳转
 */
abstract class MultipleUserClickHandler(val type: Int = -1) : MultipleUserClickListener {

    /**
     * 点击问
     */
    override fun onClickAsk(context: Context, position: Int, extra: Int,) {
        // Types 10 to 15 record a second-level source, and 20 to 23 and 30 to 32 record a
        // third-level one; any other value, including 40 and the default -1, records nothing here.
        when (type) {
            10 -> {
                EventTracker.putCallingSource(SourceType.SECOND_SOURCE, "八字算命-先天格局")
            }
            11 -> {
                EventTracker.putCallingSource(SourceType.SECOND_SOURCE, "八字算命-先天姻缘")
            }
            12 -> {
                EventTracker.putCallingSource(SourceType.SECOND_SOURCE, "八字算命-八字财运")
            }
            13 -> {
                EventTracker.putCallingSource(SourceType.SECOND_SOURCE, "八字算命-八字合婚")
            }
            14 -> {
                EventTracker.putCallingSource(SourceType.SECOND_SOURCE, "八字算命-事业分析")
            }
            15 -> {
                EventTracker.putCallingSource(SourceType.SECOND_SOURCE, "八字算命-健康养生")
            }
            //进入其他二级模块的参数对应的资源位
            20 -> {
                EventTracker.putCallingSource(SourceType.THIRD_SOURCE, "查看命盘-图文命盘")
            }
            21 -> {
                EventTracker.putCallingSource(SourceType.THIRD_SOURCE, "查看命盘-专业排盘")
            }
            22 -> {
                EventTracker.putCallingSource(SourceType.THIRD_SOURCE, "查看命盘-十神详解")
            }
            23 -> {
                EventTracker.putCallingSource(SourceType.THIRD_SOURCE, "查看命盘-命宫详解")
            }
            //进入大运流年流月资源位
            30 -> {
                EventTracker.putCallingSource(SourceType.THIRD_SOURCE, "查看运势-大运命盘")
            }
            31 -> {
                EventTracker.putCallingSource(SourceType.THIRD_SOURCE, "查看运势-流年运势")
            }
            32 -> {
                EventTracker.putCallingSource(SourceType.THIRD_SOURCE, "查看运势-流月运势")
            }
        }
        // A negative type returns from onClickAsk after the source tracking but before the click
        // event and navigation, so the default -1 never navigates. Type 40 is passed on as 20, and
        // any other type is passed unchanged; for example, 31 stays 31.
        val originType = if (type < 0) {
            return
        } else {
            //40 按 20 处理，其余保留传过来的来源
            if (type == 40) 20 else type
        }
        EventTracker.clickEventForTeacherFind()
        // If the route service is null nothing opens, but the click event on the line above has
        // already been recorded.
        ARouteServices.getARouteServiceForBZPPMain()?.goToAskBzRead(context, originType)

    }

    /**
     * 点击查看案例
     */
    override fun onClickExample(context: Context, position: Int, extra: Int) {
        // Only context is used; position and extra are ignored, and a null route service means the
        // click does nothing.
        ARouteServices.getARouteServiceForBZPPMain()?.changeRecord(context)
    }

    /**
     * 点击支付
     */
    override fun onClickPay(context: Context, position: Int, extra: Int) {
        //不处理该事件
    }

    /**
     * 点击VIP
     */
    override fun onClickVip(context: Context, moduleId: Int, position: Int, extra: Int) {
        // Module ids not listed, for example 3, are tracked under the generic other-module label.
        // Every VIP click then also records the unified VIP event and opens the VIP module with an
        // empty extra.
        when (moduleId) {
            0 -> EventTracker.clickEventForVipBtn("八字排盘")
            6 -> EventTracker.clickEventForVipBtn("紫微斗数")
            12 -> EventTracker.clickEventForVipBtn("星座排盘")
            14 -> EventTracker.clickEventForVipBtn("塔罗占卜")
            16 -> EventTracker.clickEventForVipBtn("手面相")
            9 -> EventTracker.clickEventForVipBtn("灵签阁")
            10 -> EventTracker.clickEventForVipBtn("周公解梦")
            else -> EventTracker.clickEventForVipBtn("其他模块")
        }
        EventTracker.clickUnifyVipBottom()
        SuperIntentManage.openModule(context, ActionConstants.ACTION_VIP, "")
    }
}
