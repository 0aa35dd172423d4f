// Stand-in for the AdView (kuaiyou) ad SDK (not served): init callbacks.
package com.kuaiyou.loader.loaderInterface;

public interface InitSDKInterface {
    void updateStatus(int status);

    void initSuccessed();

    void initFailed(String failedMsg);
}
