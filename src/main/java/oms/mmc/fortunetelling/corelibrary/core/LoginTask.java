package oms.mmc.fortunetelling.corelibrary.core;

/**
 * The web page's MMCLogin(): the page asks for the sign-in: run on the main thread, handed to the page's host
 * (the JsCallback of the WebViewController's bridge).
 */
final class LoginTask implements Runnable {
    private final WebViewController.WebAppJsInterface js;

    LoginTask(WebViewController.WebAppJsInterface js) {
        this.js = js;
    }

    @Override
    public void run() {
        js.mDrameVexJsInterfaceCallBack.login();
    }
}
