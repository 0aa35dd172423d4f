package oms.mmc.fortunetelling.corelibrary.core;

/**
 * The web page's MMCOpenWindow(url, data): opens the address in a new window with data: run on the main thread, handed to the page's host
 * (the JsCallback of the WebViewController's bridge).
 */
final class OpenWindowWithCallbackTask implements Runnable {
    private final WebViewController.WebAppJsInterface js;
    private final String url;
    private final String data;

    OpenWindowWithCallbackTask(WebViewController.WebAppJsInterface js, String url, String data) {
        this.js = js;
        this.url = url;
        this.data = data;
    }

    @Override
    public void run() {
        js.mDrameVexJsInterfaceCallBack.openWindowWithCallback(url, data);
    }
}
