// Stand-in for Huawei HMS IAP (not served): no HMS Core here, so every IAP call fails with "HMS Core not available" (60050, no resolution) and nothing is ever bought or owned.
package com.huawei.hms.iap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

public final class Iap {

    public static final int HMS_NOT_AVAILABLE = 60050;
    public static final int PAYMENT_CANCELED = 60000;

    private Iap() {
    }

    public static IapClient getIapClient(Activity activity) {
        return CLIENT;
    }

    public static IapClient getIapClient(Context context) {
        return CLIENT;
    }

    private static <T> Task<T> unavailable() {
        return Task.forException(new IapApiException(new Status(HMS_NOT_AVAILABLE, "HMS Core is not available")));
    }

    private static final IapClient CLIENT = new IapClient() {
        @Override
        public Task<IsEnvReadyResult> isEnvReady() {
            return unavailable();
        }

        @Override
        public Task<ProductInfoResult> obtainProductInfo(ProductInfoReq req) {
            return unavailable();
        }

        @Override
        public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
            return unavailable();
        }

        @Override
        public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
            return unavailable();
        }

        @Override
        public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
            return unavailable();
        }

        @Override
        public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
            PurchaseResultInfo info = new PurchaseResultInfo();
            info.setReturnCode(data == null ? HMS_NOT_AVAILABLE : data.getIntExtra("returnCode", PAYMENT_CANCELED));
            info.setErrMsg("payment not completed");
            return info;
        }
    };
}
