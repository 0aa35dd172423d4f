package oms.mmc.fortunetelling.corelibrary.core;

/**
 * The web page's MMCShare(data): shares the page's content: run on the main thread, handed to the page's host
 * (the JsCallback of the WebViewController's bridge).
 */
final class ShareTask implements Runnable {
    private final WebViewController.WebAppJsInterface js;
    private final String data;

    ShareTask(WebViewController.WebAppJsInterface js, String data) {
        this.js = js;
        this.data = data;
    }

    @Override
    public void run() {
        js.mDrameVexJsInterfaceCallBack.showShare2(data);
    }
}
