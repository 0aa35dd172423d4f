package oms.mmc.fortunetelling.corelibrary.core;

/**
 * The web page's MMCLoginAuth: the sign-in whose account data goes back to the page: run on the main thread, handed to the page's host
 * (the JsCallback of the WebViewController's bridge).
 */
final class LoginAuthTask implements Runnable {
    private final WebViewController.WebAppJsInterface js;
    private final String callBackUrl;
    private final String data;

    LoginAuthTask(WebViewController.WebAppJsInterface js, String callBackUrl, String data) {
        this.js = js;
        this.callBackUrl = callBackUrl;
        this.data = data;
    }

    @Override
    public void run() {
        js.mDrameVexJsInterfaceCallBack.loginAuth(callBackUrl, data);
    }
}
