package oms.mmc.fortunetelling.corelibrary.core;

/**
 * The web page's showShare(ad, flag): shares the given content, with the page's flag: run on the main thread, handed to the page's host
 * (the JsCallback of the WebViewController's bridge).
 */
final class ShowShareWithFlagTask implements Runnable {
    private final WebViewController.WebAppJsInterface js;
    private final String ad;
    private final boolean shareNotify;

    ShowShareWithFlagTask(WebViewController.WebAppJsInterface js, String ad, boolean shareNotify) {
        this.js = js;
        this.ad = ad;
        this.shareNotify = shareNotify;
    }

    @Override
    public void run() {
        js.mDrameVexJsInterfaceCallBack.showShareWithFlag(ad, shareNotify);
    }
}
