package oms.mmc.fortunetelling.corelibrary.core;

/**
 * The web page's MMCComment(): asks the user to rate the app: run on the main thread, handed to the page's host
 * (the JsCallback of the WebViewController's bridge).
 */
final class CommentTask implements Runnable {
    private final WebViewController.WebAppJsInterface js;

    CommentTask(WebViewController.WebAppJsInterface js) {
        this.js = js;
    }

    @Override
    public void run() {
        js.mDrameVexJsInterfaceCallBack.comment();
    }
}
