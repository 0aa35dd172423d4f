package oms.mmc.mingpanyunshi.base;

import oms.mmc.mingpanyunshi.bean.Result;

/**
 * No-op implementation of ApiCallback so callers override only the events they need.
 */
public class SimpleApiCallback implements ApiCallback {
    @Override
    public void onApiStart(String from) {

    }

    @Override
    public void onApiLoading(long total, long current, String from) {

    }

    @Override
    public void onApiSuccess(Result bean, String from) {

    }

    @Override
    public void onApiFailure(Throwable throwable, int statusCode, String status, String from) {
        // Failures are funnelled to onApiError with only the status text; the throwable, status
        // code and from tag are dropped unless this method is overridden.
        onApiError(status);
    }

    /**
     * Receives the status text passed to onApiFailure as the error message.
     */
    protected void onApiError(String errorMsg) {

    }
}
