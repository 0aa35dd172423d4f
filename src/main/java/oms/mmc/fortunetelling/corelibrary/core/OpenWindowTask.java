package oms.mmc.fortunetelling.corelibrary.core;

/**
 * The web page's MMCOpenWindow(url): opens the address in a new window: run on the main thread, handed to the page's host
 * (the JsCallback of the WebViewController's bridge).
 */
final class OpenWindowTask implements Runnable {
    private final WebViewController.WebAppJsInterface js;
    private final String url;

    OpenWindowTask(WebViewController.WebAppJsInterface js, String url) {
        this.js = js;
        this.url = url;
    }

    @Override
    public void run() {
        js.mDrameVexJsInterfaceCallBack.openWindowWithCallback(url, null);
    }
}
