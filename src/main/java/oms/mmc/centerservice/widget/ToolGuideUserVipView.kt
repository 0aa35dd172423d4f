/*
 * Shows a promo card built from a ToolGuideUserVipBean, hidden whenever the user is a VIP, has a
 * sale card open, or no bean has been set. setData stores the bean and redraws through
 * refreshView, which the two-argument constructor also runs once at creation with no bean, so the
 * card starts hidden.
 */
package oms.mmc.centerservice.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import oms.mmc.centerservice.R
import oms.mmc.centerservice.bean.ToolGuideUserVipBean
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.setVisibleForTextExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage

class ToolGuideUserVipView : FrameLayout {
    private var bean: ToolGuideUserVipBean? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        addView(LayoutInflater.from(context).inflate(R.layout.service_layout_tool_guide_user_vip, this, false))
        if (!isInEditMode) {
            refreshView()
        }
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    fun refreshView() {
        val cardLayout = findViewById<View>(R.id.card_layout)
        if (LoginManage.isVip() || LoginManage.isOpenSaleCard() || bean == null) {
            visibility = View.GONE
            cardLayout?.visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            cardLayout?.visibility = View.VISIBLE
            // The title is split on the full-width comma: "A，B" gives tag "A" and title "B". With
            // no comma there is no tag, and the title falls back to the whole text when the second
            // item is null.
            val destArray = bean?.title?.split("，")
            val tag = if (destArray != null && destArray.size > 1) destArray.getListItemExt(0) else null
            val title = destArray.getListItemExt(1) ?: bean?.title
            findViewById<TextView>(R.id.tag_view)?.setVisibleForTextExt(tag)
            findViewById<TextView>(R.id.tag_view)?.text=tag

            findViewById<TextView>(R.id.title_view)?.text = title
            findViewById<TextView>(R.id.desc_view)?.text = bean?.desc

            // Each click is tracked first, then opens the bean's action data if present; a bean
            // without actiondata only records the event.
            cardLayout?.doubleClickExt{
                EventTracker.clickValueCardGuide()
                bean?.apply {
                    actiondata?.apply {
                        SuperIntentManage.openPushAction(context, action, actioncontent)
                    }
                }
            }
        }
    }

    fun setData(b: ToolGuideUserVipBean?) {
        bean = b
        refreshView()
    }

}
