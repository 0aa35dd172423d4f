// Stand-in for Umeng Push (served only with native code): enable/disable callback.
package com.umeng.message.api;

public interface UPushSettingCallback {

    void onSuccess();

    void onFailure(String errCode, String errDesc);
}
