package oms.mmc.fortunetelling.corelibrary.core;

/**
 * The web page's MMCGetTenYearsGift(): takes the anniversary gift: run on the main thread, handed to the page's host
 * (the JsCallback of the WebViewController's bridge).
 */
final class TenYearsGiftTask implements Runnable {
    private final WebViewController.WebAppJsInterface js;

    TenYearsGiftTask(WebViewController.WebAppJsInterface js) {
        this.js = js;
    }

    @Override
    public void run() {
        js.mDrameVexJsInterfaceCallBack.getTenYearsGift();
    }
}
