package com.talvavan.pay;

/**
 * Result of one pay-service request. onCallBack runs once, with the parsed result, or with null
 * when the request failed or its body could not be parsed.
 */
public interface PayCallback<T> {

    void onCallBack(T result);
}
