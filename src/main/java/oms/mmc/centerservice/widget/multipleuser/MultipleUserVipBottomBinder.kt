/*
 * Binds one row of a list from an Item whose showType picks one of eleven panels in
 * UserVipBottomBinding. Each bind hides every panel, fills the text views from the item's strings
 * or from string-resource defaults, and builds renewal-price text from the renew-sale product that
 * PayManager returns. It then shows only the panel that matches showType and attaches click
 * handlers. Each handler passes an action code and the showType to clickCallback.
 */
package oms.mmc.centerservice.widget.multipleuser

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import app.multitype.BaseBindingAdapter2
import binding.UserVipBottomBinding
import app.multitype.BaseViewHolder
import oms.mmc.centerservice.R
import oms.mmc.centerservice.manage.VipManage
import oms.mmc.centerservice.manage.pay.PayConstants
import oms.mmc.centerservice.manage.pay.PayManager
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getMatchingTextSpanExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.priceRemove0Ext

/**
 * clickCallback gets the action code first and the item's showType second; the codes come only
 * from the when block in onBindViewHolder.
 */
class MultipleUserVipBottomBinder(val clickCallback: (Int, Int) -> Unit) : BaseBindingAdapter2<MultipleUserVipBottomBinder.Item, UserVipBottomBinding>() {
    /**
     * A null or empty string field falls back to a resource default through setTextViews. A
     * showType outside the listed values leaves every panel hidden.
     */
    data class Item(
        var showType: Int = 0, // 10,20,21,22,30,40,41,42,50,51,52
        var exampleDes: String? = "", // 例子话术
        var vipDesTitle: String? = "", // vip话术
        var noVipTitle: String? = "", // 非vip话术
        var noVipAskTitle: String? = "", // 非vip问答话术
        var noVipContent: String? = "", // 非vip 详细说明
        var noVipBtnContent: String? = "", // 非vip 按钮点击
        var renewVipBtnContent: String? = "", // vip 按钮点击
        var payStr: String? = "", // 马上解锁
        var askPayTitle: String? = "",
        var askPayContent: String? = "",
    )

    /**
     * Hides all panels first because a recycled holder may still show the panel of its previous
     * item; only the when block at the end turns one back on. If binding is null, no view is
     * touched, but the price lookups still run.
     */
    override fun onBindViewHolder(binding: UserVipBottomBinding?, item: Item, holder: BaseViewHolder) {
        val mContext = holder.itemView.context

        // 类别变化
        setViewsVisible(
            arrayListOf(
                binding?.vLlType10,
                binding?.vLlType20, binding?.vLlType21, binding?.vLlType22,
                binding?.vLlType30,
                binding?.vLlType40, binding?.vLlType41, binding?.vLlType42,
                binding?.vLlType50, binding?.vLlType51, binding?.vLlType52
            ), false
        )

        // 例子话术
        setTextViews(arrayListOf(binding?.vTvType10Content), item.exampleDes, getStringForResExt(R.string.lj_service_example_des))
        // vip话术
        setTextViews(
            arrayListOf(binding?.vTvType21LeftTitle, binding?.vTvType22LeftTitle, binding?.vTvType41Title, binding?.vTvType42Title),
            item.vipDesTitle, getStringForResExt(R.string.lj_service_vip_des)
        )

        /**
         * Type 51 uses the same vipDesTitle as types 21, 22, 41 and 42, but falls back to a
         * different default string.
         */
        setTextViews(
            arrayListOf(binding?.vTvType51LeftTitle),
            item.vipDesTitle, getStringForResExt(R.string.lj_service_vip_des_n)
        )
        // 非vip 话术
        setTextViews(
            arrayListOf(binding?.vTvType20LeftTitle, binding?.vTvType40Title),
            item.noVipTitle, getStringForResExt(R.string.lj_service_bz_no_vip_des)
        )
        // 非vip 问答 话术
        setTextViews(
            arrayListOf(binding?.vTvType50LeftTitle),
            item.noVipAskTitle, getStringForResExt(R.string.lj_service_vip_open_free_anaylse)
        )

        // 非vip 详细话术
        setTextViews(
            arrayListOf(binding?.vTvType40Content),
            item.noVipContent, getStringForResExt(R.string.lj_service_bz_no_vip_des2)
        )
        /**
         * The second line of type 40 shows only when noVipContent has text, and null counts as
         * false. vTvType40Content still gets its default text, but its container stays hidden in
         * that case.
         */
        setViewsVisible(
            arrayListOf(binding?.vLlType40Title2),
            item.noVipContent?.isNotEmpty() ?: false
        )
        // 非vip 按钮显示文案
        setTextViews(
            arrayListOf(binding?.vTvType20LeftVip, binding?.vTvType40Vip, binding?.vTvType50LeftVip),
            item.noVipBtnContent, getStringForResExt(R.string.lj_vip_join_sale)
        )
        // vip 按钮显示文案 续费优惠
        val renewPriceBean = PayManager.getPriceProductBean(PayConstants.PayProductIds.PRODUCT_ID_LJ_VIP_RENEW_SALE)
        /**
         * The saving is original_price minus vip, and a field that is missing or won't parse
         * counts as 0F. For example, "198" and "128" give 70F, whose toString "70.0" then goes
         * through priceRemove0Ext. With no product bean the result is "", which drives the branch
         * below.
         */
        val rsPriceMoney = if (renewPriceBean != null) {
            val originalPrice = (
                renewPriceBean.original_price?.toFloatOrNull()
                    ?: 0F
                )
            val vip = (
                renewPriceBean.vip?.toFloatOrNull()
                    ?: 0F
                )
            "${(originalPrice - vip).toString().priceRemove0Ext()}"
        } else ""

        /**
         * Wraps the formatted saving in parentheses and colours where rsPriceMoney appears in it.
         * An empty result is an empty builder, so the append below adds nothing.
         */
        val diffPriceSpanString = if (rsPriceMoney.isNotEmpty()) {
            val formatStr = String.format(getStringForResExt(R.string.lj_service_lijian_format), rsPriceMoney)
            getMatchingTextSpanExt("($formatStr)", rsPriceMoney, getColorForResExt(R.color.lj_service_color_ff551a))
        } else SpannableStringBuilder("")

        /**
         * By default the type 52 button shows the renewal label followed by the coloured saving; a
         * non-empty renewVipBtnContent replaces the whole text, saving included.
         */
        setTextViews(
            arrayListOf(binding?.vTvType52LeftVip),
            item.renewVipBtnContent,
            SpannableStringBuilder(getStringForResExt(R.string.lj_service_xufeihuiyuan)).append(diffPriceSpanString)
        )

        setTextViews(
            arrayListOf(binding?.vTvType20RightContent, binding?.vTvType21RightContent, binding?.vTvType22RightContent, binding?.vTvType30Content),
            item.payStr, getStringForResExt(R.string.lj_service_mashangjiesuo)
        )
        /**
         * Works out the same saving again from the same product id; it stays "" when no bean
         * exists, and that empty value then goes into the expiry text.
         */
        var rightPriceMoney = ""
        val rightPriceBean = PayManager.getPriceProductBean(PayConstants.PayProductIds.PRODUCT_ID_LJ_VIP_RENEW_SALE)
        if (rightPriceBean != null) {
            val originalPrice = (
                rightPriceBean.original_price?.toFloatOrNull()
                    ?: 0F
                )
            val vip = (
                rightPriceBean.vip?.toFloatOrNull()
                    ?: 0F
                )
            rightPriceMoney = "${(originalPrice - vip).toString().priceRemove0Ext()}"
        }
        /**
         * The VIP end date and the saving are formatted into one string for types 22 and 42; no
         * Item field can override this text.
         */
        val outDateStr = VipManage.getVipEndDateStr()

        setTextViews(
            arrayListOf(binding?.vTvType22LeftContent, binding?.vTvType42Content),
            mContext.getString(R.string.lj_service_vip_renew_outdate_format, outDateStr, rightPriceMoney)
        )

        /**
         * The ask-pay title and content are shared across types 50, 51 and 52, each with its own
         * resource fallback.
         */
        setTextViews(
            arrayListOf(binding?.vTvType50RightTitle, binding?.vTvType51RightTitle, binding?.vTvType52RightTitle),
            item.askPayTitle, getStringForResExt(R.string.lj_service_ask_pay_title)
        )
        setTextViews(
            arrayListOf(binding?.vTvType50RightContent, binding?.vTvType51RightContent, binding?.vTvType52RightContent),
            item.askPayContent, getStringForResExt(R.string.lj_service_ask_pay_content)
        )

        /**
         * Action codes: 1 for the example, 2 for the non-VIP entries (20, 40, 50), 3 for the VIP
         * ones (21, 41, 51), 4 for the renew or expiry ones (22, 42, 52), 5 for the pay-now text,
         * and 6 for the ask-pay side.
         */
        when (item.showType) {
            10 -> {
                // 例子
                binding?.vLlType10?.isVisible = true
                binding?.vLlType10.dealClickExt {
                    clickCallback.invoke(1, item.showType)
                }
            }
            // In types 20 to 22 the left part and the right pay text report different codes, so
            // one panel can start two flows.
            20 -> {
                // R / RV
                binding?.vLlType20?.isVisible = true
                binding?.vLlType20Left.dealClickExt {
                    clickCallback.invoke(2, item.showType)
                }
                binding?.vTvType20RightContent.dealClickExt {
                    clickCallback.invoke(5, item.showType)
                }
            }
            21 -> {
                // VIP
                binding?.vLlType21?.isVisible = true
                binding?.vLlType21Left.dealClickExt {
                    clickCallback.invoke(3, item.showType)
                }
                binding?.vTvType21RightContent.dealClickExt {
                    clickCallback.invoke(5, item.showType)
                }
            }
            22 -> {
                // LVIP
                binding?.vLlType22?.isVisible = true
                binding?.vLlType22Left.dealClickExt {
                    clickCallback.invoke(4, item.showType)
                }
                binding?.vTvType22RightContent.dealClickExt {
                    clickCallback.invoke(5, item.showType)
                }
            }
            // The whole type 30 panel reports code 5, the same code as the right-hand pay text of
            // types 20 to 22.
            30 -> {
                // 家人
                binding?.vLlType30?.isVisible = true
                binding?.vLlType30.dealClickExt {
                    clickCallback.invoke(5, item.showType)
                }
            }
            40 -> {
                // 绑定 非vip
                binding?.vLlType40?.isVisible = true
                binding?.vLlType40.dealClickExt {
                    clickCallback.invoke(2, item.showType)
                }
            }
            41 -> {
                // 绑定 vip 未绑
                binding?.vLlType41?.isVisible = true
                binding?.vLlType41.dealClickExt {
                    clickCallback.invoke(3, item.showType)
                }
            }
            42 -> {
                // 绑定 vip 到期
                binding?.vLlType42?.isVisible = true
                binding?.vLlType42.dealClickExt {
                    clickCallback.invoke(4, item.showType)
                }
            }
            50 -> {
                // ask 未购买 未绑定
                binding?.vLlType50?.isVisible = true
                binding?.vLlType50Left.dealClickExt {
                    clickCallback.invoke(2, item.showType)
                }
                binding?.vLlType50Right.dealClickExt {
                    clickCallback.invoke(6, item.showType)
                }
            }
            // Type 51 sets code 3 on the whole panel and code 6 on its right part. Type 50
            // differs, since it binds only its left part for code 2.
            51 -> {
                // ask VIP绑定
                binding?.vLlType51?.isVisible = true
                binding?.vLlType51.dealClickExt {
                    clickCallback.invoke(3, item.showType)
                }
                binding?.vLlType51Right.dealClickExt {
                    clickCallback.invoke(6, item.showType)
                }
            }
            52 -> {
                // ask VIP到期
                binding?.vLlType52?.isVisible = true
                binding?.vLlType52.dealClickExt {
                    clickCallback.invoke(4, item.showType)
                }
                binding?.vLlType52Right.dealClickExt {
                    clickCallback.invoke(6, item.showType)
                }
            }
        }
    }

    /**
     * Null entries are skipped, so views the binding lacks are ignored rather than dereferenced.
     */
    fun setViewsVisible(views: List<View?>, visible: Boolean) {
        views.forEach {
            it?.isVisible = visible
        }
    }

    /**
     * Non-empty content wins; otherwise preContent is shown. For example, payStr "" or null shows
     * the resource text passed in. With no preContent the views are cleared to "".
     */
    fun setTextViews(views: List<TextView?>, content: CharSequence?, preContent: CharSequence? = ""/* 默认显示 */) {
        views.forEach {
            it?.text = if (content.isNullOrEmpty()) preContent else content
        }
    }

    /**
     * Inflates without attaching to parent, since the list attaches the row itself.
     */
    override fun setupViewBinding(context: Context, parent: ViewGroup): UserVipBottomBinding {
        return UserVipBottomBinding.inflate(LayoutInflater.from(context), parent, false)
    }
}
