/*
 * A membership panel row that shows one of four sections (example, VIP, non-VIP, or pay) based on
 * the current user state and the item's flags. Each bind resets every view's visibility, fills the
 * texts from Item, and builds a renewal line from the renew-sale product price and the VIP end
 * date. Then one if/else chain picks the section to show. Taps are reported as codes through
 * clickCallback.
 */
package oms.mmc.centerservice.widget.multipleuser

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.multitype.BaseViewHolder
import com.drakeet.multitype.ItemViewBinder
import kotlin.collections.arrayListOf
import oms.mmc.centerservice.R
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.VipManage
import oms.mmc.centerservice.manage.pay.PayConstants
import oms.mmc.centerservice.manage.pay.PayManager
import oms.mmc.fortunetelling.baselibrary.ext.dealClickMultiExt
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.priceRemove0Ext
import oms.mmc.fortunetelling.baselibrary.ext.setColorMultiTextClickExt

/**
 * clickCallback receives 1 for the example area, 2 for the join views and the VIP description, and
 * 3 for the pay buttons.
 */
class MultipleUserVipBinder(val clickCallback: (Int) -> Unit) : ItemViewBinder<MultipleUserVipBinder.Item, BaseViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        return BaseViewHolder(inflater.inflate(R.layout.lj_service_binder_user_vip, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: Item) {
        val context = holder.itemView.context
        val example = holder.getView<View>(R.id.vLlExample)
        val vip = holder.getView<View>(R.id.vLlVip)
        val noVip = holder.getView<View>(R.id.vLlNoVip)
        val pay = holder.getView<View>(R.id.vLlNoVipPay)
        val payTv = holder.getView<View>(R.id.vTvVipPay)
        val payLayout = holder.getView<View>(R.id.vLlNoVipPayLeft)
        val renew = holder.getView<TextView>(R.id.vTvVipDesReNew)
        val joinLayout = holder.getView<View>(R.id.vLlVipDes)

        // Visibility is reset first because a recycled holder keeps the state from its last bind.
        // Without this reset, a section shown for an earlier user state would stay on screen.
        example.visibility = View.GONE
        vip.visibility = View.GONE
        noVip.visibility = View.GONE
        pay.visibility = View.GONE
        payTv.visibility = View.GONE
        renew.visibility = View.GONE
        payLayout.visibility = View.VISIBLE
        joinLayout.visibility = View.VISIBLE

        /*例子*/
        holder.getTextView(R.id.vTvExampleDes)?.text = item.exampleDes
        holder.getTextView(R.id.vTvNoVipPayDes)?.text = item.noVipDes
        // noVipDes fills both the pay-row description and the plain non-VIP description.
        holder.getTextView(R.id.vTvNoVipDes)?.text = item.noVipDes
        holder.getTextView(R.id.vTvNoVipDes2)?.text = item.noVipDes2
        holder.getTextView(R.id.vTvNoVipPay)?.text = item.payStr
        holder.getTextView(R.id.vTvVipPay)?.text = item.payStr
        holder.getTextView(R.id.vTvVipDes)?.text = item.vipDes
        holder.getTextView(R.id.vTvNoVipJoin)?.text = item.noVipJoin
        /*会员续费展示*/
        val productBean = PayManager.getPriceProductBean(PayConstants.PayProductIds.PRODUCT_ID_LJ_VIP_RENEW_SALE)
        // The renewal price is original_price minus vip, and each value counts as 0 when it is
        // null or cannot be parsed. For example, "98" and "68" give 30.0 before priceRemove0Ext
        // formats it. The price is an empty string when there is no product bean.
        val money =
                productBean?.let { ((it.original_price?.toFloatOrNull() ?: 0f) - (it.vip?.toFloatOrNull()
                        ?: 0f)).toString().priceRemove0Ext() } ?: ""

        val end = VipManage.getVipEndDateStr()
        val str: Array<String> =
                arrayOf(end, money)
        // The formatted sentence marks both the end date and the price in the given colour.
        renew.setColorMultiTextClickExt(context.getString(R.string.lj_service_vip_renew_outdate_format, end, money), arrayListOf(*str), getColorForResExt(R.color.lj_service_color_ff551a))

        // The example check runs first, so an example user sees only the example section, even
        // when LoginManage reports VIP.
        if (LJUserManage.isCurrentExample()) {
            example.visibility = View.VISIBLE
        } else if (LoginManage.isVip()) {
            vip.visibility = View.VISIBLE
            if (item.isNeedPay) {
                payTv.visibility = View.VISIBLE

                // For a VIP with isOnlyShowPay, the description/join layout is hidden so that only
                // the pay text stays.
                if (item.isOnlyShowPay) {
                    joinLayout.visibility = View.GONE
                }
            }
            // Near expiry, the renew line is shown and the VIP description set above is replaced
            // by the renewal string.
            if (VipManage.isVipEndDayBefore(30)) {
                renew.visibility = View.VISIBLE
                holder.getTextView(R.id.vTvVipDes)?.text = getStringForResExt(R.string.lj_service_vip_des_renew)
            }
        } else if (item.isNeedPay) {
            pay.visibility = View.VISIBLE
            // For a non-VIP who must pay, isOnlyShowPay hides the left part of the pay row.
            if (item.isOnlyShowPay) {
                payLayout.visibility = View.GONE
            }
        } else {
            noVip.visibility = View.VISIBLE
        }

        /*点击事件*/
        arrayListOf(holder.getView<View>(R.id.vLlExample)).dealClickMultiExt { _, _ -> clickCallback(1) }
        arrayListOf(holder.getView<View>(R.id.vTvNoVipJoin), holder.getView<View>(R.id.vTvNoVipPayJoin), holder.getView<View>(R.id.vLlVipDes)).dealClickMultiExt { _, _ -> clickCallback(2) }
        arrayListOf(holder.getView<View>(R.id.vTvNoVipPay), holder.getView<View>(R.id.vTvVipPay)).dealClickMultiExt { _, _ -> clickCallback(3) }
    }

    /**
     * With the default values (empty texts, both flags false), a user who is neither an example
     * user nor a VIP falls into the plain non-VIP section.
     */
    data class Item(var exampleDes: String = "", var vipDes: String = "", var noVipDes: String = "", var noVipDes2: String = "", var noVipJoin: String = "", var payStr: String = "", var isNeedPay: Boolean = false, var isOnlyShowPay: Boolean = false)

}
