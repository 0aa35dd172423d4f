// Stand-in for Huawei HMS IAP (not served): consume result.
package com.huawei.hms.iap.entity;

public class ConsumeOwnedPurchaseResult {
    private int returnCode;
    private String errMsg;

    public int getReturnCode() { return returnCode; }
    public String getErrMsg() { return errMsg; }
}
