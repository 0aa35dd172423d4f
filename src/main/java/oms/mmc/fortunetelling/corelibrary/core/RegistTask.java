package oms.mmc.fortunetelling.corelibrary.core;

/**
 * The web page's MMCRegist(): the page asks for the registration: run on the main thread, handed to the page's host
 * (the JsCallback of the WebViewController's bridge).
 */
final class RegistTask implements Runnable {
    private final WebViewController.WebAppJsInterface js;

    RegistTask(WebViewController.WebAppJsInterface js) {
        this.js = js;
    }

    @Override
    public void run() {
        js.mDrameVexJsInterfaceCallBack.register();
    }
}
