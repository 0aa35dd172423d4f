/*
 * Shows a centered popup for a newly obtained coupon. prizeTitle turns the coupon type and amounts
 * into a label, and onCreate splits that label into a number and a unit, fills in the name and
 * expiry, and wires up the confirm button. Depending on the coupon's extend fields, the button
 * opens a url that carries the coupon code, a named module, or a fallback gift-and-coupon module.
 */
package oms.mmc.centerservice.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.talvavan.pay.model.CouponModel
import com.lxj.xpopup.core.CenterPopupView
import java.text.DecimalFormat
import kotlin.math.min
import oms.mmc.centerservice.R
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage

/**
 * 获取到新优惠券弹窗
 */
@SuppressLint("SetTextI18n")
class LJCouponDialog(context: Context, val couponModel: CouponModel) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.lj_service_dialog_coupon
    }

    override fun getPopupWidth(): Int {
        return 320f.dp2pxExt()
    }

    /**
     * Formats with at most two decimals and adds a 折 or 元 suffix, and any other type yields an
     * empty string.
     */
    fun prizeTitle(coupon: CouponModel): String {
        val decimalFormat = DecimalFormat("0.##")

        return when (coupon.type) {
            "discount" -> {
                // The stored discount is divided by ten, so 85 becomes "8.5折" and 0 gives "0折".
                val discountIn = if (coupon.discount != 0f) {
                    (coupon.discount.toFloat()) / 10
                } else {
                    0f
                }
                val prizeTitleIn = decimalFormat.format(discountIn)//format 返回的是字符串
                "${prizeTitleIn}折"
            }
            "save" -> {
                // The amount is capped at maxSave, so save 30 with maxSave 20 gives "20元".
                val discountIn = decimalFormat.format(min(coupon.save.toFloat(), coupon.maxSave.toFloat()))//format 返回的是字符串
                "${discountIn}元"
            }
            "random" -> {
                val discountIn = decimalFormat.format(min(coupon.save.toFloat(), coupon.maxSave.toFloat()))//format 返回的是字符串
                "${discountIn}元"
            }
            else -> {
                ""
            }
        }


    }

    override fun onCreate() {
        super.onCreate()
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        val tvNum = findViewById<TextView>(R.id.tv_num)
        val tvZhe = findViewById<TextView>(R.id.tv_zhe)
        val tvTime = findViewById<TextView>(R.id.tv_time)
        val tvOk = findViewById<TextView>(R.id.tv_ok)
        // The suffix is stripped so tvNum holds only the figure, and for an unknown type both
        // lines below leave an empty number with the 折 unit.
        tvNum?.text = prizeTitle(couponModel).replace("元", "").replace("折", "")
        tvZhe?.text = if (prizeTitle(couponModel).contains("元")) "元" else "折"
        tvTitle?.text = couponModel.name
        // Characters 5–6 and 8–9 are read as month and day, which matches an expiredAt that starts
        // in yyyy-MM-dd form.
        val month = couponModel.expiredAt?.substring(5, 7)
        val day = couponModel.expiredAt?.substring(8, 10)
        tvTime?.text = "有效期至:${month}月${day}日"

        tvOk.dealClickExt {
            try {

                //不是url,优惠券也支持跳转
                if (couponModel.extend.type == null || couponModel.extend.action == null) {
                    SuperIntentManage.openModule(
                        context,
                        "LJMS_NEW_GiftAndCouponCro",
                        ""
                    )

                } else {
                    if ("url" == couponModel.extend.type) {
                        // The code is appended with & if action already has a query and with ?
                        // otherwise, so "page?x=1" with code "C1" becomes "page?x=1&code=C1".
                        val url =
                            (if ((couponModel.extend.action.contains("?"))) "${couponModel.extend.action}&code=${couponModel.code}" else "${couponModel.extend.action}?code=${couponModel.code}")
                        SuperIntentManage.openUrl(context, url)
                    } else if ("module" == couponModel.extend.type) {
                        SuperIntentManage.openModule(
                            context,
                            couponModel.extend.action,
                            couponModel.extend.data
                        )
                    }
                }


            } catch (e: Exception) {
                // Navigation errors are only printed, and this handler never dismisses the popup.
                e.printStackTrace()
            }
        }

    }


}
