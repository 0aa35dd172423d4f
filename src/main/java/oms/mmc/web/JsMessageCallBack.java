/*
 * Single-entry callback through which a web page sends one string message to native code.
 */
package oms.mmc.web;

public interface JsMessageCallBack {
    void postMessage(String reqMsg);
}
