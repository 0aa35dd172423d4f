// Stand-in for Huawei HMS IAP (not served): result of isEnvReady.
package com.huawei.hms.iap.entity;

public class IsEnvReadyResult {
    private int returnCode;

    public int getReturnCode() {
        return returnCode;
    }
}
