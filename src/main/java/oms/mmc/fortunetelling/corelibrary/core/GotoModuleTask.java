package oms.mmc.fortunetelling.corelibrary.core;

/**
 * The web page's MMCGoto(inpath): opens a module of the app: run on the main thread, handed to the page's host
 * (the JsCallback of the WebViewController's bridge).
 */
final class GotoModuleTask implements Runnable {
    private final WebViewController.WebAppJsInterface js;
    private final String inpath;

    GotoModuleTask(WebViewController.WebAppJsInterface js, String inpath) {
        this.js = js;
        this.inpath = inpath;
    }

    @Override
    public void run() {
        js.mDrameVexJsInterfaceCallBack.gotoModule(inpath);
    }
}
