package oms.mmc.fortunetelling.corelibrary.core;

/**
 * The web page's showTopBar: shows or hides the title bar: run on the main thread, handed to the page's host
 * (the JsCallback of the WebViewController's bridge).
 */
final class ShowTopBarTask implements Runnable {
    private final WebViewController.WebAppJsInterface js;
    private final boolean show;

    ShowTopBarTask(WebViewController.WebAppJsInterface js, boolean show) {
        this.js = js;
        this.show = show;
    }

    @Override
    public void run() {
        js.mDrameVexJsInterfaceCallBack.showTopBar2(show);
    }
}
