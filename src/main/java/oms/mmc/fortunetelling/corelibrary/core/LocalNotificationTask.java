package oms.mmc.fortunetelling.corelibrary.core;

/**
 * The web page's MMCLocalNotification(data): sets a local reminder: run on the main thread, handed to the page's host
 * (the JsCallback of the WebViewController's bridge).
 */
final class LocalNotificationTask implements Runnable {
    private final WebViewController.WebAppJsInterface js;
    private final String data;

    LocalNotificationTask(WebViewController.WebAppJsInterface js, String data) {
        this.js = js;
        this.data = data;
    }

    @Override
    public void run() {
        js.mDrameVexJsInterfaceCallBack.setLocalNotification(data);
    }
}
