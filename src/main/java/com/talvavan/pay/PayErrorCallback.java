package com.talvavan.pay;

/**
 * A PayResultListener that also wants the reason of a failure, as a short text.
 */
public interface PayErrorCallback extends PayResultListener {

    void onPayFailure(String err);
}
