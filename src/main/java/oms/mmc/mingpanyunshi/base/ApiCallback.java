/*
 * Callbacks for a call's start, its loading progress as total and current, success with a Result,
 * or failure; each is passed a from string.
 */
package oms.mmc.mingpanyunshi.base;

import oms.mmc.mingpanyunshi.bean.Result;

public interface ApiCallback {
    void onApiStart(String from);

    void onApiLoading(long total, long current, String from);

    void onApiSuccess(Result bean, String from);

    void onApiFailure(Throwable throwable, int statusCode, String status, String from);
}
