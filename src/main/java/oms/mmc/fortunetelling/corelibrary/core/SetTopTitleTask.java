package oms.mmc.fortunetelling.corelibrary.core;

/**
 * The web page's setTopTitle: the title bar shows the page's title: run on the main thread, handed to the page's host
 * (the JsCallback of the WebViewController's bridge).
 */
final class SetTopTitleTask implements Runnable {
    private final WebViewController.WebAppJsInterface js;
    private final String topTitle;

    SetTopTitleTask(WebViewController.WebAppJsInterface js, String topTitle) {
        this.js = js;
        this.topTitle = topTitle;
    }

    @Override
    public void run() {
        js.mDrameVexJsInterfaceCallBack.setTopTitle2(topTitle);
    }
}
