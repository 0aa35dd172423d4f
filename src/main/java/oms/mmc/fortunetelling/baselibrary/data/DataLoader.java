package oms.mmc.fortunetelling.baselibrary.data;

import android.content.Context;

import com.talvavan.pay.PayCallback;
import com.talvavan.pay.http.PayRequest;
import com.talvavan.pay.model.CouponModel;

import java.util.List;

/**
 * Loads the user's data from the pay server: the prizes (coupons) a user holds.
 */
public class DataLoader {

    /** The app's id on the coupon server (as the app's pay screens send it). */
    public static final String COUPON_APP_ID = "4";

    /**
     * The user's unused prizes (coupons), earliest expiry first. The server sends one list, so
     * only page 1 asks; the callback gets the list, or null when the request fails.
     */
    public static void requestPrizeInfo(Context context, long userId, int page, PayCallback<List<CouponModel>> callback) {
        if (page != 1) {
            callback.onCallBack(null);
            return;
        }
        PayRequest.reqCoupon(context, "DataLoader", String.valueOf(userId), COUPON_APP_ID, "", "", "", callback);
    }
}
