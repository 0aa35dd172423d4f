package oms.mmc.fortunetelling.corelibrary.core;

/**
 * The web page's MMCLocalNotification(data, callbackurl): sets a local reminder, then goes to the callback address: run on the main thread, handed to the page's host
 * (the JsCallback of the WebViewController's bridge).
 */
final class LocalNotificationWithCallbackTask implements Runnable {
    private final WebViewController.WebAppJsInterface js;
    private final String data;
    private final String callbackurl;

    LocalNotificationWithCallbackTask(WebViewController.WebAppJsInterface js, String data, String callbackurl) {
        this.js = js;
        this.data = data;
        this.callbackurl = callbackurl;
    }

    @Override
    public void run() {
        js.mDrameVexJsInterfaceCallBack.setLocalNotificationWithCallback(data, callbackurl);
    }
}
