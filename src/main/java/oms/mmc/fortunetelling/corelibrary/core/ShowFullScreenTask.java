package oms.mmc.fortunetelling.corelibrary.core;

/**
 * The web page's showFullScreen: full screen on or off: run on the main thread, handed to the page's host
 * (the JsCallback of the WebViewController's bridge).
 */
final class ShowFullScreenTask implements Runnable {
    private final WebViewController.WebAppJsInterface js;
    private final boolean show;

    ShowFullScreenTask(WebViewController.WebAppJsInterface js, boolean show) {
        this.js = js;
        this.show = show;
    }

    @Override
    public void run() {
        js.mDrameVexJsInterfaceCallBack.setFullScreen(show);
    }
}
