// Stand-in for vivo push (not served): result of a reg-id query.
package com.vivo.push.listener;

public interface IPushQueryActionListener {

    void onSuccess(String regId);

    void onFail(Integer errorCode);
}
