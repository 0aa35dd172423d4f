package oms.mmc.fortunetelling.corelibrary.core;

/**
 * The web page's MMCRegist(data): the registration with a callback: run on the main thread, handed to the page's host
 * (the JsCallback of the WebViewController's bridge).
 */
final class RegistWithCallbackTask implements Runnable {
    private final WebViewController.WebAppJsInterface js;
    private final String data;

    RegistWithCallbackTask(WebViewController.WebAppJsInterface js, String data) {
        this.js = js;
        this.data = data;
    }

    @Override
    public void run() {
        js.mDrameVexJsInterfaceCallBack.registWithCallback(data);
    }
}
