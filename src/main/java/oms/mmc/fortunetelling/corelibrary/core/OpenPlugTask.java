package oms.mmc.fortunetelling.corelibrary.core;

/**
 * The web page's openPlug(pCode): opens the module (plugin) of that code: run on the main thread, handed to the page's host
 * (the JsCallback of the WebViewController's bridge).
 */
final class OpenPlugTask implements Runnable {
    private final WebViewController.WebAppJsInterface js;
    private final String pCode;

    OpenPlugTask(WebViewController.WebAppJsInterface js, String pCode) {
        this.js = js;
        this.pCode = pCode;
    }

    @Override
    public void run() {
        js.mDrameVexJsInterfaceCallBack.gotoModule(pCode);
    }
}
