/*
 * Keeps the in-memory coupon list and the work around it. refreshCouponData asks for the logged-in
 * user's coupons, and CouponListCallback writes the result into cachedCoupons, which
 * getCouponModeData and containsCouponModel read afterwards. prizeTitle and validityDay format one
 * coupon for display. getVipFirstPrize starts a chain of VipPrizeCallback and then
 * CouponFetchCallback that ends with one CouponModel or null.
 */
package oms.mmc.centerservice.manage

import android.content.Context
import app.endpoints2.ApiConfig
import functions.TwoArgCallback
import functions.ValueCallback2
import app.login.MsgHandler
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.http.PayRequest
import com.talvavan.pay.model.CouponModel
import java.text.DecimalFormat
import java.text.NumberFormat
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.http.DrameVexApi
import oms.mmc.fortunetelling.baselibrary.util.DateUtil

/**
 * 所有卷 活动相关的处理
 *
 */
object CouponAllManage {
    /**
     * 1
     * 灯券id为:54
     */
    const val MINGDENG_QUAN = 1

    /**
     * 藏宝阁权id为:55
     */
    const val CALLEREL_QUAN = 2

    /**
     * 56
     */
    const val FUBI_QUAN = 3

    /**
     * 讯缘数券id为：57
     */
    const val XUNYUANSHU_QUAN = 4

    /**
     * 缓存的数据
     */
    @JvmField
    var cachedCoupons: MutableList<CouponModel>? = null

    /**
     * 获取优惠卷数据
     */
    fun getCouponModeData(): MutableList<CouponModel>? {
        // Returns the shared list itself, not a copy; it is null before any successful refresh and
        // after a refresh made with no user info.
        return cachedCoupons
    }

    /**
     * 获取数据
     */
    fun refreshCouponData(context: Context, callback: TwoArgCallback<Boolean, List<CouponModel>?, Unit>? = null) {
        val userInFo = MsgHandler.getMsgHandler().userInFo
        // With no user info no request is sent; the cache is reset to null and the callback gets
        // false.
        if (userInFo != null) {
            val couponDataType = object : TypeToken<List<CouponModel>>() {}.type
            // This call always sends XUNYUANSHU_QUAN as "4"; cachedCoupons changes only inside
            // CouponListCallback, so old contents remain until it runs.
            PayRequest
                    .getCouponReq<List<CouponModel>>(BaseLingJiApplication.getApp(), "prize", userInFo.userId, XUNYUANSHU_QUAN.toString() + "", "", "", "", ApiConfig.APP_ID)
                    .execute(CouponListCallback(couponDataType, callback, context))
        } else {
            cachedCoupons = null
            callback?.invoke(false, null)
        }
    }


    /**
     * Returns DateUtil's day count for expiredAt; a null model passes a null expiry.
     */
    fun validityDay(model: CouponModel?): Int {
        return DateUtil.validityDay(
            model?.expiredAt, ""
        )
    }

    /**
     * 优惠券的金额
     *
     * @param coupon
     */
    fun prizeTitle(coupon: CouponModel): String {
        try {
            val type = coupon.type
            // "0.##" keeps at most two decimals and drops trailing zeros, so 20.0 prints as 20.
            val decimalFormat: NumberFormat = DecimalFormat("0.##")

            if ("random" == type) {
                //随机金额抵扣
                val save = coupon.save
                // The amount is capped by maxSave: save 30 with maxSave 20.5 gives "20.5元"; the
                // "save" branch below renders the same way.
                val s = Math.min(save.toFloat(), coupon.maxSave.toFloat())
                return decimalFormat.format(s) +"元"
            }

            if ("discount" == type) {
                //折扣券
                val discount = coupon.discount
                // The value is divided by ten, so 85 gives "8.5折" and 90 gives "9折".
                val s: Float = if (discount == 0f) 0f else discount.toFloat() / 10F
                return decimalFormat.format(s) + "折"
            }

            if ("save" == type) {
                // 指定金额直接抵扣
                val save = coupon.save
                val s = Math.min(save.toFloat(), coupon.maxSave.toFloat())
                return decimalFormat.format(s) +"元"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // An unmatched type or an exception while reading fields ends here with an empty string.
        return ""
    }

    /**
     * Returns the first cached coupon whose first module scope's moduleCode is a substring of
     * couponKey, so key "abc_vip" matches code "vip"; returns null otherwise.
     */
    fun containsCouponModel(couponKey: String): CouponModel? {
        try {
            cachedCoupons?.forEachIndexed { _, model ->
                val listItemExt = model.moduleScopes.getListItemExt(0)
                if (listItemExt == null) {
                    // Skips only this coupon and moves on to the next.
                    return@forEachIndexed
                } else {
                    if (couponKey.contains(listItemExt.moduleCode)) {
                        // forEachIndexed is inline, so this return exits containsCouponModel with
                        // the match.
                        return model
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 获取VIP 第一个卷
     * 灯券id为:54
     * 藏宝阁权id为:55
     * FUBI_QUAN id为：56
     * 讯缘数券id为：57
     */
    fun getVipFirstPrize(prizeType: Int, callback: ValueCallback2<CouponModel?,Unit>? = null) {
        // Non-VIP users get null at once; for VIP users the reply may trigger a second request
        // before the callback runs.
        if (LoginManage.isVip()) {
            DrameVexApi.getInstance().requestVipFirstOrder(VipPrizeCallback(prizeType, callback))
        } else {
            callback?.invoke(null)
        }
    }
}
