/*
 * Shows a card inviting the user to ask a teacher, but only once a caller has asked for it to be
 * visible and the shared AskGoDataLoadingTask has delivered data. The two-argument constructor
 * inflates the layout, wires the click, binds the data binding and observes the task's data
 * through the view's lifecycle owner. setVisibility records the request and starts a load; the
 * observer reapplies VISIBLE when data arrives later, so the card appears whichever of the two
 * happens first.
 */
package oms.mmc.centerservice.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import binding.ToolGuideAskBinding
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.R
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.lifecycleOwner
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage

class ToolGuideAskView : FrameLayout {
    private var chatReportBean: IMChatReportBean? = null
    private var binding: ToolGuideAskBinding? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        addView(LayoutInflater.from(context).inflate(R.layout.service_layout_tool_guide_ask, this, false))
        if (!isInEditMode) {
            refreshData()
        }
        findViewById<View>(R.id.blockRoot)?.apply {
            binding = ToolGuideAskBinding.bind(this)
        }

        lifecycleOwner()?.apply {
            AskGoDataLoadingTask.data.observe(this) {
                binding?.data = it
                if (visible){
                    setVisibility(View.VISIBLE)
                }
            }
        }
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    /**
     * The listener reads binding.data only at click time, so wiring it before the binding exists
     * is harmless, and clicks do nothing until data has loaded. After the login check, data with
     * no action opens the ask/chat screen with the bean from setIMChatReportBean; otherwise it
     * opens that action.
     */
    fun refreshData() {
        findViewById<View>(R.id.card_layout)?.doubleClickExt {
            binding?.data?.apply {
                EventTracker.clickToolGuideTeacher()
                LoginManage.checkGoLoginTip(context) {
                    if (action == null) {
                        ARouteServices.getARouteServiceForPower()?.goToAskOrChatUI(context, true, chatReportBean)
                    } else {
                        SuperIntentManage.openToAction(context, action)
                    }
                }
            }
        }
    }

    fun setIMChatReportBean(c: IMChatReportBean?) {
        chatReportBean = c
    }

    private var visible = false
    override fun setVisibility(visibility: Int) {
        visible = visibility == View.VISIBLE
        if (visible) {
            AskGoDataLoadingTask.loadActionGoData()
        }
        // A VISIBLE request with no data still ends up GONE, but visible keeps the request so the
        // observer can show the card later.
        if (!visible || binding?.data == null) {
            super.setVisibility(View.GONE)
        } else {
            super.setVisibility(visibility)
        }
    }

}
