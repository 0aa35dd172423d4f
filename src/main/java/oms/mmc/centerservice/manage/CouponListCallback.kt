/*
 * Handles the parsed list from CouponAllManage.refreshCouponData. It replaces the contents of
 * CouponAllManage.cachedCoupons, broadcasts "lj_action_coupon_data_update" and reports success
 * with the cached list.
 */
package oms.mmc.centerservice.manage

import android.content.Context
import android.content.Intent
import functions.TwoArgCallback
import app.http3.ApiResponse
import com.talvavan.pay.http.ParsedResponseCallback
import com.talvavan.pay.model.CouponModel
import java.lang.reflect.Type
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage

/**
 * 所有卷数据的回调
 */
class CouponListCallback(
        type: Type,
        private val callback: TwoArgCallback<Boolean, List<CouponModel>?, Unit>?,
        private val context: Context
) : ParsedResponseCallback<List<CouponModel>>(type) {

    override fun onError(response: ApiResponse<List<CouponModel>>?) {
        // A failure leaves cachedCoupons untouched and reports false.
        super.onError(response)
        callback?.invoke(false, null)
    }

    override fun onSuccess(response: ApiResponse<List<CouponModel>>?) {
        // The cache is emptied before the body is checked, so a null body leaves an empty list
        // rather than the previous coupons.
        if (CouponAllManage.cachedCoupons == null) {
            CouponAllManage.cachedCoupons = ArrayList()
        } else {
            CouponAllManage.cachedCoupons?.clear()
        }
        // The body is the list type given by the TypeToken.
        val listData = response?.body()
        if (listData != null) {
            CouponAllManage.cachedCoupons?.addAll(listData)
            SuperIntentManage.sendBroadcast(context, Intent("lj_action_coupon_data_update"))
            // The callback receives the shared cache itself, which a later refresh clears and
            // refills in place.
            callback?.invoke(true, CouponAllManage.cachedCoupons)
            return
        }
        callback?.invoke(false, null)
    }
}
