// Stand-in for the QQ Connect SDK (not served): reported when the open API can't be reached.
package com.tencent.open;

public class NetworkUnavailableException extends Exception {
    public NetworkUnavailableException(String message) {
        super(message);
    }
}
