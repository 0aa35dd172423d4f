/*
 * Defines the fixed set of order tabs, each carrying a numeric-string action code, a type key and
 * a display name taken from string resources. Two companion lookups map an incoming action code or
 * type key back to its tab, and return null when nothing matches.
 */
package oms.mmc.lib_im.tab

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.lib_im.R

/**
 * Each tabName is read from resources once, when its object is first initialized, so the name
 * keeps that first value afterwards.
 */
sealed class OrderTab(val actionData: String, val type: String, val tabName: String) : Parcelable {

    @Parcelize
    data object Connect : OrderTab("0", "connect", getStringForResExt(R.string.teacher_orders_tab_connect))

    @Parcelize
    data object Quick : OrderTab("1", "quick", getStringForResExt(R.string.teacher_orders_tab_question))

    @Parcelize
    data object Graphics : OrderTab("2", "graphics", getStringForResExt(R.string.service_zixunxiangmu))

    @Parcelize
    data object Adjust : OrderTab("3", "adjust", getStringForResExt(R.string.teacher_orders_tab_conditioning))

    @Parcelize
    data object Lucky : OrderTab("4", "lucky", getStringForResExt(R.string.teacher_orders_tab_luck))

    @Parcelize
    data object Gift : OrderTab("5", "gift", getStringForResExt(R.string.teacher_orders_tab_gift))

    @Parcelize
    data object CallPackage: OrderTab("6","call", getStringForResExt( R.string.teacher_orders_tab_connect_package))

    companion object {
        /**
         * 根据actionData返回对应的tab
         * @param actionData String?
         * @return OrderTab?
         */
        fun getTabForActionData(actionData: String?): OrderTab? {
            // For example, "6" gives CallPackage, while "7", an empty string or null falls through
            // to null.
            return when (actionData) {
                Connect.actionData -> Connect
                Quick.actionData -> Quick
                Graphics.actionData -> Graphics
                CallPackage.actionData ->CallPackage
                Adjust.actionData -> Adjust
                Lucky.actionData -> Lucky
                Gift.actionData -> Gift
                else -> null
            }
        }

        /**
         * 根据type返回对应的tab
         * @param type String?
         * @return OrderTab?
         */
        fun getTabForType(type: String?): OrderTab? {
            // Matching is exact and case-sensitive: "call" gives CallPackage, but "Call" returns
            // null.
            return when (type) {
                Connect.type -> Connect
                Quick.type -> Quick
                Graphics.type -> Graphics
                CallPackage.type ->CallPackage
                Adjust.type -> Adjust
                Lucky.type -> Lucky
                Gift.type -> Gift
                else -> null
            }
        }
    }
}
