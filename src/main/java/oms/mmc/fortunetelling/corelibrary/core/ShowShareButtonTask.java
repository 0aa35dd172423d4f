package oms.mmc.fortunetelling.corelibrary.core;

/**
 * The web page's showShareButton: the title bar shows its share button: run on the main thread, handed to the page's host
 * (the JsCallback of the WebViewController's bridge).
 */
final class ShowShareButtonTask implements Runnable {
    private final WebViewController.WebAppJsInterface js;

    ShowShareButtonTask(WebViewController.WebAppJsInterface js) {
        this.js = js;
    }

    @Override
    public void run() {
        js.mDrameVexJsInterfaceCallBack.showShareButton2();
    }
}
