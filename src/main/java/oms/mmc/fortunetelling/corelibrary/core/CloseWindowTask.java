package oms.mmc.fortunetelling.corelibrary.core;

/**
 * The web page's MMCCloseWindow(): closes the page's window: run on the main thread, handed to the page's host
 * (the JsCallback of the WebViewController's bridge).
 */
final class CloseWindowTask implements Runnable {
    private final WebViewController.WebAppJsInterface js;

    CloseWindowTask(WebViewController.WebAppJsInterface js) {
        this.js = js;
    }

    @Override
    public void run() {
        js.mDrameVexJsInterfaceCallBack.closeWindow();
    }
}
