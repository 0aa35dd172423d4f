// Stand-in for Huawei HMS IAP (not served): an IAP call that failed, with its status.
package com.huawei.hms.iap;

import com.huawei.hms.support.api.client.Status;

public class IapApiException extends Exception {

    private final Status status;

    public IapApiException(Status status) {
        super(status.getStatusMessage());
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }

    public int getStatusCode() {
        return status.getStatusCode();
    }
}
