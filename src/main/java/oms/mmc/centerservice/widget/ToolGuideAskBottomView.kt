/*
 * Shows a bottom card with close and ask buttons, visible only while the user is logged in and a
 * coupon exists for the COUPON_ID_WENWEN id. The two-argument constructor inflates the layout and,
 * outside edit mode, runs refreshData. Attaching to a window registers a receiver for the coupon
 * update action that runs refreshData again, and detaching unregisters it. Each refreshData call
 * sets visibility and binds the click handlers again.
 */
package oms.mmc.centerservice.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.R
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.centerservice.manage.CouponAllManage
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.pay.PayConstants
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage

class ToolGuideAskBottomView : FrameLayout {
    /**
     * This constructor and the three-argument one inflate nothing, so findViewById returns null
     * and the safe calls in refreshData do nothing.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        addView(LayoutInflater.from(context).inflate(R.layout.service_layout_tool_guide_ask_bottom, this, false))

        if (!isInEditMode) {
            refreshData()
        }
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    var reportBean: IMChatReportBean? = null

    var receiver: BroadcastReceiver? = null

    /**
     * 注册优惠券数据更新广播
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The receiver is kept in a field so onDetachedFromWindow can unregister that same
        // instance; attaching again replaces it.
        receiver = SuperIntentManage.registerBroadcastReceiver(context, IntentFilter().apply {
            addAction("lj_action_coupon_data_update")
        }) { _, intent ->
            when (intent?.action) {
                "lj_action_coupon_data_update" -> {
                    refreshData()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        SuperIntentManage.unRegisterBroadcastReceiver(context, receiver)
        super.onDetachedFromWindow()
    }

    /**
     * 刷新数据
     */
    fun refreshData() {
        // The card shows only when both checks pass; the coupon lookup must return a non-null
        // model.
        val isShow = LoginManage.isLogin() && CouponAllManage.containsCouponModel(PayConstants.CouponIds.COUPON_ID_WENWEN) != null
        val cardLayout = findViewById<View>(R.id.card_layout)
        //1、更新卡片是否显示
        if (isShow) {
            visibility = VISIBLE
            cardLayout?.visibility = VISIBLE
        } else {
            visibility = GONE
            cardLayout?.visibility = GONE
        }
        //2、更新事件
        val closeView = findViewById<View>(R.id.close_view)
        val askView = findViewById<View>(R.id.ask_view)
        // Closing hides the card only until the next refreshData, such as a later coupon
        // broadcast, which may show it again.
        closeView?.doubleClickExt {
            visibility = GONE
            cardLayout?.visibility = GONE
        }
        // If getARouteServiceForPower returns null, the tap does nothing.
        askView?.doubleClickExt {
            //去一问页面
            ARouteServices.getARouteServiceForPower()?.goToAskMainUI(context, null, null)
        }
    }

    /**
     * Only stores the bean; nothing in this class reads it.
     */
    fun setIMChatReportBean(reportBean: IMChatReportBean?) {
        this.reportBean = reportBean
    }
}
