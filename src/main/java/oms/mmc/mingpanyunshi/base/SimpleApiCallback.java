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
        // Failures are funnelled to onApiError with only the from tag; the throwable, status code
        // and status text are dropped unless this method is overridden.
        onApiError(from);
    }

    /**
     * Receives the from tag passed to onApiFailure, not an error message, despite the parameter
     * name.
     */
    protected void onApiError(String errorMsg) {

    }
}
