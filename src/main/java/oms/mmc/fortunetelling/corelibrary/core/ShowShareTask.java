package oms.mmc.fortunetelling.corelibrary.core;

/**
 * The web page's showShare(ad): shares the given content: run on the main thread, handed to the page's host
 * (the JsCallback of the WebViewController's bridge).
 */
final class ShowShareTask implements Runnable {
    private final WebViewController.WebAppJsInterface js;
    private final String ad;

    ShowShareTask(WebViewController.WebAppJsInterface js, String ad) {
        this.js = js;
        this.ad = ad;
    }

    @Override
    public void run() {
        js.mDrameVexJsInterfaceCallBack.showShare2(ad);
    }
}
