package oms.mmc.fortunetelling.corelibrary.core;

/**
 * The web page's MMCGoto(inpath, data): opens a module of the app with data: run on the main thread, handed to the page's host
 * (the JsCallback of the WebViewController's bridge).
 */
final class GotoModuleWithCallbackTask implements Runnable {
    private final WebViewController.WebAppJsInterface js;
    private final String inpath;
    private final String data;

    GotoModuleWithCallbackTask(WebViewController.WebAppJsInterface js, String inpath, String data) {
        this.js = js;
        this.inpath = inpath;
        this.data = data;
    }

    @Override
    public void run() {
        js.mDrameVexJsInterfaceCallBack.gotoModuleWithCallback(inpath, data);
    }
}
