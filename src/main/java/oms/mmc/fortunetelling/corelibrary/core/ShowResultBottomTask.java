package oms.mmc.fortunetelling.corelibrary.core;

/**
 * The web page's showResultBottom: the result page's bottom bar is shown: run on the main thread, handed to the page's host
 * (the JsCallback of the WebViewController's bridge).
 */
final class ShowResultBottomTask implements Runnable {
    private final WebViewController.WebAppJsInterface js;

    ShowResultBottomTask(WebViewController.WebAppJsInterface js) {
        this.js = js;
    }

    @Override
    public void run() {
        js.mDrameVexJsInterfaceCallBack.showResultBottom2();
    }
}
