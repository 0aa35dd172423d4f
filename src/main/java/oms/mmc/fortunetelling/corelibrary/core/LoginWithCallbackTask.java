package oms.mmc.fortunetelling.corelibrary.core;

/**
 * The web page's MMCLogin(url): the sign-in, after which the page goes to the given address: run on the main thread, handed to the page's host
 * (the JsCallback of the WebViewController's bridge).
 */
final class LoginWithCallbackTask implements Runnable {
    private final WebViewController.WebAppJsInterface js;
    private final String url;

    LoginWithCallbackTask(WebViewController.WebAppJsInterface js, String url) {
        this.js = js;
        this.url = url;
    }

    @Override
    public void run() {
        js.mDrameVexJsInterfaceCallBack.loginWithCallback(url, null);
    }
}
