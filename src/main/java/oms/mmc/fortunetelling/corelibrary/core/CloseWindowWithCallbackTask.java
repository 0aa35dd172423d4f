package oms.mmc.fortunetelling.corelibrary.core;

/**
 * The web page's MMCCloseWindow(data): closes the window, handing data back: run on the main thread, handed to the page's host
 * (the JsCallback of the WebViewController's bridge).
 */
final class CloseWindowWithCallbackTask implements Runnable {
    private final WebViewController.WebAppJsInterface js;
    private final String data;

    CloseWindowWithCallbackTask(WebViewController.WebAppJsInterface js, String data) {
        this.js = js;
        this.data = data;
    }

    @Override
    public void run() {
        js.mDrameVexJsInterfaceCallBack.closeWindowWithCallback(data);
    }
}
