// Stand-in for Huawei HMS IAP (not served): the result the payment screen hands back.
package com.huawei.hms.iap.entity;

public class PurchaseResultInfo {
    private int returnCode;
    private String errMsg;
    private String inAppPurchaseData;
    private String inAppDataSignature;

    public int getReturnCode() { return returnCode; }
    public void setReturnCode(int returnCode) { this.returnCode = returnCode; }
    public String getErrMsg() { return errMsg; }
    public void setErrMsg(String errMsg) { this.errMsg = errMsg; }
    public String getInAppPurchaseData() { return inAppPurchaseData; }
    public String getInAppDataSignature() { return inAppDataSignature; }
}
