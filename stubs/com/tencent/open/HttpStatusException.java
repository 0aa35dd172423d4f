// Stand-in for the QQ Connect SDK (not served): an HTTP status error of an open-API request.
package com.tencent.open;

public class HttpStatusException extends Exception {
    public HttpStatusException(String message) {
        super(message);
    }
}
