package com.talvavan.pay.gm;

/**
 * Told whether the connection to the Play billing service came up.
 */
public interface GmConnectCallback {

    void onConnectSuccess();

    void onConnectFail();
}
