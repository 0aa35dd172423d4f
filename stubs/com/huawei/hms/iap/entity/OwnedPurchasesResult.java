// Stand-in for Huawei HMS IAP (not served): owned purchases (JSON texts).
package com.huawei.hms.iap.entity;

import java.util.ArrayList;
import java.util.List;

public class OwnedPurchasesResult {
    private final List<String> inAppPurchaseDataList = new ArrayList<>();

    public List<String> getInAppPurchaseDataList() { return inAppPurchaseDataList; }
}
