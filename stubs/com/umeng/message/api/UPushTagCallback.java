// Stand-in for Umeng Push (served only with native code): tag operation callback.
package com.umeng.message.api;

public interface UPushTagCallback<T> {

    void onMessage(boolean isSuccess, T result);
}
