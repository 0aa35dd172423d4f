package oms.mmc.fortunetelling.corelibrary.core;

/**
 * The web page's MMCShare(callbackurl, data): shares, then goes to the callback address: run on the main thread, handed to the page's host
 * (the JsCallback of the WebViewController's bridge).
 */
final class ShareWithCallbackTask implements Runnable {
    private final WebViewController.WebAppJsInterface js;
    private final String callbackurl;
    private final String data;

    ShareWithCallbackTask(WebViewController.WebAppJsInterface js, String callbackurl, String data) {
        this.js = js;
        this.callbackurl = callbackurl;
        this.data = data;
    }

    @Override
    public void run() {
        js.mDrameVexJsInterfaceCallBack.shareWithCallback(callbackurl, data);
    }
}
