package oms.mmc.http;

/**
 * Stand-in for the MMC SDK's (afinal-style) request callback (not served): told when a request
 * starts, how far a download has come, and its result or failure. Called on the main thread.
 */
public abstract class AjaxCallBack<T> {

    public void onStart() {
    }

    public void onLoading(long count, long current) {
    }

    public void onSuccess(T t) {
    }

    public void onFailure(Throwable t, int errorNo, String strMsg) {
    }
}
